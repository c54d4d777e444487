/*
 * Backs a profile screen: it loads the signed-in user, local amenities and other members, changes
 * the password, and saves profile edits through three repositories. `attachView` must run before
 * any other call, because the lateinit repositories are only assigned there. The view fills the
 * shared request, photo file and pending flag through the getter and setters, and `saveProfile`
 * reads them to decide whether a photo is compressed and uploaded before the request is sent.
 * Results and errors go back to the view, and each subscription is passed to `addSubscription`.
 */
package com.tornevel.flow.profile

import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import com.tornevel.api.request.BuyerProfileRequest
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.User
import com.tornevel.data.source.copy.ProfileRepository
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.remote.AuthRepository
import id.zelory.compressor.Compressor
import java.io.File
import rx.Observable
import rx.Single
import rx.schedulers.Schedulers

class ProfilePresenter : BasePresenterImplementation<ProfileView>(), ProfileRouter {

    private lateinit var housesRepository: HouseRepository

    private lateinit var authRepository: AuthRepository

    private lateinit var profileRepository: ProfileRepository

    /**
     * Built once and reused by every `saveProfile`; callers edit it through `getRequest`
     * beforehand.
     */
    private val request = BuyerProfileRequest()

    private var user: User? = null

    /**
     * When set and no photo file is present, `saveProfile` calls `uploadPhoto(null)` before
     * sending the request.
     */
    private var uploadPending = false

    private var photoFile: File? = null

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // New repositories are created on each attach, bound to that view's context.
        this.housesRepository = HouseRepository(view.context)
        this.authRepository = AuthRepository(view.context)
        this.profileRepository = ProfileRepository(view.context)
    }

    override fun loadUser() {
        view?.showProgress()
        val subscription = authRepository
                .getUser()
                .doOnSuccess{ handleUser(it) }
                .doAfterTerminate { postHideLoading() }
                .subscribe({ view?.onUserLoaded() }, { throwable -> view?.showMessage(throwable.message) })
        addSubscription(subscription)
    }

    override fun loadAmenities() {
        val subscription = housesRepository.getLocalAmenities()
                .subscribe({ amenities -> view?.showAmenities(amenities) }, handleError(housesRepository))
        addSubscription(subscription)
    }

    override fun loadMember(id: Long) {
        view?.showProgress()
        val subscription = profileRepository
                .getMember(id)
                .doAfterTerminate { postHideLoading() }
                .subscribe({ member -> view?.showProfile(member) }, handleError(profileRepository))
        addSubscription(subscription)
    }

    // Hides the progress indicator after a short delay.
    private fun postHideLoading() {
        // `Handler()` binds to the calling thread's Looper, and 1000 ms means the progress
        // indicator stays up one extra second.
        Handler().postDelayed({ view?.hideProgress() }, 1000)
    }

    override fun updatePassword(password: String) {
        view?.showProgress()
        val subscription = authRepository
                .updatePassword(password)
                .doAfterTerminate { view?.hideProgress() }
                .toCompletable()
                .subscribe({}, handleError(authRepository))
        addSubscription(subscription)
    }

    override fun saveProfile() {
        view?.showProgress()
        // Copied to a local so the null check smart-casts despite the mutable property.
        val file = this.photoFile
        if (file != null) {
            // Scales the photo to fit within 960×960 as a JPEG at quality 100, written into the
            // public Pictures directory.
            val compressor = Compressor(view?.context)
                    .setMaxWidth(960)
                    .setMaxHeight(960)
                    .setQuality(100)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath)
            // Compression runs on the io scheduler. The upload's output is concatenated with
            // `updateUser`, so the profile request is only sent after the upload completes.
            // `uploadPending` is ignored on this path.
            val observable = Observable.fromCallable { compressor.compressToFile(file) }
                    .subscribeOn(Schedulers.io())
                    .flatMap { authRepository.uploadPhoto(it)
                            .concatWith(authRepository.updateUser(request)) }
                    .doAfterTerminate { view?.hideProgress() }
            val subscription = observable.subscribe({}, handleError(authRepository))
            addSubscription(subscription)
        } else {
            // `defer` postpones the `uploadPending` check until subscription time.
            val observable = Observable.defer {
                when {
                    uploadPending -> Single
                            .concat(authRepository.uploadPhoto(null),
                                    authRepository.updateUser(request))
                    else -> authRepository
                            .updateUser(request)
                            .toObservable()
                }
            }.doAfterTerminate { view?.hideProgress() }
            val subscription = observable.subscribe({}, handleError(authRepository))
            addSubscription(subscription)
        }
    }

    fun getUser(): User? = user

    fun getRequest(): BuyerProfileRequest = request

    fun handleUser(user: User) {
        this.user = user
    }

    fun setPhotoFile(file: File?) {
        this.photoFile = file
    }

    fun setUploadPending(pending: Boolean) {
        this.uploadPending = pending
    }

    fun isUploadPending(): Boolean {
        return uploadPending
    }

    companion object {}
}
