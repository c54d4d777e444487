/*
 * Declares a final class with no members; nothing can extend it.
 */
package com.tornevel.flow.profile;

public final class ProfileConstants {
}
