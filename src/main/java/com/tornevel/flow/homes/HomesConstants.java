/*
 * Declares a final, empty class; it has no members to use.
 */
package com.tornevel.flow.homes;

public final class HomesConstants {
}
