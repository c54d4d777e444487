/*
 * Shows a user profile and lets the user edit and save it, but only when it is their own. onCreate
 * asks the presenter to load the user, and onUserLoaded then either binds that user as editable or
 * loads another member, whose profile arrives through showProfile and stays read-only. Dialog
 * choices, amenity picker results and field values are written into the presenter's shared request
 * object, which the save menu item checks and sends. For amenity picks, onActivityResult stores
 * the ids and the request code, and asks for amenities to be loaded, so showAmenities can turn
 * those ids into Amenity objects.
 */
package com.tornevel.flow.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BasePhotoActivity
import com.tornevel.base.BasePresenter
import com.tornevel.databinding.ActivityUserProfileBinding
import com.tornevel.data.model.Amenity
import com.tornevel.data.model.NotificationSettings
import com.tornevel.data.model.SettingsAttributes
import com.tornevel.data.model.User
import com.tornevel.data.model.UserProfile
import com.tornevel.dialog.DialogListener
import com.tornevel.dialog.PhotoDialogFragment
import com.tornevel.flow.properties.top_priorities.TopPrioritiesActivity
import com.tornevel.getAmenityIds
import io.realm.RealmList
import java.io.File

/**
 * User Profile screen where users can update their settings.
 */
class UserProfileActivity : BasePhotoActivity<ProfilePresenter, ActivityUserProfileBinding>(), DialogListener, ProfileNavigation, ProfileTextListener, ProfileView {

    private val layoutId = R.layout.activity_user_profile
    private val activityBinding: ActivityUserProfileBinding
        get() = binding

    /**
     * Request code of the last successful picker result. showAmenities runs later, after
     * loadAmenities, and reads this to know which list to refresh. It is 0 until the first result,
     * which matches neither branch.
     */
    private var requestCode = 0
    /**
     * Read from the launching intent on first use. AppConstants.NO_ID, the default from
     * createIntent, means the signed-in user's own profile.
     */
    private val memberId: Long by lazy { intent.getLongExtra("MEMBER_ID", AppConstants.NO_ID) }

    /**
     * The single presenter, exposed through the presenter override. It holds the loaded user and
     * the request that collects edits until save.
     */
    private val viewModel = ProfilePresenter()

    override val presenter: ProfilePresenter
        get() = viewModel

    override fun getContext(): Context = self()

    override fun getLayoutResourceId(): Int = layoutId

    private var editable = false
    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the save item shows or hides
     * with the flag.
     */
    private fun setEditable(isEditable: Boolean) {
        editable = isEditable
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(activityBinding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_dark)
        }

        // The result comes back through onUserLoaded, which decides between the own profile and a
        // member's profile.
        viewModel.loadUser()

        activityBinding.apply {

            headerView.setClickListener {
                PhotoDialogFragment.newInstance(self()).show(fragmentManager)
            }

            passwordSection.onClickAction = {
                ChangePassDialogFragment().showInManager(supportFragmentManager)
            }

            propertyFields.setBuyerTypeClickListener(listener = {
                BuyerTypeDialogFragment().showInManager(self().supportFragmentManager)
            })

            // Opens the picker with the current nice-to-have ids preselected and the top priority
            // ids excluded. Its result returns to onActivityResult under REQUEST_HAVE_AMENITIES.
            propertyFields.setNiceToHaveClickListener(listener = {
                val intent = TopPrioritiesActivity.createIntent(
                    context = self(),
                    selectedAmenitiesIds = getNiceToHaveIds(),
                    excludedAmenitiesIds = getTopPriorityIds(),
                    titleRes = R.string.str_add_have_to_nice
                )
                startActivityForResult(intent, REQUEST_HAVE_AMENITIES)
            })

            propertyFields.setTopPrioritiesClickListener(View.OnClickListener {
                // The two id lists are swapped compared with the nice-to-have listener. The first
                // argument always carries the list being edited, and the second the other list.
                val intent = TopPrioritiesActivity.createIntent(
                    context = self(),
                    selectedAmenitiesIds = getTopPriorityIds(),
                    excludedAmenitiesIds = getNiceToHaveIds(),
                    titleRes = R.string.str_add_top_priorities
                )
                startActivityForResult(intent, REQUEST_TOP_AMENITIES)
            })

            // Any scroll of the form hides the soft keyboard.
            scrollView.setOnScrollChangeListener { _, _, _, _, _ -> hideKeyboard() }
        }
    }

    /**
     * The choice changes only the label and the pending request. The server sees it only when the
     * save item is pressed.
     */
    override fun onStandardBuyerChosen() {
        activityBinding.propertyFields.setProBuyerLabel(false)
        viewModel.getRequest().proBuyer = false
    }

    override fun onProBuyerChosen() {
        activityBinding.propertyFields.setProBuyerLabel(true)
        viewModel.getRequest().proBuyer = true
    }

    /**
     * The new pin goes to the presenter at once and is not held back for the save item.
     */
    override fun onPinChanged(newPin: String) {
        viewModel.updatePassword(newPin)
    }

    // Own profile is shown editable; another member's profile is loaded first
    override fun onUserLoaded() {
        viewModel.getUser()?.run {
            // The profile counts as the user's own when no member id was passed or the id matches
            // the loaded user.
            if (memberId == AppConstants.NO_ID || id == memberId) {
                setEditable(true)
                bindProfile(this)
            } else {
                // The member's profile arrives through showProfile. editable is still false then,
                // so it is bound read-only.
                viewModel.loadMember(memberId)
            }
        } ?: showMessageRes(R.string.base_error)
    }

    private fun bindProfile(user: User) {
        activityBinding.apply {

            // Re-applying the flag refreshes the menu on every bind, including the read-only
            // member path.
            setEditable(this@UserProfileActivity.editable)

            // Gives the user a settings object when it has none, so the bound layout and the save
            // handler always have one to read and write.
            if (user.settings == null) {
                user.settings = NotificationSettings()
            }

            this.user = user
            headerView.setEditable(this@UserProfileActivity.editable)
            profileFields.setEditable(this@UserProfileActivity.editable)
            profileFields.setMarketAreas(user.getPrimaryMarketAreaNames())

            // Property fields and the password section are bound only for non-agent users. For
            // agents they are left as they are.
            if (!user.isAgent()) {

                propertyFields.setAmenities(user.niceToHave)
                propertyFields.setFeaturedAmenities(user.topPriorities)
                propertyFields.setInputsEnabled(this@UserProfileActivity.editable)
                passwordSection.isEditable = this@UserProfileActivity.editable

                user.run {
                    // Each optional attribute updates its control only when it is non-null. A null
                    // value leaves the control's current value.
                    requiredBedsAmount?.run { propertyFields.setPrimarySliderValue(this) }
                    requiredBathsAmount?.run { propertyFields.setSecondarySliderValue(this) }
                    lotSize?.run { propertyFields.setMinLotSize(this) }
                    houseSize?.run { propertyFields.setMinHomeSize(this) }
                    minYearBuilt?.run { propertyFields.setMinYear(this) }
                    maxYearBuilt?.run { propertyFields.setMaxYear(this) }
                    proBuyer?.run { propertyFields.setProBuyerLabel(this) }
                    minBudgetCents?.run { propertyFields.setMinPrice(this) }
                    maxBudgetCents?.run { propertyFields.setMaxPrice(this) }
                }
            }
        }
    }

    /**
     * A null profile does nothing. Otherwise the profile is turned into a User and bound without
     * setting the editable flag.
     */
    override fun showProfile(profile: UserProfile?) = profile?.run { bindProfile(User.createUser(this)) } ?: Unit

    /**
     * Marks an upload as pending while clearing the photo file, so the removal is applied when the
     * profile is saved.
     */
    override fun onRemovePhoto() {
        super.onRemovePhoto()
        // Removing the photo drops any chosen one, in both the view model and the header.
        viewModel.setUploadPending(true)
        viewModel.setPhotoFile(null)
        activityBinding.headerView.showPlaceholder()
    }

    override fun onPhotoReady(file: File, uri: Uri) {
        // The file is kept in the presenter for the save, and the header shows the image from the
        // uri.
        viewModel.setPhotoFile(file)
        uri?.let {
            activityBinding.headerView.loadUri(uri)
        } ?: run {
            activityBinding.headerView.loadFile(file)
        }
    }

    // Menu
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_user_profile, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (!editable) {
            // The save item is hidden only here. When editable it keeps the visibility set in the
            // menu resource.
            menu?.findItem(R.id.action_save)?.isVisible = false
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {

                activityBinding.apply {
                    // The binding's user is the one last passed to bindProfile.
                    val user = user!!

                    user.settings?.run {
                        // [Profile] Update settings object with values defined by UI
                        viewModel.getRequest().settingsAttributes = SettingsAttributes.fromUserSettings(this)
                    }

                    // Agent changes go straight to saveProfile without running any validity checks.
                    if (user.isAgent()) {
                        profileFields.fillProfile(viewModel.getRequest())
                        viewModel.saveProfile()

                    } else {
                        // Slider values are copied into the request before validation, so they
                        // stay there even when validation blocks the save.
                        viewModel.getRequest().requiredBedsAmount = propertyFields.getPrimarySliderValue()
                        viewModel.getRequest().requiredBathsAmount = propertyFields.getSecondarySliderValue()

                        val fullName = headerView.getInputText()
                        // The full name is written only when the header returns a non-null text,
                        // so the request's earlier value stays otherwise.
                        fullName?.let { viewModel.getRequest().fullName = fullName }

                        // Because of &&, propertyFields.isValid() runs only when the password
                        // section passes. The profile is saved only when both pass.
                        if (passwordSection.isValid() && propertyFields.isValid()) {
                            passwordSection.fillRequest(viewModel.getRequest())
                            propertyFields.fillProfile(viewModel.getRequest())

                            viewModel.saveProfile()
                        }
                    }
                }


                // The save item counts as handled even when validation blocks the save.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Amenity Navigation
    override fun showAmenities(amenities: List<Amenity>?) {
        // Turns the picked ids stored in the request into Amenity objects from the freshly loaded
        // list. For example, if the top priorities picker returned ids 3 and 7, only the amenities
        // with ids 3 and 7 are kept. They are shown as featured and stored in the user's
        // topPriorities, so the next picker launch preselects them.
        when (requestCode) {

            REQUEST_TOP_AMENITIES -> amenities?.run {
                val selectedAmenities = filter {
                    // A null id array keeps no amenities, which clears the list.
                    viewModel.getRequest().topPriorityIds?.contains(it.id) ?: false
                }

                activityBinding.propertyFields.setFeaturedAmenities(selectedAmenities)
                viewModel.getUser()?.apply {
                    topPriorities = RealmList<Amenity>().apply {
                        addAll(selectedAmenities)
                    }
                }
            }

            // Same as the top priorities branch, but it reads niceToHaveIds and updates the
            // nice-to-have list and the user's niceToHave.
            REQUEST_HAVE_AMENITIES -> amenities?.run {
                val selectedAmenities = filter {
                    viewModel.getRequest().niceToHaveIds?.contains(it.id) ?: false
                }

                activityBinding.propertyFields.setAmenities(selectedAmenities)
                viewModel.getUser()?.apply {
                    niceToHave = RealmList<Amenity>().apply {
                        addAll(selectedAmenities)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the request and the stored requestCode unchanged.
        if (resultCode == RESULT_OK) {
            val selectedAmenities = data?.getParcelableArrayListExtra<Amenity>("amenities")
            // The ids are null when there is no data or no "amenities" extra. The matching request
            // list then becomes null.
            val selectedAmenityIds = if (data != null && selectedAmenities != null) {
                selectedAmenities.map { it.id }.toTypedArray()
            } else null

            // Stored before loadAmenities so showAmenities can see which picker answered.
            this.requestCode = requestCode

            when (requestCode) {
                REQUEST_TOP_AMENITIES -> {
                    viewModel.getRequest().topPriorityIds = selectedAmenityIds
                    viewModel.loadAmenities()
                }

                REQUEST_HAVE_AMENITIES -> {
                    viewModel.getRequest().niceToHaveIds = selectedAmenityIds
                    viewModel.loadAmenities()
                }
            }
        }
    }

    /**
     * Returns an empty array when the user or their list is missing, so the picker opens with
     * nothing preselected or excluded.
     */
    private fun getNiceToHaveIds(): LongArray {
        return viewModel.getUser()?.niceToHave?.getAmenityIds() ?: LongArray(0)
    }

    private fun getTopPriorityIds(): LongArray {
        return viewModel.getUser()?.topPriorities?.getAmenityIds() ?: LongArray(0)
    }

    /**
     * Gives lambdas and apply blocks a plain reference to the activity.
     */
    fun self(): UserProfileActivity = this@UserProfileActivity

    companion object {
        /**
         * These two codes tell onActivityResult and showAmenities which of the two amenity lists a
         * picker result belongs to.
         */
        private const val REQUEST_TOP_AMENITIES = 101
        private const val REQUEST_HAVE_AMENITIES = 102

        /**
         * Leaving out memberId opens the signed-in user's own, editable profile.
         */
        fun createIntent(context: Context, memberId: Long = AppConstants.NO_ID): Intent {
            return Intent(context, UserProfileActivity::class.java).apply {
                putExtra("MEMBER_ID", memberId)
            }
        }
    }
}
