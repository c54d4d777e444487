/*
 * Lets the buyer pick amenities in an amenities view and returns the placed ones to the caller as
 * the activity result. Callers launch it with createIntent, which passes ids to preselect, ids to
 * exclude and a title resource. On a fresh start the presenter loads amenities and hands them to
 * showAmenities, which matches those ids. After recreation, the lists saved in onSaveInstanceState
 * are reapplied by name through applyAmenities. The invite menu item's title follows the selection
 * count, and tapping it finishes with RESULT_OK and the placed amenities.
 */
package com.tornevel.flow.properties.top_priorities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.StringRes
import android.view.Menu
import android.view.MenuItem
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.data.model.Amenity
import com.tornevel.databinding.AddPrioritiesBinding
import com.tornevel.flow.amenities.AmenitySelectListener

/**
 * Interface to collect the top priorities of the buyer, by collecting the
 * amenities needed by the buyer in a home.
 */
class TopPrioritiesActivity : BaseActivity<TopPrioritiesPresenter, AddPrioritiesBinding>(),
        AmenitySelectListener {
    override fun getContext(): Context = this

    override val presenter = TopPrioritiesPresenter()

    protected fun providePresenter(): TopPrioritiesPresenter = presenter

    override fun getLayoutResourceId(): Int = R.layout.activity_add_priorities

    private var inviteMenuItem: MenuItem? = null

    /**
     * Read from the launching intent on first access. It is null when the extra is absent, and
     * then no preselection is applied.
     */
    private val alreadySelectedAmenities: LongArray?
        by lazy { intent.getLongArrayExtra(KEY_ALREADY_SELECTED_AMENITIES) }

    /**
     * Amenities with these ids go into the view's bookmarked list rather than its selection.
     */
    private val excludedAmenities: LongArray?
        by lazy { intent.getLongArrayExtra(KEY_EXCLUDED_AMENITIES) }

    private val titleRes: Int by lazy {
        // Get title for the page from the intents.
        intent.getIntExtra(TITLE_KEY, R.string.str_add_top_priorities)
    }

    companion object {
        const val KEY_AMENITIES = "amenities"

        const val KEY_ALREADY_SELECTED_AMENITIES = "selected_amenities"

        const val KEY_EXCLUDED_AMENITIES = "excluded_amenities"

        const val TITLE_KEY = "title"

        /**
         * Both id arrays default to empty, so leaving them out preselects and excludes nothing.
         * titleRes has no default and follows defaulted parameters, so it must be passed by name
         * unless both arrays are given.
         */
        fun createIntent(context: Context,
                         selectedAmenitiesIds: LongArray = longArrayOf(),
                         excludedAmenitiesIds: LongArray = longArrayOf(),
                         @StringRes titleRes: Int): Intent {
            return Intent(context, TopPrioritiesActivity::class.java)
                    .putExtra(KEY_ALREADY_SELECTED_AMENITIES, selectedAmenitiesIds)
                    .putExtra(KEY_EXCLUDED_AMENITIES, excludedAmenitiesIds)
                    .putExtra(TITLE_KEY, titleRes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val b = binding

        setSupportActionBar(b.toolbar)
        title = getString(titleRes)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_dark)
        }

        b.amenitiesView.listener = this
        b.amenitiesView.setMode(1)

        // Only a fresh start asks the presenter to load. When state was saved, the selection is
        // rebuilt from the bundle here, and onRestoreInstanceState applies it once more
        // afterwards.
        savedInstanceState?.apply { restoreSelection(this) } ?: presenter.loadAmenities()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.invite_menu, menu)
        menu?.findItem(R.id.action_invite)?.apply {
            inviteMenuItem = this
            title = getString(R.string.menu_title_add,
                    prioritiesBinding().amenitiesView.getPlacedAmenities().size)
        }
        // Overwrites the title just set with the count of selected amenities, so the item shows
        // that count rather than the placed count.
        onAmenitySelected(prioritiesBinding().amenitiesView.selectedAmenities.size)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_invite -> {
                val data = Intent()
                // The cast requires getPlacedAmenities to return an ArrayList; any other list type
                // throws ClassCastException here.
                val amenityList = prioritiesBinding().amenitiesView.getPlacedAmenities() as ArrayList<Amenity>
                data.putParcelableArrayListExtra(KEY_AMENITIES, amenityList)
                setResult(RESULT_OK, data)
                finish()
            }
        }
        // Every item, the invite one included, is still passed on to the base implementation.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        prioritiesBinding().amenitiesView.pause()
    }

    override fun onResume() {
        super.onResume()
        prioritiesBinding().amenitiesView.resume()

        // Feeds the view's current lists back through applyAmenities, which recomputes the
        // highlighted and isSelected flags on the amenities.
        applyAmenities(
                prioritiesBinding().amenitiesView.highlightedAmenities,
                prioritiesBinding().amenitiesView.getPlacedAmenities(),
                prioritiesBinding().amenitiesView.bookmarkedAmenities
        )
    }

    override fun onAmenitySelected(totalItems: Int) {
        // Does nothing until onCreateOptionsMenu has stored the menu item.
        inviteMenuItem?.title = getString(R.string.menu_title_add, totalItems)
    }

    private fun prioritiesBinding(): AddPrioritiesBinding = binding

    fun showAmenities(amenities: List<Amenity>) {
        val b = this.prioritiesBinding()

        b.amenitiesView.highlightedAmenities = amenities
        // Matching here compares intent ids with amenity ids, whereas restored state is matched by
        // name in applyAmenities.
        alreadySelectedAmenities?.apply {
            b.amenitiesView.selectedAmenities = amenities.filter { this.contains(it.id) }
        }
        excludedAmenities?.apply {
            b.amenitiesView.bookmarkedAmenities = amenities.filter { this.contains(it.id) }
        }

        b.amenitiesView.apply {
            pause()
            resume()
        }

        onAmenitySelected(b.amenitiesView.selectedAmenities.size)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.apply {
            super.onSaveInstanceState(this)
            // These keys reuse the intent extra names but store Amenity lists rather than id
            // arrays. restoreSelection reads them back under the same keys.
            putParcelableArrayList(KEY_AMENITIES, ArrayList(prioritiesBinding().amenitiesView.highlightedAmenities))
            putParcelableArrayList(KEY_ALREADY_SELECTED_AMENITIES,
                    ArrayList(prioritiesBinding().amenitiesView.getPlacedAmenities()))
            putParcelableArrayList(KEY_EXCLUDED_AMENITIES,
                    ArrayList(prioritiesBinding().amenitiesView.bookmarkedAmenities))
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.apply { restoreSelection(this) }
    }

    private fun restoreSelection(savedInstanceState: Bundle) {
        // All three keys must be present, because a missing key yields null and applyAmenities
        // uses each list directly.
        val selected = savedInstanceState.getParcelableArrayList<Amenity>(KEY_ALREADY_SELECTED_AMENITIES)
        val excluded = savedInstanceState.getParcelableArrayList<Amenity>(KEY_EXCLUDED_AMENITIES)
        val amenities = savedInstanceState.getParcelableArrayList<Amenity>(KEY_AMENITIES)
        applyAmenities(amenities, selected, excluded)
    }

    private fun applyAmenities(
            amenities: List<Amenity>,
            selected: List<Amenity>,
            excluded: List<Amenity>
    ) {
        // Clearing first means only amenities named in excluded or selected end up highlighted.
        amenities.forEach { it.highlighted = false }

        // Each entry flags only the first amenity with the same name. Because the selected loop
        // runs second, a name in both lists ends with isSelected false. Example: with amenities A,
        // B and C, excluded [B] and selected [A, B], A and B are highlighted with isSelected
        // false, and C is left unhighlighted.
        excluded.forEach { ex ->
            amenities.firstOrNull { amenity -> ex.name == amenity.name }?.apply {
                highlighted = true
                isSelected = true
            }
        }
        selected.forEach { sel ->
            amenities.firstOrNull { amenity -> sel.name == amenity.name }?.apply {
                highlighted = true
                isSelected = false
            }
        }

        val b = this.prioritiesBinding()

        b.amenitiesView.highlightedAmenities = amenities

        // Both lists are rebuilt from amenities rather than taken from the arguments, so names
        // that match no amenity are dropped and the order follows amenities.
        b.amenitiesView.selectedAmenities = amenities
                .filter { amenity -> selected.any { it.name == amenity.name } }

        b.amenitiesView.bookmarkedAmenities = amenities
                .filter { amenity -> excluded.any { it.name == amenity.name } }

        b.amenitiesView.apply {
            pause()
            resume()
        }

        onAmenitySelected(b.amenitiesView.selectedAmenities.size)
    }
}
