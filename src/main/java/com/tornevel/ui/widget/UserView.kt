/*
 * Shows a user's avatar as a round image above an editable name field, inflated from view_user.
 * The editable flag is shared by setEditable, setClickListener and setProfile, so the avatar click
 * listener is attached only while editable. setEditable enables the name field even for agents, so
 * setProfile must run after it to keep the agent rule. Images load by URL, file or content Uri
 * through Picasso, with a placeholder and CircleTransform. File and Uri loads fall back to
 * decoding the image directly when Picasso reports an error.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.content.res.ResourcesCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tornevel.R
import com.tornevel.data.model.User
import com.tornevel.databinding.UserViewBinding
import com.tornevel.getImageRotation
import com.tornevel.image.CircleTransform
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.io.File

class UserView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: UserViewBinding
    private var user: User? = null
    /**
     * Kept even while not editable, so a later setEditable(true) can attach it again.
     */
    private var clickListener: ((View) -> Unit)? = null
    /**
     * Separate from the View's own enabled state. It starts true, so a listener set before any
     * setEditable call is attached at once.
     */
    private var enabled = true
    /**
     * Resolved on first use, then the same Drawable is reused as the load placeholder and by
     * showPlaceholder.
     */
    private val placeholderDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_members_placeholder, null)
    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_user, this, true)
    }

    /**
     * Returns whatever is in the name field now, including the user's edits, not the stored user's
     * fullName.
     */
    fun getInputText(): String {
        return binding.tvName.text.toString()
    }

    fun setEditable(editable: Boolean) {
        // Turning editing off removes the listener from the avatar but keeps clickListener for
        // later.
        binding.ivUser.setOnClickListener(if (editable) clickListener?.let { CallbackClickListener(it) } else null)
        binding.ivEdit.visibility = if (editable) View.VISIBLE else View.GONE
        binding.tvName.isEnabled = editable
        enabled = editable
    }

    /**
     * The listener is attached only while editable; setEditable(true) attaches it again.
     */
    fun setClickListener(clickListener: ((View) -> Unit)?) {
        this.clickListener = clickListener
        if(enabled) binding.ivUser.setOnClickListener(clickListener?.let { CallbackClickListener(it) })
    }

    fun setProfile(user: User?) {
        this.user = user
        // With a null user or no thumbnail, no load starts and the previous image stays.
        this.user?.avatar?.thumbMiddle?.let { loadUrl(it) }
        // A null user or name leaves the field empty.
        binding.tvName.setText(this.user?.fullName)
        // Agents can't edit the name, and nobody can while the view isn't editable
        val isEditable = this.user?.let { !it.isAgent() } ?: false
        // A null user also leaves the field disabled.
        binding.tvName.isEnabled = if(isEditable) enabled else false
    }

    fun loadUrl(url: String) {
        Picasso.with(context)
                .load(url)
                .loadInto()
    }

    fun loadFile(file: File) {
        Picasso.with(context)
                .load(file)
                .loadInto(callback = FileCallback(this, file))
    }

    fun loadUri(uri: Uri) {
        // The rotation is read once and passed to both the Picasso transform and the fallback, so
        // both paths orient the image the same way.
        val rotation = context.getImageRotation(uri)
        Picasso.with(context)
                .load(uri)
                .loadInto(rotation, UriCallback(this, uri, rotation))
    }

    /**
     * URL loads use the defaults of rotation 0 and no callback, so a failed URL load has no
     * fallback decode.
     */
    private fun RequestCreator.loadInto(rotation: Int = 0, callback: Callback? = null) {
        placeholder(placeholderDrawable)
                .transform(CircleTransform(rotation))
                .into(binding.ivUser, callback)
    }

    fun showPlaceholder() {
        binding.ivUser.setImageDrawable(placeholderDrawable)
    }

    // Decodes the image directly when Picasso fails to load it
    private class UriCallback(val view: UserView,
                              private val uri: Uri,
                              private val rotation: Int) : Callback {

        override fun onSuccess() {
        }

        override fun onError() {
            // Any Exception from reading or transforming the image is only printed, leaving the
            // ImageView as it was.
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(view.context.contentResolver, uri)
                view.binding.ivUser.setImageBitmap(CircleTransform(rotation).transform(bitmap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    // Decodes the file directly when Picasso fails to load it
    private class FileCallback(private val view: UserView,
                               private val file: File) : Callback {

        override fun onSuccess() {
        }

        override fun onError() {
            try {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                // CircleTransform gets no rotation argument here, so, unlike the Uri path, the
                // file path does not rotate the image.
                view.binding.ivUser.setImageBitmap(CircleTransform().transform(bitmap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
