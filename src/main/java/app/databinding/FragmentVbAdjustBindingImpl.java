/*
 * Binds the boundary-adjust screen to two view models. VbAdjustViewModel drives the button
 * listeners, button and list visibility, map visibility and the remove button's icon from four
 * Boolean LiveData; VirtualBoundaryViewModel supplies the address text and the map icon's click
 * handler. Each LiveData is registered under a local field id 0–4 whose change sets one dirty bit,
 * and the two setters set 0x20 and 0x40. executeBindings snapshots these bits, recomputes only
 * values whose inputs changed and writes them to views. The address field is two-way: typed text
 * flows back into the address LiveData through searchTextCallback.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.customviews.GeoFenceMapOverlay;
import com.valsaro.syncuptag.viewmodel.VbAdjustViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.geo.ViewBindingAdaptersKt;

public class FragmentVbAdjustBindingImpl extends FragmentVbAdjustBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // search_icon has no binding expression; it is found by id at index 9 and only handed to
        // the base class.
        sViewsWithIds.put(R.id.search_icon, 9);
    }

    // views
    private final ConstraintLayout rootLayout;
    // variables
    private AdjustCancelClickListener cancelListener;
    /**
     * Listener objects are created on the first bind that needs them and reused afterwards, with
     * their target swapped by setValue.
     */
    private AdjustSaveClickListener saveListener;
    private BoundaryClickListener boundaryClickListener;
    // writes the edited address text back into the view model
    private InverseBindingListener searchTextCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Runs as nameText changes. The write is skipped when either the view model or its
            // address LiveData is null.
            java.lang.String NameTextGetText = TextViewBindingAdapter.getTextString(FragmentVbAdjustBindingImpl.this.nameText);
            VirtualBoundaryViewModel VirtualBoundaryViewModel = FragmentVbAdjustBindingImpl.this.mVirtualBoundaryViewModel;
            boolean virtualBoundaryViewModelJavaLangObjectNull = (VirtualBoundaryViewModel) != (null);
            if (virtualBoundaryViewModelJavaLangObjectNull) {

                MutableLiveData<java.lang.String> VirtualBoundaryViewModelGetAddressDisplay = VirtualBoundaryViewModel.getAddressDisplay();

                if ((VirtualBoundaryViewModelGetAddressDisplay) != (null)) {
                    // Setting the value notifies the observer registered as field id 4, which
                    // marks 0x10 and schedules nameText to be bound again.
                    VirtualBoundaryViewModelGetAddressDisplay.setValue(NameTextGetText);
                }
            }
        }
    };
    private long dirtyFlags = -1;

    public FragmentVbAdjustBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, the bound views at 1–8 and search_icon at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentVbAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields, matching ids 0–4 used in onFieldChange.
        super(bindingComponent, root, 5
                , (ImageButton) bindings[7]
                , (EditText) bindings[4]
                , (View) bindings[3]
                , (RecyclerView) bindings[5]
                , (ImageButton) bindings[8]
                , (ImageView) bindings[6]
                , (FragmentContainerView) bindings[1]
                , (GeoFenceMapOverlay) bindings[2]
                , (ImageView) bindings[9]
        );
        this.addButton.setTag(null);
        this.nameText.setTag(null);
        this.divider.setTag(null);
        this.boundaryList.setTag(null);
        this.removeButton.setTag(null);
        this.mapIcon.setTag(null);
        this.mapFragmentContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.geoFenceOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateLiveDataRegistration calls: 0 isLocationEnabled, 1 isEditing, 2
        // isMapLoaded, 3 isLoading and 4 the address display. They map to bits 0x1, 0x2, 0x4, 0x8
        // and 0x10.
        switch (localFieldId) {
            case 0:
                return onUserLocationChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onBoundaryEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onLocationShareChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onVisibilityFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onSearchTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onUserLocationChanged(MutableLiveData<Boolean> UserLocation, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; any other id is ignored. The four
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBoundaryEnabledChanged(MutableLiveData<Boolean> BoundaryEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLocationShareChanged(MutableLiveData<Boolean> LocationShare, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityFlagChanged(MutableLiveData<Boolean> VisibilityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSearchTextChanged(MutableLiveData<String> SearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVirtualBoundaryViewModel(VirtualBoundaryViewModel VirtualBoundaryViewModel) {
        // Bit 0x40 re-runs everything fed by this view model: the address text, its LiveData
        // registration and the map icon listener.
        this.mVirtualBoundaryViewModel = VirtualBoundaryViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setVbAdjustViewModel(VbAdjustViewModel VbAdjustViewModel) {
        // Bit 0x20 is in every mask that reads VbAdjustViewModel, so a new one re-registers all
        // four LiveData and rebuilds both button listeners.
        this.mVbAdjustViewModel = VbAdjustViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * The place list's adapter is given the listener by the fragment; this only stores it.
     */
    @Override
    public void setListener(com.valsaro.syncuptag.adapter.PlaceAutocompleteAdapter.PlaceSelectListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are read once, so a setter running mid-pass cannot mix two view models in
        // one pass.
        VbAdjustViewModel vbAdjustViewModel = this.mVbAdjustViewModel;
        VirtualBoundaryViewModel virtualBoundaryViewModel = this.mVirtualBoundaryViewModel;
        AdjustSaveClickListener saveClickListener;
        AdjustCancelClickListener cancelClickListener;
        Drawable userLocationDrawable;
        LiveData boundaryEnabled;
        Boolean boundaryEnabledValue;
        int boundaryViewsVisibility;
        int locationShareVisibility;
        boolean visibilityFlag;
        int addButtonVisibility;
        boolean boundaryEnabledFlag;
        // 0xaf covers the full-rebind bit 0x80, the view model bit 0x20 and the LiveData bits
        // 0x1–0x8. The address bits 0x10 and 0x40 are handled separately below.
        if ((dirtyFlags & 0xafL) != 0) {
            // Listeners are built only for a non-null view model. Otherwise both stay null, and
            // the buttons lose their click handling when 0xa0 is set.
            if ((dirtyFlags & 0xa0L) != 0 && vbAdjustViewModel != null) {
                AdjustSaveClickListener saveListener = this.saveListener;
                if (saveListener == null) {
                    saveListener = new AdjustSaveClickListener();
                    this.saveListener = saveListener;
                }
                saveClickListener = saveListener.setValue(vbAdjustViewModel);
                AdjustCancelClickListener cancelListener = this.cancelListener;
                if (cancelListener == null) {
                    cancelListener = new AdjustCancelClickListener();
                    this.cancelListener = cancelListener;
                }
                cancelClickListener = cancelListener.setValue(vbAdjustViewModel);
            } else {
                saveClickListener = null;
                cancelClickListener = null;
            }
            // 0xa1 means a full rebind, a new view model, or a change in isLocationEnabled.
            long userLocationDirty = dirtyFlags & 0xa1L;
            if (userLocationDirty != 0) {
                LiveData userLocation;
                if (vbAdjustViewModel != null) {
                    userLocation = vbAdjustViewModel.isLocationEnabled();
                } else {
                    userLocation = null;
                }
                // Re-registering with the current LiveData, or null, also moves the field-0
                // observer off the one supplied by a previous view model.
                updateLiveDataRegistration(0, userLocation);
                // safeUnbox turns a null or unset value into false, so a missing view model or
                // LiveData shows ic_no_user_location.
                boolean userLocationValue = ViewDataBinding.safeUnbox(userLocation != null ? (Boolean) userLocation.getValue() : null);
                if (userLocationDirty != 0) {
                    dirtyFlags |= userLocationValue ? 0x80000L : 0x40000L;
                }
                userLocationDrawable = userLocationValue ? AppCompatResources.getDrawable(this.removeButton.getContext(), R.drawable.ic_user_location)
                        : AppCompatResources.getDrawable(this.removeButton.getContext(), R.drawable.ic_no_user_location);
            } else {
                userLocationDrawable = null;
            }
            long boundaryEnabledDirty = dirtyFlags & 0xa2L;
            // Example: isEditing true gives boundaryViewsVisibility 0 (VISIBLE) for the divider,
            // list and map icon, and addButtonVisibility 8 (GONE). False swaps the two values.
            if (boundaryEnabledDirty != 0) {
                if (vbAdjustViewModel != null) {
                    boundaryEnabled = vbAdjustViewModel.isEditing();
                } else {
                    boundaryEnabled = null;
                }
                updateLiveDataRegistration(1, boundaryEnabled);
                if (boundaryEnabled != null) {
                    boundaryEnabledValue = (Boolean) boundaryEnabled.getValue();
                } else {
                    boundaryEnabledValue = null;
                }
                boundaryEnabledFlag = ViewDataBinding.safeUnbox(boundaryEnabledValue);
                if (boundaryEnabledDirty != 0) {
                    if (boundaryEnabledFlag) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    }
                }
                if (boundaryEnabledFlag) {
                    boundaryViewsVisibility = 0;
                } else {
                    boundaryViewsVisibility = 8;
                }
                if (boundaryEnabledFlag) {
                    addButtonVisibility = 8;
                } else {
                    addButtonVisibility = 0;
                }
            } else {
                // These defaults are never written to the divider, list, map icon or addButton,
                // because those setVisibility calls need the same 0xa2 bits that were just found
                // clear.
                boundaryEnabled = null;
                boundaryEnabledValue = null;
                boundaryViewsVisibility = 0;
                boundaryEnabledFlag = false;
                addButtonVisibility = 0;
            }
            long locationShareDirty = dirtyFlags & 0xa4L;
            // isMapLoaded controls the map container and geofence overlay. Both stay GONE (8)
            // until it is true, including when the view model is null.
            if (locationShareDirty != 0) {
                LiveData locationShare;
                if (vbAdjustViewModel != null) {
                    locationShare = vbAdjustViewModel.isMapLoaded();
                } else {
                    locationShare = null;
                }
                updateLiveDataRegistration(2, locationShare);
                boolean locationShareValue = ViewDataBinding.safeUnbox(locationShare != null ? (Boolean) locationShare.getValue() : null);
                if (locationShareDirty != 0) {
                    dirtyFlags |= locationShareValue ? 0x8000L : 0x4000L;
                }
                if (!locationShareValue) {
                    locationShareVisibility = 8;
                } else {
                    locationShareVisibility = 0;
                }
            } else {
                locationShareVisibility = 0;
            }
            long visibilityFlagDirty = dirtyFlags & 0xaaL;
            // isLoading is read when either it or isEditing changed (0xaa), because both feed the
            // remove button's visibility below.
            if (visibilityFlagDirty != 0) {
                LiveData visibilityFlagData;
                if (vbAdjustViewModel != null) {
                    visibilityFlagData = vbAdjustViewModel.isLoading();
                } else {
                    visibilityFlagData = null;
                }
                updateLiveDataRegistration(3, visibilityFlagData);
                visibilityFlag = ViewDataBinding.safeUnbox(visibilityFlagData != null ? (Boolean) visibilityFlagData.getValue() : null);
                if (visibilityFlagDirty != 0) {
                    // A false value sets 0x10000, which asks the block below to read isEditing
                    // again for the remove button.
                    if (visibilityFlag) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                visibilityFlag = false;
            }
        } else {
            // Nothing from VbAdjustViewModel changed, so these defaults are set, but none of the
            // view writes that use them runs.
            boundaryEnabled = null;
            boundaryEnabledValue = null;
            saveClickListener = null;
            locationShareVisibility = 0;
            addButtonVisibility = 0;
            visibilityFlag = false;
            userLocationDrawable = null;
            boundaryViewsVisibility = 0;
            cancelClickListener = null;
            boundaryEnabledFlag = false;
        }
        BoundaryClickListener addressClearClickListener;
        String addressDisplay;
        // 0xd0 means a full rebind, a new VirtualBoundaryViewModel, or an address change. The
        // click listener itself depends only on 0xc0.
        if ((dirtyFlags & 0xd0L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0 && virtualBoundaryViewModel != null) {
                BoundaryClickListener boundaryClickListener = this.boundaryClickListener;
                if (boundaryClickListener == null) {
                    boundaryClickListener = new BoundaryClickListener();
                    this.boundaryClickListener = boundaryClickListener;
                }
                addressClearClickListener = boundaryClickListener.setValue(virtualBoundaryViewModel);
            } else {
                addressClearClickListener = null;
            }
            LiveData addressDisplayData;
            if (virtualBoundaryViewModel != null) {
                addressDisplayData = virtualBoundaryViewModel.getAddressDisplay();
            } else {
                addressDisplayData = null;
            }
            // Id 4 ties the address LiveData to onSearchTextChanged. A null view model clears the
            // text to null.
            updateLiveDataRegistration(4, addressDisplayData);
            addressDisplay = addressDisplayData != null ? (String) addressDisplayData.getValue() : null;
        } else {
            addressDisplay = null;
            addressClearClickListener = null;
        }
        // the visibility flag is off, so the boundary flag decides the remove button
        if ((dirtyFlags & 0x10000L) != 0) {
            // This is needed when only isLoading changed: the 0xa2 branch above was skipped and
            // left boundaryEnabledFlag false, so isEditing is fetched here. Example: dirty bits
            // 0x8, with isLoading false and isEditing true, end with the remove button GONE.
            if (vbAdjustViewModel != null) {
                boundaryEnabled = vbAdjustViewModel.isEditing();
            }
            updateLiveDataRegistration(1, boundaryEnabled);
            // Falls back to the value read in the 0xa2 branch when no LiveData is available now.
            boundaryEnabledFlag = ViewDataBinding.safeUnbox(boundaryEnabled != null ? (Boolean) boundaryEnabled.getValue() : boundaryEnabledValue);
            if ((dirtyFlags & 0xa2L) != 0) {
                long flags;
                long extraFlag;
                if (boundaryEnabledFlag) {
                    flags = dirtyFlags | 0x800L;
                    extraFlag = 0x2000L;
                } else {
                    flags = dirtyFlags | 0x400L;
                    extraFlag = 0x1000L;
                }
                dirtyFlags = flags | extraFlag;
            }
        }
        // The remove button is hidden (8) when isLoading or isEditing is true, and shown (0) only
        // when both are false.
        long removeButtonDirty = dirtyFlags & 0xaaL;
        int removeButtonVisibility;
        if (removeButtonDirty != 0) {
            if (visibilityFlag) {
                boundaryEnabledFlag = true;
            }
            if (removeButtonDirty != 0) {
                dirtyFlags |= boundaryEnabledFlag ? 0x200L : 0x100L;
            }
            removeButtonVisibility = boundaryEnabledFlag ? 8 : 0;
        } else {
            removeButtonVisibility = 0;
        }
        // addButton runs onUserLocationClicked and removeButton runs onMapTypeClicked on the view
        // model.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.addButton.setOnClickListener(saveClickListener);
            this.removeButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.addButton.setVisibility(addButtonVisibility);
            this.divider.setVisibility(boundaryViewsVisibility);
            this.boundaryList.setVisibility(boundaryViewsVisibility);
            this.mapIcon.setVisibility(boundaryViewsVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, addressDisplay);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watcher is attached only on a full rebind (0x80), which the constructor
            // triggers, so the first pass installs the two-way write-back.
            TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, searchTextCallback);
        }
        if ((dirtyFlags & 0xaaL) != 0) {
            this.removeButton.setVisibility(removeButtonVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The icon follows isLocationEnabled, separately from the visibility chosen above for
            // the same button.
            ViewBindingAdaptersKt.setImageButtonDrawable(this.removeButton, userLocationDrawable);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Map icon taps call onAddressClearClick on the VirtualBoundaryViewModel.
            this.mapIcon.setOnClickListener(addressClearClickListener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.mapFragmentContainer.setVisibility(locationShareVisibility);
            this.geoFenceOverlay.setVisibility(locationShareVisibility);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is set by no other path and is part of every view-writing mask, so it forces
            // each view update on the next pass.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class AdjustCancelClickListener implements android.view.View.OnClickListener{
        private VbAdjustViewModel value;
        public AdjustCancelClickListener setValue(VbAdjustViewModel value) {
            this.value = value;
            // Returning null for a null view model means a view is never given a listener without
            // a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onMapTypeClicked(arg0);
        }
    }
    public static class AdjustSaveClickListener implements android.view.View.OnClickListener{
        private VbAdjustViewModel value;
        public AdjustSaveClickListener setValue(VbAdjustViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onUserLocationClicked(arg0);
        }
    }
    public static class BoundaryClickListener implements android.view.View.OnClickListener{
        private VirtualBoundaryViewModel value;
        public BoundaryClickListener setValue(VirtualBoundaryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAddressClearClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
