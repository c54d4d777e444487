/*
 * Empty final class that declares no fields or methods.
 */
package com.tornevel.flow.auth;

public final class AuthModule {
}
