/*
 * Declares an empty final class with no fields or methods.
 */
package com.tornevel.flow.tours;

public final class TourPageHelper {

}
