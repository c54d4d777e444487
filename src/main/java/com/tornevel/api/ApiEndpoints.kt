/*
 * Exposes endpoint strings from native functions via JNI; the library implementing them must be
 * loaded before any call, or the JVM throws UnsatisfiedLinkError.
 */
package com.tornevel.api

/**
 * Provides server endpoints supplied by native code.
 */
class ApiEndpoints() {

    companion object {
        @JvmStatic
        external fun primaryEndpoint(): String

        @JvmStatic
        external fun secondaryEndpoint(): String

        @JvmStatic
        private external fun loadPrimaryEndpoint(): String

        @JvmStatic
        private external fun loadSecondaryEndpoint(): String
    }
}
