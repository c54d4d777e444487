/*
 * Empty final class with no members; nothing can extend it.
 */
package com.tornevel.flow.registration;

public final class RegistrationFactory {
}
