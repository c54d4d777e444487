/*
 * Declares an empty final class with no fields or methods.
 */
package com.tornevel.flow.teams.details;

public final class TeamDetailsHelper {
}
