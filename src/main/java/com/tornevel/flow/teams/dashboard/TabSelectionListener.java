package com.tornevel.flow.teams.dashboard;

public interface TabSelectionListener {

	/**
	 * itemId is the view id (R.id) of the drawer item that was clicked, as set on its NavItemBinding.
	 */
	void onTabSelected(int itemId);

}
