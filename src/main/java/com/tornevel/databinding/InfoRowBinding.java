/*
 * Fills a row of agent details from an AgentInfo. The title text gets the full name, the subtitle
 * the company name, and the detail text the cell phone, falling back to the regular phone when the
 * cell is empty. setItem or setVariable stores the item and sets a dirty bit. executeBindings
 * later reads that bit, or the one set by invalidateAll, to decide whether to refresh the three
 * texts. The avatar image, container and caption views are only looked up and have their tags
 * cleared; no value is bound to them.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.data.model.AgentInfo;

public class InfoRowBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView avatarImage;
    public final LinearLayout container;
    public final TextView detailText;
    public final TextView subtitleText;
    public final TextView titleText;
    private final TextView captionText;
    // variables
    private AgentInfo mItem;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. executeBindings adds bits 0x4 to 0x200
     * to its local copy to record which null or empty branch each value took.
     */
    private long mDirtyFlags = -1L;

    public InfoRowBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[4];
        this.detailText.setTag(null);
        this.avatarImage = (ImageView) bindings[0];
        this.avatarImage.setTag(null);
        this.captionText = (TextView) bindings[5];
        this.captionText.setTag(null);
        // Records this binding on every root view, since this layout has more than one root and
        // only roots[0] was handed to the base class.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (variableId) {
            // Id 1 is the item variable; a value that is not an AgentInfo throws
            // ClassCastException here, while any other id is reported as not handled.
            case 1 :
                setItem((AgentInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(@Nullable AgentInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bits accumulate until the next executeBindings, so several setItem calls before it
            // lead to a single refresh with the last item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            mDirtyFlags = 0;
        }
        java.lang.String itemDName = null;
        java.lang.String itemName = null;
        boolean itemDNameNull = false;
        boolean itemNameNull = false;
        boolean itemCellEmpty = false;
        AgentInfo item = mItem;
        java.lang.String itemCell = null;
        java.lang.String itemPhone = null;
        boolean itemPhoneNull = false;
        java.lang.String itemDNameString = null;
        java.lang.String itemNameString = null;

        // A null item leaves all three strings null, which the null checks below turn into an
        // empty title and subtitle.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemDName = item.getFullName();
                itemName = item.getCompanyName();
                itemCell = item.getCellPhone();
            }
            itemDNameNull = itemDName == null;
            itemNameNull = itemName == null;
            // isEmpty treats both a null and a zero-length cell number as missing, so either case
            // selects the phone fallback through bit 0x8.
            itemCellEmpty = TextUtils.isEmpty(itemCell);
            if (itemDNameNull) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            if (itemNameNull) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            if (itemCellEmpty) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        // the phone is only read when the cell is empty
        if ((dirtyFlags & 0x8L) != 0) {
            if (item != null) {
                itemPhone = item.getPhoneNumber();
            }
            itemPhoneNull = itemPhone == null;
            if (itemPhoneNull) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            itemDNameString = itemDNameNull ? "" : itemDName;
            itemNameString = itemNameNull ? "" : itemName;
        }
        // Trace: cell "" and phone null gives ""; cell null and phone "12" gives "12"; a cell of
        // "34" replaces this at the next step, and the phone is never read.
        java.lang.String itemCellString = (dirtyFlags & 0x8L) != 0 ? (itemPhoneNull ? "" : itemPhone) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!itemCellEmpty) {
                itemCellString = itemCell;
            }
        }
        else {
            // Without bit 0x1 or 0x2 no text is set below, so this null is never shown.
            itemCellString = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemDNameString);
            TextViewBindingAdapter.setText(this.subtitleText, itemNameString);
            TextViewBindingAdapter.setText(this.detailText, itemCellString);
        }
    }
}
