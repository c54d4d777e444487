package com.tornevel.flow.add_houses;

import com.tornevel.base.BasePresenter;

/**
 * Add Houses Screen Presenter
 */

public interface AddHousesPresenter extends BasePresenter {
}
