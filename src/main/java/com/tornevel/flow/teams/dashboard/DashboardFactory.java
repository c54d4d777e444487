/*
 * Empty final class with no members; nothing can extend it.
 */
package com.tornevel.flow.teams.dashboard;

public final class DashboardFactory {
}
