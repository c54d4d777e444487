/*
 * Builds the intent that opens AddAmenitiesActivity, carrying the house id as the "id" extra.
 */
package com.tornevel.flow.amenities

import android.content.Context
import android.content.Intent

class AddAmenitiesIntentBuilder {
  fun createIntent(context: Context, id: Long): Intent {
    return Intent(context, AddAmenitiesActivity::class.java).putExtra("id", id)
  }
}
