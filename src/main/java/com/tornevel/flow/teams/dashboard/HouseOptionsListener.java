package com.tornevel.flow.teams.dashboard;

import android.view.View;

import com.tornevel.data.model.House;

public interface HouseOptionsListener {
    /**
     * v is the clicked view; house is the house whose options were asked for.
     */
    void onOptionsClick(View v, House house);
}
