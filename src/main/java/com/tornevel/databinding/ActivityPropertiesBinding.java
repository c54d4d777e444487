/*
 * Exposes the properties screen's back icon, title, done text, non-swipable pager and page
 * indicator as fields, with the root RelativeLayout in slot 0. No variable reaches a view.
 * setVariable accepts id 36 but stores nothing, and executeBindings only clears the dirty bits
 * that invalidateAll sets. bind checks the root's tag before the constructor maps the views.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.R;

public class ActivityPropertiesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the five view ids to slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    public final ImageView backIcon;
    public final TextView doneText;
    public final com.tornevel.ui.widget.NotSwipableViewPager propertiesPager;
    public final RelativeLayout rootLayout;
    public final com.rd.PageIndicatorView pageIndicator;
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDone, 3);
        sViewsWithIds.put(R.id.vpProperties, 4);
        sViewsWithIds.put(R.id.pageIndicatorView, 5);
    }

    public ActivityPropertiesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills six slots; the root is slot 0 and is found by its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backIcon = (ImageView) bindings[1];
        this.doneText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag used to locate the root once it is stored.
        this.rootLayout.setTag(null);
        this.pageIndicator = (com.rd.PageIndicatorView) bindings[5];
        this.propertiesPager = (com.tornevel.ui.widget.NotSwipableViewPager) bindings[4];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; it keeps hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 0x2;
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
        boolean variableSet = true;
        switch (variableId) {
            // accepted, but not bound in this layout
            case 36:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only resets the flags, because no view here takes a bound value.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public static ActivityPropertiesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag unless the root carries this layout's tag.
        if (!"layout/activity_properties_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPropertiesBinding(bindingComponent, view);
    }
}
