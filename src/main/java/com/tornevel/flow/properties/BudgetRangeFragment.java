/*
 * Budget-range page: both money inputs are watched through RxTextView, and each change reformats
 * its own field. Every pair of latest values goes to a RangeCombiner that checks the range and
 * reports it. The next button submits through BudgetRangeClickListener. Static access methods let
 * those package classes reach the private check and error helpers.
 */
package com.tornevel.flow.properties;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.CommonUtilsKt;
import com.tornevel.R;
import com.tornevel.databinding.BudgetRangeFragmentBinding;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.text.ParseException;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public final class BudgetRangeFragment extends BasePropertiesFragment<BudgetRangeFragmentBinding> {

    private final int layoutId = R.layout.fragment_budget_range;

    // Let the listener classes of this package reach the private helpers below.
    public static final boolean accessIsRangeValid(BudgetRangeFragment fragment) {
        return fragment.isRangeValid();
    }

    public static final void accessShowMinRangeError(BudgetRangeFragment fragment) {
        fragment.showMinRangeError();
    }

    public static final void accessShowMaxRangeError(BudgetRangeFragment fragment) {
        fragment.showMaxRangeError();
    }

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().nextButton.setOnClickListener(new BudgetRangeClickListener(this));
        // combineLatest emits once both fields have produced text, then on every later change;
        // publish().connect() starts the stream with no subscriber, so the combiner runs only for
        // its side effects.
        Observable.combineLatest(
                RxTextView.textChanges((TextView) getBinding().maxBudgetInput).doOnNext((Action1) new MaxInputWatcher<>(this)),
                RxTextView.textChanges((TextView) getBinding().minBudgetInput).doOnNext((Action1) new MinInputWatcher<>(this)),
                (Func2) new RangeCombiner(this)).publish().connect();
    }

    private final void showMinRangeError() {
        getBinding().minBudgetLayout.setErrorEnabled(true);
        getBinding().minBudgetLayout.setError(getString(R.string.str_invalid_budget_range));
    }

    /**
     * Shows the invalid-range message on the maximum-budget field.
     */
    private final void showMaxRangeError() {
        getBinding().maxBudgetLayout.setErrorEnabled(true);
        getBinding().maxBudgetLayout.setError(getString(R.string.str_invalid_budget_range));
    }

    /**
     * Valid only when min is strictly below max: min 200000 with max 200000 is invalid, min 100000
     * with max 200000 is valid; a ParseException from either field also counts as invalid.
     */
    private final boolean isRangeValid() {
        try {
            if (CommonUtilsKt.getDigitsAsLong((EditText) getBinding().minBudgetInput) >= CommonUtilsKt.getDigitsAsLong((EditText) getBinding().maxBudgetInput)) {
                return false;
            }
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
