package com.tornevel.flow.teams.dashboard;

import com.tornevel.base.BasePresenter;

public interface DashboardView extends BasePresenter {
}
