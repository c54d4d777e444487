/*
 * Connects two buttons of the fragment_top_priorities layout to a PropertiesCallbacks object. The
 * constructor creates two click listeners tagged with source ids 1 and 2, and the first binding
 * pass installs them on the buttons. A click goes through _internalCallbackOnClick, which reads
 * whatever callbacks object is current at that moment. Because of this, setProperties can swap the
 * callbacks without reinstalling the listeners. Clicks are dropped while no callbacks object is
 * set.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tornevel.flow.properties.PropertiesCallbacks;

public class FragmentTopPrioritiesBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no view is looked up by id. All three slots (root, button, image button) are
     * found by mapBindings from tags.
     */
    private static final SparseIntArray viewIdToIndex = null;

    private final LinearLayout rootLayout;
    private final Button firstButton;
    private final ImageButton secondButton;
    /**
     * Each listener forwards clicks to this binding along with its source id, and that id selects
     * the callback in _internalCallbackOnClick.
     */
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    /**
     * Set through setProperties or through setVariable with id 25. It stays null until then.
     */
    private PropertiesCallbacks properties;
    private long dirtyFlags = -1L;

    public FragmentTopPrioritiesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (ImageButton) bindings[2];
        this.secondButton.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the Button and id 2 to the ImageButton, matching the cases in
        // _internalCallbackOnClick.
        firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit that installs the listeners. 0x1 is set by setProperties, but no
            // block in executeBindings tests it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 25:
                // A value that is not a PropertiesCallbacks throws ClassCastException. Null is
                // accepted and turns clicks into no-ops.
                setProperties((PropertiesCallbacks) variable);
                return true;
        }
        return false;
    }

    /**
     * Only the field changes here. The listeners installed under bit 0x2 read this field on every
     * click, so the new callbacks take effect at once.
     */
    public void setProperties(PropertiesCallbacks Properties) {
        this.properties = Properties;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PropertiesCallbacks properties = this.properties;
        if ((dirtyFlags & 0x2L) != 0) {
            // Installed only on a full invalidation, which happens once from the constructor,
            // since the listeners themselves never change.
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                PropertiesCallbacks properties = this.properties;
                // A click before any callbacks object is set does nothing, instead of throwing.
                if (properties != null) {
                    properties.onAddTopPriorities();
                }
                break;
            }
            case 2: {
                PropertiesCallbacks properties = this.properties;
                if (properties != null) {
                    properties.onTopPrioritiesSkipped();
                }
                break;
            }
        }
    }

    public static FragmentTopPrioritiesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not the fragment_top_priorities layout tag.
        if (!"layout/fragment_top_priorities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTopPrioritiesBinding(bindingComponent, view);
    }
}
