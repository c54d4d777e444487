/*
 * Fills five text views with a house's bedrooms, baths, square footage, year built and type,
 * formatting the numbers through string resources. Two nullable variables feed the formatting:
 * setResources sets dirty bit 0x1 and setHouse sets bit 0x2, while invalidateAll sets 0x4, and
 * each of them requests a rebind. executeBindings writes the texts only when some bit is set and
 * both the house and the resources are present. If either is missing, the views keep whatever text
 * they last had. Because resources arrive as a variable rather than from the root view, callers
 * must set both before any text appears.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.R;

/**
 * A house's properties: beds, baths, size, year built and type.
 */
public class ViewHousePropertiesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: mapBindings fills all six slots without looking up any view by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView bedsText;
    public final android.widget.TextView bathsText;
    public final android.widget.TextView squareFootageText;
    public final android.widget.TextView yearBuiltText;
    public final android.widget.TextView houseTypeText;
    // variables
    private android.content.res.Resources mResources;
    private com.tornevel.data.model.House mHouse;
    /**
     * -1 sets all three bits, so the first pass counts as dirty.
     */
    private long mDirtyFlags = -1L;

    public ViewHousePropertiesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root LinearLayout in slot 0 and the five text views in slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bedsText = (android.widget.TextView) bindings[1];
        this.bedsText.setTag(null);
        this.bathsText = (android.widget.TextView) bindings[2];
        this.bathsText.setTag(null);
        this.squareFootageText = (android.widget.TextView) bindings[3];
        this.squareFootageText.setTag(null);
        this.yearBuiltText = (android.widget.TextView) bindings[4];
        this.yearBuiltText.setTag(null);
        this.houseTypeText = (android.widget.TextView) bindings[5];
        this.houseTypeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit, separate from the two variable bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 39 selects resources and 6 selects the house. Every other id returns false.
            case 39 :
                setResources((android.content.res.Resources) variable);
                return true;
            case 6 :
                setHouse((com.tornevel.data.model.House) variable);
                return true;
        }
        return false;
    }

    /**
     * Setting null stops all five texts from updating until resources are set again.
     */
    public void setResources(@Nullable android.content.res.Resources Resources) {
        this.mResources = Resources;
        synchronized (this) {
            // OR-ing keeps the other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public android.content.res.Resources getResources() {
        return mResources;
    }

    public void setHouse(@Nullable com.tornevel.data.model.House House) {
        this.mHouse = House;
        synchronized (this) {
            // OR-ing keeps the other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.data.model.House getHouse() {
        return mHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.Resources resources = mResources;
        com.tornevel.data.model.House house = mHouse;
        // 0x7 covers all three bits. For example, setHouse alone leaves 0x2, and 0x2 & 0x7 = 2, so
        // the block runs.
        if ((dirtyFlags & 0x7L) != 0) {
            // Both values are required, and there is no else branch, so clearing the house leaves
            // the previous texts on screen.
            if (house != null && resources != null) {
                // Bedrooms and baths go straight into getString; only the next two values are
                // checked for null.
                this.bedsText.setText(resources.getString(R.string.house_beds, house.getBedrooms()));
                this.bathsText.setText(resources.getString(R.string.house_baths, house.getBaths()));
                // A null square footage sets null text and empties the view, instead of formatting
                // the string with null.
                this.squareFootageText.setText(house.getSquareFootage() != null ? resources.getString(R.string.house_square_footage, house.getSquareFootage()) : null);
                this.yearBuiltText.setText(house.getYearBuilt() != null ? resources.getString(R.string.house_year_built, house.getYearBuilt()) : null);
                // The house type is shown as it is, with no resource formatting.
                this.houseTypeText.setText(house.getHouseType());
            }
        }
    }

    public static ViewHousePropertiesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ViewHousePropertiesBinding>inflate(inflater, R.layout.view_house_properties, root, attachToRoot);
    }

    public static ViewHousePropertiesBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewHousePropertiesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_house_properties_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHousePropertiesBinding(bindingComponent, view);
    }
}
