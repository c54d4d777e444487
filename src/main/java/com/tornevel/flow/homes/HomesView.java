package com.tornevel.flow.homes;

import com.tornevel.base.BasePresenter;

/**
 * Adds no members of its own; every method comes from BasePresenter.
 */
public interface HomesView extends BasePresenter  {
}
