package com.tornevel.flow.teams.creation.success;

import com.tornevel.base.BaseView;

/**
 * Declares nothing beyond BaseView.
 */
public interface TeamCreationSuccessPresenter extends BaseView {
}
