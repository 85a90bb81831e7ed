/*
 * Binds the boundary details screen to two view models: a VirtualBoundaryViewModel for the name,
 * active switch, filter, editing and tracker state, and a TagUpdateViewModel for a loading flag.
 * The two setters and six observed fields each set one bit of mDirtyFlags, and executeBindings
 * takes and clears those bits, re-registers only the observables whose bits are set, derives
 * visibility, color and enabled values, and applies them to the views. Two inverse listeners carry
 * edits from the name text and the switch back into the view model's LiveData, and two small click
 * listeners forward header and image clicks to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.TagUpdateViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;

public class FragmentVbDetailsBindingImpl extends VbDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private final View colorIndicator;
    private final CustomFontTextView hintText;
    private final ConstraintLayout contentLayout2;
    private final View dividerView;
    private final LinearLayout footerLayout2;

    /**
     * Both click listeners are created once and reused; each pass only points them at the current
     * view model.
     */
    private ViewModelSecondaryClickListener cachedDeleteListener;
    private ViewModelClickListener cachedEditListener;

    /**
     * Writes text typed into editText back to getGeofenceName; with no view model or no LiveData
     * the edit is dropped.
     */
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String geofenceNameData = TextViewBindingAdapter.getTextString(editText);
            VirtualBoundaryViewModel viewModelData = viewModel;
            boolean viewModelMRef1 = (viewModelData != null ? true : false);
            if (viewModelMRef1) {
                MutableLiveData<String> mGeofenceNameInt1 = viewModelData.getGeofenceName();
                boolean mGeofenceNameInt1MRef1 = (mGeofenceNameInt1 == null ? false : true);
                if (mGeofenceNameInt1MRef1) {
                    mGeofenceNameInt1.setValue(geofenceNameData);
                }
            }
        }
    };

    /**
     * Writes the switch's checked state back to getGeofenceActive; that LiveData change then sets
     * bit 2, and the next pass re-applies the same value to the switch.
     */
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = switchMaterial.isChecked();
            VirtualBoundaryViewModel viewModelData = viewModel;
            boolean viewModelMRef1 = (viewModelData != null ? true : false);
            if (viewModelMRef1) {
                MutableLiveData<Boolean> mGeofenceActiveInt1 = viewModelData.getGeofenceActive();
                boolean mGeofenceActiveInt1MRef1 = (mGeofenceActiveInt1 == null ? false : true);
                if (mGeofenceActiveInt1MRef1) {
                    mGeofenceActiveInt1.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Bit map: 1 name, 2 active, 4 filter, 8 trackers, 16 editing, 32 loading, 64 details model,
     * 128 view model, 256 full refresh; bits from 2048 up are only ever set on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentVbDetailsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private FragmentVbDetailsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindingArr) {
        // Six observed field slots (0 to 5) are reserved for the LiveData and ObservableBoolean
        // sources; each cast must match the view type the layout puts in that slot.
        super(bindingComponent, view, 6, (CustomFontTextView) bindingArr[14], (ImageView) bindingArr[13], (ConstraintLayout) bindingArr[4], (CustomFontTextView) bindingArr[11], (CustomFontTextView) bindingArr[16], (ConstraintLayout) bindingArr[15], (RecyclerView) bindingArr[17], (EditText) bindingArr[1], (LinearLayout) bindingArr[12], (CustomFontTextView) bindingArr[10], (CustomImage) bindingArr[9], (CustomSwitchMaterial) bindingArr[6]);
        // Clears the tag the mapping step used to find this view, and likewise for each view
        // below.
        this.headerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindingArr[0];
        this.rootLayout.setTag(null);
        this.colorIndicator = (View) bindingArr[2];
        this.colorIndicator.setTag(null);
        this.hintText = (CustomFontTextView) bindingArr[3];
        this.hintText.setTag(null);
        this.contentLayout2 = (ConstraintLayout) bindingArr[5];
        this.contentLayout2.setTag(null);
        this.dividerView = (View) bindingArr[7];
        this.dividerView.setTag(null);
        this.footerLayout2 = (LinearLayout) bindingArr[8];
        this.footerLayout2.setTag(null);
        this.editText.setTag(null);
        this.customImage.setTag(null);
        this.switchMaterial.setTag(null);
        setRootTag(view);
        // Sets bit 256 so the first pass computes every value and installs the two-way listeners.
        invalidateAll();
    }

    /**
     * Field slot 3 holds getHasTrackers; a value change sets bit 8.
     */
    private boolean onEnabledLiveDataChanged(LiveData<Boolean> enabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Field slot 4 holds getEditing; a value change sets bit 16.
     */
    private boolean onSwitchLiveDataChanged(MutableLiveData<Boolean> switchLiveDataData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Field slot 1 holds getGeofenceActive; a value change sets bit 2.
     */
    private boolean onLabelLiveDataChanged(MutableLiveData<Boolean> labelLiveDataData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Field slot 2 holds getFilterEnabled; a change sets bit 4.
     */
    private boolean onObservableCheckedChanged(ObservableBoolean observableCheckedData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Field slot 0 holds getGeofenceName; a value change sets bit 1.
     */
    private boolean onNameLiveDataChanged(MutableLiveData<String> nameLiveDataData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Field slot 5 holds the details model's getLoading; a value change sets bit 32.
     */
    private boolean onToggleLiveDataChanged(MutableLiveData<Boolean> toggleLiveDataData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        // The slot number picks the handler, so these cases must match the slot numbers used by
        // the registration calls in executeBindings; returning true asks the base class for a
        // rebind.
        switch (fieldId) {
            case 0:
                return onNameLiveDataChanged((MutableLiveData<String>) obj, fieldId2);
            case 1:
                return onLabelLiveDataChanged((MutableLiveData<Boolean>) obj, fieldId2);
            case 2:
                return onObservableCheckedChanged((ObservableBoolean) obj, fieldId2);
            case 3:
                return onEnabledLiveDataChanged((LiveData<Boolean>) obj, fieldId2);
            case 4:
                return onSwitchLiveDataChanged((MutableLiveData<Boolean>) obj, fieldId2);
            case 5:
                return onToggleLiveDataChanged((MutableLiveData<Boolean>) obj, fieldId2);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(VirtualBoundaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setDetailsViewModel(TagUpdateViewModel detailsViewModel) {
        this.detailsViewModel = detailsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TagUpdateViewModel detailsViewModel = this.detailsViewModel;
        VirtualBoundaryViewModel viewModel = this.viewModel;
        boolean notLoading = false;
        // Mask 352 is bits 32, 64 and 256. A null model, LiveData or value unboxes to false, so it
        // counts as not loading and the header and switch stay usable.
        if ((352 & dirtyFlags) != 0) {
            MutableLiveData<Boolean> loading = detailsViewModel != null ? detailsViewModel.getLoading() : null;
            updateLiveDataRegistration(5, loading);
            boolean loadingBooleanDataMValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            notLoading = ViewDataBinding.safeUnbox(!loadingBooleanDataMValue);
        }
        String name = null;
        ViewModelSecondaryClickListener customImageJava = null;
        ViewModelClickListener headerLayoutJava = null;
        boolean active = false;
        ObservableBoolean filterEnabled = null;
        boolean filterOn = false;
        int contentLayout2Visibility = 0;
        int colorIndicatorColor = 0;
        int hintTextVisibility = 0;
        // Mask 415 joins every bit that touches the boundary view model; each inner block then
        // tests its own subset.
        if ((415 & dirtyFlags) != 0) {
            // Mask 385 is bits 1, 128 and 256.
            if ((385 & dirtyFlags) != 0) {
                MutableLiveData<String> geofenceName = viewModel != null ? viewModel.getGeofenceName() : null;
                updateLiveDataRegistration(0, geofenceName);
                if (geofenceName != null) {
                    name = geofenceName.getValue();
                }
            }
            // With a null view model both listener variables stay null, so the views lose their
            // click listeners when mask 384 is applied.
            if ((384 & dirtyFlags) != 0 && viewModel != null) {
                if (cachedDeleteListener == null) {
                    cachedDeleteListener = new ViewModelSecondaryClickListener();
                }
                customImageJava = cachedDeleteListener.setModel(viewModel);
                if (cachedEditListener == null) {
                    cachedEditListener = new ViewModelClickListener();
                }
                headerLayoutJava = cachedEditListener.setModel(viewModel);
            }
            // Mask 398 is bits 2, 4, 8, 128 and 256: active, filter and trackers all feed the
            // footer decision below, so a change in any of them rereads active.
            if ((398 & dirtyFlags) != 0) {
                MutableLiveData<Boolean> mActiveInt1 = viewModel != null ? viewModel.getGeofenceActive() : null;
                updateLiveDataRegistration(1, mActiveInt1);
                active = ViewDataBinding.safeUnbox(mActiveInt1 != null ? mActiveInt1.getValue() : null);
                if ((398 & dirtyFlags) != 0) {
                    // The true bit 4194304 is the 0x400000 tested below.
                    dirtyFlags |= (active ? 4194304 : 2097152);
                }
            }
            // Mask 388 is bits 4, 128 and 256. Example: filter on gives contentLayout2 visibility
            // 0 (VISIBLE) and an enabled editText; off or null gives 8 (GONE) and a disabled one.
            if ((388 & dirtyFlags) != 0) {
                filterEnabled = viewModel != null ? viewModel.getFilterEnabled() : null;
                updateRegistration(2, filterEnabled);
                filterOn = filterEnabled != null ? filterEnabled.get() : false;
                if ((388 & dirtyFlags) != 0) {
                    dirtyFlags |= filterOn ? 4096 : 2048;
                }
                contentLayout2Visibility = filterOn ? 0 : 8;
            }
            // Mask 400 is bits 16, 128 and 256. Example: editing true paints the indicator
            // light_orange and shows the hint; false or null paints lightGrey and hides it.
            if ((400 & dirtyFlags) != 0) {
                MutableLiveData<Boolean> editingMValue = viewModel != null ? viewModel.getEditing() : null;
                updateLiveDataRegistration(4, editingMValue);
                boolean isEditing = ViewDataBinding.safeUnbox(editingMValue != null ? editingMValue.getValue() : null);
                if ((400 & dirtyFlags) != 0) {
                    if (isEditing) {
                        dirtyFlags |= 1024;
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 512;
                        dirtyFlags |= 8192;
                    }
                }
                colorIndicatorColor = isEditing ? ViewDataBinding.getColorFromResource(colorIndicator, R.color.light_orange) : ViewDataBinding.getColorFromResource(colorIndicator, R.color.lightGrey);
                hintTextVisibility = isEditing ? 0 : 8;
            }
        }
        // The tracker state is only read while the boundary is active
        boolean hasTrackers = false;
        if ((0x400000L & dirtyFlags) != 0) {
            LiveData<Boolean> hasTrackersMInt1 = viewModel != null ? viewModel.getHasTrackers() : null;
            updateLiveDataRegistration(3, hasTrackersMInt1);
            hasTrackers = ViewDataBinding.safeUnbox(hasTrackersMInt1 != null ? hasTrackersMInt1.getValue() : null);
        }
        // When none of the 398 bits are set, hasTrackers is reset to false, but the blocks that
        // use it are skipped as well.
        if ((398 & dirtyFlags) != 0) {
            hasTrackers = active ? hasTrackers : false;
            if ((398 & dirtyFlags) != 0) {
                // Bit 262144 is the 0x40000 tested next, so only an active boundary with trackers
                // reaches that block.
                dirtyFlags |= hasTrackers ? 262144 : 131072;
            }
        } else {
            hasTrackers = false;
        }
        // The filter state is also needed when the boundary is active and has trackers
        if ((0x40000L & dirtyFlags) != 0) {
            // This reread matters on passes where bit 4 was not set, such as a change in trackers
            // alone, since filterOn would otherwise still hold its default false.
            if (viewModel != null) {
                filterEnabled = viewModel.getFilterEnabled();
            }
            updateRegistration(2, filterEnabled);
            if (filterEnabled != null) {
                filterOn = filterEnabled.get();
            }
            if ((388 & dirtyFlags) != 0) {
                dirtyFlags |= filterOn ? 4096 : 2048;
            }
        }
        int footerLayout2Visibility = 0;
        int dividerViewVisibility = 0;
        if ((398 & dirtyFlags) != 0) {
            // Example: active true, trackers true and filter on show the footer (0) and hide the
            // divider (8); if any of the three is false or null, the footer is hidden and the
            // divider shown.
            boolean showFooter = hasTrackers ? filterOn : false;
            if ((398 & dirtyFlags) != 0) {
                if (showFooter) {
                    dirtyFlags |= 65536;
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 32768;
                    dirtyFlags |= 524288;
                }
            }
            footerLayout2Visibility = showFooter ? 0 : 8;
            dividerViewVisibility = showFooter ? 8 : 0;
        }
        // 0x160 is 352, the same mask that computed notLoading.
        if ((0x160L & dirtyFlags) != 0) {
            headerLayout.setEnabled(notLoading);
            switchMaterial.setClickable(notLoading);
        }
        if ((384 & dirtyFlags) != 0) {
            headerLayout.setOnClickListener(headerLayoutJava);
            customImage.setOnClickListener(customImageJava);
        }
        if ((400 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(colorIndicator, Converters.convertColorToDrawable(colorIndicatorColor));
            hintText.setVisibility(hintTextVisibility);
        }
        if ((388 & dirtyFlags) != 0) {
            contentLayout2.setVisibility(contentLayout2Visibility);
            editText.setEnabled(filterOn);
        }
        if ((398 & dirtyFlags) != 0) {
            dividerView.setVisibility(dividerViewVisibility);
            footerLayout2.setVisibility(footerLayout2Visibility);
        }
        if ((385 & dirtyFlags) != 0) {
            // A name typed by the user comes back here through nameChangeListener and the
            // LiveData, so the pass sees the same text the field already shows.
            TextViewBindingAdapter.setText(editText, name);
        }
        if ((256 & dirtyFlags) != 0) {
            // Only bit 256 installs the two-way listeners, so they are set up once per
            // invalidateAll; they read the viewModel field when they fire rather than capturing
            // it.
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, nameChangeListener);
            CompoundButtonBindingAdapter.setListeners(switchMaterial, null, checkedChangeListener);
        }
        if ((386 & dirtyFlags) != 0) {
            // Mask 386 is bits 2, 128 and 256; active is already computed because 386 lies inside
            // 398.
            CompoundButtonBindingAdapter.setChecked(switchMaterial, active);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // Any stored bit counts, including one an observer set since the last pass.
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 256 is enough because every mask tested against the stored bits
            // includes 256.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * Forwards clicks on customImage to the model's onLufInfoClick.
     */
    public static class ViewModelSecondaryClickListener implements View.OnClickListener {
        private VirtualBoundaryViewModel model;

        /**
         * Returns null for a null model so the view gets no listener; otherwise returns itself for
         * passing to setOnClickListener.
         */
        public ViewModelSecondaryClickListener setModel(VirtualBoundaryViewModel virtualBoundaryViewModel) {
            this.model = virtualBoundaryViewModel;
            return virtualBoundaryViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onLufInfoClick(view);
        }
    }

    /**
     * Forwards header clicks to the model's onAssignedToClick.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private VirtualBoundaryViewModel model;

        public ViewModelClickListener setModel(VirtualBoundaryViewModel virtualBoundaryViewModel) {
            this.model = virtualBoundaryViewModel;
            return virtualBoundaryViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onAssignedToClick(view);
        }
    }

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // Ids fill slots 10 to 17 of the 18 mapped; the other views are found through layout tags.
        sparseArray.put(R.id.tv_hint_safe_zone_name, 10);
        sparseArray.put(R.id.assignedToText, 11);
        sparseArray.put(R.id.tags_icon_layout, 12);
        sparseArray.put(R.id.assigned_to_icon, 13);
        sparseArray.put(R.id.activateNotificationText, 14);
        sparseArray.put(R.id.ll_update_frequency_banner_edit, 15);
        sparseArray.put(R.id.banner_title, 16);
        sparseArray.put(R.id.map_tag_list_edit, 17);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
