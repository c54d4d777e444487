package com.tornevel.flow.teams.creation.success;

import com.tornevel.base.BasePresenterImplementation;

/**
 * Adds nothing to BasePresenterImplementation; exposed through the TeamCreationSuccessPresenter
 * contract.
 */
public final class TeamCreationSuccessFlow extends BasePresenterImplementation<TeamCreationSuccessView> implements TeamCreationSuccessPresenter {
}
