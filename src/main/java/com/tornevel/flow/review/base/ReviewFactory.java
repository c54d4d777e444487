/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package com.tornevel.flow.review.base;

public final class ReviewFactory {
}
