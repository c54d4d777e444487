/*
 * Declares an empty final class with no fields or methods.
 */
package com.tornevel.flow.teams.details.sellers.tours;

public final class ToursHelper {

}
