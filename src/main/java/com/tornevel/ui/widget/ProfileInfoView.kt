/*
 * Shows a user's phone, email and birth date in an editable form, validates them, and copies them
 * into a BuyerProfileRequest. bindProfile fills the fields from a User and subscribes to text and
 * focus streams. Text edits clear a field's error. Focus changes re-run that field's validator.
 * Each validator records its result only as the error-enabled flag of its text-input layout.
 * isValid and fillRequest read those flags back, so validity always reflects the latest validation
 * pass.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.annotation.StringRes
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tornevel.AppConstants
import com.tornevel.DateFormats
import com.tornevel.R
import com.tornevel.api.request.BuyerProfileRequest
import com.tornevel.base.BaseView
import com.tornevel.data.model.User
import com.tornevel.databinding.AccountFormBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class ProfileInfoView : LinearLayout {

    companion object {
        /**
         * Matches exactly ten digits and nothing else; validatePhone tests it against the number
         * after non-digit characters are stripped.
         */
        private val phonePattern: Pattern = Pattern.compile("^\\d{10}$")

        val pattern: Pattern
            get() = phonePattern
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: AccountFormBinding

    private var profile: User? = null

    /**
     * The initial true is written straight to the backing field, so this setter only runs on later
     * assignments. The three inputs stay in whatever enabled state the layout gives them until
     * then.
     */
    var isEditable = true
        set(value) {
            binding.maskedInput.isEnabled = value
            binding.textInput.isEnabled = value
            binding.birthdateInput.isEnabled = value
            binding.setEnabledFlag(value)
            binding.changeText.isEnabled = value
            if (!value) {
                binding.changeText.setOnClickListener(null)
            } else {
                // The stored action is reattached because disabling removed the listener; a null
                // action leaves the change button with no listener.
                val action = onClickAction
                binding.changeText.setOnClickListener(if (action == null) null else View.OnClickListener(action))
            }
            field = value
        }

    /**
     * Turns the action into a click listener only while the form is editable. When it is not, the
     * action is just stored until isEditable is set back to true.
     */
    var onClickAction: ((View) -> Unit)? = null
        set(value) {
            field = value
            binding.changeText.isClickable = isEditable
            if (isEditable) {
                binding.changeText.setOnClickListener(if (value == null) null else View.OnClickListener(value))
            }
        }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflates and attaches the layout to this view in one step; binding must be set here
        // before any setter touches it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_profile_info, this, true)
    }

    /**
     * Should be called after the view is built, because it also creates the Rx subscriptions that
     * drive live validation. Each call adds another set of subscriptions.
     */
    fun bindProfile(profile: User?) {
        this.profile = profile
        binding.setAccount(profile)

        if (this.profile != null && this.profile!!.phoneNumber != null) {
            binding.maskedInput.setText(this.profile!!.phoneNumber)
            setInputMask(AppConstants.phoneMask())
        }

        if (this.profile != null && this.profile!!.birthOn != null) {
            // The server string is reparsed and shown in the display format; the mask is applied
            // only after the text is set.
            val value: Date = DateFormats.serverFormat().parse(this.profile!!.birthOn)
            binding.birthdateInput.setText(DateFormats.displayFormat().format(value))
            applyBirthdayMask(AppConstants.birthDateMask())
        }


        // Any edit, even one character, hides the phone error until the next validation runs.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.maskedInput)
                .subscribe({ binding.secondLayout.isErrorEnabled = false })

        com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.textInput)
                .subscribe({ binding.hintLayout.isErrorEnabled = false })

        com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.birthdateInput)
                .doOnNext({
                    // Reapplies the birthday mask once text appears; applyBirthdayMask does
                    // nothing if that mask is already set.
                    if (it.isNotEmpty()) {
                        applyBirthdayMask(AppConstants.birthDateMask())
                    }
                })
                .subscribe({ binding.fieldLayout.isErrorEnabled = false })

        // Validate each field once it loses focus
        com.jakewharton.rxbinding.view.RxView.focusChanges(binding.maskedInput)
                .skipWhile({ isFocused -> isFocused })
                .subscribe({ validatePhone(binding.maskedInput.text.toString()) })

        // skipWhile drops only the leading focused emissions. After the first loss of focus, every
        // later emission re-runs validation, whether focus was gained or lost.
        com.jakewharton.rxbinding.view.RxView.focusChanges(binding.textInput)
                .skipWhile({ isFocused -> isFocused })
                .subscribe({ validateEmail(binding.textInput.text.toString()) })

        com.jakewharton.rxbinding.view.RxView.focusChanges(binding.birthdateInput)
                .skipWhile({ isFocused -> isFocused })
                .subscribe({ validateBirthDate(binding.birthdateInput.text.toString()) })
    }

    /**
     * All three validators run before any flag is read, so every invalid field shows its error at
     * once rather than only the first.
     */
    fun isValid(): Boolean {
        validateEmail(binding.textInput.text.toString())
        validatePhone(binding.maskedInput.text.toString())
        validateBirthDate(binding.birthdateInput.text.toString())
        return !binding.secondLayout.isErrorEnabled && !binding.hintLayout.isErrorEnabled && !binding.fieldLayout.isErrorEnabled
    }

    /**
     * Writes nothing unless the form validates, a profile is bound and that profile is not an
     * agent. The phone is copied as displayed, with its mask characters.
     */
    fun fillRequest(request: BuyerProfileRequest) {
        if (isValid() && profile != null && !(profile!!.isAgent())) {
            request.phoneNumber = binding.maskedInput.text.toString()
            request.email = binding.textInput.text.toString()
            try {
                val dateString = binding.birthdateInput.text.toString()
                // The entered text is parsed with DateFormats.inputFormat and re-emitted in the
                // server format. Validation itself uses a separate MM/dd/yyyy parser.
                val serverDate = DateFormats.serverFormat().format(DateFormats.inputFormat().parse(dateString))
                request.birthOn = serverDate
            } catch (e: ParseException) {
                e.printStackTrace()
                // On a parse failure, birthOn keeps its previous value and the message is shown
                // only if the hosting context is a BaseView.
                if (context is BaseView) {
                    (context as BaseView).showError(e.message)
                }
            }

        }
    }

    private fun validateEmail(email: String) {
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            setEmailError(null)
        } else {
            setEmailError(R.string.str_email_error)
        }
    }

    private fun validatePhone(number: String) {
        // Removes everything except digits and dots; for example "555-123-4567" becomes
        // "5551234567", which has ten digits and passes.
        val phone = number.replace("[^\\d.]".toRegex(), "")
        // If more than ten characters remain, neither the mask nor the error is changed.
        if (phone.length <= 10) {
            // Empty input removes the mask and leaves the current error flag as it is.
            if (number.isEmpty()) {
                setInputMask("")
            } else {
                setInputMask(AppConstants.phoneMask())
                setPhoneError(if (pattern.matcher(phone).matches()) null else R.string.str_phone_error)
            }
        }
    }

    private fun setPhoneError(@StringRes string: Int?) {
        binding.secondLayout.isErrorEnabled = string != null
        if (string != null) {
            binding.secondLayout.error = resources.getString(string)
        }
    }

    private fun setEmailError(@StringRes value: Int?) {
        binding.hintLayout.isErrorEnabled = value != null
        if (value != null) {
            binding.hintLayout.error = resources.getString(value)
        }
    }

    /**
     * Reassigns only on a real change, so the cursor is not reset on every validation. A non-empty
     * mask places the cursor at index 2 and an empty mask removes masking.
     */
    fun setInputMask(mask: String) {
        if (binding.maskedInput.mask != mask) {
            binding.maskedInput.mask = mask
            if (mask.isNotEmpty()) {
                binding.maskedInput.setSelection(2)
            }
        }
    }

    /**
     * Rejects the empty-mask placeholder text and anything longer than ten characters. It then
     * parses strictly and requires a date that is not in the future and whose year is after 1900.
     */
    private fun validateBirthDate(value: String) {
        if (value == AppConstants.emptyBirthDate()) {
            setBirthDateError(R.string.str_birth_date_error)
            return
        }

        if (value.length > 10) {
            setBirthDateError(R.string.str_birth_date_error)
            return
        }

        if (value.length <= 10) {
            applyBirthdayMask(AppConstants.birthDateMask())
            // Non-lenient parsing rejects impossible dates, so "02/30/1990" throws and falls into
            // the error branch instead of rolling over into March.
            val format = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            format.isLenient = false
            try {
                val birthDate = format.parse(value)
                // For example, "01/15/1899" parses but fails the year check. A date after today
                // fails the first check. "05/20/1985" passes both checks and clears the error.
                val valid = !birthDate.after(Date(System.currentTimeMillis()))
                val c = Calendar.getInstance()
                c.time = birthDate
                setBirthDateError(if (valid && c.get(Calendar.YEAR) > 1900) null else R.string.str_birth_date_error)
            } catch (e: ParseException) {
                if (value != AppConstants.emptyBirthDate()) {
                    setBirthDateError(R.string.str_birth_date_error)
                }
            }

            return
        }

        applyBirthdayMask(AppConstants.birthDateMask())
    }

    private fun setBirthDateError(@StringRes error: Int?) {
        binding.fieldLayout.isErrorEnabled = error != null
        if (error != null) {
            binding.fieldLayout.error = resources.getString(error)
        }
    }

    /**
     * Mirrors setInputMask for the birth date field but puts the cursor at index 1.
     */
    private fun applyBirthdayMask(mask: String) {
        if (binding.birthdateInput.mask != mask) {
            binding.birthdateInput.mask = mask
            if (mask.isNotEmpty()) {
                binding.birthdateInput.setSelection(1)
            }
        }
    }
}
