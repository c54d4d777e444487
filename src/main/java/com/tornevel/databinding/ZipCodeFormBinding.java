/*
 * Fills a contact and zip-code form from a User and toggles its five zip-code inputs.
 * setZipCodeSettings and setEnabledFlag each store their value, set a dirty bit, notify listeners
 * for that property id and request a rebind. executeBindings then copies User fields into seven
 * EditTexts when the user or everything changed. It sets the enabled state of the zip-code inputs
 * when the flag or everything changed. The two parts are independent, so changing the flag does
 * not reset the text fields.
 */
package com.tornevel.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.view.View;

import com.tornevel.R;
import com.tornevel.data.model.User;

public class ZipCodeFormBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvZipCodesCount, 17);
        sViewsWithIds.put(R.id.inputZipCode1, 18);
        sViewsWithIds.put(R.id.inputZipCode2, 19);
        sViewsWithIds.put(R.id.inputZipCode3, 20);
        sViewsWithIds.put(R.id.inputZipCode4, 21);
        sViewsWithIds.put(R.id.inputZipCode5, 22);
    }
    // views
    public final android.widget.EditText cityEdit;
    public final android.widget.EditText stateEdit;
    public final android.support.design.widget.TextInputEditText zipCode1Edit;
    public final android.support.design.widget.TextInputEditText zipCode2Edit;
    public final android.support.design.widget.TextInputEditText zipCode3Edit;
    public final android.support.design.widget.TextInputEditText zipCode4Edit;
    public final android.support.design.widget.TextInputEditText zipCode5Edit;
    public final android.support.design.widget.TextInputLayout zipCode1Layout;
    public final android.support.design.widget.TextInputLayout zipCode2Layout;
    public final android.support.design.widget.TextInputLayout zipCode3Layout;
    public final android.support.design.widget.TextInputLayout zipCode4Layout;
    public final android.support.design.widget.TextInputLayout zipCode5Layout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.widget.FrameLayout formFrame;
    private final android.widget.LinearLayout leftColumn;
    private final android.widget.LinearLayout rightColumn;
    private final android.widget.EditText nameEdit;
    private final android.widget.EditText phoneEdit;
    private final android.widget.EditText emailEdit;
    private final android.widget.EditText notesEdit;
    private final android.widget.EditText websiteEdit;
    public final android.widget.TextView zipCodesCountText;
    // variables
    private User mZipCodeSettings;
    private Boolean mEnabledFlag;
    /**
     * Bit 0x1 is the user, 0x2 the enabled flag and 0x4 a full invalidation. 0x5 and 0x6 are the
     * masks for the text and enabled updates, and 0x8/0x10 record locally whether the flag was
     * present or null.
     */
    private long mDirtyFlags = -1L;

    public ZipCodeFormBinding(android.databinding.DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        // Of the 23 slots, 0 to 16 are views marked in the layout and get their tags cleared
        // below. Slots 17 to 22 are the count text and the five input layouts; they are found by
        // the ids above and keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, roots, 23, sIncludes, sViewsWithIds);
        this.cityEdit = (android.widget.EditText) bindings[3];
        this.cityEdit.setTag(null);
        this.stateEdit = (android.widget.EditText) bindings[4];
        this.stateEdit.setTag(null);
        this.zipCode1Edit = (android.support.design.widget.TextInputEditText) bindings[12];
        this.zipCode1Edit.setTag(null);
        this.zipCode2Edit = (android.support.design.widget.TextInputEditText) bindings[13];
        this.zipCode2Edit.setTag(null);
        this.zipCode3Edit = (android.support.design.widget.TextInputEditText) bindings[14];
        this.zipCode3Edit.setTag(null);
        this.zipCode4Edit = (android.support.design.widget.TextInputEditText) bindings[15];
        this.zipCode4Edit.setTag(null);
        this.zipCode5Edit = (android.support.design.widget.TextInputEditText) bindings[16];
        this.zipCode5Edit.setTag(null);
        this.zipCode1Layout = (android.support.design.widget.TextInputLayout) bindings[18];
        this.zipCode2Layout = (android.support.design.widget.TextInputLayout) bindings[19];
        this.zipCode3Layout = (android.support.design.widget.TextInputLayout) bindings[20];
        this.zipCode4Layout = (android.support.design.widget.TextInputLayout) bindings[21];
        this.zipCode5Layout = (android.support.design.widget.TextInputLayout) bindings[22];
        this.titleText = (android.widget.TextView) bindings[0];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.formFrame = (android.widget.FrameLayout) bindings[10];
        this.formFrame.setTag(null);
        this.leftColumn = (android.widget.LinearLayout) bindings[11];
        this.leftColumn.setTag(null);
        this.rightColumn = (android.widget.LinearLayout) bindings[2];
        this.rightColumn.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[5];
        this.nameEdit.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[6];
        this.phoneEdit.setTag(null);
        this.emailEdit = (android.widget.EditText) bindings[7];
        this.emailEdit.setTag(null);
        this.notesEdit = (android.widget.EditText) bindings[8];
        this.notesEdit.setTag(null);
        this.websiteEdit = (android.widget.EditText) bindings[9];
        this.websiteEdit.setTag(null);
        this.zipCodesCountText = (android.widget.TextView) bindings[17];
        // Records this binding on each of the layout's root views; only roots[0] was given to the
        // base class.
        setRootTag(roots);
        // The constructor ends with a full invalidation, so the first executeBindings writes the
        // text fields and enables the inputs even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Other variable ids return false; a value of the wrong type throws ClassCastException in
        // the casts.
        switch (variableId) {
            case 47 :
                setZipCodeSettings((User) variable);
                return true;
            case 9 :
                // The Boolean is kept boxed so that null can be stored and handled in
                // executeBindings.
                setEnabledFlag((Boolean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setZipCodeSettings(@Nullable User ZipCodeSettings) {
        this.mZipCodeSettings = ZipCodeSettings;
        synchronized(this) {
            // The bit accumulates until executeBindings, so a user and a flag set back to back are
            // applied in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter that runs after this
            // point keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String zipCodeSettingsNotes = null;
        java.lang.String zipCodeSettingsPhone = null;
        java.lang.String zipCodeSettingsState = null;
        java.lang.String zipCodeSettingsName = null;
        boolean enabledFlagNull = false;
        java.lang.String zipCodeSettingsWebsite = null;
        User zipCodeSettings = mZipCodeSettings;
        java.lang.String zipCodeSettingsEmail = null;
        boolean enabledFlagNullBoolTrueEnabledFlag = false;
        java.lang.Boolean enabledFlag = mEnabledFlag;
        java.lang.String zipCodeSettingsCity = null;

        // A null user with the text bit set leaves all seven strings null, and they are still
        // written below, so every field is given null text.
        if ((dirtyFlags & 0x5L) != 0 && zipCodeSettings != null) {
            zipCodeSettingsNotes = zipCodeSettings.getSecondaryAddress();
            zipCodeSettingsPhone = zipCodeSettings.getCompanyPhone();
            // As the getters here read, the state field is filled from the state license number,
            // and the notes and website fields from the secondary and primary address.
            zipCodeSettingsState = zipCodeSettings.getStateLicenseNumber();
            zipCodeSettingsName = zipCodeSettings.getCompanyName();
            zipCodeSettingsWebsite = zipCodeSettings.getPrimaryAddress();
            zipCodeSettingsEmail = zipCodeSettings.getEmail();
            zipCodeSettingsCity = zipCodeSettings.getCity();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Checking for null first means the conditional that follows only unboxes a non-null
            // Boolean.
            enabledFlagNull = enabledFlag == null;
            if (enabledFlagNull) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            // the zip code inputs stay enabled while no flag is set
            enabledFlagNullBoolTrueEnabledFlag = enabledFlagNull ? true : enabledFlag;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Each field is overwritten on every user change or invalidation, replacing whatever
            // text it held.
            TextViewBindingAdapter.setText(this.cityEdit, zipCodeSettingsCity);
            TextViewBindingAdapter.setText(this.stateEdit, zipCodeSettingsState);
            TextViewBindingAdapter.setText(this.nameEdit, zipCodeSettingsName);
            TextViewBindingAdapter.setText(this.phoneEdit, zipCodeSettingsPhone);
            TextViewBindingAdapter.setText(this.emailEdit, zipCodeSettingsEmail);
            TextViewBindingAdapter.setText(this.notesEdit, zipCodeSettingsNotes);
            TextViewBindingAdapter.setText(this.websiteEdit, zipCodeSettingsWebsite);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a FALSE flag disables all five inputs, while TRUE or null enables them; the
            // text fields above are not touched by this step.
            this.zipCode1Edit.setEnabled(enabledFlagNullBoolTrueEnabledFlag);
            this.zipCode2Edit.setEnabled(enabledFlagNullBoolTrueEnabledFlag);
            this.zipCode3Edit.setEnabled(enabledFlagNullBoolTrueEnabledFlag);
            this.zipCode4Edit.setEnabled(enabledFlagNullBoolTrueEnabledFlag);
            this.zipCode5Edit.setEnabled(enabledFlagNullBoolTrueEnabledFlag);
        }
    }
}
