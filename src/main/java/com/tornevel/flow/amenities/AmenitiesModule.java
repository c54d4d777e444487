/*
 * Empty final class that declares no fields or methods.
 */
package com.tornevel.flow.amenities;

public final class AmenitiesModule {
}
