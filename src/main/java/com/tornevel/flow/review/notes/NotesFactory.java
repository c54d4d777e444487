/*
 * Empty final class with no members; nothing can extend it.
 */
package com.tornevel.flow.review.notes;

public final class NotesFactory {
}
