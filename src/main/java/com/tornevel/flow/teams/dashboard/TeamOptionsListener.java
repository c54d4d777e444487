package com.tornevel.flow.teams.dashboard;

import android.view.View;

import com.tornevel.data.model.Team;

public interface TeamOptionsListener {
   /**
    * v is the clicked view; team is the team whose options were asked for.
    */
   void onOptionsClick(View v, Team team);
}
