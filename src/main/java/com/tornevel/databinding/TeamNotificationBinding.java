/*
 * Shows three counters and their sum, and hides the whole panel when the sum is zero. setCounters
 * stores the counters and sets dirty bit 0x1, and invalidateAll sets 0x2. When either bit is set,
 * executeBindings turns each count and the total into text, picks the root's visibility, and
 * writes all five values together. A close image is exposed by id but gets no binding or listener
 * here.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.tornevel.R;

public class TeamNotificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
                sViewsWithIds = new android.util.SparseIntArray();
                // The close image carries no binding expression, so it is found by id into slot 5
                // and keeps its tag.
                sViewsWithIds.put(R.id.close, 5);
            }
    // views
    public final android.widget.ImageView closeButton;
    public final android.widget.TextView secondCountView;
    public final android.widget.TextView firstCountView;
    public final android.widget.TextView thirdCountView;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView totalView;
    // variables
    private com.tornevel.data.model.TeamCounters counters;
    /**
     * Bit 0x1 means the counters changed and 0x2 forces a full rebind.
     */
    private long mDirtyFlags = -1L;

    public TeamNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, four text views and the close image.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.closeButton = (android.widget.ImageView) bindings[5];
        this.secondCountView = (android.widget.TextView) bindings[4];
        this.secondCountView.setTag(null);
        this.firstCountView = (android.widget.TextView) bindings[3];
        this.firstCountView.setTag(null);
        this.thirdCountView = (android.widget.TextView) bindings[2];
        this.thirdCountView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalView = (android.widget.TextView) bindings[1];
        this.totalView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidate rewrites every view.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch(variableId) {
            case 4 :
                setCounters((com.tornevel.data.model.TeamCounters) variable);
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCounters(com.tornevel.data.model.TeamCounters counters) {
        // Stored before the bit is set, so the scheduled bind reads the new counters.
        this.counters = counters;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Copying and clearing under the lock means a setter running during the bind leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.tornevel.data.model.TeamCounters counters = this.counters;
        int countersThird = 0;
        java.lang.String countersSecondText = null;
        int countersSecond = 0;
        int countersFirst = 0;
        java.lang.String countersTotalText = null;
        java.lang.String countersThirdText = null;
        java.lang.String countersFirstText = null;
        int visibleViewGONEViewVISIBLE = 0;

        // A null counters object leaves all three counts at 0, so the total is 0 and the panel is
        // hidden. The sum uses plain int addition and wraps around past Integer.MAX_VALUE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (counters != null) {
                // read counters.getLikeValue()
                countersFirst = counters.getLikeValue();
                // read counters.getMaybeValue()
                countersSecond = counters.getMaybeValue();
                // read counters.getDislikeValue()
                countersThird = counters.getDislikeValue();
            }


                // read String.valueOf(counters.getLikeValue())
                countersFirstText = java.lang.String.valueOf(countersFirst);
                // read (counters.getLikeValue()) + (counters.getMaybeValue()) + (counters.getDislikeValue())
                int countersTotal = (countersFirst) + (countersSecond) + (countersThird);
                // read String.valueOf(countersTotal)
                countersTotalText = java.lang.String.valueOf(countersTotal);
                // read (countersTotal) == (0)
                boolean countersTotalZero = (countersTotal) == (0);
                // read String.valueOf(counters.getDislikeValue())
                countersThirdText = java.lang.String.valueOf(countersThird);
                // read String.valueOf(counters.getMaybeValue())
                countersSecondText = java.lang.String.valueOf(countersSecond);
                if((dirtyFlags & 0x3L) != 0) {
                    if(countersTotalZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read (countersTotal) == (0) ? View.GONE : View.VISIBLE
                    visibleViewGONEViewVISIBLE = ((countersTotalZero) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: like 3, maybe 1 and dislike 2 write "3", "1", "2" and a total of "6" and show
        // the root; all zeros write "0" everywhere and set the root to GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The maybe count goes to secondCountView, the like count to firstCountView, and the
            // dislike count to thirdCountView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondCountView, countersSecondText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstCountView, countersFirstText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdCountView, countersThirdText);
            this.rootLayout.setVisibility(visibleViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, countersTotalText);
        }
    }
    public static TeamNotificationBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when it does not match this
        // layout's expected one.
        if (!"layout/layout_team_notification_0" .equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamNotificationBinding(bindingComponent, view);
    }
}
