/*
 * Presenter interface that declares no methods beyond BasePresenter.
 */
package com.tornevel.flow.teams.team_settings.base;

import com.tornevel.base.BasePresenter;

public interface TeamSettingsRouter extends BasePresenter {

}
