package com.tornevel.flow.teams.creation;

import com.tornevel.base.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The creation presenter's contract: create the team and its invitation, load the chosen house,
 * check a name.
 */
public interface TeamCreationPresenter extends BasePresenter {

	void createTeam();

	void createInvitation(long teamId);

	void loadHouse();

	void isNameUnique(String name, Function1<? super Boolean, Unit> onNext);
}
