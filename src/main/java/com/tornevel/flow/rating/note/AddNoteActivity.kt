/*
 * Screen where the user types a note for a room and hands it back to the caller as an activity
 * result. On create it shows the room title and today's date, and it sets the user's avatar once
 * the presenter delivers the user. It watches the input to keep the save action's enabled state
 * and a length counter current. Saving wraps the text and room id in a Note and finishes with
 * RESULT_OK.
 */
package com.tornevel.flow.rating.note

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.content.Context
import com.jakewharton.rxbinding.widget.RxTextView
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.data.model.Note
import com.tornevel.data.model.User
import com.tornevel.databinding.ActivityAddNotesBinding
import com.tornevel.formatDate
import com.tornevel.image.CircleTransform
import com.squareup.picasso.Picasso
import java.util.Date

class AddNoteActivity : BaseActivity<AddNotePresenter, ActivityAddNotesBinding>(), RatingNoteView {

  override val presenter = AddNotePresenter()
  override fun getLayoutResourceId() = R.layout.activity_add_notes
  /**
   * Read lazily from the launching intent; it falls back to 0 when no room_id extra was passed.
   */
  private val roomId: Long by lazy { intent.getLongExtra("room_id", 0L) }

  override fun getContext(): Context = this

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setSupportActionBar(binding.toolbar)
    supportActionBar?.let {
      it.setTitle(null as CharSequence?)
      it.setDisplayHomeAsUpEnabled(true)
      it.setHomeAsUpIndicator(R.drawable.ic_close)
    }
    presenter.loadUser()
    val room = presenter.getRoom(roomId)
    binding.roomName.text = room.getTitleValue()
    binding.date.text = formatDate(Date(System.currentTimeMillis()))

    // Each text change invalidates the menu, so onPrepareOptionsMenu runs again and enables saving
    // only for non-empty input.
    RxTextView.textChanges(binding.input).subscribe { invalidateOptionsMenu() }
    RxTextView.afterTextChangeEvents(binding.input).subscribe {
      binding.symbolCounter.text = getString(R.string.note_length, binding.input.text.length, resources.getInteger(R.integer.max_note_length))
    }
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.add_note_menu, menu)
    return true
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    menu?.findItem(R.id.action_add_note)?.isEnabled = !TextUtils.isEmpty(binding.input.text)
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_add_note -> {
        // Checked again here, so empty input shows an error instead of returning a note.
        if (binding.input.text.isNotEmpty()) {
          hideKeyboard()
          val note = Note(roomId = roomId, text = binding.input.text.toString())
          setResult(RESULT_OK, Intent().putExtra("note_key", note))
          finish()
        } else
        showError(getString(R.string.error_empty_message))
      }
    }
    // Every item, including the handled save action, is still passed on to the base
    // implementation.
    return super.onOptionsItemSelected(item)
  }

  override fun onUserLoaded(user: User?) {
    Picasso.with(this).load(user?.avatar?.url).transform(CircleTransform()).into(binding.avatar)
  }

  override fun onBackPressed() {
    hideKeyboard()
    super.onBackPressed()
  }
}
