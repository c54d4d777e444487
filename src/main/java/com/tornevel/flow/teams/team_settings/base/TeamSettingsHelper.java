/*
 * Declares an empty final class with no fields or methods.
 */
package com.tornevel.flow.teams.team_settings.base;

public final class TeamSettingsHelper {

}
