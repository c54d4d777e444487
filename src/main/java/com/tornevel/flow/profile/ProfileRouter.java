package com.tornevel.flow.profile;

import com.tornevel.base.BasePresenter;

/**
 * What the profile screen asks of its presenter.
 */
public interface ProfileRouter extends BasePresenter {

    void loadUser();

    void loadAmenities();

    void loadMember(long id);

    void updatePassword(String password);

    void saveProfile();
}
