package com.tornevel.flow.teams.dashboard;

import android.view.View;

import com.tornevel.data.model.House;

public interface TeamOptionsListener {
    /**
     * v is the clicked view; the team is passed as a House.
     */
    void onOptionsClick(View v, House team);
}
