/*
 * Declares an empty final class with no fields or methods.
 */
package com.tornevel.flow.teams.invites;

public final class InvitesHelper {

}
