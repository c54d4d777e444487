/*
 * Builds the intent that opens AddNoteActivity, passing the room id under the extra key it reads.
 */
package com.tornevel.flow.rating.note

import android.content.Context
import android.content.Intent

object AddNoteIntentFactory {

  fun createIntent(context: Context, roomId: Long): Intent {
    return Intent(context, AddNoteActivity::class.java).apply {
      putExtra("room_id", roomId)
    }
  }
}
