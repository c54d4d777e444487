/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package com.tornevel.flow.review.photos;

public final class PhotosFactory {
}
