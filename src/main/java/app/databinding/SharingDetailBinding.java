/*
 * Binds a panel of six text views to a device setup view model and a callback object for a device
 * sharing error flow. Two observable flags on the view model, expanded and visible, decide which
 * of the texts show. A change to either sets a dirty bit, and executeBindings recomputes the
 * affected visibilities. Click listeners are built once in the constructor and attached on the
 * first full bind. Each forwards to a callback method chosen by its id, reading the current
 * callback object at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.DeviceSharingWithErrorCallbacks;
import com.valsaro.syncuptag.viewmodel.DeviceSetupViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

import callback.ClickHandler;

public class SharingDetailBinding extends DetailsTextBinding implements ClickHandler.Listener {

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = null;
/**
 * Bits: 0x1 visible, 0x2 expanded, 0x4 callback object, 0x8 view model, 0x10 full invalidation.
 * Higher bits are added only inside executeBindings to record which branch a flag took.
 */
private long mDirtyFlags = -1L;
private final LinearLayout rootLayout;
private final View.OnClickListener callbackOne;
private final View.OnClickListener callbackFour;
private final View.OnClickListener callbackTwo;
private final View.OnClickListener callbackSix;
private final View.OnClickListener callbackFive;
private final View.OnClickListener callbackThree;

public SharingDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 and the six texts at 1 to 6; sViewsWithIds is null, so none is
    // found by view id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
private SharingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
) {
    // Two observable slots, one each for the visible and expanded flags.
    super(bindingComponent, root, 2
        , (CustomFontTextView) bindings[6]
        , (CustomFontTextView) bindings[3]
        , (CustomFontTextView) bindings[2]
        , (CustomFontTextView) bindings[1]
        , (CustomFontTextView) bindings[5]
        , (CustomFontTextView) bindings[4]
        );
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.fourthText.setTag(null);
    this.fifthText.setTag(null);
    this.sixthText.setTag(null);
    setRootTag(root);
    // The number given to each handler is the sourceId that onClick switches on. The pairing with
    // views happens in executeBindings: for example, fourthText gets the handler with id 1 and so
    // calls onContinue.
    callbackOne = new ClickHandler(this, 1);
    callbackFour = new ClickHandler(this, 4);
    callbackTwo = new ClickHandler(this, 2);
    callbackSix = new ClickHandler(this, 6);
    callbackFive = new ClickHandler(this, 5);
    callbackThree = new ClickHandler(this, 3);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Only the full invalidation bit is set here. Every branch of executeBindings accepts
            // it, so the first pass attaches listeners and computes every visibility.
            mDirtyFlags = 0x10L;
    }
    requestRebind();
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
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the visible flag and slot 1 the expanded flag, matching the updateRegistration
    // calls in executeBindings.
    switch (localFieldId) {
        case 0 :
            return onChangeDetailsViewModelVisible((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeDetailsViewModelExpanded((ObservableBoolean) object, fieldId);
    }
    return false;
}
private boolean onChangeDetailsViewModelVisible(ObservableBoolean DetailsViewModelVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeDetailsViewModelExpanded(ObservableBoolean DetailsViewModelExpanded, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}

@Override
public void setDetailsFragment(DeviceSharingWithErrorCallbacks DetailsFragment) {
    this.mDetailsFragment = DetailsFragment;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Notifies property listeners of this variable, then schedules a rebind.
    notifyPropertyChanged(13);
    super.requestRebind();
}

@Override
public void setDetailsViewModel(DeviceSetupViewModel DetailsViewModel) {
    this.mDetailsViewModel = DetailsViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
}

@Override
public final void onClick(int sourceId, View callbackArg_0) {
    // Each case reads mDetailsFragment when the click happens, so a callback set after binding
    // takes effect without a rebind. A click with no callback set does nothing. Ids 1 and 3 both
    // call onContinue.
    switch(sourceId) {
        case 1: {
            // detailsFragment
            DeviceSharingWithErrorCallbacks detailsFragment = mDetailsFragment;
            // detailsFragment != null
            boolean detailsFragmentJavaLangObjectNull = false;

            detailsFragmentJavaLangObjectNull = (detailsFragment) != (null);
            if (detailsFragmentJavaLangObjectNull) {

                detailsFragment.onContinue();
            }
            break;
        }
        case 2: {
            // detailsFragment
            DeviceSharingWithErrorCallbacks detailsFragment = mDetailsFragment;
            // detailsFragment != null
            boolean detailsFragmentJavaLangObjectNull = false;

            detailsFragmentJavaLangObjectNull = (detailsFragment) != (null);
            if (detailsFragmentJavaLangObjectNull) {

                detailsFragment.onRetry();
            }
            break;
        }
        case 3: {
            // detailsFragment
            DeviceSharingWithErrorCallbacks detailsFragment = mDetailsFragment;
            // detailsFragment != null
            boolean detailsFragmentJavaLangObjectNull = false;

            detailsFragmentJavaLangObjectNull = (detailsFragment) != (null);
            if (detailsFragmentJavaLangObjectNull) {

                detailsFragment.onContinue();
            }
            break;
        }
        case 4: {
            // detailsFragment
            DeviceSharingWithErrorCallbacks detailsFragment = mDetailsFragment;
            // detailsFragment != null
            boolean detailsFragmentJavaLangObjectNull = false;

            detailsFragmentJavaLangObjectNull = (detailsFragment) != (null);
            if (detailsFragmentJavaLangObjectNull) {

                detailsFragment.onCancel();
            }
            break;
        }
        case 5: {
            // detailsFragment
            DeviceSharingWithErrorCallbacks detailsFragment = mDetailsFragment;
            // detailsFragment != null
            boolean detailsFragmentJavaLangObjectNull = false;

            detailsFragmentJavaLangObjectNull = (detailsFragment) != (null);
            if (detailsFragmentJavaLangObjectNull) {

                detailsFragment.onBack();
            }
            break;
        }
        case 6: {
            // detailsFragment
            DeviceSharingWithErrorCallbacks detailsFragment = mDetailsFragment;
            // detailsFragment != null
            boolean detailsFragmentJavaLangObjectNull = false;

            detailsFragmentJavaLangObjectNull = (detailsFragment) != (null);
            if (detailsFragmentJavaLangObjectNull) {

                detailsFragment.onSettings();
            }
            break;
        }
    }
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Snapshot and reset under the lock, so changes arriving mid-pass are kept for the next
        // rebind.
        mDirtyFlags = 0;
    }
        // detailsViewModel
        DeviceSetupViewModel detailsViewModel = mDetailsViewModel;
        // 0x1b covers the view model, either flag or full invalidation. A change to visible alone
        // still enters, because the expanded value is needed to decide the second and fourth
        // texts.
        long expandedDirtyFlags = dirtyFlags & 0x1bL;
        // the second text stays hidden while expanded, or while visible when collapsed
        boolean secondTextGone = true;
        int secondTextVisibility = 0;
        boolean detailsViewModelExpanded;
        int expandedTextVisibility;

        if (expandedDirtyFlags != 0) {
                ObservableBoolean detailsViewModelExpandedObservable;
                if (detailsViewModel != null) {
                    // read detailsViewModel.expanded
                    detailsViewModelExpandedObservable = detailsViewModel.getExpanded();
                }
                else {
                    detailsViewModelExpandedObservable = null;
                }
                // Re-registering on each pass moves the listener if the view model now returns a
                // different observable, and drops it when that is null.
                updateRegistration(1, detailsViewModelExpandedObservable);
                if (detailsViewModelExpandedObservable != null) {
                    detailsViewModelExpanded = detailsViewModelExpandedObservable.get();
                }
                else {
                    // A missing view model or observable counts as collapsed.
                    detailsViewModelExpanded = false;
                }

                if (expandedDirtyFlags != 0) {
                    // 0x40 marks expanded and 0x200 marks collapsed. The visible flag is read
                    // below only if one of them is set, which happens whenever this branch ran.
                    if (detailsViewModelExpanded) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= detailsViewModelExpanded ? 0x4000L : 0x2000L;
                }
                // First and third texts follow expanded: GONE when collapsed, VISIBLE when
                // expanded. If only visible changed, 0x1a is clear and the value falls to VISIBLE,
                // but the write below is skipped under that same mask.
                if ((dirtyFlags & 0x1aL) != 0 && !detailsViewModelExpanded) {
                    expandedTextVisibility = View.GONE;
                }
                else {
                    expandedTextVisibility = View.VISIBLE;
                }
        }
        else {
                expandedTextVisibility = 0;
                detailsViewModelExpanded = false;
        }

        boolean detailsViewModelVisible;
        boolean fourthTextShown;
        // 0x240 is set by the branch above in either state of expanded.
        if ((dirtyFlags & 0x240L) != 0) {
                ObservableBoolean detailsViewModelVisibleObservable;
                if (detailsViewModel != null) {
                    // read detailsViewModel.visible
                    detailsViewModelVisibleObservable = detailsViewModel.getVisible();
                }
                else {
                    detailsViewModelVisibleObservable = null;
                }
                updateRegistration(0, detailsViewModelVisibleObservable);
                if (detailsViewModelVisibleObservable != null) {
                    detailsViewModelVisible = detailsViewModelVisibleObservable.get();
                }
                else {
                    detailsViewModelVisible = false;
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    // Only when expanded does the fourth text depend on visible: it shows when
                    // visible is false.
                    fourthTextShown = !detailsViewModelVisible;
                }
                else {
                    fourthTextShown = false;
                }
        }
        else {
                detailsViewModelVisible = false;
                fourthTextShown = false;
        }

        long visibilityDirtyFlags = dirtyFlags & 0x1bL;
        int fourthTextVisibility;
        if (visibilityDirtyFlags != 0) {
                // Collapsed: the fourth text is hidden and the second text is hidden exactly when
                // visible is true. Expanded: the second text keeps its starting true and stays
                // hidden.
                if (!detailsViewModelExpanded) {
                    fourthTextShown = false;
                }
                if (!detailsViewModelExpanded) {
                    secondTextGone = detailsViewModelVisible;
                }
                if (visibilityDirtyFlags != 0) {
                    dirtyFlags |= fourthTextShown ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    dirtyFlags |= secondTextGone ? 0x1000L : 0x800L;
                }
                // For example, expanded true with visible false gives fourth VISIBLE and second
                // GONE, while expanded false with visible false gives fourth GONE and second
                // VISIBLE.
                fourthTextVisibility = fourthTextShown ? View.VISIBLE : View.GONE;
                secondTextVisibility = secondTextGone ? View.GONE : View.VISIBLE;
        }
        else {
                fourthTextVisibility = 0;
        }

        // Listeners are attached only on a full invalidation, since the handler objects never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstText.setOnClickListener(callbackSix);
            this.secondText.setOnClickListener(callbackThree);
            this.thirdText.setOnClickListener(callbackTwo);
            this.fourthText.setOnClickListener(callbackOne);
            this.fifthText.setOnClickListener(callbackFive);
            this.sixthText.setOnClickListener(callbackFour);
        }
        // Same 0x1a gate under which expandedTextVisibility was computed from a read flag.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.firstText.setVisibility(expandedTextVisibility);
            this.thirdText.setVisibility(expandedTextVisibility);
        }
        // Any change to either flag, the view model or a full invalidation rewrites the second and
        // fourth texts together.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.secondText.setVisibility(secondTextVisibility);
            this.fourthText.setVisibility(fourthTextVisibility);
        }
}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
