/*
 * Binds the geofence edit screen. The hint text shows the view model's address LiveData; the save
 * button's visibility, the content layout's focus and clickability, and the hint's edit icon
 * follow the view model's filterEnabled ObservableBoolean; and click listeners forward to the edit
 * view model. Setters and change callbacks OR bits into mDirtyFlags under the instance lock: 0x1
 * address changed, 0x2 filter changed, 0x4 viewModel set, 0x8 editViewModel set, 0x10 full
 * invalidation. executeBindings snapshots and clears those bits, re-registers the observed objects
 * in slots 0 and 1, and applies only the view updates whose masks match.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;

public class FragmentEditGeoFenceBindingImpl extends FragmentEditGeoFenceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The two fragment containers are found by id at slots 4 and 5; slots 0 to 3 come from
        // tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_map, 4);
        sViewsWithIds.put(R.id.fragmentContainerView, 5);
    }

    // Listeners
    private BoundaryClickListener mHintTextEditAdjustBoundary;
    private EditClickListener mEditEditCommandAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Root scroll view at slot 0, which the base class does not hold.
     */
    private final NestedScrollView mScrollView;

    private final LinearLayout mContentLayout;

    public FragmentEditGeoFenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: indices 0 to 3 come from tags and 4 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for slot 0, the LiveData registered from getAddressDisplay in
     * executeBindings; fieldId 0 marks bit 0x1, and returning true tells the framework that the
     * change matters.
     */
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached for slot 1, the filterEnabled ObservableBoolean; marks 0x2, which every
     * filter-dependent mask (0x16, 0x1e) includes.
     */
    private boolean onChangeModelFilterEnabled(androidx.databinding.ObservableBoolean ModelFilterEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration (0) or updateRegistration (1).
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelFilterEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setEditViewModel(com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModel EditViewModel) {
        // Bit 0x8 appears only in masks 0x18 and 0x1e, so a new edit view model rebuilds the click
        // listeners without touching the text or visibility.
        this.editViewModel = EditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel ViewModel) {
        // Bit 0x4 is in both 0x15 and 0x16, so a new view model refreshes the address text and
        // every filter-driven view.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * No view of this layout reads the fragment, so it is only stored.
     */
    @Override
    public void setFragment(com.valsaro.syncuptag.fragment.EditGeoFenceFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals give the pass one consistent pair of view models, even if a setter replaces a
        // field meanwhile.
        VirtualBoundaryViewModel viewModel = this.viewModel;
        VirtualBoundaryEditViewModel editViewModel = this.editViewModel;
        EditClickListener editClickListener = null;
        java.lang.String viewModelAddressDisplay;
        boolean viewModelFilterEnabled;
        int viewModelFilterEnabledViewGONEViewVISIBLE;

        // 0x1f covers all five bits; if none is set, every derived value falls to its default and
        // no view-update branch below runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is 0x10, 0x4 and 0x1: the address is read only after invalidation, a new view
            // model or an address change; a lone filter change (0x2) skips it.
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData viewModelAddressDisplayData;
                if (viewModel != null) {
                    viewModelAddressDisplayData = viewModel.getAddressDisplay();
                }
                else {
                    viewModelAddressDisplayData = null;
                }
                // Re-registering slot 0 each time points the observer at the current LiveData, so
                // later value changes arrive through onChangeModelTitle.
                updateLiveDataRegistration(0, viewModelAddressDisplayData);
                if (viewModelAddressDisplayData != null) {
                    viewModelAddressDisplay = (java.lang.String) viewModelAddressDisplayData.getValue();
                }
                else {
                    viewModelAddressDisplay = null;
                }
            }
            else {
                viewModelAddressDisplay = null;
            }
            // 0x1e adds the edit bit 0x8 to the filter bits, because the content layout's click
            // binding also needs the current filter value.
            if ((dirtyFlags & 0x1eL) != 0) {
                ObservableBoolean viewModelFilterEnabledAndroidDatabindingObservableObjectGet;
                if (viewModel != null) {
                    viewModelFilterEnabledAndroidDatabindingObservableObjectGet = viewModel.getFilterEnabled();
                }
                else {
                    viewModelFilterEnabledAndroidDatabindingObservableObjectGet = null;
                }
                // Slot 1 registration routes later flips of the flag to
                // onChangeModelFilterEnabled.
                updateRegistration(1, viewModelFilterEnabledAndroidDatabindingObservableObjectGet);
                if ((viewModelFilterEnabledAndroidDatabindingObservableObjectGet) != null) {
                    viewModelFilterEnabled = viewModelFilterEnabledAndroidDatabindingObservableObjectGet.get();
                }
                else {
                    // A missing view model or a missing field is treated as filtering off.
                    viewModelFilterEnabled = false;
                }
                // These bits go into the local snapshot only; mDirtyFlags is not changed.
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelFilterEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // the save button is hidden while filtering is off
                if ((dirtyFlags & 0x16L) != 0 && !viewModelFilterEnabled) {
                    viewModelFilterEnabledViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                    // Example: with 0x16 set and the flag false the button is GONE, otherwise
                    // VISIBLE; when only 0x8 is set, VISIBLE is computed but never applied because
                    // setVisibility is gated by 0x16.
                    viewModelFilterEnabledViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
            else {
                // Defaults for a skipped branch; the views that read them are gated by masks that
                // are also clear here.
                viewModelFilterEnabled = false;
                viewModelFilterEnabledViewGONEViewVISIBLE = 0;
            }
        }
        else {
            viewModelAddressDisplay = null;
            viewModelFilterEnabled = false;
            viewModelFilterEnabledViewGONEViewVISIBLE = 0;
        }
        // The same 0x1e mask as the filter branch, so the content-layout click binding is updated
        // on exactly the passes where viewModelFilterEnabled was recomputed.
        long dirtyFlagsFilterOrEdit = 0x1eL & dirtyFlags;
        BoundaryClickListener boundaryClickListener;
        if (dirtyFlagsFilterOrEdit != 0) {
            if (editViewModel != null) {
                BoundaryClickListener adjustBoundaryListener = mHintTextEditAdjustBoundary;
                if (adjustBoundaryListener == null) {
                    adjustBoundaryListener = new BoundaryClickListener();
                    mHintTextEditAdjustBoundary = adjustBoundaryListener;
                }
                // setEditViewModel returns the cached listener itself for a non-null model, so the
                // same instance stays attached across passes.
                boundaryClickListener = adjustBoundaryListener.setEditViewModel(editViewModel);
            }
            else {
                boundaryClickListener = null;
            }
            if ((dirtyFlags & 0x18L) != 0 && editViewModel != null) {
                EditClickListener editCommandListener = mEditEditCommandAndroidViewViewOnClickListener;
                if (editCommandListener == null) {
                    editCommandListener = new EditClickListener();
                    mEditEditCommandAndroidViewViewOnClickListener = editCommandListener;
                }
                editClickListener = editCommandListener.setEditViewModel(editViewModel);
            }
        }
        else {
            boundaryClickListener = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.saveButton.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.saveButton.setVisibility(viewModelFilterEnabledViewGONEViewVISIBLE);
            // The content layout can take focus only while filtering is on.
            this.mContentLayout.setFocusable(viewModelFilterEnabled);
            app.geo.ViewBindingAdaptersKt.setEditIconDrawable(this.hintText, viewModelFilterEnabled);
        }
        if (dirtyFlagsFilterOrEdit != 0) {
            // setOnClick attaches the listener and sets clickable from the filter flag, so the
            // layout responds to taps only while filtering is on.
            ViewBindingAdapter.setOnClick(this.mContentLayout, boundaryClickListener, viewModelFilterEnabled);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Runs only with 0x15 set, the same mask that computed the address, so a null here
            // means no view model or no value.
            TextViewBindingAdapter.setText(this.hintText, viewModelAddressDisplay);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 alone, which every mask checked in executeBindings includes, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private FragmentEditGeoFenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, matching the two registrations made in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            );
        this.saveButton.setTag(null);
        this.mScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Save-button listener; passing a null model returns null, so the result can be given straight
     * to setOnClickListener to clear it.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        private VirtualBoundaryEditViewModel value;
        public EditClickListener setEditViewModel(VirtualBoundaryEditViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only after setEditViewModel received a non-null model, and it calls
            // onDeleteClick on that model.
            this.value.onDeleteClick(arg0);
        }
    }
    /**
     * Content-layout listener with the same null-returning setter, forwarding taps to
     * onAdjustClick.
     */
    public static class BoundaryClickListener implements android.view.View.OnClickListener{
        private VirtualBoundaryEditViewModel value;
        public BoundaryClickListener setEditViewModel(VirtualBoundaryEditViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdjustClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
