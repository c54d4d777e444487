package com.tornevel.flow.profile;

/**
 * The buyer type picked in BuyerTypeDialogFragment, reported back to the profile screen.
 */
public interface ProfileNavigation {
    void onStandardBuyerChosen();

    void onProBuyerChosen();
}
