/*
 * Shows a dialog anchored to the bottom edge with three choices: pick from the gallery, take a
 * photo, or remove the photo. Each choice is reported to a DialogListener. The listener is handed
 * in through newInstance and kept only in a field, which onDetach clears. onCreateView inflates
 * the layout and wires the buttons; each button calls its listener method, if a listener is still
 * set, and then dismisses the dialog. onStart then stretches the window to full width at a fixed
 * height.
 */
package com.tornevel.dialog

import android.app.DialogFragment
import android.app.FragmentManager
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.tornevel.R
import com.tornevel.databinding.DialogAddPhotoBinding

class PhotoDialogFragment : DialogFragment() {

    companion object PhotoDialogFactory {

        fun newInstance(listener: DialogListener): PhotoDialogFragment {
            val fragment = PhotoDialogFragment()
            fragment.listener = listener
            return fragment
        }
    }

    private var listener: DialogListener? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature has to be requested before the dialog's content is set, and
        // DialogFragment sets that content only after onCreateView returns.
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)

        val binding: DialogAddPhotoBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.dialog_fragment_add_photo, container, false)
        bindClickListeners(binding)
        return binding.root
    }

    private fun bindClickListeners(binding: DialogAddPhotoBinding) {
        binding.galleryButton.setOnClickListener {
            listener?.onPickFromGallery()
            dismiss()
        }
        binding.takePhotoButton.setOnClickListener {
            listener?.onTakePhoto()
            dismiss()
        }
        binding.removeButton.setOnClickListener {
            listener?.onRemovePhoto()
            dismiss()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // Tags the transaction with the class's simple name, the same value getFragmentTag returns
        // for later lookups.
        show(fragmentManager, getFragmentTag())
    }

    override fun onStart() {
        super.onStart()
        configureWindow()
    }


    /**
     * Called from onStart, once the dialog and its window exist, so this size and gravity replace
     * the size the window would take from the inflated layout.
     */
    private fun configureWindow() {
        val height = resources.getDimensionPixelSize(R.dimen.dialog_picker_height)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        dialog.window!!.setGravity(Gravity.BOTTOM)
    }

    fun getFragmentTag(): String = PhotoDialogFragment::class.java.simpleName

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
