package com.tornevel.data.source.remote

import android.app.Activity
import android.content.Context
import com.google.gson.JsonObject
import com.tornevel.api.request.BuyerProfileRequest
import com.tornevel.api.request.EmailRequest
import com.tornevel.api.request.LoginRequest
import com.tornevel.api.request.OauthRequest
import com.tornevel.api.request.PasswordRequest
import com.tornevel.api.request.PushTokenRequest
import com.tornevel.api.response.ApiError
import com.tornevel.api.response2.ApiResponse
import com.tornevel.api.response2.SessionResponse
import com.tornevel.data.model.Avatar
import com.tornevel.data.model.User
import com.tornevel.data.model.UserType
import com.tornevel.data.source.base.BaseRemoteDataSource
import com.tornevel.data.source.base.ErrorHandler
import com.tornevel.session.PrefsManager
import mlsauth.MlsSignIn
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.Completable
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * The signed-in account: requests go to the server, and the session (token and user) is kept in
 * PrefsManager and the local RealmStore.
 */
class AuthRepository(context: Context) : BaseRemoteDataSource(), ErrorHandler {

    private val localSource = RealmStore().apply { open(context) }

    init {
        initialize(context)
    }

    override fun wrapError(callback: (ApiError) -> Unit): (Throwable) -> Unit = convertError(callback)

    fun login(email: String, password: String): Observable<SessionResponse> {
        return authService.login(LoginRequest(email, password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
            .doOnNext { saveSession(it) }
    }

    /**
     * Agents sign in at the MLS; its OAuth token is exchanged for a session of this server.
     */
    fun retslyAuth(activity: Activity): Observable<SessionResponse> {
        return MlsSignIn.signIn(activity)
            .flatMap { authService.loginWithRetsly(OauthRequest(it)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
            .doOnNext { saveSession(it) }
    }

    fun resetPassword(email: String): Observable<JsonObject> {
        return authService.recoverPassword(EmailRequest(email))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Every field is sent as its own part; the avatar part is left out when there is no photo.
     */
    fun signUp(phone: String, pin: String, email: String, name: String, birthOn: String, photo: File?): Observable<User> {
        val avatar = photo?.let {
            MultipartBody.Part.createFormData("avatar", it.name, RequestBody.create(MediaType.parse("image/jpeg"), it))
        }
        return authService.signUp(text(phone), text(pin), text(email), text(UserType.CUSTOMER.value), text(name),
                text(birthOn), avatar)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    /**
     * The session is forgotten here whether or not the server could be told.
     */
    fun signOut(): Observable<ApiResponse<Unit>> {
        return authService.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                PrefsManager.getInstance(context).token = null
                clearUser()
            }
    }

    /**
     * The stored account; it emits null when nobody is signed in.
     */
    @Suppress("UNCHECKED_CAST")
    fun getUser(): Single<User> = localSource.getUser() as Single<User>

    val userAvatar: Single<Avatar?>
        get() = getUser().map { it?.avatar }

    fun registerPushToken(request: PushTokenRequest): Completable {
        return authService.registerDevice(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateUser(request: BuyerProfileRequest): Single<User> {
        return saved(authService.updateProfileDetails(request))
    }

    fun updateProperties(request: BuyerProfileRequest): Single<User> = updateUser(request)

    fun updatePassword(password: String): Single<User> {
        return saved(authService.updatePassword(PasswordRequest(password)))
    }

    /**
     * Without a file an empty avatar part is sent, which takes the photo off the profile.
     */
    fun uploadPhoto(file: File?): Single<User> {
        val avatar = if (file != null) {
            MultipartBody.Part.createFormData("avatar", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file))
        } else {
            MultipartBody.Part.createFormData("avatar", "")
        }
        return saved(authService.uploadAvatar(avatar))
    }

    private fun saved(request: Single<ApiResponse<User>>): Single<User> {
        return request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
            .doOnSuccess { localSource.saveUser(it) }
    }

    private fun saveSession(session: SessionResponse) {
        PrefsManager.getInstance(context).token = session.token
        // The store holds one account: the one signed in last.
        clearUser()
        localSource.saveUser(session.user)
    }

    private fun clearUser() {
        localSource.realm.executeTransaction { it.where(User::class.java).findAll().deleteAllFromRealm() }
    }

    private fun text(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)
}
