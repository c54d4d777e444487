package com.tornevel.flow.homes;

import com.tornevel.base.BasePresenter;

/**
 * The house details presenter: the current user, the shown house and the stored houses.
 */
public interface HomesPresenter extends BasePresenter  {
    void loadUser();

    void loadHouse();

    void loadHouses();
}
