/*
 * Side-effect step on the minimum-budget text stream: the emitted text is ignored, and the min
 * field itself is passed to formatNumberWithSeparators, so formatting works on the widget's
 * current contents.
 */
package com.tornevel.flow.properties;

import android.widget.EditText;

import com.tornevel.CommonUtilsKt;

import rx.functions.Action1;

final class MinInputWatcher<T> implements Action1 {
    final BudgetRangeFragment fragment;

    @Override
    public void call(Object minValue) {
        onMinChanged((CharSequence) minValue);
    }

    MinInputWatcher(BudgetRangeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onMinChanged(CharSequence minValue) {
        CommonUtilsKt.formatNumberWithSeparators((EditText) this.fragment.getBinding().minBudgetInput);
    }
}
