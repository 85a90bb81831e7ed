/*
 * Binds one location-history list item to a LocationHistoryItemViewModel and a
 * LocationHistoryItemListener. Seven LiveData strings and two ObservableBooleans from the view
 * model are observed in slots 0 to 8, and each change sets its own bit in dirtyFlags through
 * onFieldChange. executeBindings then rereads only the dirty sources and pushes text and
 * visibility to the labels, iconTwo, dividerView and rightButton. Bits 0x400 (setItemViewModel)
 * and 0x800 (invalidateAll) are part of every section mask, so replacing the view model refreshes
 * every view. A click on rightButton calls onShowDetails on the listener held at that moment.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.LocationHistoryItemListener;
import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

import callback.ClickHandler;

public class LocationHistoryItemDrawerLayoutBindingImpl extends LocationHistoryItemDrawerLayoutBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.location_history_item_drawer_bar, 11);
        viewsWithIds.put(R.id.frameLayoutView, 12);
        viewsWithIds.put(R.id.view_container, 13);
        viewsWithIds.put(R.id.map_pin_destination_iv, 14);
    }

    /**
     * Bits 0x1 to 0x100 follow observed slots 0 to 8. In order these are name, address, status,
     * empty flag, subtitle, distance, visible flag, title and note. Bit 0x200 marks setFragment,
     * 0x400 setItemViewModel and 0x800 invalidateAll. Bits from 0x1000 up are set only on the
     * local copy inside executeBindings.
     */
    private long dirtyFlags;
    private final View.OnClickListener onClickListener;

    public LocationHistoryItemDrawerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, covering slot indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private LocationHistoryItemDrawerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed-field slots, matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9,
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[12],
                (CustomButton) bindings[11],
                (CustomButton) bindings[10],
                (ImageView) bindings[14],
                (ImageView) bindings[4],
                (CustomFontTextView) bindings[7],
                (CustomFontTextView) bindings[8],
                (CustomFontTextView) bindings[9],
                (CustomFontTextView) bindings[2],
                (CustomFontTextView) bindings[1],
                (CustomFontTextView) bindings[5],
                (CustomFontTextView) bindings[6],
                (ConstraintLayout) bindings[13],
                (View) bindings[3]);
        // -1L marks everything dirty until invalidateAll, called at the end of the constructor,
        // narrows it to 0x800.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.rightButton.setTag(null);
        this.iconTwo.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelTwo.setTag(null);
        this.labelOne.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is set only here. It is the only bit that attaches the click listener, and
                // it is included in every 0xc.. mask, so an invalidate rebinds every view.
                this.dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
        // arg0 is the slot number passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings, so each case number must match the slot used there for the same source.
        switch (arg0) {
            case 0 :
                return onChangeItemViewModelNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) arg1, arg2);
            case 1 :
                return onChangeItemViewModelAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) arg1, arg2);
            case 2 :
                return onChangeItemViewModelStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) arg1, arg2);
            case 3 :
                return onChangeItemViewModelEmptyFlag((androidx.databinding.ObservableBoolean) arg1, arg2);
            case 4 :
                return onChangeItemViewModelSubtitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) arg1, arg2);
            case 5 :
                return onChangeItemViewModelDistanceText((androidx.lifecycle.MutableLiveData<java.lang.String>) arg1, arg2);
            case 6 :
                return onChangeItemViewModelVisibleFlag((androidx.databinding.ObservableBoolean) arg1, arg2);
            case 7 :
                return onChangeItemViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) arg1, arg2);
            case 8 :
                return onChangeItemViewModelNoteText((androidx.lifecycle.MutableLiveData<java.lang.String>) arg1, arg2);
        }
        return false;
    }
    /**
     * A change with fieldId 0 from the observed object sets its bit and returns true so that a
     * rebind is scheduled. Any other fieldId is ignored. The eight handlers below follow the same
     * pattern with their own bits.
     */
    private boolean onChangeItemViewModelNameText(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemViewModelAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemViewModelStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemViewModelEmptyFlag(androidx.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemViewModelSubtitleText(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemViewModelDistanceText(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemViewModelVisibleFlag(androidx.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemViewModelNoteText(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(LocationHistoryItemListener Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x200 is not in mask 0xdff or any later mask, so setting the listener triggers
            // no view update. onClick reads mFragment directly.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(LocationHistoryItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        // Announces property id 27, then schedules a rebind in which bit 0x400 makes every section
        // below run.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LocationHistoryItemViewModel itemViewModel = this.mItemViewModel;
        java.lang.String itemViewModelNoteText = null;
        java.lang.String itemViewModelNameText = null;
        java.lang.String itemViewModelAddressText = null;
        int itemViewModelEmptyFlagVisibility = 0;
        java.lang.String itemViewModelSubtitleText = null;
        java.lang.String itemViewModelDistanceText = null;
        int itemViewModelDistanceTextVisibility = 0;
        boolean itemViewModelVisibleFlagGet = false;
        java.lang.String itemViewModelTitleText = null;
        int itemViewModelTitleTextVisibility = 0;
        java.lang.String itemViewModelStatusText = null;

        // 0xdff covers all nine source bits plus 0x400 and 0x800. Each inner mask is one source
        // bit plus 0xc00: for example, a change to the distance LiveData sets 0x20, which passes
        // 0xc20 and no other source mask, so only labelSeven is updated.
        if ((dirtyFlags & 0xdffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<java.lang.String> nameTextData = null;
                if (itemViewModel != null) {
                    // read itemViewModel.nameText
                    nameTextData = itemViewModel.getStationaryName();
                }
                // The slot registration is updated before the value is read. When the view model
                // is null, null is registered, so slot 0 no longer observes the LiveData taken
                // from an earlier view model.
                updateLiveDataRegistration(0, nameTextData);
                if (nameTextData != null) {
                    itemViewModelNameText = nameTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<java.lang.String> addressTextData = null;
                if (itemViewModel != null) {
                    // read itemViewModel.addressText
                    addressTextData = itemViewModel.getEndAddress();
                }
                updateLiveDataRegistration(1, addressTextData);
                if (addressTextData != null) {
                    itemViewModelAddressText = addressTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<java.lang.String> statusTextData = null;
                if (itemViewModel != null) {
                    // read itemViewModel.statusText
                    statusTextData = itemViewModel.getStartAddress();
                }
                updateLiveDataRegistration(2, statusTextData);
                if (statusTextData != null) {
                    itemViewModelStatusText = statusTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableBoolean itemViewModelEmptyFlag = null;
                if (itemViewModel != null) {
                    // read itemViewModel.emptyFlag
                    itemViewModelEmptyFlag = itemViewModel.isTripSelected();
                }
                // Flag sources use updateRegistration, as ObservableBoolean is not LiveData, and
                // still share the slot numbering with the strings.
                updateRegistration(3, itemViewModelEmptyFlag);
                boolean itemViewModelEmptyFlagGet = false;
                if (itemViewModelEmptyFlag != null) {
                    itemViewModelEmptyFlagGet = itemViewModelEmptyFlag.get();
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (itemViewModelEmptyFlagGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read itemViewModel.emptyFlag.get() ? View.VISIBLE : View.GONE
                itemViewModelEmptyFlagVisibility = ((itemViewModelEmptyFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<java.lang.String> subtitleTextData = null;
                if (itemViewModel != null) {
                    // read itemViewModel.subtitleText
                    subtitleTextData = itemViewModel.getEndTimeText();
                }
                updateLiveDataRegistration(4, subtitleTextData);
                if (subtitleTextData != null) {
                    itemViewModelSubtitleText = subtitleTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<java.lang.String> distanceTextData = null;
                if (itemViewModel != null) {
                    // read itemViewModel.distanceText
                    distanceTextData = itemViewModel.getDurationText();
                }
                updateLiveDataRegistration(5, distanceTextData);
                if (distanceTextData != null) {
                    itemViewModelDistanceText = distanceTextData.getValue();
                }
                // Only an empty string hides labelSeven. A null LiveData or a null value leaves
                // IsEmpty false, so the label stays VISIBLE with null text.
                boolean itemViewModelDistanceTextIsEmpty = false;
                if (itemViewModelDistanceText != null) {
                    itemViewModelDistanceTextIsEmpty = itemViewModelDistanceText.isEmpty();
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (itemViewModelDistanceTextIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read itemViewModel.distanceText.isEmpty() ? View.GONE : View.VISIBLE
                itemViewModelDistanceTextVisibility = ((itemViewModelDistanceTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableBoolean itemViewModelVisibleFlag = null;
                if (itemViewModel != null) {
                    // read itemViewModel.visibleFlag
                    itemViewModelVisibleFlag = itemViewModel.isVisibleFlag();
                }
                updateRegistration(6, itemViewModelVisibleFlag);
                if (itemViewModelVisibleFlag != null) {
                    itemViewModelVisibleFlagGet = itemViewModelVisibleFlag.get();
                }
                // 0x40000 is set on the local copy only when the visible flag is false or missing.
                // It decides below whether isSelected is consulted.
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (itemViewModelVisibleFlagGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<java.lang.String> titleTextData = null;
                if (itemViewModel != null) {
                    // read itemViewModel.titleText
                    titleTextData = itemViewModel.getEndDateText();
                }
                updateLiveDataRegistration(7, titleTextData);
                if (titleTextData != null) {
                    itemViewModelTitleText = titleTextData.getValue();
                }
                // Same rule as for distance: "" hides labelTwo, while null keeps it VISIBLE.
                boolean itemViewModelTitleTextIsEmpty = false;
                if (itemViewModelTitleText != null) {
                    itemViewModelTitleTextIsEmpty = itemViewModelTitleText.isEmpty();
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (itemViewModelTitleTextIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read itemViewModel.titleText.isEmpty() ? View.GONE : View.VISIBLE
                itemViewModelTitleTextVisibility = ((itemViewModelTitleTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<java.lang.String> noteTextData = null;
                if (itemViewModel != null) {
                    // read itemViewModel.noteText
                    noteTextData = itemViewModel.getStartTimeText();
                }
                updateLiveDataRegistration(8, noteTextData);
                if (noteTextData != null) {
                    itemViewModelNoteText = noteTextData.getValue();
                }
            }
        }

        // the button is hidden when the visible flag is set or the view model asks for it
        boolean itemViewModelButtonHidden = false;
        // For example, if the visible flag is false and isSelected is true, the button is GONE. If
        // the visible flag is false and isSelected is false, it is VISIBLE. If the visible flag is
        // true, it is GONE whatever isSelected returns. isSelected is read only on passes that run
        // the 0xc40 section, because only that section can set 0x40000.
        if ((dirtyFlags & 0x40000L) != 0 && itemViewModel != null) {
            itemViewModelButtonHidden = itemViewModel.isSelected();
        }
        int rightButtonVisibility = 0;
        // rightButton visibility is recomputed only when the visible flag, the view model or an
        // invalidate is dirty. A change to isSelected alone is not observed and has no effect
        // until one of those happens.
        if ((dirtyFlags & 0xc40L) != 0) {
            if (itemViewModelVisibleFlagGet) {
                itemViewModelButtonHidden = true;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (itemViewModelButtonHidden) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            rightButtonVisibility = ((itemViewModelButtonHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener is attached only on passes started by invalidateAll, and is not reattached
        // on later data changes.
        if ((dirtyFlags & 0x800L) != 0) {
            this.rightButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.rightButton.setVisibility(rightButtonVisibility);
        }
        // The empty flag drives all four views together. labelThree also receives the note text
        // further down, so its text and visibility come from different sources.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.iconTwo.setVisibility(itemViewModelEmptyFlagVisibility);
            this.labelThree.setVisibility(itemViewModelEmptyFlagVisibility);
            this.labelFour.setVisibility(itemViewModelEmptyFlagVisibility);
            this.dividerView.setVisibility(itemViewModelEmptyFlagVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.labelFive, itemViewModelSubtitleText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.labelSix, itemViewModelAddressText);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.labelSeven, itemViewModelDistanceText);
            this.labelSeven.setVisibility(itemViewModelDistanceTextVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.labelTwo, itemViewModelTitleText);
            this.labelTwo.setVisibility(itemViewModelTitleTextVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.labelOne, itemViewModelNameText);
        }
        // 0xd00 is the note bit 0x100 plus 0xc00.
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.labelThree, itemViewModelNoteText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.labelFour, itemViewModelStatusText);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        LocationHistoryItemListener fragment = this.mFragment;
        boolean fragmentJavaLangObjectNull = false;

        // mFragment is read once into a local, so the null check and the onShowDetails call see
        // the same reference.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onShowDetails();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
