package com.tornevel.flow.teams.creation;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond BasePresenter.
 */
public interface TeamCreationView extends BasePresenter {
}
