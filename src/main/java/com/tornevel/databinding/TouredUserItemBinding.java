/*
 * Binds one toured-user tile. A verified badge's visibility follows the user's email-verified
 * flag, and a click on the root goes to a TourItemClickListener together with the user. The click
 * handler is installed on the full-invalidation pass. It reads the current listener and user when
 * the click happens, so setting either later takes effect without reinstalling the handler. A
 * listener change alone writes nothing to the views.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tornevel.R;
import com.tornevel.data.model.UserProfile;
import com.tornevel.flow.tours.TourItemClickListener;

public class TouredUserItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final ImageView imageView;
    private final FrameLayout root;
    /**
     * Routes root clicks back to _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener mCallback21;
    public final ImageView verifiedIcon;
    private TourItemClickListener listener;
    private UserProfile touredUser;
    // bit 1: touredUser changed, bit 2: listener changed, bit 4: everything invalidated
    private long dirtyFlags = -1L;

    static {
        // Only the image view is found by id, in slot 2; slots 0 and 1 have their tags cleared
        // below.
        VIEWS_WITH_IDS.put(R.id.iv, 2);
    }

    public TouredUserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.imageView = (ImageView) bindings[2];
        this.verifiedIcon = (ImageView) bindings[1];
        this.verifiedIcon.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Created before invalidateAll schedules the first pass, which attaches it to the root.
        this.mCallback21 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than these two are refused; a value of the wrong class for a handled id fails
        // the cast.
        switch (variableId) {
            case 47:
                setTouredUser((UserProfile) variable);
                return true;
            case 33:
                setListener((TourItemClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTouredUser(UserProfile UserProfile) {
        this.touredUser = UserProfile;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Sets bit 2, which no mask in executeBindings covers, so nothing is redrawn; the new listener
     * is read at the next click.
     */
    public void setListener(TourItemClickListener listener2) {
        this.listener = listener2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        int verifiedIconAndroidVisibilityTouredUserIsEmailVerifiedVISIBLEVISIBLEInvisible = 0;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TourItemClickListener listener2 = this.listener;
        boolean touredUserIsEmailVerified = false;
        UserProfile touredUser2 = this.touredUser;
        // Bits 1 and 4 lead here; a null user counts as unverified.
        if ((5 & dirtyFlags2) != 0) {
            if (touredUser2 != null) {
                touredUserIsEmailVerified = touredUser2.getEmailVerified();
            }
            if ((5 & dirtyFlags2) != 0) {
                if (touredUserIsEmailVerified) {
                    dirtyFlags2 |= 16;
                } else {
                    dirtyFlags2 |= 8;
                }
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unverified user's badge is hidden
            // but still keeps its space in the layout.
            if (touredUserIsEmailVerified) {
                verifiedIconAndroidVisibilityTouredUserIsEmailVerifiedVISIBLEVISIBLEInvisible = 0;
            } else {
                verifiedIconAndroidVisibilityTouredUserIsEmailVerifiedVISIBLEVISIBLEInvisible = 4;
            }
        }
        if ((5 & dirtyFlags2) != 0) {
            this.verifiedIcon.setVisibility(verifiedIconAndroidVisibilityTouredUserIsEmailVerifiedVISIBLEVISIBLEInvisible);
        }
        // Only a full invalidation attaches the listener, so it is attached on the first pass and
        // again only after another invalidateAll.
        if ((4 & dirtyFlags2) != 0) {
            this.root.setOnClickListener(this.mCallback21);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TourItemClickListener listener2 = this.listener;
        UserProfile touredUser2 = this.touredUser;
        // Set only when the listener is non-null; with no listener the click is dropped, while a
        // null user is still passed on to the listener.
        boolean touredUserNotNull = false;
        if (listener2 != null) {
            touredUserNotNull = true;
        }
        if (touredUserNotNull) {
            listener2.onItemClick(callbackArg_0, touredUser2);
        }
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static TouredUserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TouredUserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for the layout resource, and the result is
        // cast to this class.
        return (TouredUserItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_toured_user, root, attachToRoot, bindingComponent);
    }

    /**
     * Refuses any view whose tag is not this layout's tag, throwing a RuntimeException that names
     * the tag found.
     */
    public static TouredUserItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_item_toured_user_0".equals(view.getTag())) {
            return new TouredUserItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
