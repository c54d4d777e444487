/*
 * Side-effect step on the maximum-budget text stream: the emitted text is ignored, and the max
 * field itself is passed to formatNumberWithSeparators, so formatting works on the widget's
 * current contents.
 */
package com.tornevel.flow.properties;

import android.widget.EditText;

import com.tornevel.CommonUtilsKt;

import rx.functions.Action1;

final class MaxInputWatcher<T> implements Action1 {
    final BudgetRangeFragment fragment;

    @Override
    public void call(Object maxValue) {
        onMaxChanged((CharSequence) maxValue);
    }

    MaxInputWatcher(BudgetRangeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onMaxChanged(CharSequence maxValue) {
        CommonUtilsKt.formatNumberWithSeparators((EditText) this.fragment.getBinding().maxBudgetInput);
    }
}
