/*
 * Buyer-type page at pager position 3; it only gives its layout id to the base fragment.
 */
package com.tornevel.flow.properties;

import com.tornevel.R;
import com.tornevel.databinding.BuyerTypeFragmentBinding;

public final class BuyerTypeFragment extends BasePropertiesFragment<BuyerTypeFragmentBinding> {

    private final int layoutId = R.layout.fragment_buyer_type;

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }
}
