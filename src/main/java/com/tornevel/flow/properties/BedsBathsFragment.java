/*
 * Beds-and-baths page of the properties pager: gives its layout id to the base fragment and, once
 * super.onViewCreated has run the base view setup, attaches a BedsBathsClickListener to the next
 * button.
 */
package com.tornevel.flow.properties;

import android.os.Bundle;
import android.view.View;

import com.tornevel.R;
import com.tornevel.databinding.BedsBathsFragmentBinding;

public final class BedsBathsFragment extends BasePropertiesFragment<BedsBathsFragmentBinding> {

    private final int layoutId = R.layout.fragment_beds_baths;

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().nextButton.setOnClickListener(new BedsBathsClickListener(this));
    }
}
