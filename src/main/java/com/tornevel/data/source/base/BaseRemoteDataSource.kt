/*
 * Builds the networking stack that every remote data source subclass shares. initialize stores the
 * context, builds one Retrofit instance over an OkHttp client, creates the service proxies from it
 * and derives a converter for error bodies. The client's AuthTokenInterceptor calls back into
 * loadToken, which reads PrefsManager through the stored context, so initialize must run before
 * any request. Gson is set up with null serialization, RealmExclusionStrategy and custom adapters
 * for Realm lists. convertError turns failures from Rx calls into ApiError values for a callback.
 */
package com.tornevel.data.source.base

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tornevel.R
import com.tornevel.api.ApiUrls
import com.tornevel.api.deserializer.ErrorResponseDeserializer
import com.tornevel.api.deserializer.LongListDeserializer
import com.tornevel.api.deserializer.StringDeserializer
import com.tornevel.api.deserializer.StringListDeserializer
import com.tornevel.api.request.BuyerProfileRequest
import com.tornevel.api.response.ApiError
import com.tornevel.api.serializer.LongListSerializer
import com.tornevel.api.serializer.ProfileRequestSerializer
import com.tornevel.api.serializer.StringListSerializer
import com.tornevel.api.service.AuthService
import com.tornevel.api.service.FeedBackService
import com.tornevel.api.service.HousesService
import com.tornevel.api.service.InvitationService
import com.tornevel.api.service.ProfileService
import com.tornevel.api.service.TeamService
import com.tornevel.api.service.ToursService
import com.tornevel.data.model.Label
import com.tornevel.data.model.Timestamp
import com.tornevel.session.PrefsManager
import io.realm.RealmList
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.HttpException
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.UnknownHostException

/**
 * Base class for remote data source, contains all cross-cutting functionality.
 */
abstract class BaseRemoteDataSource {
    /**
     * These lateinit properties stay unset until initialize runs, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var authService: AuthService
    protected lateinit var teamService: TeamService
    protected lateinit var invitationsService: InvitationService
    protected lateinit var housesService: HousesService
    protected lateinit var profileService: ProfileService
    protected lateinit var toursService: ToursService
    protected lateinit var feedBacksService: FeedBackService
    protected lateinit var errorConverter: Converter<ResponseBody, ApiError>

    protected lateinit var context: Context
    private lateinit var retrofit: Retrofit

    /**
     * Called by AuthTokenInterceptor on every request and returns whatever PrefsManager holds,
     * which may be null.
     */
    internal fun loadToken(): String? {
        val prefsManager = PrefsManager.getInstance(context)
        return prefsManager.token
    }

    /**
     * Order matters here, because createServices and the errorConverter lookup both read the
     * retrofit property that createRetrofit assigns.
     */
    open fun initialize(context: Context) {
        this.context = context
        createRetrofit()
        createServices()
        // The converter comes from the Gson factory registered in createRetrofit, so error bodies
        // are parsed with ErrorResponseDeserializer.
        errorConverter = retrofit.responseBodyConverter(ApiError::class.java, arrayOfNulls<Annotation>(0))
    }

    /**
     * Create all API service adapters.
     */
    private fun createServices() {
        authService = retrofit.create(AuthService::class.java)
        teamService = retrofit.create(TeamService::class.java)
        invitationsService = retrofit.create(InvitationService::class.java)
        housesService = retrofit.create(HousesService::class.java)
        profileService = retrofit.create(ProfileService::class.java)
        toursService = retrofit.create(ToursService::class.java)
        feedBacksService = retrofit.create(FeedBackService::class.java)
    }

    private fun createRetrofit() {
        val loggingInterceptor = HttpLoggingInterceptor()

        // With level NONE the logging interceptor stays in the chain but logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

        // AuthTokenInterceptor is added first, so the logging interceptor sees each request after
        // the header is attached.
        val httpClient = OkHttpClient.Builder()
                .addInterceptor(AuthTokenInterceptor(this))
                .addInterceptor(loggingInterceptor)
                .build()

        retrofit = Retrofit.Builder()
                .baseUrl(ApiUrls.getBaseUrl())
                .addConverterFactory(createGsonConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build()
    }

    private fun createGsonConverterFactory(): GsonConverterFactory {
        val builder = GsonBuilder()
        // Null fields are written as JSON null in request bodies instead of being dropped.
        builder.serializeNulls()
        builder.setExclusionStrategies(RealmExclusionStrategy())

        // Anonymous TypeToken subclasses capture the parameterized RealmList<Timestamp> type, so
        // these adapters match only that list type and not RealmList in general.
        val timestampListType = object : TypeToken<RealmList<Timestamp>>() {
        }.type
        val labelListType = object : TypeToken<RealmList<Label>>() {
        }.type
        val requestType = object : TypeToken<BuyerProfileRequest>() {
        }.type
        val stringType = object : TypeToken<String>() {
        }.type

        // Register type adapters
        builder.registerTypeAdapter(ApiError::class.java, ErrorResponseDeserializer())
        // The deserializer and serializer for the same type are registered as two separate calls,
        // one used for reading and one for writing.
        builder.registerTypeAdapter(timestampListType, LongListDeserializer())
        builder.registerTypeAdapter(timestampListType, LongListSerializer())
        builder.registerTypeAdapter(labelListType, StringListDeserializer())
        builder.registerTypeAdapter(labelListType, StringListSerializer())
        builder.registerTypeAdapter(requestType, ProfileRequestSerializer())
        // Applies to every String value Gson reads through this converter, including fields inside
        // response models.
        builder.registerTypeAdapter(stringType, StringDeserializer())

        return GsonConverterFactory.create(builder.create())
    }

    /**
     * Return error action that parses incoming throwable and calls specified callback.
     */
    fun convertError(callback: (ApiError) -> Unit): (Throwable) -> Unit {
        // Any exception thrown while converting falls to the catch and yields the generic
        // internal-server-error ApiError.
        return { throwable ->
            try {
                when (throwable) {
                    is HttpException -> {
                        // Non-2xx HTTP responses have their error body parsed by errorConverter
                        // into the server's ApiError.
                        callback(errorConverter.convert(throwable.response().errorBody()))
                    }
                    is UnknownHostException -> callback(ApiError(context.getString(R.string.str_no_connection), "no_internet"))
                    else -> {
                        // Any other throwable, such as a timeout, gets its stack trace printed and
                        // a generic message.
                        throwable.printStackTrace()
                        callback(ApiError(context.getString(R.string.internal_server_error)))
                    }
                }
            } catch (e: Exception) {
                callback(ApiError(context.getString(R.string.internal_server_error)))
            }
        }
    }
}
