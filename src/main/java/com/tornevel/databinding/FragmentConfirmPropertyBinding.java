/*
 * Binds a property-confirmation screen. It fills a title, a details line and a price from the
 * House that the CreateTeamPresenter view model returns, and it routes two button clicks to a
 * TeamCreationHandler. Setting either variable marks a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits, recomputes the texts only when the view
 * model or the initial bind is dirty, and attaches the click listeners only on the initial bind.
 * The presenter is read at click time and never during binding, so swapping it needs no text
 * refresh.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.data.model.House;
import com.tornevel.flow.teams.creation.CreateTeamPresenter;
import com.tornevel.flow.teams.creation.TeamCreationHandler;
import com.tornevel.ui.widget.HousePropertiesView;

public class FragmentConfirmPropertyBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views reached by id rather than by binding tag, each with its slot in the bindings array;
     * slots 0 to 5 are filled from tagged views instead.
     */
    private static final SparseIntArray VIEWS = new SparseIntArray();
    static {
        VIEWS.put(R.id.imageView, 6);
        VIEWS.put(R.id.ivPhotoSecondaryBg, 7);
        VIEWS.put(R.id.vProperties, 8);
    }
    public final Button btnCancel;
    public final ImageView ivPhoto;
    public final ImageView ivPhotoSecondaryBg;
    private TeamCreationHandler mPresenter;
    private final ConstraintLayout mboundView0;
    private CreateTeamPresenter mViewModel;
    private final TextView mboundView1;
    private final Button mboundView4;
    public final TextView tvDetails;
    public final TextView tvPrice;
    public final HousePropertiesView vProperties;
    private final OnClickListener mConfirmClickListener;
    private final OnClickListener mCancelClickListener;
    // bit 0: presenter, bit 1: view model, bit 2: initial bind
    private long mDirtyFlags = -1L;

    public FragmentConfirmPropertyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root once into a 9-slot array, and the fields below just cast their slots, so
        // any slot number changed here must match the layout's tagged and mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS);
        this.btnCancel = (Button) bindings[5];
        // Clearing the tag on each tagged view releases the marker it was found by; the id-mapped
        // views at slots 6 to 8 keep theirs.
        this.btnCancel.setTag(null);
        this.ivPhoto = (ImageView) bindings[6];
        this.ivPhotoSecondaryBg = (ImageView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDetails = (TextView) bindings[3];
        this.tvDetails.setTag(null);
        this.tvPrice = (TextView) bindings[2];
        this.tvPrice.setTag(null);
        this.vProperties = (HousePropertiesView) bindings[8];
        setRootTag(root);
        // The ids 1 and 2 come back as the sourceId that _internalCallbackOnClick switches on to
        // tell confirm from cancel.
        mConfirmClickListener = new OnClickListener(this, 1);
        mCancelClickListener = new OnClickListener(this, 2);
        // Replaces the -1 start value with only the initial-bind bit, so the first executeBindings
        // sets the texts and the listeners once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending presenter or view-model bits;
                // the initial-bind bit alone still makes executeBindings recompute everything
                // under the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; after executeBindings clears the field this returns false until
            // a setter or invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids checked here are the same ones the setters pass to notifyPropertyChanged; an
        // unknown id returns false and leaves all state unchanged.
        if (25 == variableId) {
            setPresenter((TeamCreationHandler) variable);
        }
        else if (36 == variableId) {
            setViewModel((CreateTeamPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not compare with the old value, so setting the same presenter still dirties bit 0 and
     * schedules a rebind, though that bit alone refreshes no view.
     */
    public void setPresenter(TeamCreationHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Dirties bit 1, which falls inside the 0x6 mask, so the next pass re-reads the house and
     * rewrites all three texts.
     */
    public void setViewModel(CreateTeamPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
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
            // Copying and zeroing under the lock means a setter that runs during the pass dirties
            // a fresh bit and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamCreationHandler presenter = mPresenter;
        String state = null;
        String city = null;
        String titleUpperCased = null;
        String details = null;
        String cityWithSeparator = null;
        CreateTeamPresenter viewModel = mViewModel;
        String price = null;
        String title = null;
        boolean titleNull;
        boolean cityNull;
        boolean stateNull;

        // Mask 0x6 is the view-model bit or the initial-bind bit, so a presenter-only change skips
        // all text work.
        if ((dirtyFlags & 0x6L) != 0) {
            House house;
            if (viewModel != null) {
                house = viewModel.getHouse();
            } else {
                house = null;
            }
            // With no view model or no house, state, city and title stay null and become empty
            // strings below.
            if (house != null) {
                state = house.getState();
                city = house.getCity();
                price = tvPrice.getResources().getString(R.string.price, com.tornevel.CommonUtilsKt.formatLong(house.getPrice()));
                title = house.getAddress();
            }
            stateNull = state == null;
            cityNull = city == null;
            titleNull = title == null;
            // The 0x8 to 0x100 bits are set only on the local copy to record which values were
            // null; they never reach mDirtyFlags.
            if (stateNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if (cityNull) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if (titleNull) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            city = null;
            price = null;
            state = null;
            titleNull = false;
            cityNull = false;
            stateNull = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Nulls become empty strings so the concatenation below still runs: city "Austin" with
            // a null state gives "Austin, ", and both null give ", ".
            if (stateNull) {
                state = "";
            }
            if (titleNull) {
                title = "";
            }
            if (cityNull) {
                city = "";
            }
            if (title != null) {
                // Upper-cases in the default locale, so the address "12 Elm St" shows as "12 ELM
                // ST".
                titleUpperCased = title.toUpperCase();
            }
            if (city != null) {
                cityWithSeparator = city.concat(", ");
            }
            if (cityWithSeparator != null) {
                // Joins city and state with a comma, so "Austin" and "TX" become "Austin, TX".
                details = cityWithSeparator.concat(state);
            }
        }
        // Listeners are attached only on the initial bind; they look up the presenter at click
        // time, so a later presenter change needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCancel.setOnClickListener(mCancelClickListener);
            this.mboundView4.setOnClickListener(mConfirmClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleUpperCased);
            TextViewBindingAdapter.setText(this.tvDetails, details);
            // The price as the app shows prices, e.g. "$515,000". With no house it is null.
            TextViewBindingAdapter.setText(this.tvPrice, price);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TeamCreationHandler presenter = mPresenter;
                // The flag is true when a presenter is set; with none, the click is ignored.
                boolean presenterNull = (presenter) != (null);
                // presenter != null
                if (presenterNull) {
                    // The confirm button is mboundView4, wired to sourceId 1.
                    presenter.onConfirmPropertyClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TeamCreationHandler presenter = mPresenter;
                boolean presenterNull = (presenter) != (null);
                // presenter != null
                if (presenterNull) {
                    // Cancel arrives as sourceId 2, from btnCancel.
                    presenter.onCancelClick();
                }
                break;
            }
        }
    }

    public static FragmentConfirmPropertyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other view, or an untagged one, throws
        // instead of being bound as the wrong layout.
        if (!"layout/fragment_confirm_property_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConfirmPropertyBinding(bindingComponent, view);
    }
}
