package com.tornevel.flow.profile;

/**
 * Receives the new PIN once it is entered twice alike in ChangePassDialogFragment.
 */
public interface ProfileTextListener {
    void onPinChanged(String newPin);
}
