/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package com.tornevel.flow.rating.note;

public final class RatingNoteFactory {
}
