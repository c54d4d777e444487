/*
 * Supplies the eight property pages in a fixed order, building a new fragment each time a position
 * is requested. Position 4 depends on isStandard: standard buyers get PropertyTypeFragment, others
 * ProPropertyTypeFragment. setStandard changes the flag and refreshes the pager so that page is
 * rebuilt.
 */
package com.tornevel.flow.properties;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class PropertiesPagerAdapter extends FragmentStatePagerAdapter {
    public static final PropertiesCompanion Companion = PropertiesCompanion.INSTANCE;
    /**
     * Starts false, so position 4 shows the pro page until setStandard(true) is called.
     */
    private boolean isStandard;

    public PropertiesPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public final void setStandard(boolean stand) {
        this.isStandard = stand;
        notifyDataSetChanged();
    }

    // Forces every page to be recreated after notifyDataSetChanged().
    @Override
    public int getItemPosition(Object v) {
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SettingYourProfileFragment();
            case 1:
                return new TopPrioritiesFragment();
            case 2:
                return new NiceToHaveFragment();
            case 3:
                return new BuyerTypeFragment();
            case 4:
                return this.isStandard ? new PropertyTypeFragment() : new ProPropertyTypeFragment();
            case 5:
                return new BedsBathsFragment();
            case 6:
                return new SpecificationsFragment();
            case 7:
                return new BudgetRangeFragment();
            // Not reached while getCount returns 8 and requested positions stay within 0 to 7.
            default:
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return 8;
    }
}
