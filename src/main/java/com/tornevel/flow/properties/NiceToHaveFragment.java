/*
 * Nice-to-have page at pager position 2; it only gives its layout id to the base fragment.
 */
package com.tornevel.flow.properties;

import com.tornevel.R;
import com.tornevel.databinding.FragmentNiceToHaveBinding;

public final class NiceToHaveFragment extends BasePropertiesFragment<FragmentNiceToHaveBinding> {

    private final int layoutId = R.layout.fragment_nice_to_have;

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }
}
