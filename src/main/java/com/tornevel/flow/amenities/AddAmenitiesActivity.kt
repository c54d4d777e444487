/*
 * Lets the user pick amenities and hands the picks back to the caller, loading the list through
 * AddAmenitiesPresenter for the house id passed in the intent. The adapter holds all the state:
 * highlightedAmenities is the full list and getPlacedAmenities() the current picks. Both lists go
 * into the saved-state bundle and are matched up again by name when the screen is recreated. With
 * the default id the picks return at once; otherwise the presenter saves them first and then calls
 * showEmptyState, which returns the same result.
 */
package com.tornevel.flow.amenities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.base.BasePresenter
import com.tornevel.data.model.Amenity
import com.tornevel.databinding.ActivityAddAmenitiesBinding

class AddAmenitiesActivity : BaseActivity<BasePresenter, ActivityAddAmenitiesBinding>(), AmenitySelectListener, AddAmenitiesView {
  override fun getContext(): AddAmenitiesActivity = this

  override fun getLayoutResourceId(): Int = R.layout.activity_add_amenities

  private lateinit var menuItem: MenuItem

  override val presenter = AddAmenitiesPresenter()

  /**
   * Falls back to AppConstants.defaultId() when the intent has no "id" extra, and that value
   * selects the local-only path in onOptionsItemSelected.
   */
  private val id: Long by lazy {
    intent.getLongExtra("id", AppConstants.defaultId())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val toolbar = binding.toolbar
    setSupportActionBar(toolbar)
    title = getString(R.string.add_amenities)

    // A recreated screen rebuilds its lists from the bundle written in onSaveInstanceState, so
    // only a fresh start asks the presenter to load.
    if (savedInstanceState != null) {
      restoreSelection(savedInstanceState)
    }
    if (savedInstanceState == null) {
      presenter.loadAmenities(id)
    }
    val actionBar = supportActionBar
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true)
      actionBar.setHomeAsUpIndicator(R.drawable.ic_close_dark)
    }
    // Set after loading so that selection callbacks can update the menu title.
    binding.adapter.listener = this
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.invite_menu, menu)
    val menuItem = menu?.findItem(R.id.action_invite)
    if (menuItem != null) {
      this.menuItem = menuItem
      // The title is formatted from menu_title_add with the number of placed amenities.
      this.menuItem.title = getString(R.string.menu_title_add, binding.adapter.getPlacedAmenities().size)
    }

    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The default id means there is no house to update, so the picks go straight back; otherwise
      // the presenter saves them and calls showEmptyState on success.
      R.id.action_invite -> if (id == AppConstants.defaultId()) {
        returnResult()
      } else {
        presenter.updateAmenities(id, binding.adapter.getPlacedAmenities())
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Called by the presenter after a successful update, so the caller gets the same "amenities"
   * extra on both paths.
   */
  override fun showEmptyState() {
    returnResult()
  }

  private fun returnResult() {
    val intent = Intent()
    intent.putParcelableArrayListExtra("amenities", binding.adapter.getPlacedAmenities() as ArrayList<Amenity>)
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  override fun onPause() {
    super.onPause()
    // pause() and resume() bracket the adapter around the lifecycle; showAmenities calls the same
    // pair to refresh after the list is replaced.
    binding.adapter.pause()
  }

  override fun onResume() {
    super.onResume()
    binding.adapter.resume()
    // Marks the placed amenities again inside the full list, matching by name, and then shows the
    // list.
    markSelected(binding.adapter.highlightedAmenities, binding.adapter.getPlacedAmenities())
  }

  override fun onAmenitySelected(position: Int) {
    menuItem.title = getString(R.string.menu_title_add, position)
  }

  override fun showAmenities(amenities: List<Amenity>) {
    binding.adapter.highlightedAmenities = amenities
    binding.adapter.pause()
    binding.adapter.resume()
  }

  override fun onSaveInstanceState(outState: Bundle?) {
    // Both lists are copied into new ArrayLists under the keys that restoreSelection reads back.
    if (outState != null) {
      super.onSaveInstanceState(outState)
      outState.putParcelableArrayList("amenities", ArrayList(binding.adapter.highlightedAmenities))
      outState.putParcelableArrayList("selected_amenities", ArrayList(binding.adapter.getPlacedAmenities()))
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      super.onRestoreInstanceState(savedInstanceState)
    }
  }

  private fun restoreSelection(savedInstanceState: Bundle) {
    val selected = savedInstanceState.getParcelableArrayList<Amenity>("selected_amenities")
    val amenities = savedInstanceState.getParcelableArrayList<Amenity>("amenities")
    markSelected(amenities, selected)
  }

  // Highlights every amenity whose name matches one of the selected ones, then shows the list
  private fun markSelected(amenities: List<Amenity>, selected: List<Amenity>) {
    // Matching is by name and flags only the first match. For example, with selected [Wifi] and
    // amenities [Pool, Wifi], only the Wifi entry in amenities is highlighted.
    for (amenity in selected) {
      val index = amenities.firstOrNull { amenity.name == it.name }
      index?.highlighted = true
    }
    showAmenities(amenities)
  }

  companion object {
    /**
     * Shared entry point that callers use to build the launch intent.
     */
    val builder = AddAmenitiesIntentBuilder()
  }
}
