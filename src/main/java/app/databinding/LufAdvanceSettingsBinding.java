/*
 * Keeps a settings screen's views in step with an LUFAdvanceSettingsViewModel and sends its taps
 * to a LocationPermissionCallbacks fragment. Setters and observable-change handlers only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads just the view-model values whose bits are set, re-registers their listeners, and
 * writes visibility, text, colors, enabled state, seek-bar progress and switch state. Sixteen
 * observable slots, numbered 0 to 15, each own one low flag bit, while three higher bits mark a
 * new view model, a new fragment and a full invalidation. Clicks go through seven ClickHandler
 * objects whose ids pick a fragment method in onClick, and the switch's checked state flows back
 * into the view model's switchState.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickHandler;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.LocationPermissionCallbacks;
import com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;

/**
 * Binding for one layout whose view fields, viewModel, fragment and mCallbacks come from
 * AdvanceSettingsBinding; this class fills the views from the mapped array and, as
 * ClickHandler.Listener, receives every click its seven ClickHandler objects forward with their
 * numeric ids.
 */
public class LufAdvanceSettingsBinding extends AdvanceSettingsBinding implements ClickHandler.Listener {
    
    /**
     * No included layouts are mapped, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings; this table supplies slots 29 to
     * 59, while the constructor also reads slots 0 to 28, with slot 0 taken as the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id must map to a distinct slot below 60, the array size passed to mapBindings; the
        // constructor casts each slot to a fixed view type, so moving an id to another slot breaks
        // that cast or binds the wrong view.
        sViewsWithIds.put(R.id.imv_drawer, 29); sViewsWithIds.put(R.id.scrollView, 30); sViewsWithIds.put(R.id.container_main_layout, 31); sViewsWithIds.put(R.id.title_app_update, 32); sViewsWithIds.put(R.id.vertical_guideline_25_per, 33); sViewsWithIds.put(R.id.vertical_guideline_50_per, 34); sViewsWithIds.put(R.id.vertical_guideline_75_per, 35); sViewsWithIds.put(R.id.setting_option_layout, 36); sViewsWithIds.put(R.id.maxBatteryIcon, 37); sViewsWithIds.put(R.id.maxPerformanceIcon, 38); sViewsWithIds.put(R.id.linearLayoutView1, 39); sViewsWithIds.put(R.id.linearLayoutView2, 40);
        sViewsWithIds.put(R.id.linearLayoutView3, 41); sViewsWithIds.put(R.id.linearLayoutView4, 42); sViewsWithIds.put(R.id.linearLayoutView5, 43); sViewsWithIds.put(R.id.linearLayoutView6, 44); sViewsWithIds.put(R.id.constraintLayoutTiming, 45); sViewsWithIds.put(R.id.maxBatteryImage, 46); sViewsWithIds.put(R.id.viewHorizontalLinePoint1, 47); sViewsWithIds.put(R.id.twelveHrBatteryImage, 48); sViewsWithIds.put(R.id.viewHorizontalLinePoint2, 49); sViewsWithIds.put(R.id.viewHorizontalLinePoint3, 50);
        sViewsWithIds.put(R.id.viewHorizontalLinePoint4, 51); sViewsWithIds.put(R.id.viewHorizontalLinePoint5, 52); sViewsWithIds.put(R.id.autoPerformanceImage, 53); sViewsWithIds.put(R.id.viewHorizontalLinePoint6, 54); sViewsWithIds.put(R.id.luf_text_container, 55); sViewsWithIds.put(R.id.luf_duration_info, 56); sViewsWithIds.put(R.id.quick_tracker_mode_icon, 57); sViewsWithIds.put(R.id.quick_tracker_text, 58);
        sViewsWithIds.put(R.id.customFontTextView, 59);
    }
    /**
     * Listener handed to the switch as its inverse-binding listener in executeBindings. Setting
     * switchState here fires slot 5's change handler, which marks bit 0x20 and schedules a pass
     * that writes the same value back to the switch and refreshes its accessibility description.
     */
    private InverseBindingListener mCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch's checked state back to viewModel.switchState
            boolean switchMaterialChecked = switchMaterial.isChecked();
            // Reads the outer field each time the switch changes, so a view model swapped in later
            // by setViewModel gets the value; with no view model or a null switchState, the user's
            // change is not recorded anywhere.
            LUFAdvanceSettingsViewModel viewModel = LufAdvanceSettingsBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelSwitchState = viewModel.getSwitchState();
                if (viewModelSwitchState != null) {
                    viewModelSwitchState.set(switchMaterialChecked);
                }
            }
        }
    };
    /**
     * Root view from slot 0 of the mapped array; unlike the other views it is not passed to the
     * superclass constructor, and it is held here so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mRootLayout;
    // click handlers
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Pending-change bits: 0x1 through 0x8000 match observable slots 0 to 15, 0x10000 a new view
     * model, 0x20000 a new fragment and 0x40000 a full invalidation. It starts as -1, every bit
     * set, so hasPendingBindings is true even before the constructor's invalidateAll replaces it
     * with 0x40000. Every read and write happens under the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds a 60-slot view array from root with mapBindings, using sViewsWithIds for the slots
     * found by id, then hands that array to the private constructor.
     */
    public LufAdvanceSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the slot count and mapped views up, clears view tags, creates the click handlers and
     * schedules a first full bind. The handlers must exist before invalidateAll, because the
     * full-invalidation pass is what attaches them to the views.
     */
    private LufAdvanceSettingsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 16 is the number of observable slots; it must cover every id passed to
        // updateRegistration and handled in onFieldChange, which run from 0 to 15. The casts
        // follow slot numbers, not argument order: the first view argument is slot 2 and the
        // second is slot 1.
        super(bindingComponent, root, 16
                , (CustomFontTextView) bindings[2]
                , (CustomFontTextView) bindings[1]
                , (CustomFontTextView) bindings[24]
                , (CustomFontTextView) bindings[28]
                , (CustomButton) bindings[23]
                , (CustomButton) bindings[27]
                , (CustomFontTextView) bindings[53]
                , (ConstraintLayout) bindings[45]
                , (ConstraintLayout) bindings[31]
                , (ConstraintLayout) bindings[25]
                , (ConstraintLayout) bindings[3]
                , (CustomFontTextView) bindings[59]
                , (CustomFontTextView) bindings[22]
                , (CustomFontTextView) bindings[13]
                , (ImageView) bindings[29]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[41]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[44]
                , (CustomFontTextView) bindings[56]
                , (ConstraintLayout) bindings[55]
                , (ImageView) bindings[37]
                , (CustomFontTextView) bindings[46]
                , (ImageView) bindings[38]
                , (CustomFontTextView) bindings[17]
                , (SeekBar) bindings[4]
                , (ImageView) bindings[57]
                , (CustomSwitchMaterial) bindings[26]
                , (CustomFontTextView) bindings[58]
                , (NestedScrollView) bindings[30]
                , (LinearLayout) bindings[36]
                , (CustomFontTextView) bindings[15]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (CustomFontTextView) bindings[32]
                , (CustomFontTextView) bindings[20]
                , (CustomFontTextView) bindings[21]
                , (CustomFontTextView) bindings[48]
                , (Guideline) bindings[33]
                , (Guideline) bindings[34]
                , (Guideline) bindings[35]
                , (View) bindings[47]
                , (View) bindings[49]
                , (View) bindings[50]
                , (View) bindings[51]
                , (View) bindings[52]
                , (View) bindings[54]
        );
        // Clears the tag each bound view carried in the layout, so no bound view keeps it once
        // mapping is done.
        this.title1.setTag(null);
        this.title2.setTag(null);
        this.title3.setTag(null);
        this.title4.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.layout3.setTag(null);
        this.layout4.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.row1.setTag(null);
        this.row2.setTag(null);
        this.row3.setTag(null);
        this.row4.setTag(null);
        this.row5.setTag(null);
        this.row6.setTag(null);
        this.label7.setTag(null);
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be that type or
        // construction fails with a ClassCastException.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.seekBar.setTag(null);
        this.switchMaterial.setTag(null);
        this.label9.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.divider6.setTag(null);
        this.label11.setTag(null);
        this.label12.setTag(null);
        // Ties root to this binding, so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The second argument is the id onClick switches on: 6 calls onEdit and 7 calls onAccept;
        // which view receives which handler is decided in executeBindings, not here.
        mCallback6 = new ClickHandler(this, 6);
        mCallback7 = new ClickHandler(this, 7);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // Sets just the full-invalidation bit and requests a rebind; the first executeBindings
        // pass then runs every branch, because every mask it tests contains 0x40000.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40000 instead of ORing; no pending change is lost, since every
     * mask tested in executeBindings includes 0x40000, so the next pass re-reads all values and
     * also reattaches the click and checked listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Only schedules the pass; views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, including the fragment bit 0x20000 that no branch of
     * executeBindings acts on; bits are cleared only when executeBindings takes its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new model and sets 0x10000, which is part of every per-slot mask (0x50000 plus
     * the slot bit), so the next pass re-reads all sixteen values from the new model and moves
     * each registration to its observables. With null, every observable reads as null, so booleans
     * read false, texts null and progress 0, and each view takes the false branch of its choice.
     */
    @Override
    public void setViewModel(@Nullable LUFAdvanceSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Reports the change under property id 33 to anyone observing this binding, before the
        // rebind runs.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Sets 0x20000, but executeBindings tests that bit in no branch, so a new fragment changes no
     * view; onClick reads the field when a click arrives, so the new fragment receives clicks from
     * then on.
     */
    @Override
    public void setFragment(@Nullable LocationPermissionCallbacks Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Reports the change under property id 13 to observers of this binding.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * The same screen object as the fragment; no view reads it, so it is only stored.
     */
    @Override
    public void setCallbacks(@Nullable LocationPermissionCallbacks Callbacks) {
        // Unlike the other setters, sets no dirty bit and requests no rebind.
        this.mCallbacks = Callbacks;
    }

    /**
     * Routes a change from observable slot localFieldId (0 to 15, as registered by
     * updateRegistration in executeBindings) to the handler that marks that slot's bit. The casts
     * assume each slot still holds the type registered there. Unknown slots return false; each
     * handler returns true only for fieldId 0, the whole-object change that ObservableBoolean and
     * ObservableField send on set, and true lets the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBoolean0((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBoolean1((ObservableBoolean) object, fieldId);
            case 2 :
                // Slot 2 holds the Integer field from getFrequencyIndex; the unchecked cast relies
                // on executeBindings registering only that field there.
                return onChangeViewModelField2((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelField3((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBoolean4((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelBoolean5((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBoolean6((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelBoolean7((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelBoolean8((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelField9((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelBoolean10((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelField11((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelBoolean12((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelBoolean13((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelBoolean14((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelBoolean15((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, frequency4Selected: bit 0x1 makes the next pass re-read it and update row1 and
     * divider1. Any other field id returns false, so no rebind follows.
     */
    private boolean onChangeViewModelBoolean0(ObservableBoolean ViewModelBoolean0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, CustomModeState: bit 0x2 refreshes title3's text and the content descriptions of
     * title3 and title4.
     */
    private boolean onChangeViewModelBoolean1(ObservableBoolean ViewModelBoolean1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, frequencyIndex: bit 0x4 refreshes the seek bar's progress.
     */
    private boolean onChangeViewModelField2(ObservableField<java.lang.Integer> ViewModelFrequencyIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, TrackingModeText: bit 0x8 refreshes label11.
     */
    private boolean onChangeViewModelField3(ObservableField<java.lang.String> ViewModelTrackingModeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, LuggageSelected: bit 0x10 refreshes label4, label7 and label9 together.
     */
    private boolean onChangeViewModelBoolean4(ObservableBoolean ViewModelLuggageSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, switchState: bit 0x20 refreshes the switch's checked state and description; the
     * switch's inverse listener also ends up here after the user flips it.
     */
    private boolean onChangeViewModelBoolean5(ObservableBoolean ViewModelSwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, frequency12Selected: bit 0x40 refreshes row2 and divider2.
     */
    private boolean onChangeViewModelBoolean6(ObservableBoolean ViewModelFrequency12Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, AutomaticMode: bit 0x80 refreshes the visibility of title4, button2, layout3 and
     * layout4.
     */
    private boolean onChangeViewModelBoolean7(ObservableBoolean ViewModelAutomaticMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, frequency3Selected: bit 0x100 refreshes row4 and divider4.
     */
    private boolean onChangeViewModelBoolean8(ObservableBoolean ViewModelFrequency3Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, FrequencyText: bit 0x200 refreshes label12.
     */
    private boolean onChangeViewModelField9(ObservableField<java.lang.String> ViewModelFrequencyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, frequency24Selected: bit 0x400 refreshes row5 and divider5.
     */
    private boolean onChangeViewModelBoolean10(ObservableBoolean ViewModelFrequency24Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, BatteryLifeText: bit 0x800 refreshes label3.
     */
    private boolean onChangeViewModelField11(ObservableField<java.lang.String> ViewModelBatteryLifeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, LuggageState: bit 0x1000 refreshes the enabled state of button1 and button2.
     */
    private boolean onChangeViewModelBoolean12(ObservableBoolean ViewModelLuggageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 also holds what getAutomaticMode returns, under its own bit 0x2000; it refreshes the
     * backgrounds and text colors of title1 and title2.
     */
    private boolean onChangeViewModelBoolean13(ObservableBoolean ViewModelAutomaticMode2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 holds what getFrequency5Selected returns: bit 0x4000 refreshes row6 and divider6.
     */
    private boolean onChangeViewModelBoolean14(ObservableBoolean ViewModelSixthOptionSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, frequency2Selected: bit 0x8000 refreshes row3 and divider3.
     */
    private boolean onChangeViewModelBoolean15(ObservableBoolean ViewModelFrequency2Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads each dirty slot's observable from the view model,
     * re-registers it and computes view values, then it writes just the views whose masks match.
     * Each read mask is 0x50000 plus one slot bit, so a slot is read when it changed, when the
     * view model changed or on full invalidation. Example: after frequency12Selected is set, the
     * flags hold 0x40; 0x40 & 0x50040 is non-zero, so only slot 6 is read and only row2 and
     * divider2 are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Every local starts at the value a null view model or null observable yields: 0, null or
        // false.
        int viewModelFrequencyIndexJavaLangObjectNull = 0;
        ObservableField<java.lang.Integer> viewModelFrequencyIndex = null;
        java.lang.Integer viewModelFrequencyIndexGet = null;
        ObservableBoolean viewModelSwitchState = null;
        boolean viewModelSwitchStateGet = false;
        java.lang.String viewModelSwitchStateQuicktrackerModeEnactTracke = null;
        ObservableBoolean viewModelFrequency4Selected = null;
        boolean viewModelFrequency4SelectedGet = false;
        int row1ViewModelFrequency4SelectedViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelCustomModeState = null;
        boolean viewModelCustomModeStateGet = false;
        java.lang.String title3BooleanTitle3StringAccessibilityResetAutomaticButtonTitle3S = null;
        java.lang.String title4BooleanTitle4StringAccessibilityResetAutomati = null;
        java.lang.String title3ViewModelCustomModeStateStringResetAutomaticStringCancelButton = null;
        ObservableField<java.lang.String> viewModelTrackingModeText = null;
        java.lang.String viewModelTrackingModeTextGet = null;
        ObservableBoolean viewModelLuggageSelected = null;
        boolean viewModelLuggageSelectedGet = false;
        java.lang.String labelViewModelLuggageSelected2String1EightHour = null;
        java.lang.String label7ViewModelLuggageSelected1StringLuggageState3H = null;
        java.lang.String labelViewModelLuggageSelected2String1FourHour = null;
        ObservableBoolean viewModelFrequency12Selected1 = null;
        boolean viewModelFrequency12SelectedGet = false;
        int viewModelFrequency12SelectedViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelAutomaticMode3 = null;
        boolean viewModelAutomaticMode3Get = false;
        int title4ViewModelAutomaticModeViewGONEViewVISIBLE = 0;
        int layout4ViewModelAutomaticModeViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelFrequency3Selected = null;
        boolean viewModelFrequency3SelectedGet = false;
        int row4ViewModelFrequency3SelectedViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.String> viewModelFrequencyText = null;
        java.lang.String viewModelFrequencyTextGet = null;
        ObservableBoolean viewModelFrequency24Selected1 = null;
        boolean viewModelFrequency24SelectedGet = false;
        int row5ViewModelFrequency24SelectedViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.String> viewModelBatteryLifeText2 = null;
        java.lang.String viewModelBatteryLifeText3 = null;
        ObservableBoolean viewModelLuggageState = null;
        boolean viewModelLuggageStateGet = false;
        ObservableBoolean viewModelAutomaticMode2 = null;
        boolean viewModelAutomaticMode2Get = false;
        Drawable titleXBooleanTitle2DrawableNullTitle1Dra = null;
        Drawable title2BooleanTitle2DrawableRIdLayoutWhiteColorLayoutBlackColor = null;
        int title1ViewModelAutomaticModeColorsWhiteColorsBlack = 0;
        int title2BooleanTitle2DrawableColorsWhiteLayout3ViewModelDr3 = 0;
        ObservableBoolean viewModelSixthOptionSelected = null;
        boolean viewModelSixthOptionSelectedGet = false;
        int row6ViewModelSixthOptionSelectedViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelFrequency2Selected1 = null;
        boolean viewModelFrequency2Selected = false;
        int view7ViewModelFrequency2SelectedViewVISIBLEViewGONE = 0;

        // Takes the pending bits and clears them under the lock, so a change that lands while
        // views are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one view model even if setViewModel
        // is called meanwhile.
        LUFAdvanceSettingsViewModel viewModel = this.viewModel;
        // 0x5ffff covers every bit except 0x20000, so a pass caused only by setFragment skips all
        // reads and, since no write mask contains that bit either, touches no view.
        if ((dirtyFlags & 0x5ffffL) != 0) {


            if ((dirtyFlags & 0x50001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frequency4Selected
                        viewModelFrequency4Selected = viewModel.getFrequency4Selected();
                    }
                    // Moves slot 0's listener to the observable just read, or drops it when that
                    // is null, so later sets on that observable reach onFieldChange.
                    updateRegistration(0, viewModelFrequency4Selected);


                    if (viewModelFrequency4Selected != null) {
                        // read viewModel.frequency4Selected.get()
                        viewModelFrequency4SelectedGet = viewModelFrequency4Selected.get();
                    }
                if((dirtyFlags & 0x50001L) != 0) {
                    if(viewModelFrequency4SelectedGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewModel.frequency4Selected.get() ? View.VISIBLE : View.GONE
                    row1ViewModelFrequency4SelectedViewVISIBLEViewGONE = ((viewModelFrequency4SelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // CustomModeState picks three strings from one read: true gives title3 the
            // reset_automatic text and both title3 and title4 the reset-automatic accessibility
            // description; false gives cancel_button and the cancel accessibility description.
            if ((dirtyFlags & 0x50002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CustomModeState
                        viewModelCustomModeState = viewModel.getCustomModeState();
                    }
                    updateRegistration(1, viewModelCustomModeState);


                    if (viewModelCustomModeState != null) {
                        // read viewModel.CustomModeState.get()
                        viewModelCustomModeStateGet = viewModelCustomModeState.get();
                    }
                if((dirtyFlags & 0x50002L) != 0) {
                    if(viewModelCustomModeStateGet) {
                            dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x4000000000L;
                                dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags |= 0x200000000000L;
                    }
                }


                    // read viewModel.CustomModeState.get() ? @string/accessibility_reset_automatic_button : @string/accessibility_cancel_button
                    title3BooleanTitle3StringAccessibilityResetAutomaticButtonTitle3S = ((viewModelCustomModeStateGet) ? (title3.getResources().getString(R.string.accessibility_reset_automatic_button)) : (title3.getResources().getString(R.string.accessibility_cancel_button)));
                    // read viewModel.CustomModeState.get() ? @string/reset_automatic : @string/cancel_button
                    title3ViewModelCustomModeStateStringResetAutomaticStringCancelButton = ((viewModelCustomModeStateGet) ? (title3.getResources().getString(R.string.reset_automatic)) : (title3.getResources().getString(R.string.cancel_button)));
                    // read viewModel.CustomModeState.get() ? @string/accessibility_reset_automatic_button : @string/accessibility_cancel_button
                    title4BooleanTitle4StringAccessibilityResetAutomati = ((viewModelCustomModeStateGet) ? (title4.getResources().getString(R.string.accessibility_reset_automatic_button)) : (title4.getResources().getString(R.string.accessibility_cancel_button)));
            }

            // The field itself or its value may be null; safeUnbox turns a null Integer into 0, so
            // the seek bar is set to 0 rather than the pass failing on unboxing.
            if ((dirtyFlags & 0x50004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frequencyIndex
                        viewModelFrequencyIndex = viewModel.getFrequencyIndex();
                    }
                    updateRegistration(2, viewModelFrequencyIndex);


                    if (viewModelFrequencyIndex != null) {
                        // read viewModel.frequencyIndex.get()
                        viewModelFrequencyIndexGet = viewModelFrequencyIndex.get();
                    }

                    // read safeUnbox(viewModel.frequencyIndex.get())
                    viewModelFrequencyIndexJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelFrequencyIndexGet);
            }

            // The text is passed to label11 as read, with no conversion.
            if ((dirtyFlags & 0x50008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TrackingModeText
                        viewModelTrackingModeText = viewModel.getTrackingModeText();
                    }
                    updateRegistration(3, viewModelTrackingModeText);


                    if (viewModelTrackingModeText != null) {
                        // read viewModel.TrackingModeText.get()
                        viewModelTrackingModeTextGet = viewModelTrackingModeText.get();
                    }
            }

            // One boolean sets three labels, each string looked up through its own label's
            // resources. Example: true gives label4 eight_hours, label7 one_hour and label9
            // four_hours; false gives one_hour, two_minutes and ten_minutes.
            if ((dirtyFlags & 0x50010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.LuggageSelected
                        viewModelLuggageSelected = viewModel.getLuggageSelected();
                    }
                    updateRegistration(4, viewModelLuggageSelected);


                    if (viewModelLuggageSelected != null) {
                        // read viewModel.LuggageSelected.get()
                        viewModelLuggageSelectedGet = viewModelLuggageSelected.get();
                    }
                if((dirtyFlags & 0x50010L) != 0) {
                    if(viewModelLuggageSelectedGet) {
                            dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x40000000000L;
                                dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                                dirtyFlags |= 0x20000000000L;
                                dirtyFlags |= 0x2000000000000L;
                    }
                }


                    // read viewModel.LuggageSelected.get() ? @string/eight_hours : @string/one_hour
                    labelViewModelLuggageSelected2String1EightHour = ((viewModelLuggageSelectedGet) ? (label4.getResources().getString(R.string.eight_hours)) : (label4.getResources().getString(R.string.one_hour)));
                    // read viewModel.LuggageSelected.get() ? @string/one_hour : @string/two_minutes
                    label7ViewModelLuggageSelected1StringLuggageState3H = ((viewModelLuggageSelectedGet) ? (label7.getResources().getString(R.string.one_hour)) : (label7.getResources().getString(R.string.two_minutes)));
                    // read viewModel.LuggageSelected.get() ? @string/four_hours : @string/ten_minutes
                    labelViewModelLuggageSelected2String1FourHour = ((viewModelLuggageSelectedGet) ? (label9.getResources().getString(R.string.four_hours)) : (label9.getResources().getString(R.string.ten_minutes)));
            }

            // One read drives both the checked state and the enabled or disabled accessibility
            // description, so the two cannot disagree after a pass.
            if ((dirtyFlags & 0x50020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchState
                        viewModelSwitchState = viewModel.getSwitchState();
                    }
                    updateRegistration(5, viewModelSwitchState);


                    if (viewModelSwitchState != null) {
                        // read viewModel.switchState.get()
                        viewModelSwitchStateGet = viewModelSwitchState.get();
                    }
                if((dirtyFlags & 0x50020L) != 0) {
                    if(viewModelSwitchStateGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.switchState.get() ?  @string/accessibility_quickTracking_mode_enabled :  @string/accessibility_quickTracking_mode_disabled
                    viewModelSwitchStateQuicktrackerModeEnactTracke = ((viewModelSwitchStateGet) ?  (switchMaterial.getResources().getString(R.string.accessibility_quickTracking_mode_enabled)) :  (switchMaterial.getResources().getString(R.string.accessibility_quickTracking_mode_disabled)));
            }

            // GONE rather than INVISIBLE, so a hidden row also gives up its space in the layout.
            if ((dirtyFlags & 0x50040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frequency12Selected
                        viewModelFrequency12Selected1 = viewModel.getFrequency12Selected();
                    }
                    updateRegistration(6, viewModelFrequency12Selected1);


                    if (viewModelFrequency12Selected1 != null) {
                        // read viewModel.frequency12Selected.get()
                        viewModelFrequency12SelectedGet = viewModelFrequency12Selected1.get();
                    }
                if((dirtyFlags & 0x50040L) != 0) {
                    if(viewModelFrequency12SelectedGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.frequency12Selected.get() ? View.VISIBLE : View.GONE
                    viewModelFrequency12SelectedViewVISIBLEViewGONE = ((viewModelFrequency12SelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Used for visibility only: true shows layout4 and hides title4, button2 and layout3;
            // false does the reverse, so layout4 and that group of three are never shown together.
            if ((dirtyFlags & 0x50080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.AutomaticMode
                        viewModelAutomaticMode3 = viewModel.getAutomaticMode();
                    }
                    updateRegistration(7, viewModelAutomaticMode3);


                    if (viewModelAutomaticMode3 != null) {
                        // read viewModel.AutomaticMode.get()
                        viewModelAutomaticMode3Get = viewModelAutomaticMode3.get();
                    }
                if((dirtyFlags & 0x50080L) != 0) {
                    if(viewModelAutomaticMode3Get) {
                            dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x80000000000000L;
                    }
                }


                    // read viewModel.AutomaticMode.get() ? View.VISIBLE : View.GONE
                    layout4ViewModelAutomaticModeViewVISIBLEViewGONE = ((viewModelAutomaticMode3Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.AutomaticMode.get() ? View.GONE : View.VISIBLE
                    title4ViewModelAutomaticModeViewGONEViewVISIBLE = ((viewModelAutomaticMode3Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // frequency3Selected maps to row4, not row3.
            if ((dirtyFlags & 0x50100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frequency3Selected
                        viewModelFrequency3Selected = viewModel.getFrequency3Selected();
                    }
                    updateRegistration(8, viewModelFrequency3Selected);


                    if (viewModelFrequency3Selected != null) {
                        // read viewModel.frequency3Selected.get()
                        viewModelFrequency3SelectedGet = viewModelFrequency3Selected.get();
                    }
                if((dirtyFlags & 0x50100L) != 0) {
                    if(viewModelFrequency3SelectedGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewModel.frequency3Selected.get() ? View.VISIBLE : View.GONE
                    row4ViewModelFrequency3SelectedViewVISIBLEViewGONE = ((viewModelFrequency3SelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // FrequencyText goes to label12 unchanged.
            if ((dirtyFlags & 0x50200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.FrequencyText
                        viewModelFrequencyText = viewModel.getFrequencyText();
                    }
                    updateRegistration(9, viewModelFrequencyText);


                    if (viewModelFrequencyText != null) {
                        // read viewModel.FrequencyText.get()
                        viewModelFrequencyTextGet = viewModelFrequencyText.get();
                    }
            }

            // frequency24Selected maps to row5 and divider5.
            if ((dirtyFlags & 0x50400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frequency24Selected
                        viewModelFrequency24Selected1 = viewModel.getFrequency24Selected();
                    }
                    updateRegistration(10, viewModelFrequency24Selected1);


                    if (viewModelFrequency24Selected1 != null) {
                        // read viewModel.frequency24Selected.get()
                        viewModelFrequency24SelectedGet = viewModelFrequency24Selected1.get();
                    }
                if((dirtyFlags & 0x50400L) != 0) {
                    if(viewModelFrequency24SelectedGet) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }


                    // read viewModel.frequency24Selected.get() ? View.VISIBLE : View.GONE
                    row5ViewModelFrequency24SelectedViewVISIBLEViewGONE = ((viewModelFrequency24SelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // BatteryLifeText goes to label3 unchanged.
            if ((dirtyFlags & 0x50800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.BatteryLifeText
                        viewModelBatteryLifeText2 = viewModel.getBatteryLifeText();
                    }
                    updateRegistration(11, viewModelBatteryLifeText2);


                    if (viewModelBatteryLifeText2 != null) {
                        // read viewModel.BatteryLifeText.get()
                        viewModelBatteryLifeText3 = viewModelBatteryLifeText2.get();
                    }
            }

            // Only the raw boolean is kept; it becomes the enabled state of both buttons.
            if ((dirtyFlags & 0x51000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.LuggageState
                        viewModelLuggageState = viewModel.getLuggageState();
                    }
                    updateRegistration(12, viewModelLuggageState);


                    if (viewModelLuggageState != null) {
                        // read viewModel.LuggageState.get()
                        viewModelLuggageStateGet = viewModelLuggageState.get();
                    }
            }

            // Second read of AutomaticMode, for styling only. Example: true gives title2 the
            // ic_textview_background drawable with white text and title1 no background with black
            // text; false swaps the two.
            if ((dirtyFlags & 0x52000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.AutomaticMode
                        viewModelAutomaticMode2 = viewModel.getAutomaticMode();
                    }
                    updateRegistration(13, viewModelAutomaticMode2);


                    if (viewModelAutomaticMode2 != null) {
                        // read viewModel.AutomaticMode.get()
                        viewModelAutomaticMode2Get = viewModelAutomaticMode2.get();
                    }
                if((dirtyFlags & 0x52000L) != 0) {
                    if(viewModelAutomaticMode2Get) {
                            dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x80000000000L;
                    }
                }


                    // read viewModel.AutomaticMode.get() ? @drawable/ic_textview_background : null
                    title2BooleanTitle2DrawableRIdLayoutWhiteColorLayoutBlackColor = ((viewModelAutomaticMode2Get) ? (AppCompatResources.getDrawable(title2.getContext(), R.drawable.ic_textview_background)) : (null));
                    // read viewModel.AutomaticMode.get() ? null : @drawable/ic_textview_background
                    titleXBooleanTitle2DrawableNullTitle1Dra = ((viewModelAutomaticMode2Get) ? (null) : (AppCompatResources.getDrawable(title1.getContext(), R.drawable.ic_textview_background)));
                    // read viewModel.AutomaticMode.get() ? @color/white : @color/black
                    title2BooleanTitle2DrawableColorsWhiteLayout3ViewModelDr3 = getColorFromResource(title2, (viewModelAutomaticMode2Get) ? (R.color.white) : (R.color.black));
                    // read viewModel.AutomaticMode.get() ? @color/black : @color/white
                    title1ViewModelAutomaticModeColorsWhiteColorsBlack = getColorFromResource(title1, (viewModelAutomaticMode2Get) ? (R.color.black) : (R.color.white));
            }

            // Although the locals say sixthOption, this block reads getFrequency5Selected(); its
            // value drives row6 and divider6.
            if ((dirtyFlags & 0x54000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sixthOptionSelected
                        viewModelSixthOptionSelected = viewModel.getFrequency5Selected();
                    }
                    updateRegistration(14, viewModelSixthOptionSelected);


                    if (viewModelSixthOptionSelected != null) {
                        // read viewModel.sixthOptionSelected.get()
                        viewModelSixthOptionSelectedGet = viewModelSixthOptionSelected.get();
                    }
                if((dirtyFlags & 0x54000L) != 0) {
                    if(viewModelSixthOptionSelectedGet) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }


                    // read viewModel.sixthOptionSelected.get() ? View.VISIBLE : View.GONE
                    row6ViewModelSixthOptionSelectedViewVISIBLEViewGONE = ((viewModelSixthOptionSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // frequency2Selected maps to row3 and divider3, while slot 6 handles row2.
            if ((dirtyFlags & 0x58000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frequency2Selected
                        viewModelFrequency2Selected1 = viewModel.getFrequency2Selected();
                    }
                    updateRegistration(15, viewModelFrequency2Selected1);


                    if (viewModelFrequency2Selected1 != null) {
                        // read viewModel.frequency2Selected.get()
                        viewModelFrequency2Selected = viewModelFrequency2Selected1.get();
                    }
                if((dirtyFlags & 0x58000L) != 0) {
                    if(viewModelFrequency2Selected) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }


                    // read viewModel.frequency2Selected.get() ? View.VISIBLE : View.GONE
                    view7ViewModelFrequency2SelectedViewVISIBLEViewGONE = ((viewModelFrequency2Selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x52000 is the same mask as the slot-13 read, so the drawables and colors written here
        // were computed in this pass.
        if ((dirtyFlags & 0x52000L) != 0) {

                ViewBindingAdapter.setBackground(this.title1, titleXBooleanTitle2DrawableNullTitle1Dra);
                title1.setTextColor(title1ViewModelAutomaticModeColorsWhiteColorsBlack);
                ViewBindingAdapter.setBackground(this.title2, title2BooleanTitle2DrawableRIdLayoutWhiteColorLayoutBlackColor);
                title2.setTextColor(title2BooleanTitle2DrawableColorsWhiteLayout3ViewModelDr3);
        }
        // Only a full invalidation attaches listeners, and only invalidateAll sets 0x40000, so
        // this runs after construction and after later invalidateAll calls, not on setViewModel.
        // Mapping: title2 gets 1 (onRefresh), title1 2 (onDecline), button1 3 (onSelect), title3 4
        // (onDelete), switchMaterial 5 (onClose), button2 6 (onEdit) and title4 7 (onAccept).
        if ((dirtyFlags & 0x40000L) != 0) {

            this.title1.setOnClickListener(mCallback2);
            this.title2.setOnClickListener(mCallback1);
            this.title3.setOnClickListener(mCallback4);
            this.title4.setOnClickListener(mCallback7);
            this.button1.setOnClickListener(mCallback3);
            this.button2.setOnClickListener(mCallback6);
            this.switchMaterial.setOnClickListener(mCallback5);
            // No OnCheckedChangeListener is passed, just the inverse listener, so a checked change
            // reaches code through switchState; a tap on the switch also reaches onClick with id
            // 5.
            CompoundButtonBindingAdapter.setListeners(this.switchMaterial, (android.widget.CompoundButton.OnCheckedChangeListener)null, mCheckedListener);
        }
        // Content descriptions are set only at API level 4 or above, while title3's text is set on
        // any level; title4 gets a description but its text is left as it is.
        if ((dirtyFlags & 0x50002L) != 0) {
            if (getBuildSdkInt() >= 4) {

                    title3.setContentDescription(title3BooleanTitle3StringAccessibilityResetAutomaticButtonTitle3S);
                    title4.setContentDescription(title4BooleanTitle4StringAccessibilityResetAutomati);
            }
                TextViewBindingAdapter.setText(this.title3, title3ViewModelCustomModeStateStringResetAutomaticStringCancelButton);
        }
        // title4, button2 and layout3 share one computed value; layout4 gets its opposite.
        if ((dirtyFlags & 0x50080L) != 0) {

            this.title4.setVisibility(title4ViewModelAutomaticModeViewGONEViewVISIBLE);
            this.button2.setVisibility(title4ViewModelAutomaticModeViewGONEViewVISIBLE);
            this.layout3.setVisibility(title4ViewModelAutomaticModeViewGONEViewVISIBLE);
            this.layout4.setVisibility(layout4ViewModelAutomaticModeViewVISIBLEViewGONE);
        }
        // Both buttons stay disabled while LuggageState reads false, which includes a null view
        // model or null field.
        if ((dirtyFlags & 0x51000L) != 0) {

            this.button1.setEnabled(viewModelLuggageStateGet);
            this.button2.setEnabled(viewModelLuggageStateGet);
        }
        if ((dirtyFlags & 0x50800L) != 0) {

            TextViewBindingAdapter.setText(this.label3, viewModelBatteryLifeText3);
        }
        if ((dirtyFlags & 0x50010L) != 0) {

            TextViewBindingAdapter.setText(this.label4, labelViewModelLuggageSelected2String1EightHour);
            TextViewBindingAdapter.setText(this.label7, label7ViewModelLuggageSelected1StringLuggageState3H);
            TextViewBindingAdapter.setText(this.label9, labelViewModelLuggageSelected2String1FourHour);
        }
        // Each frequency row is shown or hidden together with its divider, from one computed
        // value.
        if ((dirtyFlags & 0x50001L) != 0) {

            this.row1.setVisibility(row1ViewModelFrequency4SelectedViewVISIBLEViewGONE);
            this.divider1.setVisibility(row1ViewModelFrequency4SelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50040L) != 0) {

            this.row2.setVisibility(viewModelFrequency12SelectedViewVISIBLEViewGONE);
            this.divider2.setVisibility(viewModelFrequency12SelectedViewVISIBLEViewGONE);
        }
        // Slot 15 controls row3, although slot 6 controls row2.
        if ((dirtyFlags & 0x58000L) != 0) {

            this.row3.setVisibility(view7ViewModelFrequency2SelectedViewVISIBLEViewGONE);
            this.divider3.setVisibility(view7ViewModelFrequency2SelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50100L) != 0) {

            this.row4.setVisibility(row4ViewModelFrequency3SelectedViewVISIBLEViewGONE);
            this.divider4.setVisibility(row4ViewModelFrequency3SelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50400L) != 0) {

            this.row5.setVisibility(row5ViewModelFrequency24SelectedViewVISIBLEViewGONE);
            this.divider5.setVisibility(row5ViewModelFrequency24SelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x54000L) != 0) {

            this.row6.setVisibility(row6ViewModelSixthOptionSelectedViewVISIBLEViewGONE);
            this.divider6.setVisibility(row6ViewModelSixthOptionSelectedViewVISIBLEViewGONE);
        }
        // Progress flows from the model to the seek bar; this method attaches no listener that
        // would carry a drag back to the model.
        if ((dirtyFlags & 0x50004L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelFrequencyIndexJavaLangObjectNull);
        }
        // Checked state and description come from the same value read in this pass.
        if ((dirtyFlags & 0x50020L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchMaterial, viewModelSwitchStateGet);
            if (getBuildSdkInt() >= 4) {

                    switchMaterial.setContentDescription(viewModelSwitchStateQuicktrackerModeEnactTracke);
            }
        }
        // label11 follows TrackingModeText.
        if ((dirtyFlags & 0x50008L) != 0) {

            TextViewBindingAdapter.setText(this.label11, viewModelTrackingModeTextGet);
        }
        // label12 follows FrequencyText.
        if ((dirtyFlags & 0x50200L) != 0) {

            TextViewBindingAdapter.setText(this.label12, viewModelFrequencyTextGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LocationPermissionCallbacks fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // sourceId is the id given to the ClickHandler; ids outside 1 to 7 do nothing, and every
        // case does nothing while fragment is null. Example: a tap on title1, which holds handler
        // 2, calls fragment.onDecline().
        switch(sourceId) {
            case 1: {
                // The check uses the local copy, so the fragment checked is the one called even if
                // setFragment runs between check and call.
                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onRefresh();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onDecline();
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onSelect();
                }
                break;
            }
            case 4: {
                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onDelete();
                }
                break;
            }
            case 5: {
                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClose();
                }
                break;
            }
            case 6: {
                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onEdit();
                }
                break;
            }
            case 7: {
                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onAccept();
                }
                break;
            }
        }
    }

    /**
     * Returns false for every id and stores nothing, so a generic call by BR id leaves viewModel,
     * fragment and mCallbacks unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
