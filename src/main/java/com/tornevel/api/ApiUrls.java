/*
 * Holds fixed server address parts, set once in the static initializer, and exposes them through
 * static getters. getBaseUrl reads the system property on every call, so setting it later still
 * takes effect.
 */
package com.tornevel.api;

public final class ApiUrls {
    private static String protocol;
    private static String host;
    private static String apiPath;
    private static String baseUrl;

    public static final String getProtocol() {
        return protocol;
    }

    public static final String getHost() {
        return host;
    }

    public static final String getApiPath() {
        return apiPath;
    }

    /** The system property "tornevel.api.baseUrl", when set, points the app at another server. */
    public static final String getBaseUrl() {
        // The stored baseUrl equals protocol, host and apiPath joined, but it is not rebuilt from
        // them, so changing one part alone leaves the returned default unchanged.
        return System.getProperty("tornevel.api.baseUrl", baseUrl);
    }

    static {
        protocol = "https://";
        host = "app.tourhub.example/";
        apiPath = "api/";
        baseUrl = "https://app.tourhub.example/api/";
    }
}
