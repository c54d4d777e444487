/*
 * Keeps an account form's views in step with a User and an optional enabled flag. Each setter
 * stores its value, sets a dirty bit under the object's lock and asks for a rebind.
 * executeBindings later takes and clears the bits in one locked step and writes only the values
 * those bits cover. Agents get their editable fields disabled and hidden, while other users follow
 * the enabled flag, with null read as enabled. The email text and hint settings are refreshed only
 * when the account changes or everything is invalidated.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.data.model.User;
import com.tornevel.ui.widget.MaskedEditText;

public class AccountFormBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots 8 to 11 of the bindings array; these views are found by id, and
     * unlike the other slots their tags are not cleared in the constructor.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final MaskedEditText birthdateInput;
    public final TextView changeText;
    public final TextInputLayout fieldLayout;
    public final TextInputLayout hintLayout;
    private final LinearLayout container;
    public final MaskedEditText maskedInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayout pinLayout;
    public final TextInputLayout secondLayout;
    public final TextInputEditText textInput;
    private final FrameLayout frame;
    private final TextView titleText;
    private User account;
    private Boolean enabledFlag;
    // bit 1: account changed, bit 2: enabledFlag changed, bit 4: everything invalidated
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.input_pin, 8);
        VIEWS_WITH_IDS.put(R.id.etPass, 9);
        VIEWS_WITH_IDS.put(R.id.tvChange, 10);
        VIEWS_WITH_IDS.put(R.id.edit_text_birthdate, 11);
    }

    /**
     * roots lists the layout's top-level views, and roots[0] is passed up as the root; mapBindings
     * fills 12 slots, with 8 to 11 coming from VIEWS_WITH_IDS and the rest having their tags
     * cleared below.
     */
    public AccountFormBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, roots, 12, INCLUDES, VIEWS_WITH_IDS);
        this.birthdateInput = (MaskedEditText) bindings[11];
        this.maskedInput = (MaskedEditText) bindings[3];
        this.maskedInput.setTag(null);
        this.textInput = (TextInputEditText) bindings[5];
        this.textInput.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[9];
        this.fieldLayout = (TextInputLayout) bindings[7];
        this.fieldLayout.setTag(null);
        this.hintLayout = (TextInputLayout) bindings[4];
        this.hintLayout.setTag(null);
        this.secondLayout = (TextInputLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.pinLayout = (TextInputLayout) bindings[8];
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.frame = (FrameLayout) bindings[6];
        this.frame.setTag(null);
        this.changeText = (TextView) bindings[10];
        setRootTag(roots);
        // Sets bit 4 so that the first executeBindings pass writes every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; bit 4 alone passes the 5 and 7 masks
            // in executeBindings, and the 192 mask is then reached through the agent branch bits.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts out true, since the field begins at -1 and the constructor sets it to 4.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than the two handled here are refused with false; a value of the wrong class
        // for a handled id fails the cast with ClassCastException.
        switch (variableId) {
            case 47:
                setAccount((User) variable);
                return true;
            case 9:
                setEnabledFlag((Boolean) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The field is written before the lock is taken; it is the dirty bit that makes
     * executeBindings read the field again.
     */
    public void setAccount(User account2) {
        this.account = account2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setEnabledFlag(Boolean enabledFlag2) {
        this.enabledFlag = enabledFlag2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of having them lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean fieldsHidden = false;
        boolean enabledFlagIsNull = false;
        User account2 = this.account;
        String accountEmail = null;
        boolean accountAgent = false;
        boolean enabledFlagValue = false;
        Boolean enabledFlag2 = this.enabledFlag;
        boolean accountNotAgent;
        // Any of bits 1, 2 and 4 runs this block; a change of enabledFlag alone still reads the
        // account, because both the enabled state and the visibility depend on it.
        if ((7 & dirtyFlags2) != 0) {
            if ((5 & dirtyFlags2) != 0 && account2 != null) {
                accountEmail = account2.getEmail();
            }
            if (account2 != null) {
                accountAgent = account2.isAgent();
            }
            // Bits 256 and 128 record agent and non-agent; of the bits this method adds, only 64
            // and 128 are tested again.
            if ((7 & dirtyFlags2) != 0) {
                if (accountAgent) {
                    dirtyFlags2 |= 256;
                } else {
                    dirtyFlags2 |= 128;
                }
            }
            if (!accountAgent) {
                accountNotAgent = true;
            } else {
                accountNotAgent = false;
            }
            if ((7 & dirtyFlags2) != 0) {
                if (accountNotAgent) {
                    dirtyFlags2 |= 64;
                } else {
                    dirtyFlags2 |= 32;
                }
            }
        } else {
            accountEmail = null;
            accountNotAgent = false;
            accountAgent = false;
        }
        // The enabled flag is looked at only for non-agents, since only they get bit 64 or 128.
        if ((192 & dirtyFlags2) != 0) {
            enabledFlagIsNull = enabledFlag2 == null;
            if ((192 & dirtyFlags2) != 0) {
                if (enabledFlagIsNull) {
                    dirtyFlags2 |= 1024;
                } else {
                    dirtyFlags2 |= 512;
                }
            }
        }
        if ((192 & dirtyFlags2) != 0) {
            // a missing flag counts as enabled
            if (enabledFlagIsNull) {
                enabledFlagValue = true;
            } else {
                enabledFlagValue = enabledFlag2;
            }
            if ((128 & dirtyFlags2) != 0) {
                // Example: a non-agent with enabledFlag false gives enabledFlagValue false and
                // fieldsHidden true, so the fields are hidden and disabled; with null or true they
                // stay visible and enabled.
                fieldsHidden = !enabledFlagValue;
            }
        }
        int fieldsVisibility;
        boolean fieldsEnabled;
        if ((7 & dirtyFlags2) != 0) {
            fieldsEnabled = accountNotAgent ? enabledFlagValue : false;
            // agents never see the editable fields
            if (accountAgent) {
                fieldsHidden = true;
            }
            if ((7 & dirtyFlags2) != 0) {
                if (fieldsHidden) {
                    dirtyFlags2 |= 16;
                } else {
                    dirtyFlags2 |= 8;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE.
            fieldsVisibility = fieldsHidden ? 8 : 0;
        } else {
            fieldsEnabled = false;
            fieldsVisibility = 0;
        }
        if ((7 & dirtyFlags2) != 0) {
            this.maskedInput.setEnabled(fieldsEnabled);
            this.textInput.setEnabled(fieldsEnabled);
            this.fieldLayout.setVisibility(fieldsVisibility);
            this.frame.setVisibility(fieldsVisibility);
        }
        // Only bits 1 and 4 pass this mask, so a change of enabledFlag alone leaves the text and
        // hints as they were; a null account writes a null email and leaves the hints enabled,
        // since it counts as a non-agent.
        if ((5 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.textInput, accountEmail);
            this.hintLayout.setHintEnabled(accountNotAgent);
            this.secondLayout.setHintEnabled(accountNotAgent);
        }
    }
}
