package com.tornevel.flow.teams.details.sellers.tours;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond what BasePresenter already provides.
 */
public interface ToursRouter extends BasePresenter {}
