package com.tornevel.flow.properties;

/**
 * Holds no members and is final, so it cannot be subclassed.
 */
public final class PropertiesConstants {
}
