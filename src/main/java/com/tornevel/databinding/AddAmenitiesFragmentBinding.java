/*
 * Connects the add-amenities screen's add and back buttons to a TeamCreationHandler. The
 * constructor finds three views, creates two click listeners tagged 1 and 2, and calls
 * invalidateAll so that the first executeBindings attaches them. setTeamCreation stores the
 * handler and sets bit 0x1. _internalCallbackOnClick reads the handler when a click happens, so a
 * handler set after the listeners were attached still receives clicks.
 */
package com.tornevel.databinding;

import android.databinding.generated.callback.OnClickListener;

import com.tornevel.flow.teams.creation.TeamCreationHandler;

public class AddAmenitiesFragmentBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.Button addButton;
    private final android.widget.ImageButton backButton;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private TeamCreationHandler teamCreation;
    /**
     * Starts at -1, which sets every bit, so hasPendingBindings reports work even before the
     * constructor's invalidateAll runs. Bit 0x1 means the handler changed and bit 0x2 means a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener addClickListener;
    private final android.view.View.OnClickListener backClickListener;


    public AddAmenitiesFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Fills a three-slot array indexed by binding position: 0 is the root layout, 1 the add
        // button, 2 the back button. The casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.addButton = (android.widget.Button) bindings[1];
        this.addButton.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[2];
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        addClickListener = new OnClickListener(this, 1);
        backClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending 0x1. Nothing is lost, because
                // executeBindings here only acts on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the initial -1, until executeBindings
            // zeroes the flags.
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
            // teamCreation
            case 25 :
                setTeamCreation((com.tornevel.flow.teams.creation.TeamCreationHandler) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTeamCreation(com.tornevel.flow.teams.creation.TeamCreationHandler teamCreation) {
        this.teamCreation = teamCreation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // The 0x1 bit this sets is never tested in executeBindings, so the rebind changes no view.
        // The new handler takes effect on the next click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the same lock the setters use, so a change made
        // during the rebind stays pending and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.flow.teams.creation.TeamCreationHandler teamCreation = this.teamCreation;
        // Listeners are attached only on a full rebind (0x2). Swapping the handler does not need
        // them reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addButton.setOnClickListener(addClickListener);
            this.backButton.setOnClickListener(backClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.tornevel.flow.teams.creation.TeamCreationHandler teamCreation = this.teamCreation;
        boolean teamCreationJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {

                // If no handler is set, or it was set to null, the click is ignored and no
                // exception is thrown.
                teamCreationJavaLangObjectNull = (teamCreation) != (null);
                if (teamCreationJavaLangObjectNull) {

                    teamCreation.onAddClick();
                }
                break;
            }
            case 2: {

                teamCreationJavaLangObjectNull = (teamCreation) != (null);
                if (teamCreationJavaLangObjectNull) {

                    teamCreation.onBackClick();
                }
                break;
            }
        }
    }

    /**
     * A view whose tag differs from this layout's tag, including a null tag, fails the check and
     * causes a RuntimeException that reports the actual tag.
     */
    public static AddAmenitiesFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // verify tag is correct
        if (!"layout/fragment_add_amenities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // construct the binding object
        AddAmenitiesFragmentBinding binding = new AddAmenitiesFragmentBinding(bindingComponent, view);
        return binding;
    }

}
