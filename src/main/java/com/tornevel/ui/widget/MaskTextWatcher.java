/*
 * Reformats a MaskedEditText after each edit by stripping the placeholder and literal characters
 * from the previous pass, then reapplying the mask.
 */
package com.tornevel.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

class MaskTextWatcher implements TextWatcher {
    final MaskedEditText editText;
    private boolean updating;

    MaskTextWatcher(MaskedEditText editText) {
        this.editText = editText;
        updating = false;
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable e) {
        // A null or empty mask leaves the text exactly as typed.
        if (!updating && editText.mask != null && editText.mask.length() != 0) {
            if (!updating) {
                // The flag blocks re-entry from the edits that the two calls below make to the
                // same Editable.
                updating = true;
                editText.removeMaskSpans(e);
                editText.applyMask(e);
                updating = false;
            }
        }
    }
}
