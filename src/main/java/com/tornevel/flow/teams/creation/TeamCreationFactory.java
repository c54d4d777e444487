/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package com.tornevel.flow.teams.creation;

public final class TeamCreationFactory {
}
