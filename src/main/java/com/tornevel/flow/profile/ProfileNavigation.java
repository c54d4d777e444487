package com.tornevel.flow.profile;

/**
 * Navigation actions the profile screen reports back.
 */
public interface ProfileNavigation {
    void onBackPressed2();

    void onSave();
}
