/*
 * Copies each outgoing request and, when the data source holds a stored token, adds an
 * Authorization header of the form "Token token=<value>" before passing it down the chain.
 */
package com.tornevel.data.source.base

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Add auth token, if any, to all outgoing requests.
 */
internal class AuthTokenInterceptor constructor(private val dataSource: BaseRemoteDataSource) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val request = original.newBuilder()

        val token = dataSource.loadToken()
        // A null token leaves the request without an Authorization header.
        if (token != null) {
            request.header("Authorization", String.format("Token token=%s", dataSource.loadToken()))
        }

        request.method(original.method(), original.body())
        return chain.proceed(request.build())
    }
}
