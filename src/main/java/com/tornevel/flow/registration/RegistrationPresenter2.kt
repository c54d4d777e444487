/*
 * Validates the registration form field by field and then signs the user up and in. Each change
 * handler cleans or parses its input, sets that field's validity flag, sends a mask or error to
 * the attached view and stores the accepted value, and isFormValid combines the flags. attachView
 * must run first because it builds the repositories and preferences manager that the network calls
 * use. submitSignUp optionally compresses the photo, sends the sign-up request and, on success,
 * calls signIn, which logs in with the same email and PIN, saves the token and fetches rooms and
 * then amenities. Every subscription is registered through addSubscription.
 */
package com.tornevel.flow.registration

import android.graphics.Bitmap
import android.os.Environment
import android.util.Patterns
import com.tornevel.AppConfig
import com.tornevel.DateFormats
import com.tornevel.R
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.remote.AuthRepository
import com.tornevel.session.PrefsManager
import java.io.File
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import id.zelory.compressor.Compressor
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class RegistrationPresenter2 : BasePresenterImplementation<RegistrationView>(), RegistrationPresenter {

    /**
     * Reading either repository before attachView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authRepository: AuthRepository
    private lateinit var houseRepository: HouseRepository
    /**
     * When set, the photo is compressed off the main thread before upload; when null, it is passed
     * straight to signUp.
     */
    var photoFile: File? = null

    /**
     * All flags start false, so the form stays invalid until every field has been reported at
     * least once.
     */
    private var phoneValid = false
    private var pinValid = false
    private var emailValid = false
    private var nameValid = false
    private var birthDateValid = false

    /**
     * Last accepted values, read when the sign-up request is built.
     */
    private var phone = ""
    private var pin = ""
    private var email = ""
    private var name = ""
    private var birthDate = ""
    private val maxPhoneLength = 10
    private val maxBirthDateLength = 10

    private val phonePattern = Pattern.compile("^\\d{10}$")
    var prefsManager: PrefsManager? = null
        private set

    override fun attachView(view: BaseView) {
        super.attachView(view)
        authRepository = AuthRepository(view.context)
        houseRepository = HouseRepository(view.context)
        prefsManager = PrefsManager.getInstance(view.context)
    }

    override fun setName(name: String) {
        this.name = name
        nameValid = true
    }

    override fun onPhoneChanged(phone: String) {
        // Keeps digits and dots, so "(555) 123-4567" becomes "5551234567", while "555.123.4567"
        // keeps its dots, has 12 characters and is skipped below.
        val strippedPhone = phone.replace("[^\\d.]".toRegex(), "")
        // Longer input is ignored completely, leaving the flag, mask and stored phone unchanged.
        if (strippedPhone.length <= maxPhoneLength) {
            // Clearing the field only clears the mask and keeps the previous flag and stored
            // phone.
            if (phone.isEmpty()) {
                view?.setPhoneMask("")
            } else {
                view?.setPhoneMask(AppConfig.phoneMask)
                phoneValid = phonePattern.matcher(strippedPhone).matches()
                view?.showPhoneError(if (phoneValid) null else R.string.str_phone_error)
                // Stored even when invalid, because phoneValid blocks submission.
                this.phone = strippedPhone
            }
        }
    }

    override fun onBirthDateChanged(birthDate: String) {
        if (birthDate.length <= maxBirthDateLength) {
            if (birthDate.isEmpty()) {
                view?.setBirthDateMask("")
            } else {
                if (birthDate.length <= maxBirthDateLength) {
                    view?.setBirthDateMask(AppConfig.dateMask)
                    // Non-lenient parsing rejects impossible dates with ParseException instead of
                    // rolling them over.
                    DateFormats.birthDateFormat.isLenient = false
                    try {
                        val formattedDate = DateFormats.birthDateFormat.parse(birthDate)
                        // Uses !after, so today's date is valid and any future date is not.
                        birthDateValid = !formattedDate.after(Date(System.currentTimeMillis()))
                        if (birthDateValid) {
                            val calendar = Calendar.getInstance()
                            calendar.time = formattedDate
                            // The year 1900 itself fails; 1901 passes.
                            birthDateValid = calendar.get(Calendar.YEAR) > 1900
                        }
                        view?.showBirthDateError(if (!birthDateValid) R.string.str_birth_date_error else null)
                        this.birthDate = birthDate
                    } catch (e: ParseException) {
                        if (birthDate != AppConfig.birthDatePlaceholder) {
                            view?.showBirthDateError(R.string.str_birth_date_error)
                        }
                    }
                } else {
                    view?.setBirthDateMask(AppConfig.dateMask)
                }
            }
        }
    }

    override fun onEmailChanged(email: String) {
        // An empty string never matches, so emailValid is false while no error is shown.
        emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (email.isNotEmpty() && !emailValid)
            view?.showEmailError(R.string.str_email_error)
        else {
            view?.showEmailError(null)
            // An invalid address leaves the previously stored email in place.
            this.email = email
        }
    }

    override fun onPinChanged(pin: String, confirmPin: String) {
        if (pin.isNotEmpty()) { // try to not reset views if nothing is entered in
            if (pin.length != 4) {
                view?.showPinError(R.string.str_pin_error)
            } else {
                view?.showPinError(null)
            }
            // For "1234" and "1243" the PIN error clears but the confirm error is shown.
            pinValid = pin.length == 4 && pin == confirmPin
            if (!pinValid)
                view?.showConfirmPinError(R.string.str_pin_not_equal_error)
            else
                view?.showConfirmPinError(null)
            // Stores confirmPin, which equals pin whenever pinValid is true.
            this.pin = confirmPin
        }
    }

    override fun submitSignUp() {
        view?.showProgress()
        if (photoFile != null) {
            // Compress the photo before uploading it with the sign-up request
            val compressor = Compressor(view?.context)
                    .setMaxWidth(960)
                    .setMaxHeight(960)
                    .setQuality(100)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath)

            // If compression throws, the original file is uploaded. Both compression and the
            // sign-up subscription run on the io scheduler.
            Observable.fromCallable { try { compressor.compressToFile(photoFile) } catch (e: Exception) { photoFile } }
                    .subscribeOn(Schedulers.io())
                    .flatMap { authRepository.signUp(phone, pin, email, name, formatBirthDate(), it) }
                    .doOnTerminate { view?.hideProgress() }
                    .subscribe(
                            { signIn(email, pin) },
                            handleError(authRepository)?.let { Action1<Throwable> { error -> it(error) } }
                    ).apply { addSubscription(this) }
        } else {
            // Without a photo, sign-up runs on whatever scheduler the repository uses.
            authRepository.signUp(phone, pin, email, name, formatBirthDate(), photoFile)
                    .doOnTerminate { view?.hideProgress() }
                    .subscribe(
                            { signIn(email, pin) },
                            handleError(authRepository)?.let { Action1<Throwable> { error -> it(error) } }
                    ).apply { addSubscription(this) }
        }
    }

    /**
     * Converts the stored birth date to server format, returning "" when it does not parse, for
     * example before any date was entered.
     */
    private fun formatBirthDate(): String {
        return try {
            val formatter = DateFormats.serverDateFormat
            val date = DateFormats.birthDateFormat.parse(birthDate)
            formatter.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * The token is saved on the main thread. Rooms and amenities are fetched one after the other
     * once login has stored it, since the server answers them only for a signed-in user.
     */
    private fun signIn(email: String, pin: String) {
        // Any failure in login, rooms or amenities stops the chain and goes to showError.
        authRepository.login(email, pin)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    prefsManager?.setToken(it.token)
                }
                .toCompletable()
                .concatWith(houseRepository.fetchRooms().toCompletable())
                .concatWith(houseRepository.getAmenities().toCompletable())
                .subscribe(
                        { view?.onSignedUp() },
                        authRepository.wrapError { apiError -> view?.showError(apiError.message) }
                ).apply { addSubscription(this) }
    }


    override fun isFormValid(): Boolean {
        // Only combines the flags set by the handlers and does not re-check the stored values.
        return phoneValid && pinValid && emailValid && nameValid && birthDateValid
    }
}
