package com.tornevel.flow.teams.dashboard;

public interface TabSelectionListener {

	/**
	 * position is the index of the newly selected tab.
	 */
	void onTabSelected(int position);

}
