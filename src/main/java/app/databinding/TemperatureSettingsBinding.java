/*
 * Renders a temperature settings form from a view model and a callback object, and writes user
 * edits back into the model. Observables from the model are registered in sixteen numbered slots.
 * A change reaches onFieldChange, which sets that slot's bit in mDirtyFlags, and the library then
 * runs executeBindings. That pass snapshots and clears the bits under the lock, recomputes only
 * the values whose masks are hit, and applies them to the views. Edits flow back through inverse
 * listeners on the switches, the toggle and the seek bars, and through two text watchers; clicks
 * go through ClickHandler to onClick and on to the fragment.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.geo.ViewBindingAdaptersKt;
import callback.ClickHandler;
import com.valsaro.syncuptag.BR;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.customviews.ToggleCustomView;
import com.valsaro.syncuptag.fragment.OnboardingCallbacks;
import com.valsaro.syncuptag.viewmodel.TemperatureSettingsViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;

/**
 * Binds TemperatureSettingsViewModel and OnboardingCallbacks to the temperature settings
 * form. Dirty bits 0–15 are the observed fields, 16 the fragment, 17 the view model and 18 a full
 * invalidate. Higher bits exist only on executeBindings' local copy.
 */
public class TemperatureSettingsBinding extends SettingsFormBinding implements ClickHandler.Listener {

    /**
     * The layout has no included binding layouts, so mapBindings receives null for them alongside
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their index in the bindings array that mapBindings returns. These are views
     * with an id but no bound expression, and they take indices 28 to 37. The private constructor
     * casts those same indices, and 38 is the array length passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.temperature_layout_main, 28);
        sViewsWithIds.put(R.id.tv_temperature_ambient, 29);
        sViewsWithIds.put(R.id.separator_temperature_settings_ambient, 30);
        sViewsWithIds.put(R.id.temperature_alert_mainLayout, 31);
        sViewsWithIds.put(R.id.temperature_high_seekbar_mainLayout, 32);
        sViewsWithIds.put(R.id.temperature_high_notify_mainLayout, 33);
        sViewsWithIds.put(R.id.tv_high_temperature_error, 34);
        sViewsWithIds.put(R.id.temperature_low_seekbar_mainLayout, 35);
        sViewsWithIds.put(R.id.temperature_low_notify_mainLayout, 36);
        sViewsWithIds.put(R.id.tv_low_temperature_error, 37);
    }

    /**
     * Both watchers are created lazily in executeBindings the first time a model is present, and
     * are then reused. Each later rebind only points the same instance at the current view model,
     * so a view never carries two watchers from this binding.
     */
    private HighTempTextWatcher mHighTempWatcher;
    private LowTempTextWatcher mLowTempWatcher;

    /**
     * Inverse listener for unitToggle. On a user toggle it copies the boxed checked state into
     * celsiusToggle. With no view model, or with a getter that returns null, the change is
     * dropped. executeBindings attaches it only when bit 18 is set. The LiveData update then
     * returns through slot 14, which sets unitToggle's checked state and content description
     * again.
     */
    private InverseBindingListener mUnitSwitchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            Boolean checked = ViewBindingAdaptersKt.getToggleChecked(unitToggle);
            TemperatureSettingsViewModel temperatureSettingsViewModel = viewModel;
            boolean hasToggle = false;
            if (temperatureSettingsViewModel != null) {
                MutableLiveData<Boolean> celsiusToggle = temperatureSettingsViewModel.getCelsiusToggle();
                if (celsiusToggle != null) {
                    hasToggle = true;
                }
                if (hasToggle) {
                    celsiusToggle.setValue(checked);
                }
            }
        }
    };

    private final CustomFontTextView mHighTempLabel;
    /**
     * Inverse listener for minSeekBar: it stores the new progress in the model's minInput
     * LiveData. That update comes back through slot 1, which rewrites minInput's text and
     * reapplies the progress. SeekBarBindingAdapter.setProgress skips a value equal to the current
     * progress, so the round trip stops after one pass. For example, dragging to 35 stores 35, the
     * text becomes 35, and the bar is left as it is.
     */
    private InverseBindingListener mHighSeekBarCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            int progress = minSeekBar.getProgress();
            TemperatureSettingsViewModel temperatureSettingsViewModel = viewModel;
            boolean hasInput = false;
            if (temperatureSettingsViewModel != null) {
                MutableLiveData<Integer> minInput = temperatureSettingsViewModel.getMinInput();
                if (minInput != null) {
                    hasInput = true;
                }
                if (hasInput) {
                    minInput.setValue(progress);
                }
            }
        }
    };

    private final CustomFontTextView mLowTempLabel;
    /**
     * Same round trip for maxSeekBar. It writes into the model's getMaxInput LiveData, held in a
     * local named minInput, and the change returns through slot 7 to set maxInput's text and
     * maxSeekBar's progress.
     */
    private InverseBindingListener mLowSeekBarCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            int progress = maxSeekBar.getProgress();
            TemperatureSettingsViewModel temperatureSettingsViewModel = viewModel;
            boolean hasInput = false;
            if (temperatureSettingsViewModel != null) {
                MutableLiveData<Integer> minInput = temperatureSettingsViewModel.getMaxInput();
                if (minInput != null) {
                    hasInput = true;
                }
                if (hasInput) {
                    minInput.setValue(progress);
                }
            }
        }
    };

    /**
     * Inverse listener for minSwitch, writing its checked state into minToggle. Slot 5 carries the
     * change back and sets minSwitch's description. CompoundButtonBindingAdapter.setChecked only
     * calls setChecked when the state differs, so that echo does not fire this listener again.
     */
    private InverseBindingListener mAmbientSwitchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = minSwitch.isChecked();
            TemperatureSettingsViewModel temperatureSettingsViewModel = viewModel;
            boolean hasToggle = false;
            if (temperatureSettingsViewModel != null) {
                MutableLiveData<Boolean> minToggle = temperatureSettingsViewModel.getMinToggle();
                if (minToggle != null) {
                    hasToggle = true;
                }
                if (hasToggle) {
                    minToggle.setValue(isChecked);
                }
            }
        }
    };

    /**
     * highTempAlertSwitch is written to maxToggle, which also shows or hides
     * maxLayout.
     */
    private InverseBindingListener mHighAlertSwitchCallback = new InverseBindingListener() {
        // Reads maxSwitch. The update returns through slot 12, whose apply block also resets
        // maxSwitch's checked state and picks its enabled or disabled description.
        @Override
        public void onChange() {
            boolean isChecked = maxSwitch.isChecked();
            TemperatureSettingsViewModel temperatureSettingsViewModel = viewModel;
            boolean hasToggle = false;
            if (temperatureSettingsViewModel != null) {
                MutableLiveData<Boolean> maxToggle = temperatureSettingsViewModel.getMaxToggle();
                if (maxToggle != null) {
                    hasToggle = true;
                }
                if (hasToggle) {
                    maxToggle.setValue(isChecked);
                }
            }
        }
    };

    /**
     * lowTempAlertSwitch is written to fahrenheitToggle, which also shows or hides
     * toggleLayout.
     */
    private InverseBindingListener mLowAlertSwitchCallback = new InverseBindingListener() {
        // Reads unitSwitch. The update returns through slot 15, mask 0x68000, which sets
        // unitSwitch's checked state and description and toggleLayout's visibility.
        @Override
        public void onChange() {
            boolean isChecked = unitSwitch.isChecked();
            TemperatureSettingsViewModel temperatureSettingsViewModel = viewModel;
            boolean hasToggle = false;
            if (temperatureSettingsViewModel != null) {
                MutableLiveData<Boolean> fahrenheitToggle = temperatureSettingsViewModel.getFahrenheitToggle();
                if (fahrenheitToggle != null) {
                    hasToggle = true;
                }
                if (hasToggle) {
                    fahrenheitToggle.setValue(isChecked);
                }
            }
        }
    };

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with bit 18 before any
     * pass runs. It is changed only while holding this object's lock, pairing with the
     * snapshot-and-clear in executeBindings, so a bit set by another thread during a pass is not
     * lost.
     */
    private long mDirtyFlags = -1L;
    /**
     * Cleared together with mDirtyFlags in executeBindings and invalidateAll, and checked by
     * hasPendingBindings.
     */
    private long mDirtyFlagsExtra = -1L;
    /**
     * bindings[0], the root of the form. The constructor only clears its tag.
     */
    private final NestedScrollView mRootScrollView;
    /**
     * ClickHandler with id 1. executeBindings attaches it to saveButton, so its clicks arrive as
     * onClick(1, view).
     */
    private final View.OnClickListener mPrimaryClickListener;
    /**
     * ClickHandler with id 2, attached to titleText, so its clicks arrive as onClick(2, view).
     */
    private final View.OnClickListener mSecondaryClickListener;

    /**
     * mapBindings walks the inflated view tree once and returns the 38 bound views in index order;
     * the private constructor then casts each index to its view type.
     */
    public TemperatureSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, sIncludes, sViewsWithIds));
    }

    /**
     * Handles slot 2, which executeBindings registers with getMinErrorVisible. Only whole-object
     * notifications (BR._all) count here: any other property id returns false, and ViewDataBinding
     * then schedules no rebind. Returning true sets bit 2 (4L), which recomputes and reapplies
     * minInput's background. Each handler below follows this pattern, and the bit it sets always
     * equals its slot number.
     */
    private boolean onChangeAmbientState(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }

        // The lock pairs with the snapshot-and-clear in executeBindings, so a bit set while a pass
        // is running survives into the next pass.
        synchronized (this) {
            mDirtyFlags |= 4L;
            return true;
        }
    }

    /**
     * Slot 9, getMaxErrorVisible. Bit 9 (512L) updates celsiusLayout's visibility and is also one
     * of the save button's inputs.
     */
    private boolean onChangeUnitState(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 512L;
            return true;
        }
    }

    /**
     * Slot 1, the getMinInput LiveData. Bit 1 (2L) rewrites minInput's text and minSeekBar's
     * progress.
     */
    private boolean onChangeHighTempValue(MutableLiveData<Integer> liveData, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * Slot 5, minToggle. Bit 5 (32L) sets minSwitch's checked state and its description.
     */
    private boolean onChangeAmbientEnabled(MutableLiveData<Boolean> liveData, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 32L;
            return true;
        }
    }

    /**
     * Slot 12, maxToggle. Bit 12 (4096L) drives maxSwitch and maxLayout.
     */
    private boolean onChangeHighAlertEnabled(MutableLiveData<Boolean> liveData, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 4096L;
            return true;
        }
    }

    /**
     * Slot 15, fahrenheitToggle. Bit 15 (32768L) drives unitSwitch and toggleLayout.
     */
    private boolean onChangeLowAlertEnabled(MutableLiveData<Boolean> liveData, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 32768L;
            return true;
        }
    }

    /**
     * Slot 6, getEnabled. Bit 6 (64L) recomputes only unitToggle's alpha.
     */
    private boolean onChangeHighAlertState(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 64L;
            return true;
        }
    }

    /**
     * Slot 10 also watches getEnabled. Bit 10 (1024L) recomputes every colour, thumb and alpha
     * that depends on the enabled state.
     */
    private boolean onChangeLowAlertState(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1024L;
            return true;
        }
    }

    /**
     * Slot 14, celsiusToggle. Bit 14 (16384L) sets unitToggle's checked state and description.
     */
    private boolean onChangeLowAlertDisplayState(MutableLiveData<Boolean> livedata, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 16384L;
            return true;
        }
    }

    /**
     * Slot 3, getMinHintVisible. Bit 3 (8L) swaps maxInput's background between the red and grey
     * drawables.
     */
    private boolean onChangeAmbientDisplayState(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 8L;
            return true;
        }
    }

    /**
     * Slot 8, getMaxHintVisible. Bit 8 (256L) sets minGroup's visibility and is one of the save
     * button's inputs.
     */
    private boolean onChangeUnitEnabled(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 256L;
            return true;
        }
    }

    /**
     * Slot 7, the getMaxInput LiveData. Bit 7 (128L) rewrites maxInput's text and maxSeekBar's
     * progress.
     */
    private boolean onChangeLowTempValue(MutableLiveData<Integer> liveData, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 128L;
            return true;
        }
    }


    /**
     * Slot 4, getResultState. Bit 4 (16L) is the first input of the save button chain.
     */
    private boolean onChangeUnitSwitch(LiveData<Boolean> liveData, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 16L;
            return true;
        }
    }

    /**
     * Slot 0, getMaxLimitData. Bit 0 (1L) resets both seek bars' max and the two labels that show
     * it.
     */
    private boolean onChangeCurrentTemp(LiveData<Integer> CurrentTemp, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Slot 13, getMinLimitData. Bit 13 (8192L) resets both seek bars' min and the two labels that
     * show it.
     */
    private boolean onChangeUnitLabel(LiveData<Integer> UnitLabel, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 8192L;
            return true;
        }
    }

    /**
     * Slot 11, getRangeValid. Bit 11 (2048L) sets maxHintGroup's visibility and is the last input
     * of the save button chain.
     */
    private boolean onChangeHighSeekBarState(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 2048L;
            return true;
        }
    }

    /**
     * ViewDataBinding calls this with the slot id that was passed to updateRegistration or
     * updateLiveDataRegistration. Case k goes to the handler that sets bit k, and each cast
     * matches the type registered in that slot in executeBindings. Any id outside 0 to 15 returns
     * false, which schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeCurrentTemp((LiveData<Integer>) obj, i2);
            case 1:
                return onChangeHighTempValue((MutableLiveData<Integer>) obj, i2);
            case 2:
                return onChangeAmbientState((ObservableBoolean) obj, i2);
            case 3:
                return onChangeAmbientDisplayState((ObservableBoolean) obj, i2);
            case 4:
                return onChangeUnitSwitch((LiveData<Boolean>) obj, i2);
            case 5:
                return onChangeAmbientEnabled((MutableLiveData<Boolean>) obj, i2);
            case 6:
                return onChangeHighAlertState((ObservableBoolean) obj, i2);
            case 7:
                return onChangeLowTempValue((MutableLiveData<Integer>) obj, i2);
            case 8:
                return onChangeUnitEnabled((ObservableBoolean) obj, i2);
            case 9:
                return onChangeUnitState((ObservableBoolean) obj, i2);
            case 10:
                return onChangeLowAlertState((ObservableBoolean) obj, i2);
            case 11:
                return onChangeHighSeekBarState((ObservableBoolean) obj, i2);
            case 12:
                return onChangeHighAlertEnabled((MutableLiveData<Boolean>) obj, i2);
            case 13:
                return onChangeUnitLabel((LiveData<Integer>) obj, i2);
            case 14:
                return onChangeLowAlertDisplayState((MutableLiveData<Boolean>) obj, i2);
            case 15:
                return onChangeLowAlertEnabled((MutableLiveData<Boolean>) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Bit 16 is in none of the masks tested by executeBindings, so a new fragment redraws nothing.
     * It takes effect because onClick reads the fragment field at click time.
     */
    @Override
    public void setFragment(OnboardingCallbacks temperatureSettingsFragment) {
        this.fragment = temperatureSettingsFragment;
        synchronized (this) {
            mDirtyFlags |= 65536L;
        }
        // Notifies property listeners of this binding using the id passed here; requestRebind then
        // schedules a pass, which only clears the pending bits.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Bit 17 lies in every mask tested by executeBindings. The next pass therefore re-reads every
     * getter from the new model, and each registration call moves its slot's listener from the old
     * observable to the new one. Passing null makes every slot unregister, computes defaults such
     * as alpha 0.2 and false checks, and detaches both text watchers.
     */
    @Override
    public void setViewModel(TemperatureSettingsViewModel temperatureSettings) {
        this.viewModel = temperatureSettings;
        synchronized (this) {
            mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    // 1 is the primary button, 2 the secondary one
    @Override
    public final void onClick(int i, View view) {
        // The field is read once, so the null check and the call use the same reference. With a
        // null fragment either click does nothing, and any id other than 1 or 2 is ignored. Id 1
        // runs onCancel and id 2 runs onConfirm.
        OnboardingCallbacks temperatureSettingsFragment = fragment;
        if (i == 1) {
            if (temperatureSettingsFragment != null) {
                temperatureSettingsFragment.onCancel();
            }
        } else if (i == 2 && temperatureSettingsFragment != null) {
            temperatureSettingsFragment.onConfirm();
        }
    }

    /**
     * The pass copies and zeroes the dirty bits under the lock, so a change that arrives while it
     * runs marks the fields again and triggers another pass instead of being wiped. It then
     * computes each value whose mask is hit, registering the observable it read in its slot, and
     * afterwards writes to the views in blocks gated by those same masks. Each mask is one slot
     * bit plus bits 17 and 18.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlagsExtra = 0L;
        }
        // Read once, so the whole pass works on one model even if setViewModel runs during it.
        TemperatureSettingsViewModel temperatureSettings = this.viewModel;
        boolean maxHintVisibleValue;
        boolean maxErrorVisibleValue;
        ObservableBoolean maxErrorVisible;
        boolean rangeValidValue;
        ObservableBoolean rangeValid;
        boolean ambientEnabled;
        String ambientDescription;
        int maxHintVisibility;
        int maxErrorVisibility;
        int rangeValidVisibility;
        int highTempLabelColor;
        int lowTempNotifyLabelColor;
        int unitLabelColor;
        int disabledHintVisibility;
        String highAlertDescription;
        int minInputProgress;
        String maxInputText;
        boolean hasChanges;
        ObservableBoolean maxHintVisible;
        HighTempTextWatcher highTempWatcher;
        LowTempTextWatcher lowTempWatcher;
        int lowTempMinTextColor;
        int highTempMaxTextColor;
        Drawable highSeekBarThumb;
        boolean enabled;
        boolean highAlertEnabled;
        int highSettingsVisibility;
        float unitToggleAlpha;
        int maxInputProgress;
        String lowAlertDescription;
        int lowSettingsVisibility;
        int highTempAlertLabelColor;
        int lowTempLabelColor;
        Drawable lowInputBackground;
        int highInputTextColor;
        String minInputText;
        boolean lowAlertEnabled;
        int lowInputTextColor;
        Drawable highInputBackground;
        Drawable lowSeekBarThumb;
        boolean unitChecked;
        String unitDescription;
        int lowTempMaxTextColor;
        int highTempNotifyLabelColor;
        int highTempMinTextColor;
        int maxLimit;
        String maxLimitText;
        int minLimit;
        String minLimitText;
        // 0x6ffff covers slots 0 to 15 plus bits 17 and 18. When only bit 16 is set, every value
        // stays a placeholder and no apply block runs. Every apply block tests the same mask as
        // the block that computed its values, so the else-branch defaults are never written to a
        // view. The one exception is the watchers, which are also gated on a non-null model.
        if ((0x6ffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x60001L) != 0L) {
                LiveData<Integer> maxLimitData;
                if (temperatureSettings != null) {
                    maxLimitData = temperatureSettings.getMaxLimitData();
                } else {
                    maxLimitData = null;
                }
                // Registering before reading means a later change to this LiveData dirties bit 0.
                // Passing null unregisters the slot.
                updateLiveDataRegistration(0, maxLimitData);
                Integer maxLimitValue;
                if (maxLimitData != null) {
                    maxLimitValue = maxLimitData.getValue();
                } else {
                    maxLimitValue = null;
                }
                maxLimit = ViewDataBinding.safeUnbox(maxLimitValue);
                String maxLimitString = "" + maxLimitValue;
                maxLimitText = maxLimitString + "\u00b0";
            } else {
                maxLimitText = null;
                maxLimit = 0;
            }
            // Slot 1 feeds both minInput's text and minSeekBar's progress. For example, 35 gives
            // the text 35 and progress 35, and null gives progress 0.
            if ((dirtyFlags & 0x60002L) != 0L) {
                LiveData<Integer> minInput;
                if (temperatureSettings != null) {
                    minInput = temperatureSettings.getMinInput();
                } else {
                    minInput = null;
                }
                updateLiveDataRegistration(1, minInput);
                Integer minInputValue;
                if (minInput != null) {
                    minInputValue = minInput.getValue();
                } else {
                    minInputValue = null;
                }
                minInputProgress = ViewDataBinding.safeUnbox(minInputValue);
                minInputText = "" + minInputValue;
            } else {
                minInputText = null;
                minInputProgress = 0;
            }
            long minErrorDirty = dirtyFlags & 0x60004L;
            if (minErrorDirty != 0L) {
                ObservableBoolean minErrorVisible;
                if (temperatureSettings != null) {
                    minErrorVisible = temperatureSettings.getMinErrorVisible();
                } else {
                    minErrorVisible = null;
                }
                updateRegistration(2, minErrorVisible);
                boolean isMinErrorVisible;
                if (minErrorVisible != null) {
                    isMinErrorVisible = minErrorVisible.get();
                } else {
                    isMinErrorVisible = false;
                }
                if (minErrorDirty != 0L) {
                    // Bits above 18 record which branch a value took and live only in this local
                    // copy. The save button chain further down reads bits 52, 54 and 48.
                    dirtyFlags |= isMinErrorVisible ? 1125899906842624L : 562949953421312L;
                }
                // minErrorVisible turns highTempInput's background red; minHintVisible below does
                // the same for maxInput.
                highInputBackground = AppCompatResources.getDrawable(minInput.getContext(), isMinErrorVisible ? R.drawable.bg_error_red_curve : R.drawable.bg_dim_grey_curve);
            } else {
                highInputBackground = null;
            }
            long minHintDirty = dirtyFlags & 0x60008L;
            if (minHintDirty != 0L) {
                ObservableBoolean minHintVisible;
                if (temperatureSettings != null) {
                    minHintVisible = temperatureSettings.getMinHintVisible();
                } else {
                    minHintVisible = null;
                }
                updateRegistration(3, minHintVisible);
                boolean isMinHintVisible;
                if (minHintVisible != null) {
                    isMinHintVisible = minHintVisible.get();
                } else {
                    isMinHintVisible = false;
                }
                if (minHintDirty != 0L) {
                    dirtyFlags |= isMinHintVisible ? 4294967296L : 2147483648L;
                }
                lowInputBackground = AppCompatResources.getDrawable(maxInput.getContext(), isMinHintVisible ? R.drawable.bg_error_red_curve : R.drawable.bg_dim_grey_curve);
            } else {
                lowInputBackground = null;
            }
            // Slot 4. The mask also contains slots 8, 9 and 11, the other save button inputs, so a
            // change to any of them reads this value again. A true value sets bit 52, which opens
            // the first step of the chain; false or null sets bit 51 and leaves the button
            // disabled.
            long hasChangesDirty = dirtyFlags & 0x60b10L;
            if (hasChangesDirty != 0L) {
                LiveData<Boolean> hasChangesData;
                if (temperatureSettings != null) {
                    hasChangesData = temperatureSettings.getResultState();
                } else {
                    hasChangesData = null;
                }
                updateLiveDataRegistration(4, hasChangesData);
                hasChanges = ViewDataBinding.safeUnbox(hasChangesData != null ? hasChangesData.getValue() : null);
                if (hasChangesDirty != 0L) {
                    if (hasChanges) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
            } else {
                hasChanges = false;
            }
            // Slot 5 sets minSwitch's checked state and chooses between the enabled and disabled
            // description strings; null reads as false.
            long ambientDirty = dirtyFlags & 0x60020L;
            if (ambientDirty != 0L) {
                LiveData<Boolean> minToggle;
                if (temperatureSettings != null) {
                    minToggle = temperatureSettings.getMinToggle();
                } else {
                    minToggle = null;
                }
                updateLiveDataRegistration(5, minToggle);
                ambientEnabled = ViewDataBinding.safeUnbox(minToggle != null ? minToggle.getValue() : null);
                if (ambientDirty != 0L) {
                    dirtyFlags |= ambientEnabled ? 17592186044416L : 8796093022208L;
                }
                ambientDescription = minSwitch.getResources()
                        .getString(ambientEnabled ? R.string.temperature_setting_displayAmbient_enabled
                        : R.string.temperature_setting_displayAmbient_disabled);
            } else {
                ambientEnabled = false;
                ambientDescription = null;
            }
            // Slot 6 only sets unitToggle's alpha: 1.0 when getEnabled is true, and 0.2 when it is
            // false or there is no model.
            if ((0x60040L & dirtyFlags) != 0L) {
                ObservableBoolean enabledState;
                if (temperatureSettings != null) {
                    enabledState = temperatureSettings.getEnabled();
                } else {
                    enabledState = null;
                }
                updateRegistration(6, enabledState);
                if (enabledState != null ? enabledState.get() : false) {
                    unitToggleAlpha = 1.0f;
                } else {
                    unitToggleAlpha = 0.2f;
                }
            } else {
                unitToggleAlpha = 0.0f;
            }
            // Slot 7 feeds maxInput's text and maxSeekBar's progress, mirroring slot 1.
            if ((0x60080L & dirtyFlags) != 0L) {
                LiveData<Integer> maxInput;
                if (temperatureSettings != null) {
                    maxInput = temperatureSettings.getMaxInput();
                } else {
                    maxInput = null;
                }
                updateLiveDataRegistration(7, maxInput);
                Integer maxInputValue;
                if (maxInput != null) {
                    maxInputValue = maxInput.getValue();
                } else {
                    maxInputValue = null;
                }
                maxInputText = "" + maxInputValue;
                maxInputProgress = ViewDataBinding.safeUnbox(maxInputValue);
            } else {
                maxInputProgress = 0;
                maxInputText = null;
            }
            // Slot 8 maps true to VISIBLE (0) and false to GONE (8) for minGroup. The observable
            // and its value stay in outer locals because the save chain reads them again.
            long maxHintDirty = dirtyFlags & 0x60100L;
            if (maxHintDirty != 0L) {
                if (temperatureSettings != null) {
                    maxHintVisible = temperatureSettings.getMaxHintVisible();
                } else {
                    maxHintVisible = null;
                }
                updateRegistration(8, maxHintVisible);
                if (maxHintVisible != null) {
                    maxHintVisibleValue = maxHintVisible.get();
                } else {
                    maxHintVisibleValue = false;
                }
                if (maxHintDirty != 0L) {
                    dirtyFlags |= maxHintVisibleValue ? 288230376151711744L : 144115188075855872L;
                }
                if (!maxHintVisibleValue) {
                    maxHintVisibility = 8;
                } else {
                    maxHintVisibility = 0;
                }
            } else {
                maxHintVisible = null;
                maxHintVisibleValue = false;
                maxHintVisibility = 0;
            }
            // The watchers depend only on the model, so they are rebound on bits 17 and 18 and
            // left alone when a field changes. With no model both stay null, and the apply block
            // below then detaches the previous watchers.
            if ((dirtyFlags & 0x60000L) != 0L && temperatureSettings != null) {
                HighTempTextWatcher highTempTextWatcher = this.mHighTempWatcher;
                if (highTempTextWatcher == null) {
                    highTempTextWatcher = new HighTempTextWatcher();
                    this.mHighTempWatcher = highTempTextWatcher;
                }
                highTempWatcher = highTempTextWatcher.bindHighTempViewModel(temperatureSettings);
                LowTempTextWatcher lowTempTextWatcher = this.mLowTempWatcher;
                if (lowTempTextWatcher == null) {
                    lowTempTextWatcher = new LowTempTextWatcher();
                    this.mLowTempWatcher = lowTempTextWatcher;
                }
                lowTempWatcher = lowTempTextWatcher.bindLowTempViewModel(temperatureSettings);
            } else {
                lowTempWatcher = null;
                highTempWatcher = null;
            }
            // Slot 9 maps true to VISIBLE and false to GONE for celsiusLayout. Like slot 8, it is
            // kept in outer locals for the save chain.
            if ((dirtyFlags & 0x60200L) != 0L) {
                if (temperatureSettings != null) {
                    maxErrorVisible = temperatureSettings.getMaxErrorVisible();
                } else {
                    maxErrorVisible = null;
                }
                updateRegistration(9, maxErrorVisible);
                if (maxErrorVisible != null) {
                    maxErrorVisibleValue = maxErrorVisible.get();
                } else {
                    maxErrorVisibleValue = false;
                }
                if (!maxErrorVisibleValue) {
                    maxErrorVisibility = 8;
                } else {
                    maxErrorVisibility = 0;
                }
            } else {
                maxErrorVisible = null;
                maxErrorVisibleValue = false;
                maxErrorVisibility = 0;
            }
            // Slot 10 registers the same getEnabled observable as slot 6, so one change dirties
            // both bits. Here, when enabled, labels take floating_button_background, the two value
            // labels seekbar_red or seekbar_blue, and the bars their coloured thumbs. When
            // disabled, everything turns greyish and uses seekbar_thumb_disabled.
            long enabledDirty = dirtyFlags & 0x60400L;
            if (enabledDirty != 0L) {
                ObservableBoolean enabledState;
                if (temperatureSettings != null) {
                    enabledState = temperatureSettings.getEnabled();
                } else {
                    enabledState = null;
                }
                updateRegistration(10, enabledState);
                if (enabledState != null) {
                    enabled = enabledState.get();
                } else {
                    enabled = false;
                }
                if (enabledDirty != 0L) {
                    long enabledFlags;
                    long enabledFlagsTop;
                    if (enabled) {
                        enabledFlags = dirtyFlags | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x400000000L
                                | 0x1000000000L | 0x400000000000L | 0x100000000000000L;
                        enabledFlagsTop = 1152921504606846976L;
                    } else {
                        enabledFlags = dirtyFlags | 0x80000L | 0x200000L | 0x800000L | 0x2000000L | 0x8000000L | 0x200000000L
                                | 0x800000000L | 0x200000000000L | 0x80000000000000L | 0x800000000000000L;
                        enabledFlagsTop = Long.MIN_VALUE;
                    }
                    // All of these branch bits lie above bit 18, so they cannot trip any of the
                    // low-bit masks tested later.
                    dirtyFlags = enabledFlags | enabledFlagsTop;
                }
                if (enabled) {
                    highTempAlertLabelColor = ViewDataBinding.getColorFromResource(maxHint, R.color.floating_button_background);
                } else {
                    highTempAlertLabelColor = ViewDataBinding.getColorFromResource(maxHint, R.color.greyish);
                }
                CustomFontTextView lowMinTextView = maxErrorText;
                lowTempMinTextColor = enabled ? ViewDataBinding.getColorFromResource(lowMinTextView, R.color.floating_button_background)
                        : ViewDataBinding.getColorFromResource(lowMinTextView, R.color.greyish);
                if (enabled) {
                    highTempNotifyLabelColor = ViewDataBinding.getColorFromResource(minValueText, R.color.floating_button_background);
                } else {
                    highTempNotifyLabelColor = ViewDataBinding.getColorFromResource(minValueText, R.color.greyish);
                }
                if (enabled) {
                    highTempMaxTextColor = ViewDataBinding.getColorFromResource(celsiusLabel, R.color.floating_button_background);
                } else {
                    highTempMaxTextColor = ViewDataBinding.getColorFromResource(celsiusLabel, R.color.greyish);
                }
                Context thumbContext;
                int thumbRes;
                if (enabled) {
                    thumbContext = minSeekBar.getContext();
                    thumbRes = R.drawable.seekbar_custom_thumb;
                } else {
                    thumbContext = minSeekBar.getContext();
                    thumbRes = R.drawable.seekbar_thumb_disabled;
                }
                highSeekBarThumb = AppCompatResources.getDrawable(thumbContext, thumbRes);
                if (enabled) {
                    lowTempMaxTextColor = ViewDataBinding.getColorFromResource(minErrorText, R.color.floating_button_background);
                } else {
                    lowTempMaxTextColor = ViewDataBinding.getColorFromResource(minErrorText, R.color.greyish);
                }
                if (enabled) {
                    lowTempLabelColor = ViewDataBinding.getColorFromResource(mLowTempLabel, R.color.seekbar_blue);
                } else {
                    lowTempLabelColor = ViewDataBinding.getColorFromResource(mLowTempLabel, R.color.greyish);
                }
                if (enabled) {
                    highTempLabelColor = ViewDataBinding.getColorFromResource(mHighTempLabel, R.color.seekbar_red);
                } else {
                    highTempLabelColor = ViewDataBinding.getColorFromResource(mHighTempLabel, R.color.greyish);
                }
                if (enabled) {
                    lowTempNotifyLabelColor = ViewDataBinding.getColorFromResource(minUnitText, R.color.floating_button_background);
                } else {
                    lowTempNotifyLabelColor = ViewDataBinding.getColorFromResource(minUnitText, R.color.greyish);
                }
                if (enabled) {
                    unitLabelColor = ViewDataBinding.getColorFromResource(footerText, R.color.floating_button_background);
                } else {
                    unitLabelColor = ViewDataBinding.getColorFromResource(footerText, R.color.greyish);
                }
                if (enabled) {
                    highTempMinTextColor = ViewDataBinding.getColorFromResource(fahrenheitLabel, R.color.floating_button_background);
                } else {
                    highTempMinTextColor = ViewDataBinding.getColorFromResource(fahrenheitLabel, R.color.greyish);
                }
                if (enabled) {
                    highInputTextColor = ViewDataBinding.getColorFromResource(minInput, R.color.seekbar_red);
                } else {
                    highInputTextColor = ViewDataBinding.getColorFromResource(minInput, R.color.greyish);
                }
                if (enabled) {
                    lowSeekBarThumb = AppCompatResources.getDrawable(maxSeekBar.getContext(), R.drawable.seekbar_blue_thumb);
                } else {
                    lowSeekBarThumb = AppCompatResources.getDrawable(maxSeekBar.getContext(), R.drawable.seekbar_thumb_disabled);
                }
                // maxUnitText is the reverse of the other visibilities here: GONE (8) while
                // enabled and VISIBLE (0) while disabled.
                if (enabled) {
                    disabledHintVisibility = 8;
                } else {
                    disabledHintVisibility = 0;
                }
                EditText lowInput;
                int lowInputColorRes;
                if (enabled) {
                    lowInput = maxInput;
                    lowInputColorRes = R.color.seekbar_blue;
                } else {
                    lowInput = maxInput;
                    lowInputColorRes = R.color.greyish;
                }
                lowInputTextColor = ViewDataBinding.getColorFromResource(lowInput, lowInputColorRes);
            } else {
                lowInputTextColor = 0;
                enabled = false;
                highTempMinTextColor = 0;
                lowTempMinTextColor = 0;
                highTempAlertLabelColor = 0;
                highTempNotifyLabelColor = 0;
                highTempMaxTextColor = 0;
                highSeekBarThumb = null;
                lowTempMaxTextColor = 0;
                lowTempLabelColor = 0;
                highTempLabelColor = 0;
                lowTempNotifyLabelColor = 0;
                unitLabelColor = 0;
                highInputTextColor = 0;
                lowSeekBarThumb = null;
                disabledHintVisibility = 0;
            }
            // Slot 11 shows maxHintGroup when rangeValid is true. The same true value later keeps
            // the save button disabled.
            long rangeDirty = dirtyFlags & 0x60800L;
            if (rangeDirty != 0L) {
                if (temperatureSettings != null) {
                    rangeValid = temperatureSettings.getRangeValid();
                } else {
                    rangeValid = null;
                }
                updateRegistration(11, rangeValid);
                if (rangeValid != null) {
                    rangeValidValue = rangeValid.get();
                } else {
                    rangeValidValue = false;
                }
                if (rangeDirty != 0L) {
                    dirtyFlags |= rangeValidValue ? 4398046511104L : 2199023255552L;
                }
                if (!rangeValidValue) {
                    rangeValidVisibility = 8;
                } else {
                    rangeValidVisibility = 0;
                }
            } else {
                rangeValid = null;
                rangeValidValue = false;
                rangeValidVisibility = 0;
            }
            // Slot 12 sets maxSwitch's checked state and its description, and gives maxLayout
            // VISIBLE (0) when on and GONE (8) when off or null.
            long highAlertDirty = dirtyFlags & 0x61000L;
            if (highAlertDirty != 0L) {
                LiveData<Boolean> maxToggle;
                if (temperatureSettings != null) {
                    maxToggle = temperatureSettings.getMaxToggle();
                } else {
                    maxToggle = null;
                }
                updateLiveDataRegistration(12, maxToggle);
                highAlertEnabled = ViewDataBinding.safeUnbox(maxToggle != null ? maxToggle.getValue() : null);
                if (highAlertDirty != 0L) {
                    long highAlertFlags;
                    long highAlertFlagsTop;
                    if (highAlertEnabled) {
                        highAlertFlags = dirtyFlags | 0x4000000000L;
                        highAlertFlagsTop = 4611686018427387904L;
                    } else {
                        highAlertFlags = dirtyFlags | 0x2000000000L;
                        highAlertFlagsTop = 2305843009213693952L;
                    }
                    dirtyFlags = highAlertFlags | highAlertFlagsTop;
                }
                if (highAlertEnabled) {
                    highSettingsVisibility = 0;
                } else {
                    highSettingsVisibility = 8;
                }
                highAlertDescription = maxSwitch.getResources()
                        .getString(highAlertEnabled ? R.string.temperature_setting_highTempAlert_enabled
                        : R.string.temperature_setting_highTempAlert_disabled);
            } else {
                highAlertEnabled = false;
                highSettingsVisibility = 0;
                highAlertDescription = null;
            }
            // Slot 13 mirrors slot 0 for the lower bound. For example, -20 gives min -20 and the
            // text -20°.
            if ((dirtyFlags & 0x62000L) != 0L) {
                LiveData<Integer> minLimitData;
                if (temperatureSettings != null) {
                    minLimitData = temperatureSettings.getMinLimitData();
                } else {
                    minLimitData = null;
                }
                updateLiveDataRegistration(13, minLimitData);
                Integer minLimitValue;
                if (minLimitData != null) {
                    minLimitValue = minLimitData.getValue();
                } else {
                    minLimitValue = null;
                }
                String minLimitString = "" + minLimitValue;
                minLimit = ViewDataBinding.safeUnbox(minLimitValue);
                minLimitText = minLimitString + "\u00b0";
            } else {
                minLimit = 0;
                minLimitText = null;
            }
            // Slot 14 sets unitToggle's checked state and picks its description string; null reads
            // as unchecked.
            long unitDirty = dirtyFlags & 0x64000L;
            if (unitDirty != 0L) {
                LiveData<Boolean> celsiusToggle;
                if (temperatureSettings != null) {
                    celsiusToggle = temperatureSettings.getCelsiusToggle();
                } else {
                    celsiusToggle = null;
                }
                updateLiveDataRegistration(14, celsiusToggle);
                unitChecked = ViewDataBinding.safeUnbox(celsiusToggle != null ? celsiusToggle.getValue() : null);
                if (unitDirty != 0L) {
                    dirtyFlags |= unitChecked ? 1099511627776L : 549755813888L;
                }
                unitDescription = unitToggle.getResources()
                        .getString(unitChecked ? R.string.temperature_setting_unit_enabled
                        : R.string.temperature_setting_unit_disabled);
            } else {
                unitChecked = false;
                unitDescription = null;
            }
            // Slot 15 sets unitSwitch's checked state and description, and gives toggleLayout
            // VISIBLE when true and GONE otherwise.
            long lowAlertDirty = dirtyFlags & 0x68000L;
            if (lowAlertDirty != 0L) {
                LiveData<Boolean> fahrenheitToggle;
                if (temperatureSettings != null) {
                    fahrenheitToggle = temperatureSettings.getFahrenheitToggle();
                } else {
                    fahrenheitToggle = null;
                }
                updateLiveDataRegistration(15, fahrenheitToggle);
                lowAlertEnabled = ViewDataBinding.safeUnbox(fahrenheitToggle != null ? fahrenheitToggle.getValue() : null);
                if (lowAlertDirty != 0L) {
                    dirtyFlags |= lowAlertEnabled ? 1073741824L : 536870912L;
                }
                lowAlertDescription = unitSwitch.getResources()
                        .getString(lowAlertEnabled ? R.string.temperature_setting_lowTempAlert_enabled
                        : R.string.temperature_setting_lowTempAlert_disabled);
                lowSettingsVisibility = lowAlertEnabled ? 0 : 8;
            } else {
                lowAlertEnabled = false;
                lowAlertDescription = null;
                lowSettingsVisibility = 0;
            }
        } else {
            // No slot bit and neither bit 17 nor bit 18 is set. These values are placeholders, and
            // every apply block below is skipped.
            lowInputTextColor = 0;
            lowTempLabelColor = 0;
            highTempAlertLabelColor = 0;
            highSeekBarThumb = null;
            lowSeekBarThumb = null;
            enabled = false;
            highTempMinTextColor = 0;
            highTempLabelColor = 0;
            highInputTextColor = 0;
            highTempMaxTextColor = 0;
            lowTempMaxTextColor = 0;
            highTempNotifyLabelColor = 0;
            lowAlertDescription = null;
            lowAlertEnabled = false;
            lowSettingsVisibility = 0;
            highAlertEnabled = false;
            highSettingsVisibility = 0;
            hasChanges = false;
            minLimitText = null;
            maxHintVisibleValue = false;
            maxHintVisible = null;
            maxErrorVisible = null;
            maxErrorVisibleValue = false;
            minLimit = 0;
            maxLimitText = null;
            maxLimit = 0;
            unitChecked = false;
            unitDescription = null;
            unitToggleAlpha = 0.0f;
            maxInputProgress = 0;
            maxInputText = null;
            lowInputBackground = null;
            lowTempWatcher = null;
            highTempWatcher = null;
            minInputProgress = 0;
            minInputText = null;
            highInputBackground = null;
            lowTempMinTextColor = 0;
            rangeValid = null;
            rangeValidValue = false;
            ambientEnabled = false;
            ambientDescription = null;
            maxHintVisibility = 0;
            maxErrorVisibility = 0;
            rangeValidVisibility = 0;
            lowTempNotifyLabelColor = 0;
            unitLabelColor = 0;
            disabledHintVisibility = 0;
            highAlertDescription = null;
        }
        // The primary button is enabled only when the settings changed and no error flag is set.
        boolean saveCheckMaxError;
        // Step one of the save chain. Bit 52 is set only when resultState was true, so
        // maxErrorVisible is read only in that case; without a model the locals from slot 9's
        // block stand in. updateRegistration uses slot 9 again, so the slot still holds a single
        // listener.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            ObservableBoolean maxErrorObservable = temperatureSettings != null ? temperatureSettings.getMaxErrorVisible() : maxErrorVisible;
            updateRegistration(9, maxErrorObservable);
            boolean maxErrorValue = maxErrorObservable != null ? maxErrorObservable.get() : maxErrorVisibleValue;
            saveCheckMaxError = !maxErrorValue;
        } else {
            saveCheckMaxError = false;
        }
        // When hasChanges is false the step is forced to false. Bit 54 or 53 records the result
        // for step two.
        long saveStepOneDirty = dirtyFlags & 0x60b10L;
        if (saveStepOneDirty != 0L) {
            if (!hasChanges) {
                saveCheckMaxError = false;
            }
            if (saveStepOneDirty != 0L) {
                if (saveCheckMaxError) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
        } else {
            saveCheckMaxError = false;
        }
        boolean saveCheckMaxHint;
        // Step two repeats the pattern for maxHintVisible in slot 8 and is reached only through
        // bit 54.
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            ObservableBoolean maxHintObservable = temperatureSettings != null ? temperatureSettings.getMaxHintVisible() : maxHintVisible;
            updateRegistration(8, maxHintObservable);
            if (maxHintObservable != null) {
                maxHintVisibleValue = maxHintObservable.get();
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                dirtyFlags |= maxHintVisibleValue ? 288230376151711744L : 144115188075855872L;
            }
            saveCheckMaxHint = !maxHintVisibleValue;
        } else {
            saveCheckMaxHint = false;
        }
        // Step two is true only if step one was true, and bit 48 or 47 records the result for step
        // three.
        long saveStepTwoDirty = dirtyFlags & 0x60b10L;
        if (saveStepTwoDirty != 0L) {
            if (!saveCheckMaxError) {
                saveCheckMaxHint = false;
            }
            if (saveStepTwoDirty != 0L) {
                if (saveCheckMaxHint) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        } else {
            saveCheckMaxHint = false;
        }
        boolean saveEnabled;
        // Step three reads rangeValid in slot 11. Traced: resultState true, maxErrorVisible false,
        // maxHintVisible false and rangeValid false set bits 52, 54 and 48, giving true. If
        // rangeValid is true at this point, the result is false.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            ObservableBoolean rangeObservable = temperatureSettings != null ? temperatureSettings.getRangeValid() : rangeValid;
            updateRegistration(11, rangeObservable);
            if (rangeObservable != null) {
                rangeValidValue = rangeObservable.get();
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                dirtyFlags |= rangeValidValue ? 4398046511104L : 2199023255552L;
            }
            saveEnabled = !rangeValidValue;
        } else {
            saveEnabled = false;
        }
        long saveButtonDirty = dirtyFlags & 0x60b10L;
        // Folds the steps together, so saveEnabled equals hasChanges && !maxErrorVisible &&
        // !maxHintVisible && !rangeValid. It is also false when none of the save inputs is dirty,
        // and in that case the button is not written at all.
        if (saveButtonDirty == 0L || !saveCheckMaxHint) {
            saveEnabled = false;
        }
        // Slot 10's results: enabled alpha, text colours and thumbs for the inputs, bars, labels
        // and switches, plus maxUnitText's visibility.
        if ((0x60400L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setViewEnabledAlpha(minInput, enabled);
            minInput.setTextColor(highInputTextColor);
            ViewBindingAdaptersKt.setViewEnabledAlpha(maxInput, enabled);
            maxInput.setTextColor(lowInputTextColor);
            unitToggle.setEnabled(enabled);
            minSeekBar.setThumb(highSeekBarThumb);
            ViewBindingAdaptersKt.setViewEnabledAlpha(minSeekBar, enabled);
            ViewBindingAdaptersKt.setViewEnabledAlpha(maxSeekBar, enabled);
            maxSeekBar.setThumb(lowSeekBarThumb);
            ViewBindingAdaptersKt.setViewEnabledAlpha(mHighTempLabel, enabled);
            mHighTempLabel.setTextColor(highTempLabelColor);
            ViewBindingAdaptersKt.setViewEnabledAlpha(mLowTempLabel, enabled);
            mLowTempLabel.setTextColor(lowTempLabelColor);
            ViewBindingAdaptersKt.setViewEnabledAlpha(maxSwitch, enabled);
            ViewBindingAdaptersKt.setViewEnabledAlpha(unitSwitch, enabled);
            maxHint.setTextColor(highTempAlertLabelColor);
            celsiusLabel.setTextColor(highTempMaxTextColor);
            fahrenheitLabel.setTextColor(highTempMinTextColor);
            minValueText.setTextColor(highTempNotifyLabelColor);
            ViewBindingAdaptersKt.setViewEnabledAlpha(maxValueText, enabled);
            minErrorText.setTextColor(lowTempMaxTextColor);
            maxErrorText.setTextColor(lowTempMinTextColor);
            minUnitText.setTextColor(lowTempNotifyLabelColor);
            maxUnitText.setVisibility(disabledHintVisibility);
            footerText.setTextColor(unitLabelColor);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            // Both bars share one max and one max label; the min bound below is shared the same
            // way. The range is set before the progress below: a bar clamps a progress outside its
            // old range (86 after a switch to °F against the °C max of 60) and its listener writes
            // the clamped value back to the input.
            minSeekBar.setMax(maxLimit);
            maxSeekBar.setMax(maxLimit);
            TextViewBindingAdapter.setText(celsiusLabel, maxLimitText);
            TextViewBindingAdapter.setText(minErrorText, maxLimitText);
        }
        if ((0x62000L & dirtyFlags) != 0L) {
            // SeekBar.setMin exists only from API 26. Below that, both bars keep a minimum of 0,
            // and the lower bound appears only in the two labels.
            if (ViewDataBinding.getBuildSdkInt() >= 26) {
                minSeekBar.setMin(minLimit);
                maxSeekBar.setMin(minLimit);
            }
            TextViewBindingAdapter.setText(fahrenheitLabel, minLimitText);
            TextViewBindingAdapter.setText(maxErrorText, minLimitText);
        }
        if ((0x60004L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(minInput, highInputBackground);
        }
        // Text is set before progress. TextViewBindingAdapter.setText skips text equal to what is
        // already shown, so an echo from the watcher round trip does not reset the cursor.
        if ((0x60002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(minInput, minInputText);
            SeekBarBindingAdapter.setProgress(minSeekBar, minInputProgress);
        }
        // Runs on bits 17 and 18 only. setTextWatcher replaces the watcher it added last time, and
        // null watchers remove it.
        if ((0x60000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(minInput, null, null, highTempWatcher, null);
            TextViewBindingAdapter.setTextWatcher(maxInput, null, null, lowTempWatcher, null);
        }
        if ((0x60008L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(maxInput, lowInputBackground);
        }
        if ((0x60080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(maxInput, maxInputText);
            SeekBarBindingAdapter.setProgress(maxSeekBar, maxInputProgress);
        }
        // Alpha from slot 6, for example 0.2 while the model reports the form as disabled.
        if ((0x60040L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            unitToggle.setAlpha(unitToggleAlpha);
        }
        if ((0x64000L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                unitToggle.setContentDescription(unitDescription);
            }
            unitToggle.setChecked(unitChecked);
        }
        // Listeners are attached only when bit 18 is set, which the constructor's invalidateAll
        // provides. A new view model (bit 17) keeps them, because each listener reads the
        // viewModel field when its event fires.
        if ((0x40000L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setCheckedChangeListener(unitToggle, mUnitSwitchCallback);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(minSeekBar, null, null, null, mHighSeekBarCallback);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(maxSeekBar, null, null, null, mLowSeekBarCallback);
            titleText.setOnClickListener(mSecondaryClickListener);
            saveButton.setOnClickListener(mPrimaryClickListener);
            CompoundButtonBindingAdapter.setListeners(minSwitch, null, mAmbientSwitchCallback);
            CompoundButtonBindingAdapter.setListeners(maxSwitch, null, mHighAlertSwitchCallback);
            CompoundButtonBindingAdapter.setListeners(unitSwitch, null, mLowAlertSwitchCallback);
        }
        // Slot 12's results. The adapter's equality check keeps mHighAlertSwitchCallback from
        // firing on the echo.
        if ((0x61000L & dirtyFlags) != 0L) {
            maxLayout.setVisibility(highSettingsVisibility);
            CompoundButtonBindingAdapter.setChecked(maxSwitch, highAlertEnabled);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                maxSwitch.setContentDescription(highAlertDescription);
            }
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            celsiusLayout.setVisibility(maxErrorVisibility);
        }
        // Slot 15's results, applied the same way to unitSwitch and toggleLayout.
        if ((0x68000L & dirtyFlags) != 0L) {
            toggleLayout.setVisibility(lowSettingsVisibility);
            CompoundButtonBindingAdapter.setChecked(unitSwitch, lowAlertEnabled);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                unitSwitch.setContentDescription(lowAlertDescription);
            }
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            minGroup.setVisibility(maxHintVisibility);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            maxHintGroup.setVisibility(rangeValidVisibility);
        }
        // Written whenever any save input or bit 17 or 18 is dirty, even if only one of the four
        // values changed.
        if (saveButtonDirty != 0L) {
            saveButton.setEnabled(saveEnabled);
        }
        // Slot 5's results for minSwitch. These are applied last, but no other block depends on
        // them.
        if ((dirtyFlags & 0x60020L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(minSwitch, ambientEnabled);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                minSwitch.setContentDescription(ambientDescription);
            }
        }
    }

    /**
     * True while any bit, including bit 16 from setFragment, is waiting for the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0 || mDirtyFlagsExtra != 0;
        }
    }

    /**
     * Assigns bit 18 instead of ORing it in. That bit lies in every tested mask, so other pending
     * bits would add nothing, and it is the one bit that makes executeBindings attach the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 262144L;
            mDirtyFlagsExtra = 0L;
        }
        requestRebind();
    }

    /**
     * 16 is the number of observable slots, matching cases 0 to 15 of onFieldChange. Index 0 of
     * bindings is the root and 28 to 37 come from sViewsWithIds; the superclass keeps the typed
     * references that the rest of this code uses.
     */
    private TemperatureSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 16
                , (EditText) bindings[12]
                , (EditText) bindings[22]
                , (ToggleCustomView) bindings[2]
                , (SeekBar) bindings[9]
                , (SeekBar) bindings[19]
                , (View) bindings[30]
                , (LinearLayout) bindings[31]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[33]
                , (LinearLayout) bindings[32]
                , (ConstraintLayout) bindings[28]
                , (RelativeLayout) bindings[17]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[25]
                , (CustomFontTextView) bindings[27]
                , (CustomButton) bindings[26]
                , (CustomSwitchMaterial) bindings[3]
                , (CustomSwitchMaterial) bindings[6]
                , (CustomSwitchMaterial) bindings[16]
                , (CustomFontTextView) bindings[34]
                , (CustomFontTextView) bindings[37]
                , (CustomFontTextView) bindings[29]
                , (CustomFontTextView) bindings[5]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[11]
                , (CustomFontTextView) bindings[15]
                , (CustomFontTextView) bindings[20]
                , (CustomFontTextView) bindings[18]
                , (CustomFontTextView) bindings[21]
                , (CustomFontTextView) bindings[4]
                , (CustomFontTextView) bindings[1]);

        // Clears the tags that mapBindings used to find each bound view, so no view keeps a
        // binding tag after setup.
        minInput.setTag(null);
        maxInput.setTag(null);
        unitToggle.setTag(null);
        minSeekBar.setTag(null);
        maxSeekBar.setTag(null);
        // The root and the two value labels are held in this class instead of the superclass.
        mRootScrollView = (NestedScrollView) bindings[0];
        mRootScrollView.setTag(null);
        mHighTempLabel = (CustomFontTextView) bindings[13];
        mHighTempLabel.setTag(null);
        mLowTempLabel = (CustomFontTextView) bindings[23];
        mLowTempLabel.setTag(null);
        maxLayout.setTag(null);
        celsiusLayout.setTag(null);
        toggleLayout.setTag(null);
        minGroup.setTag(null);
        maxHintGroup.setTag(null);
        titleText.setTag(null);
        saveButton.setTag(null);
        minSwitch.setTag(null);
        maxSwitch.setTag(null);
        unitSwitch.setTag(null);
        maxHint.setTag(null);
        celsiusLabel.setTag(null);
        fahrenheitLabel.setTag(null);
        minValueText.setTag(null);
        maxValueText.setTag(null);
        minErrorText.setTag(null);
        maxErrorText.setTag(null);
        minUnitText.setTag(null);
        maxUnitText.setTag(null);
        footerText.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(view);
        // Both handlers route back into onClick with their id. executeBindings gives id 1 to
        // saveButton and id 2 to titleText when the listeners are attached.
        mPrimaryClickListener = new ClickHandler(this, 1);
        mSecondaryClickListener = new ClickHandler(this, 2);
        // Sets bit 18 and requests the first pass, which attaches the listeners and fills every
        // view.
        invalidateAll();
    }

    /**
     * AfterTextChanged adapter that holds one view model at a time. executeBindings keeps a single
     * instance and rebinds it to each new model.
     */
    public static class LowTempTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private TemperatureSettingsViewModel viewModel;

        /**
         * Stores the model and returns this watcher, or null for a null model, so that
         * setTextWatcher receives null and attaches nothing.
         */
        public LowTempTextWatcher bindLowTempViewModel(TemperatureSettingsViewModel temperatureSettings) {
            this.viewModel = temperatureSettings;
            return temperatureSettings == null ? null : this;
        }

        /**
         * Also runs when executeBindings sets maxInput's text from the model, as long as that text
         * differs from what is shown, so a model value reaches onMaxTextChanged once.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            // The low input feeds onMaxTextChanged. This matches executeBindings, where maxInput
            // fills lowTempInput and maxSeekBar.
            this.viewModel.onMaxTextChanged(editable);
        }
    }

    /**
     * Counterpart of LowTempTextWatcher for minInput, reused and rebound in the same way.
     */
    public static class HighTempTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private TemperatureSettingsViewModel viewModel;

        /**
         * Returns null for a null model, just as bindLowTempViewModel does.
         */
        public HighTempTextWatcher bindHighTempViewModel(TemperatureSettingsViewModel temperatureSettings) {
            this.viewModel = temperatureSettings;
            return temperatureSettings == null ? null : this;
        }

        /**
         * Also runs when executeBindings writes changed text from slot 1 into minInput.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            // The high input feeds onMinTextChanged. This matches executeBindings, where minInput
            // fills highTempInput and minSeekBar.
            this.viewModel.onMinTextChanged(editable);
        }
    }

    /**
     * Every id is rejected, so a caller that sets variables by id learns that nothing was
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
