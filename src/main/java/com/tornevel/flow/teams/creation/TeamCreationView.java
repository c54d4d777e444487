package com.tornevel.flow.teams.creation;

import com.tornevel.base.BaseView;

public interface TeamCreationView extends BaseView {
	/**
	 * The two alternatives offered: create a new team or join one.
	 */
	void showCreateOption();

	void showJoinOption();
}
