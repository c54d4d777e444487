package com.tornevel.flow.teams.dashboard;

import android.view.View;

import com.tornevel.data.model.Team;

public interface MemberOptionsListener {
   /**
    * v is the clicked view; the member is passed as a Team.
    */
   void onOptionsClick(View v, Team member);
}
