package com.tornevel.flow.teams.details;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond what BasePresenter already provides.
 */
public interface TeamDetailsRouter extends BasePresenter {}
