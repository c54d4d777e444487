/*
 * Marker presenter contract that adds nothing to BasePresenter.
 */
package com.tornevel.flow.teams.creation.success;

import com.tornevel.base.BasePresenter;

public interface TeamCreationSuccessPresenter extends BasePresenter {
}
