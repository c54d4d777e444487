/*
 * Standard buyers' property-type page at pager position 4; it only supplies its layout id to the
 * base fragment.
 */
package com.tornevel.flow.properties;

import com.tornevel.R;
import com.tornevel.databinding.FragmentPropertyTypeBinding;

public final class PropertyTypeFragment extends BasePropertiesFragment<FragmentPropertyTypeBinding> {
    private final int layoutId = R.layout.fragment_property_type;

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }
}
