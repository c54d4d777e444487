/*
 * On each click of the beds-and-baths next button, reads both picker counts as floats from the
 * fragment's binding and passes them to the fragment's listener, doing nothing when none is
 * attached.
 */
package com.tornevel.flow.properties;

import android.view.View;

final class BedsBathsClickListener implements View.OnClickListener {
    final BedsBathsFragment fragment;

    BedsBathsClickListener(BedsBathsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        float bed = this.fragment.getBinding().bedsPicker.getCount();
        float bath = this.fragment.getBinding().bathsPicker.getCount();
        PropertiesCallbacks listener = this.fragment.getListener();
        if (listener != null) {
            // The argument order is beds then baths, as onBedsBathsChanged(beds, baths) declares.
            listener.onBedsBathsChanged(bed, bath);
        }
    }
}
