/*
 * Declares an empty final class with no fields or methods.
 */
package com.tornevel.flow.tours.tour_date;

public final class TourDateHelper {

}
