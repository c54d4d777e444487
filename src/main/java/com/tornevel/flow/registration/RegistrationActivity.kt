/*
 * Collects sign-up details (name, phone, birth date, email, two PIN entries and an optional photo)
 * and forwards each edit to RegistrationPresenter2, which validates them and calls back through
 * the RegistrationView methods to set input masks, toggle field errors and report completion. Text
 * changes are merged into one Rx stream, and every emission redraws the data binding. Losing focus
 * on a field whose error is enabled swaps the blank error for readable text. Three text views end
 * in clickable spans that open sign-in, terms or privacy pages. A chosen photo reaches
 * onPhotoReady, is stored on the presenter and shown as a circular Picasso preview.
 */
package com.tornevel.flow.registration

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BasePhotoActivity
import com.tornevel.databinding.ActivityRegistrationBinding
import com.tornevel.dialog.DialogListener
import com.tornevel.dialog.PhotoDialogFragment
import com.tornevel.flow.auth.SignInActivity
import com.tornevel.flow.properties.PropertiesActivity
import com.tornevel.image.CircleTransform
import com.tornevel.openCustomTab
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import rx.Observable
import java.io.File

class RegistrationActivity : BasePhotoActivity<RegistrationPresenter2, ActivityRegistrationBinding>(), DialogListener, RegistrationView {

    override fun getLayoutResourceId() = R.layout.activity_registration

    /**
     * Lazy, so the resources are read only when the first photo load needs the placeholder, after
     * the activity is attached.
     */
    private val placeholderDrawable: Drawable by lazy {
        ResourcesCompat.getDrawable(resources,
                R.drawable.ic_members_placeholder, null) }


    override fun getContext() = this;

    /**
     * Alias for the base class binding, which already holds the inflated layout for
     * getLayoutResourceId.
     */
    private val activityBinding: ActivityRegistrationBinding
        get() = binding;
    /**
     * Created with the activity and handed to the layout in onCreate, so binding expressions read
     * the same instance the text listeners update.
     */
    override val presenter: RegistrationPresenter2 =
            RegistrationPresenter2();
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding.setPresenter(presenter);
        // Both masks start empty; the setters apply a new mask only when it differs from the
        // current one, so presenter calls with an unchanged mask leave the cursor alone.
        setPhoneMask("");
        setBirthDateMask("");

        // Each source pushes its value to the presenter in doOnNext, and any emission then calls
        // invalidateAll so bound views re-read presenter state. An error from any source ends the
        // whole merged subscription after showing its message.
        Observable.merge(

                RxTextView.textChangeEvents(activityBinding.nameE).doOnNext { presenter.setName(it.text().toString()) },
                RxTextView.textChangeEvents(activityBinding.phoneE).doOnNext { presenter.onPhoneChanged(activityBinding.phoneE.getMaskedText(true).toString()) },
                RxTextView.textChangeEvents(activityBinding.birthE).doOnNext { presenter.onBirthDateChanged(activityBinding.birthE.getMaskedText(false).toString()) },
                RxTextView.textChangeEvents(activityBinding.emailE).doOnNext { presenter.onEmailChanged(it.text().toString()) },

                Observable.combineLatest(
                        RxTextView.textChangeEvents(activityBinding.pin1E), RxTextView.textChangeEvents(activityBinding.pin2E),
                        { pin1, pin2 -> presenter.onPinChanged(pin1.text().toString(), pin2.text().toString()) }
                )
        ).subscribe({ activityBinding.invalidateAll() }, { showMessage(it.message) });

        // A false value means focus was lost. The readable message replaces the blank error only
        // if showEmailError has already enabled it, so users see it after leaving the field rather
        // than while typing.
        RxView.focusChanges(activityBinding.emailE).subscribe({
            if (!it!! && activityBinding.emailLayout.isErrorEnabled) {
                activityBinding.emailLayout.setError(getString(R.string.str_email_error));
            }
        }, { showMessage(it.message) })

        RxView.focusChanges(activityBinding.nameE).subscribe({
            if (!it!! && activityBinding.emailLayout.isErrorEnabled) {
            }
        }, { showMessage(it.message) })

        // Same focus-loss pattern as the email field, driven by showPhoneError.
        RxView.focusChanges(activityBinding.phoneE).subscribe({
            if (!it!! && activityBinding.phoneLayout.isErrorEnabled) {
                activityBinding.phoneLayout.setError(getString(R.string.str_phone_error));
            }
        }, { showMessage(it.message) });

        // Same pattern for the birth date, driven by showBirthDateError.
        RxView.focusChanges(activityBinding.birthE).subscribe({
            if (!it!! && activityBinding.birthLayout.isErrorEnabled) {
                activityBinding.birthLayout.setError(getString(R.string.str_birth_date_error));
            }
        }, { showMessage(it.message) });

        // Same pattern for the confirm PIN, driven by showConfirmPinError.
        RxView.focusChanges(activityBinding.pin2E).subscribe({
            if (!it!! && activityBinding.pin2Layout.isErrorEnabled) {
                activityBinding.pin2Layout.setError(getString(R.string.str_pin_not_equal_error));
            }
        }, { showMessage(it.message) });

        // Same pattern for the first PIN, driven by showPinError.
        RxView.focusChanges(activityBinding.pin1E).subscribe({
            if (!it!! && activityBinding.pin1Layout.isErrorEnabled) {
                activityBinding.pin1Layout.setError(getString(R.string.str_pin_error));
            }
        }, { showMessage(it.message) });

        setupToolbar();

        // The link word is appended last, so the span runs from the text length minus the word's
        // length to the end. For a 13-character prefix and a 7-character word, the text is 21 long
        // and the span covers 14 to 21.
        val loginText = getString(R.string.start_activity_already_have_account) + " " +
                getString(R.string.start_activity_sign_in)

        val loginSpannable = SpannableString(loginText)
        loginSpannable.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View?) {
                startActivity(SignInActivity.createIntent(context));

            }
            // Drops the default link underline and paints the span background with the app color
            // instead.
            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                ds?.isUnderlineText = false
                ds?.bgColor = ContextCompat.getColor(activityBinding.loginTV.getContext(), R.color.clr_sellers_success_primary_text_color)
            }
        },
                loginText.length - getString(R.string.start_activity_sign_in).length,
                loginText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        activityBinding.loginTV.setText(loginSpannable)
        activityBinding.loginTV.setMovementMethod(LinkMovementMethod.getInstance())


        // Same trailing-span construction as the sign-in link, opening the terms page in a custom
        // tab.
        val tosText = getString(R.string.str_privacy_and_tos_message) + " " +
                getString(R.string.str_tos)

        val tosSpannable = SpannableString(tosText)
        tosSpannable.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View?) {
                openCustomTab(this@RegistrationActivity, AppConstants.termsUrl());

            }
            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                ds?.isUnderlineText = false
                ds?.bgColor = ContextCompat.getColor(activityBinding.tosTV.getContext(), R.color.clr_sellers_success_primary_text_color)
            }
        },
                tosText.length - getString(R.string.str_tos).length,
                tosText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        activityBinding.tosTV.setText(tosSpannable)
        activityBinding.tosTV.setMovementMethod(LinkMovementMethod.getInstance())


        // Same construction again, with the privacy policy as the clickable tail.
        val privText = getString(R.string.str_and) + " " +
                getString(R.string.str_privacy_policy)

        val privSpannable = SpannableString(privText)
        privSpannable.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View?) {
                openCustomTab(this@RegistrationActivity, AppConstants.privacyUrl());
            }
            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                ds?.isUnderlineText = false
                ds?.bgColor = ContextCompat.getColor(activityBinding.privacyTos.getContext(), R.color.clr_sellers_success_primary_text_color)
            }
        },
                privText.length - getString(R.string.str_privacy_policy).length,
                privText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        activityBinding.privacyTos.setText(privSpannable)
        activityBinding.privacyTos.setMovementMethod(LinkMovementMethod.getInstance())

        activityBinding.imageView.setOnClickListener {
            // The activity passes itself as the dialog's listener.
            PhotoDialogFragment.newInstance(this).show(fragmentManager);
        }

        activityBinding.nextFloatingButton.setOnClickListener {
            // Validity is checked again at click time; an invalid form makes the button do
            // nothing.
            if (presenter.isFormValid()) {
                presenter.submitSignUp();
            }
        }
    }
    private fun setupToolbar() {
        val toolbar = activityBinding.toolbar;
        toolbar.title = getString(R.string.str_sign_up);
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow);
        // The toolbar arrow acts exactly like the system back button.
        toolbar.setNavigationOnClickListener { v -> onBackPressed() }
    }

    /**
     * The presenter's error callbacks each drive one field's layout; the confirm PIN is the
     * second PIN field, the PIN the first.
     * A null id clears the error. Any other id enables it with a single space, so the readable
     * text appears only on focus loss. The id itself is never shown.
     */
    override fun showPhoneError(@StringRes messageId: Int?) {
        activityBinding.phoneLayout.setErrorEnabled(messageId != null)
        activityBinding.phoneLayout.setError(if (messageId == null) null else " ");
    }

    override fun showBirthDateError(@StringRes messageId: Int?) {
        activityBinding.birthLayout.setErrorEnabled(messageId != null)
        activityBinding.birthLayout.setError(if (messageId == null) null else " ");
    }

    override fun showConfirmPinError(@StringRes messageId: Int?) {
        activityBinding.pin2Layout.setErrorEnabled(messageId != null)
        activityBinding.pin2Layout.setError(if (messageId == null) null else " ");
    }

    override fun showEmailError(@StringRes messageId: Int?) {
        activityBinding.emailLayout.setErrorEnabled(messageId != null)
        activityBinding.emailLayout.setError(if (messageId == null) null else " ");
    }

    override fun showPinError(@StringRes messageId: Int?) {
        activityBinding.pin1Layout.setErrorEnabled(messageId != null)
        activityBinding.pin1Layout.setError(if (messageId == null) null else " ");
    }

    /**
     * A non-empty new mask moves the cursor to index 2; an empty mask is applied without moving
     * it.
     */
    override fun setPhoneMask(mask: String) {
        if (activityBinding.phoneE.mask != mask) {
            activityBinding.phoneE.mask = mask;
            if (mask.isNotEmpty()) {
                activityBinding.phoneE.setSelection(2);
            }
        }
    }

    /**
     * Same rule as the phone mask, but the cursor goes to index 1.
     */
    override fun setBirthDateMask(mask: String) {
        if (activityBinding.birthE.mask != mask) {
            activityBinding.birthE.mask = mask;
            if (mask.isNotEmpty()) {
                activityBinding.birthE.setSelection(1);
            }
        }
    }

    /**
     * Removing the photo drops any chosen file and restores the default picture.
     */
    override fun onRemovePhoto() {
        super.onRemovePhoto()
        presenter.photoFile = null;
        activityBinding.imageView.setImageResource(R.drawable.profilepic);
    }

    /**
     * Opens the properties screen without finishing this activity, so it stays on the back stack.
     */
    override fun onSignedUp() {
        startActivity(PropertiesActivity.newIntent(this));
    }

    /**
     * The file is stored on the presenter before any loading, so submission can use it even if the
     * preview fails.
     */
    override fun onPhotoReady(file: File, uri: Uri) {
        presenter.photoFile = file;
        if (uri != null) {
            loadPhotoUri(uri);
        } else {
            loadPhotoFile(file);
        }
    }

    /**
     * On success Picasso has already set the circular image, so there is nothing left to do.
     */
    fun loadPhotoFile(file: File) {
        loadInto(Picasso.with(this).load(file), callback = object : Callback {
            override fun onSuccess() {

            }

            // Picasso could not load the file, so decode and transform it directly.
            override fun onError() {
                try {
                    // Any exception from decoding or transforming is only printed, and the view
                    // keeps whatever it showed before.
                    val source = BitmapFactory.decodeFile(file.absolutePath);
                    val transform = CircleTransform();
                    activityBinding.imageView.setImageBitmap(transform.transform(source));
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        });
    }

    fun loadPhotoUri(uri: Uri) {
        loadInto(Picasso.with(this).load(uri), callback = object : Callback {
            override fun onSuccess() {

            }

            // Picasso could not load the uri, so read the bitmap through the content resolver.
            override fun onError() {
                try {
                    // The bitmap is read from the content resolver and then cropped with the same
                    // CircleTransform Picasso uses.
                    val source = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                    val transform = CircleTransform();
                    activityBinding.imageView.setImageBitmap(transform.transform(source));
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        });
    }

    /**
     * Both loaders share this chain: placeholder while loading, circular crop, then into the
     * profile image view, with an optional callback for failures.
     */
    private fun loadInto(creator: RequestCreator, placeholder: Int = 0, callback: Callback? = null) {
        creator.placeholder(placeholderDrawable)
                .transform(CircleTransform())
                .into(activityBinding.imageView, callback);
    }

}
