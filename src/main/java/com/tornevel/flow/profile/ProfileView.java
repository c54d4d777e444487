package com.tornevel.flow.profile;

import com.tornevel.base.BasePresenter;

/**
 * Adds no members of its own; every method comes from BasePresenter.
 */
public interface ProfileView extends BasePresenter {
}
