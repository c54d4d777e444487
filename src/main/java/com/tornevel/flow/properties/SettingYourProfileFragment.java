/*
 * First page of the properties pager, position 0; it only supplies its layout id to the base
 * fragment.
 */
package com.tornevel.flow.properties;

import com.tornevel.R;
import com.tornevel.databinding.FragmentSettingYourProfileBinding;

public final class SettingYourProfileFragment extends BasePropertiesFragment<FragmentSettingYourProfileBinding> {
    private final int layoutId = R.layout.fragment_setting_your_profile;

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }
}
