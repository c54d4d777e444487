/*
 * Callbacks the property pages call on their host as the user steps through the pager: answers per
 * page, skips, buyer and selling choices, saves and progress display.
 */
package com.tornevel.flow.properties;

import com.tornevel.data.model.NewBuyerProperty;
import com.tornevel.data.model.ProBuyerProperty;

public interface PropertiesCallbacks {
    void onBedsBathsChanged(float beds, float baths);

    void onNiceToHaveSkipped();

    void onProBuyerChosen();

    void onStandardBuyerChosen();

    /**
     * Maximum comes first; RangeCombiner passes max then min.
     */
    void onPriceRangeChanged(long maxPrice, long minPrice);

    void onSpecificationsChanged(CharSequence minHomeSize, CharSequence minLotSize, CharSequence minYearBuilt, CharSequence maxYearBuilt);

    void onSubmit();

    void onTopPrioritiesSkipped();

    void onBuyingChosen();

    void saveNewBuyer(NewBuyerProperty newBuyerProperty);

    void saveProBuyer(ProBuyerProperty proBuyerProperty);

    void onAddNiceToHave();

    void showProgress();

    void hideProgress();

    void onSellingChosen();

    void onAddTopPriorities();
}
