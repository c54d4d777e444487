/*
 * Wraps the seller success layout's root with typed references to its image, title and two
 * buttons, which mapBindings finds by id. It has no variables and no bound expressions, so
 * setVariable rejects every id and a rebind only clears the single dirty bit. Create it with
 * inflate or bind; bind refuses a view without this layout's tag.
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
 * Shown to a new seller. The buttons call the activity's onSetUpByPreferencesClick and
 * goToMyTeamBtnClick from the layout.
 */
public class ActivitySellersSuccessBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.setUpPreferencesButton, 3);
        sViewsWithIds.put(R.id.goToMyTeamButton, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final android.widget.Button setUpPreferencesButton;
    public final android.widget.Button goToMyTeamButton;
    /**
     * Only bit 0x1 is used, and invalidateAll sets it to request one pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySellersSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and the four views at the indices listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.setUpPreferencesButton = (android.widget.Button) bindings[3];
        this.goToMyTeamButton = (android.widget.Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Always false, because this layout declares no variable and so no id passed here is its
        // own.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass has nothing to apply. It only takes and clears the flags so that
        // hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySellersSuccessBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivitySellersSuccessBinding>inflate(inflater, R.layout.activity_sellers_success, root, attachToRoot);
    }

    public static ActivitySellersSuccessBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySellersSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the view's tag is not this layout's, rather than casting a view from another
        // layout.
        if (!"layout/activity_sellers_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySellersSuccessBinding(bindingComponent, view);
    }
}
