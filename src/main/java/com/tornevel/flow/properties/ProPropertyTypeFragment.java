/*
 * Pro buyers' property-type page, used at pager position 4 when standard mode is off; it only
 * supplies its layout id.
 */
package com.tornevel.flow.properties;

import com.tornevel.R;
import com.tornevel.databinding.FragmentProPropertyTypeBinding;

public final class ProPropertyTypeFragment extends BasePropertiesFragment<FragmentProPropertyTypeBinding> {
    private final int layoutId = R.layout.fragment_pro_property_type;

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }
}
