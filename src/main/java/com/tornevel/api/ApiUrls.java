package com.tornevel.api;

public final class ApiUrls {
    public static final ApiEndpoints Companion;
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

    public static final String getBaseUrl() {
        return baseUrl;
    }

    static {
        protocol = "https://";
        host = "app.tourhub.example/";
        apiPath = "api/";
        baseUrl = "https://app.tourhub.example/api/";
        Companion = new ApiEndpoints(null);
        protocol = "https://";
        host = "app.tourhub.example/";
        // Companion must already exist here, because this final value is built from it and
        // replaces the literal baseUrl set above.
        apiPath = "api/";
        baseUrl = ApiEndpoints.primaryEndpointOf(Companion) + ApiEndpoints.secondaryEndpointOf(Companion) + Companion.getPrimaryEndpoint();
    }
}
