/*
 * Top-priorities page at pager position 1; it only supplies its layout id to the base fragment.
 */
package com.tornevel.flow.properties;

import com.tornevel.R;
import com.tornevel.databinding.FragmentTopPrioritiesBinding;

public final class TopPrioritiesFragment extends BasePropertiesFragment<FragmentTopPrioritiesBinding> {
    private final int layoutId = R.layout.fragment_top_priorities;

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }
}
