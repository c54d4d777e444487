/*
 * Empty final class that declares no fields or methods.
 */
package com.tornevel.flow.add_houses;

public final class AddHousesModule {
}
