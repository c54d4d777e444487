/*
 * Runs the screen where a user rates the rooms of one tour: room titles appear in a selectable
 * list, and each room has a page holding its liked and disliked feature bubbles plus counters for
 * notes and photos. The presenter supplies rooms through bindRooms and features through
 * bindFeatures, either on a fresh start or from the saved bundle; bindFeatures builds three maps
 * keyed by room title and hands them to the pager adapter. When the list selection changes, the
 * pager moves to that room and the presenter is asked for its feedback, whose counts come back
 * through updateRatingCounts. Photos go through a storage permission request, a camera capture
 * into a temp file, compression off the main thread and an upload.
 */
package com.tornevel.flow.rating

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import com.tornevel.AppConfig
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.base.BaseView
import com.tornevel.data.model.Bubble
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.Note
import com.tornevel.data.model.Timestamp
import com.tornevel.data.model.Room
import com.tornevel.databinding.ActivityRatingBinding
import com.tornevel.flow.rating.note.AddNoteIntentFactory
import com.tornevel.flow.tours.FinishTourIntentFactory
import com.tornevel.image.BitmapCache
import com.tbruyelle.rxpermissions.RxPermissions
import id.zelory.compressor.Compressor
import io.realm.RealmList
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Serves as its own BaseView and as the list's RatingCommentListener; the presenter drives it
 * through public methods such as bindRooms, bindFeatures, setAddressAndPrice and
 * updateRatingCounts.
 */
class RatingsActivity : BaseActivity<RatingsPresenter, ActivityRatingBinding>(), RatingCommentListener, BaseView {

    companion object

    /**
     * Set only by bindRooms or restoreState; while null, findCurrentRoom is null and bindFeatures
     * builds no room entries.
     */
    private var rooms: List<Room>? = null
    private var roomFeatures: List<Bubble>? = null
    private var pagerAdapter: RatingsPagerAdapter? = null

    /**
     * Matches on title text, so when two rooms share a title the first one in the list is taken.
     */
    private val findCurrentRoom: Room?
        get() = rooms?.firstOrNull { it.getTitleValue() == binding.recyclerView.selectedText }

    /**
     * photoUri is the content URI handed to the camera, and photoPath is the plain path of the
     * same temp file; the path is saved in the bundle because the camera result can arrive after
     * the activity is recreated.
     */
    private var photoUri: Uri? = null
    private var photoPath: String? = null
    /**
     * Assigned only in restoreState; while null, the liked and disliked filters return empty
     * lists.
     */
    private var feedback: Feedback? = null
    override val presenter: RatingsPresenter = RatingsPresenter()
    override fun getLayoutResourceId() = R.layout.activity_rating
    val activity: RatingsActivity
        get() = this
    /**
     * The three maps share the same title keys and keep insertion order, which is the order of
     * rooms.
     */
    private val featuresByRoom = LinkedHashMap<CharSequence, List<Bubble>>()
    private val likedByRoom = LinkedHashMap<CharSequence, List<Bubble>>()
    private val dislikedByRoom = LinkedHashMap<CharSequence, List<Bubble>>()
    /**
     * The ids are read lazily from the launching intent; missing extras fall back to NO_ID or the
     * configured default feedback id.
     */
    private val tourId: Long by lazy { intent.getLongExtra("tour_id", AppConstants.NO_ID) }
    private val teamId: Long by lazy { intent.getLongExtra("team_id", AppConstants.NO_ID) }
    private val feedbackId: Long by lazy { intent.getLongExtra("feedback_id", AppConfig.defaultFeedbackId) }
    override fun getContext(): Context {
        return activity
    }

    fun getCurrentFeedbackId(): Long {
        return feedbackId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_dark)
        }

        // A fresh start loads rooms from the presenter, while a recreation rebinds the saved rooms
        // and features without reloading; refreshTour runs in both cases.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            presenter.loadRooms()
        }

        presenter.refreshTour(tourId)

        binding.messagesCounter.setClickListener(AddNoteClickListener(this))

        binding.photosCounter.setClickListener(StoragePermissionClickListener(this))

        binding.recyclerView.setRatingListener(this)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))
    }

    /**
     * Fills in the cached unselected (false) and selected (true) icons on the passed bubbles in
     * place, then builds per-room lists. Example: room "A" lists features X and Z out of X, Y and
     * Z, so featuresByRoom["A"] becomes copies of X and Z.
     */
    fun bindFeatures(features: List<Bubble>) {
        roomFeatures = features
        for (feature in features) {
            if (BitmapCache.isCached(this, feature.name, false)) {
                feature.icon = BitmapCache.loadCachedBitmap(this, feature.name, false)
            }
            if (BitmapCache.isCached(this, feature.name, true)) {
                feature.selectedIcon = BitmapCache.loadCachedBitmap(this, feature.name, true)
            }
        }
        // Rooms with a null title are keyed by "", the same label bindRooms shows.
        rooms?.forEach {
            val room = it.getTitleValue() ?: ""
            featuresByRoom[room] = filterRoomFeatures(it, features)
            likedByRoom[room] = filterLikedFeatures(it, features)
            dislikedByRoom[room] = filterDislikedFeatures(it, features)
        }

        pagerAdapter = RatingsPagerAdapter(featuresByRoom, likedByRoom, dislikedByRoom)
        binding.viewPager.adapter = pagerAdapter
        // The page count comes from the size of rooms, not of the maps, so two rooms with one
        // title still count as two pages over a single key.
        binding.viewPager.setCount(rooms?.size ?: 0)
    }

    /**
     * Keeps a feature when its name equals the title of one of the room's features; the result
     * follows the order of features, and each kept bubble is added as it.copy() rather than the
     * shared instance.
     */
    private fun filterRoomFeatures(room: Room, features: List<Bubble>): ArrayList<Bubble> {
        val bubbles = arrayListOf<Bubble>()

        val roomFeatures = room.getFeaturesValue()

        features.forEach {
            val feature = roomFeatures?.firstOrNull { feature -> feature.getTitleValue() == it.name }

            if (feature != null) {
                bubbles.add(it)
            }
        }

        val result = arrayListOf<Bubble>()
        bubbles.forEach {
            result.add(it.copy())
        }
        return result
    }

    /**
     * Looks up this room's entry in feedback by id and keeps features whose id equals the
     * timestamp of a liked entry; it returns an empty list when there is no feedback or no entry
     * for the room.
     */
    private fun filterLikedFeatures(room: Room, features: List<Bubble>): ArrayList<Bubble> {
        val bubbles = arrayListOf<Bubble>()

        val roomFeatures = feedback?.roomFeedbacks?.firstOrNull{ it.getIdValue() == room.getIdValue()}?.getLikedFeaturesValue()

        features.forEach {
            val feature = roomFeatures?.firstOrNull { feature -> feature.timestamp == it.id }

            if (feature != null) {
                bubbles.add(it)
            }
        }

        val result = arrayListOf<Bubble>()
        bubbles.forEach {
            result.add(it.copy())
        }

        return result
    }

    /**
     * Same lookup as filterLikedFeatures, but against the room's disliked entries.
     */
    private fun filterDislikedFeatures(room: Room, features: List<Bubble>): ArrayList<Bubble> {
        val bubbles = arrayListOf<Bubble>()

        val roomFeatures = feedback?.roomFeedbacks?.firstOrNull{ it.getIdValue() == room.getIdValue()}?.getDislikedFeaturesValue()

        features.forEach {
            val feature = roomFeatures?.firstOrNull { feature -> feature.timestamp == it.id }

            if (feature != null) {
                bubbles.add(it)
            }
        }

        val result = arrayListOf<Bubble>()
        bubbles.forEach {
            result.add(it.copy())
        }

        return result
    }

    /**
     * Rooms must be bound before bindFeatures runs, since the feature maps are built by walking
     * this list.
     */
    fun bindRooms(rooms: List<Room>) {
        this.rooms = rooms
        binding.recyclerView.setItems(rooms.map {
            it.getTitleValue() ?:""
        })
    }

    fun openFinishTour() {
        startActivity(FinishTourIntentFactory.buildIntent(this, tourId, teamId, feedbackId))
    }

    /**
     * Returns the liked bubbles of that room's page (its bottom half). getDislikedBubbles returns
     * the disliked ones (the top half).
     */
    fun getLikedBubbles(room: String): List<Bubble>? {
        return pagerAdapter?.getRatingView(room)?.getBottomBubbles()
    }

    fun getDislikedBubbles(room: String): List<Bubble>? {
        return pagerAdapter?.getRatingView(room)?.getTopBubbles()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ratings_menu, menu)
        return true
    }

    /**
     * Done asks the presenter to update the tour with true, and the up arrow goes through the same
     * confirmation as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                presenter.updateTour(tourId, true)
                true
            }
            android.R.id.home -> {
                showCancelDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The dialog cannot be cancelled by touching outside it, so only its buttons close it; yes
     * finishes the activity and cancel leaves the screen as it was.
     */
    private fun showCancelDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.str_cancel_tour)
        builder.setMessage(R.string.str_cancel_tour_body)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.yes, CancelTourConfirmListener(this))
        builder.setNegativeButton(R.string.cancel, DialogDismissListener)
        builder.show()
    }

    /**
     * An empty title is ignored. The pager jumps to the index of the first room with that title (0
     * when rooms is unset), and feedback is then requested for the selected room.
     */
    override fun onCommentChanged(title: String) {
        if (title.isNotEmpty()) {
            val position = rooms?.indexOfFirst { it.getTitleValue() == title } ?: 0
            binding.viewPager.currentItem = position

            presenter.showRoomFeedback(tourId, findCurrentRoomId)
        }
    }

    /**
     * Falls back to 0L when rooms is unset or no title matches, and that 0 is passed on to the
     * presenter as is.
     */
    private val findCurrentRoomId: Long
        get() = findCurrentRoom?.getIdValue() ?: 0L

    fun setAddressAndPrice(address: String, price: String) {
        binding.apply {
            textViewPrice.text = getString(R.string.price, price)
            textViewAddress.text = address
        }
    }

    override fun onBackPressed() {
        showCancelDialog()
    }

    /**
     * A cancelled result returns early for both request codes. Code 100 comes from
     * AddNoteClickListener and code 101 from launchCamera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            100 -> {
                if (data != null) {
                    val note = data.getParcelableExtra<Note>("note_key")
                    if (note != null) {
                        presenter.saveNote(tourId, note)
                    }
                }
            }
            101 -> {

                // Scales the photo to at most 960 by 960 as a quality-100 JPEG written into the
                // public Pictures directory; the work runs on the io scheduler and its results
                // arrive on the main thread.
                val compressor = Compressor(this)
                        .setMaxWidth(960)
                        .setMaxHeight(960)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).absolutePath)
                // doOnError runs before the subscriber's error handler, so a failed compression
                // both uploads the original file and shows the error message.
                Observable.fromCallable { compressor.compressToFile(File(photoPath)) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(CaptureErrorAction(this))
                        .subscribe(CaptureSuccessAction(this), ErrorMessageAction(this))
            }
        }
    }

    /**
     * Counters change only when roomId is the currently selected room, so results for another room
     * are dropped. The liked and disliked lists are not read here.
     */
    fun updateRatingCounts(roomId: Long, messagesCount: Int, photosCount: Int,
                                    likedFeatures: RealmList<Timestamp>, dislikedFeatures: RealmList<Timestamp>) {
        if (findCurrentRoomId == roomId) {
            binding.messagesCounter.setCount(messagesCount)
            binding.photosCounter.setCount(photosCount)
        }
    }

    /**
     * Asks for read and write storage access and opens the camera only when the emitted Boolean is
     * true.
     */
    private class StoragePermissionClickListener(private val activity: RatingsActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            RxPermissions(activity)
                    .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(StoragePermissionAction(this))
        }

        /**
         * Keeps the click listener and reaches the activity through listener.activity.
         */
        private class StoragePermissionAction(activity: StoragePermissionClickListener) : Action1<Boolean> {
            private val listener: StoragePermissionClickListener = activity

            override fun call(granted: Boolean) {
                if (granted) {
                    listener.activity.launchCamera()
                } else {
                    listener.activity.showErrorRes(R.string.base_error)
                }
            }
        }
    }

    /**
     * createImageFile runs first and sets photoPath, so the path and photoUri name the same file;
     * the authority is the package name plus ".provider".
     */
    private fun launchCamera() {
        photoUri = FileProvider.getUriForFile(this, packageName + ".provider", this.createImageFile())
        if (photoUri != null) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            grantUriPermission(takePictureIntent)

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(takePictureIntent, 101)
        } else {
            showSnackbar("Failed camera capture")
        }
    }

    /**
     * Grants read and write on photoUri to every package whose activity can handle the capture
     * intent, so the camera app can write to a content URI it does not own.
     */
    private fun grantUriPermission(takePictureIntent: Intent) {
        val resInfoList = activity.packageManager
                .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)
        resInfoList.map { it.activityInfo.packageName }
                .forEach {
                    activity.grantUriPermission(it,
                            photoUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
    }

    /**
     * Each time progress hides, the feedback of the selected room is requested again.
     */
    override fun hideProgress() {
        super.hideProgress()

        presenter.showRoomFeedback(tourId, findCurrentRoomId)
    }

    /**
     * Creates a file named "temp_file…jpg" in the app's own external Pictures directory and stores
     * its path in photoPath as a side effect.
     */
    private fun createImageFile(): File {
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile("temp_file", ".jpg", storageDir).apply {
            photoPath = absolutePath
        }
        return image
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        if (outState != null) {
            super.onSaveInstanceState(outState)

            roomFeatures?.let { outState.putParcelableArrayList("room_features", ArrayList(it)) }
            // Saves what presenter.syncFeedbackRooms returns for the tour, not the feedback field.
            outState.putParcelable("feedback", presenter.syncFeedbackRooms(tourId))
            rooms?.let { outState.putParcelableArrayList("rooms", ArrayList(it)) }
            outState.putString("file", photoPath)
        }
    }

    /**
     * Runs restoreState again after onCreate has already done so on recreation; each bindFeatures
     * call replaces the pager adapter.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)

        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }
    }

    /**
     * Fields are assigned before binding because bindFeatures reads rooms for its keys and
     * feedback for the liked and disliked filters.
     */
    private fun restoreState(outState: Bundle?) {
        rooms = outState?.getParcelableArrayList("rooms")
        feedback = outState?.getParcelable("feedback")
        roomFeatures = outState?.getParcelableArrayList("room_features")
        photoPath = outState?.getString("file")

        bindRooms(rooms ?: emptyList())
        bindFeatures(roomFeatures ?: emptyList())
    }

    /**
     * Never null: it is empty until rooms are bound.
     */
    val getRooms: List<Room>
        get() = rooms ?: emptyList()


    private class ErrorMessageAction(activity: RatingsActivity) : Action1<Throwable> {
        private val activity: RatingsActivity = activity

        override fun call(throwable: Throwable?) {
            activity.showMessage(throwable?.message)
        }
    }

    // Falls back to uploading the original, uncompressed photo when compression fails
    private class CaptureErrorAction(activity: RatingsActivity) : Action1<Throwable> {
        private val activity: RatingsActivity = activity

        override fun call(throwable: Throwable?) {
            activity.apply {
                presenter.uploadPhoto(tourId, findCurrentRoomId, File(photoPath))
            }
        }
    }

    private class CaptureSuccessAction(activity: RatingsActivity) : Action1<File> {
        private val activity: RatingsActivity = activity

        override fun call(file: File) {
            activity.apply {
                presenter.uploadPhoto(tourId, findCurrentRoomId, file)
            }
        }
    }

    /**
     * Request code 100 matches the note branch of onActivityResult; the intent carries the id of
     * the room selected at click time.
     */
    private class AddNoteClickListener(private val activity: RatingsActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.startActivityForResult(AddNoteIntentFactory.createIntent(activity, activity.findCurrentRoomId), 100)
        }
    }

    private class CancelTourConfirmListener(private val activity: RatingsActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            activity.finish()
        }
    }

    /**
     * Fires on every layout pass of the root view; pagerAdapter stays null until bindFeatures has
     * run.
     */
    private class GlobalLayoutListener(private val activity: RatingsActivity) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            activity.pagerAdapter?.resumeRatings()
        }
    }

    /**
     * Does nothing: AlertDialog closes itself when a button is pressed.
     */
    private object DialogDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }
}
