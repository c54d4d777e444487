/*
 * Shared screen for collecting invitation entries: a text field with an add icon feeds a list
 * shown in a RecyclerView, and swiping a row left removes it with an undo option. Subclasses
 * supply the pattern an entry must match and the error text shown when it does not. After every
 * add, delete or undo it asks the activity to rebuild its options menu, so a menu built from the
 * adapter's item count stays current.
 */
package com.tornevel.flow.teams.invites

import android.os.Bundle
import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.MotionEvent
import android.view.View
import com.tornevel.R
import com.tornevel.base.BaseFragment
import com.tornevel.base.BasePresenter
import com.tornevel.databinding.FragmentInviteBinding
import com.tornevel.ui.widget.MaskedEditText
import java.util.ArrayList
import java.util.regex.Pattern

@Suppress("MemberVisibilityCanPrivate")
abstract class BaseInviteFragment<T : BasePresenter> : BaseFragment<T, FragmentInviteBinding>() {

    /**
     * Public so the hosting activity can count and collect the entries; the list starts empty and
     * is changed in place.
     */
    val adapter = InviteListAdapter(ArrayList())
    private var query: String = ""
    override fun getLayoutResourceId() = R.layout.fragment_invite

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvInvites.layoutManager = layoutManager
        binding.rvInvites.adapter = adapter
        val editText = binding.etInput
        val dividerItemDecoration = DividerItemDecoration(binding.rvInvites.context,
                DividerItemDecoration.VERTICAL)
        binding.rvInvites.addItemDecoration(dividerItemDecoration)
        // The drawable is set after the decoration is added, which still takes effect because the
        // list keeps this same decoration object and uses it when drawing.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_grey))
        setupEditText(editText)
        setupSwipeToDelete()
    }

    private fun setupSwipeToDelete() {
        // The only swipe direction is LEFT, there are no drag directions, and onMove returns
        // false, so rows cannot be reordered.
        val simpleCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?,
                                target: RecyclerView.ViewHolder?) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int) {
                // The position is read before removal so the same index can restore the entry on
                // undo.
                val position = viewHolder!!.adapterPosition
                val entry = adapter.items[position]
                adapter.items.removeAt(position)
                adapter.notifyDataSetChanged()
                activity.supportInvalidateOptionsMenu()
                showDeletedSnackbar(entry, position)
            }
        }

        ItemTouchHelper(simpleCallback).attachToRecyclerView(binding.rvInvites)
    }

    private fun showDeletedSnackbar(email: String, position: Int) {
        Snackbar.make(binding.etInput, getString(R.string.invitation_deleted), Snackbar.LENGTH_SHORT)
                .setAction(getString(R.string.undo)) {
                    // Undo puts the entry back at its old index and refreshes the list and the
                    // menu count, just as deletion did.
                    adapter.items.add(position, email)
                    adapter.notifyDataSetChanged()
                    activity.supportInvalidateOptionsMenu()
                }
                .show()
    }

    private fun setupEditText(editText: MaskedEditText) {
        editText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_email_invite), null, ContextCompat.getDrawable(context, R.drawable.ic_add), null)
        editText.setOnTouchListener { _, event ->
            var consumed = false
            // A release over the trailing "add" drawable adds the entered value
            if (event.action == MotionEvent.ACTION_UP && event.x >= editText.width - editText.compoundDrawables[2].bounds.width() - editText.paddingRight) {
                // The pattern is matched against the whole raw text of the field, not against the
                // value that addEntry later stores.
                if (validationPattern.matcher(editText.text.toString()).matches()) {
                    addEntry(editText)
                    activity.supportInvalidateOptionsMenu()

                    editText.setText("")
                } else {
                    showSnackbar(errorMessageId)
                }
                // Only releases in the icon zone are consumed; every other event returns false and
                // is left to the field's default handling.
                consumed = true
            }
            consumed
        }
    }

    private fun addEntry(editText: MaskedEditText) {
        adapter.items.add(editText.getMaskedText(true).toString())
        adapter.notifyDataSetChanged()
    }

    /**
     * Subclass hooks: the pattern a complete entry must match, and the string resource shown in a
     * snackbar when it does not.
     */
    abstract val validationPattern: Pattern
    @get:StringRes
    abstract val errorMessageId: Int
}
