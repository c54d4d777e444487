package com.tornevel.flow.profile;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.Amenity;
import com.tornevel.data.model.UserProfile;

import java.util.List;

/**
 * Screen contract for profile data and the loaded user.
 */
public interface ProfileView extends BaseView {
    void showProfile(UserProfile profile);

    void showAmenities(List<? extends Amenity> amenities);

    void onUserLoaded();
}
