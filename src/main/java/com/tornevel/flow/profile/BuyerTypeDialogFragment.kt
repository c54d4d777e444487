/*
 * Shows a dialog in which the user picks the standard or the pro buyer type. In onAttach, the host
 * is kept as the listener if it implements ProfileNavigation, and onDetach clears it. The
 * data-bound layout calls BuyerTypeListener, which forwards either choice to that host and then
 * dismisses the dialog. The dialog is an AlertDialog wrapping the inflated layout.
 * DialogShowListener resizes its window height to a dimension resource once it is shown.
 */
package com.tornevel.flow.profile

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import com.tornevel.R
import com.tornevel.base.BaseDialogFragment
import com.tornevel.data.model.NewBuyerProperty
import com.tornevel.data.model.ProBuyerProperty
import com.tornevel.databinding.BuyerTypeDialogBinding
import com.tornevel.flow.properties.PropertiesCallbacks

class BuyerTypeDialogFragment: BaseDialogFragment() {

    /**
     * Null before attach, after detach, or when the host does not implement ProfileNavigation; a
     * choice then only dismisses the dialog.
     */
    var listener : ProfileNavigation? = null
        private set

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is ProfileNavigation) {
            listener = context
        }
    }

    override fun getDialogTag(): String? {
        return BuyerTypeDialogFragment::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog? {
        // Inflated with no parent and not attached, since AlertDialog takes the view through
        // setView.
        val buyerProperties = DataBindingUtil.inflate<BuyerTypeDialogBinding>(LayoutInflater.from(activity), R.layout.layout_buyer_type_dialog, null, false)
        // The layout reaches the choice callbacks through its listener binding variable.
        buyerProperties.listener = BuyerTypeListener(this)
        val builder = AlertDialog.Builder(activity, R.style.DialogFragmentStyle)
        builder.setView(buyerProperties.root)
        val dialog = builder.create()
        // The height is applied in onShow, after the dialog window has been displayed.
        dialog.setOnShowListener(DialogShowListener(dialog, this))

        return dialog

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Of the shared PropertiesCallbacks methods, only onStandardBuyerChosen and onProBuyerChosen
     * act here; all the others are no-ops.
     */
    internal class BuyerTypeListener(private val fragment: BuyerTypeDialogFragment) : PropertiesCallbacks {

        override fun onAddNiceToHave() {

        }

        override fun onNiceToHaveSkipped() {

        }

        override fun onBuyingChosen() {

        }

        /**
         * Notify the host before dismissing; the safe call skips the host when there is no
         * listener.
         */
        override fun onStandardBuyerChosen() {
            fragment.listener?.onStandardBuyerChosen()
            fragment.dialog.dismiss()
        }

        override fun showProgress() {
        }

        override fun hideProgress() {
        }

        override fun onSellingChosen() {

        }

        override fun onAddTopPriorities() {
        }


        override fun onProBuyerChosen() {
            fragment.listener?.onProBuyerChosen()
            fragment.dialog.dismiss()
        }


        override fun onTopPrioritiesSkipped() {

        }

        override fun saveNewBuyer(type : NewBuyerProperty) {

        }

        override fun saveProBuyer(type : ProBuyerProperty) {

        }

        override fun onSpecificationsChanged(minHomeSize: CharSequence, minLotSize: CharSequence, minYearBuilt: CharSequence, maxYearBuilt: CharSequence) {

        }

        override fun onPriceRangeChanged(maxPrice: Long, minPrice: Long) {

        }

        override fun onSubmit() {

        }

        override fun onBedsBathsChanged(beds: Float, baths: Float) {

        }
    }

    internal  class DialogShowListener(private val dialog: AlertDialog, private val fragment: BuyerTypeDialogFragment) : DialogInterface.OnShowListener {

        override fun onShow(dialogInterface: DialogInterface) {
            // Keeps the window's current width and sets the height to the dimension converted to
            // pixels.
            dialog.window.setLayout(dialog.window.attributes.width, fragment.resources.getDimensionPixelSize(R.dimen.profile_buyer_type_dialog_height))
        }
    }
}
