/*
 * Screen contract that shows one house or many, signals changes and supplies a house id.
 */
package com.tornevel.flow.homes;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.House;

import java.util.List;

public interface HomesView extends BaseView {
    void showHome(House house);

    void showHomes(List<? extends House> homes);

    void notifyChanged();

    long getHouseId();
}
