/*
 * Runs for every latest pair of budget inputs, ignoring the passed texts and reading both fields
 * from the binding. If both fields are non-empty and the range is invalid, it marks both with
 * errors and disables next; otherwise it clears the errors, enables next and reports the prices to
 * the listener.
 */
package com.tornevel.flow.properties;

import com.tornevel.CommonUtilsKt;
import com.tornevel.databinding.BudgetRangeFragmentBinding;

import kotlin.Unit;

import rx.functions.Func2;

final class RangeCombiner<T1, T2, R> implements Func2<T1, T2, R> {
    final BudgetRangeFragment fragment;

    RangeCombiner(BudgetRangeFragment fragment) {
        this.fragment = fragment;
    }

    public final Unit combineInputs(CharSequence maxText, CharSequence minText) {
        // Example: min 500000 and max 300000, both filled, shows the errors; with max still empty
        // the same min falls through to the enabled path.
        if (!BudgetRangeFragment.accessIsRangeValid(this.fragment) && (((CharSequence) this.fragment.getBinding().minBudgetInput.getText()).length() > 0)) {
            if (((CharSequence) this.fragment.getBinding().maxBudgetInput.getText()).length() > 0) {
                BudgetRangeFragment.accessShowMinRangeError(this.fragment);
                BudgetRangeFragment.accessShowMaxRangeError(this.fragment);
                this.fragment.getBinding().nextButton.setEnabled(false);
                return Unit.INSTANCE;
            }
        }
        BudgetRangeFragmentBinding binding = this.fragment.getBinding();
        binding.nextButton.setEnabled(true);
        binding.maxBudgetLayout.setErrorEnabled(false);
        binding.minBudgetLayout.setErrorEnabled(false);
        PropertiesCallbacks listener = this.fragment.getListener();
        if (listener != null) {
            listener.onPriceRangeChanged(CommonUtilsKt.getDigitsAsLong(binding.maxBudgetInput), CommonUtilsKt.getDigitsAsLong(binding.minBudgetInput));
            return Unit.INSTANCE;
        }
        return null;
    }

    @Override
    public Object call(Object maxText, Object minText) {
        return combineInputs((CharSequence) maxText, (CharSequence) minText);
    }
}
