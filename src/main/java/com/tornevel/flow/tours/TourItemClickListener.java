/*
 * Callback interface receiving a clicked view together with its UserProfile.
 */
package com.tornevel.flow.tours;

import android.view.View;

import com.tornevel.data.model.UserProfile;

public interface TourItemClickListener {
    void onItemClick(View view, UserProfile base);
}
