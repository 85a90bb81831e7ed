/*
 * Binds a success screen whose title text and action-button label follow the Boolean LiveData from
 * ActivationSuccessViewModel.getLoading(). The button calls onComplete() on a CompletionCallback.
 * Setters and LiveData changes set dirty bits and request a rebind. executeBindings() takes a
 * snapshot of the bits, re-registers the LiveData in local slot 0 and reloads both strings when
 * the LiveData, view model or full-invalidation bit is set. The click listener is attached only on
 * full invalidation, and the fragment is read at tap time.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.CompletionCallback;
import com.valsaro.syncuptag.viewmodel.ActivationSuccessViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class QrImeiSuccessBinding extends BaseDetailBinding implements ClickHandler.Listener {
    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 5 hold the front image, the success text and the waiting-seconds text. The tagged
     * title and button fill slots 1 and 2, and the root fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tagFrontImage, 3);
        sViewsWithIds.put(R.id.qrImeiSuccessText, 4);
        sViewsWithIds.put(R.id.qrImeiWaitingSeconds, 5);
    }

    private final NestedScrollView root;

    private final View.OnClickListener onClickListener;

    // bit 0: view-model LiveData, bit 1: fragment, bit 2: view model, bit 3: click listener
    private long dirtyFlags = -1L;

    public QrImeiSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, two tagged views and three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QrImeiSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the loading LiveData. B routes id 0 to
        // onChangeLiveData, and executeBindings registers it with updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1, (CustomFontTextView) bindings[1], (CustomFontTextView) bindings[4], (CustomFontTextView) bindings[5], (CustomButton) bindings[2], (ImageView) bindings[3]);
        this.root = (NestedScrollView) bindings[0];
        // Clears the markers mapBindings used to locate these views.
        this.root.setTag(null);
        this.textTitle.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The only handler, and onClick does not check its id.
        this.onClickListener = new ClickHandler(this, 1);
        // invalidateAll() comes last so the listener field is already assigned when bit 3 is marked dirty.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 0 and returns true, which tells the base class to schedule a
     * rebind. Any other field id is ignored.
     */
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the only registered field, and executeBindings() only ever puts the loading
     * LiveData there, which is what the cast assumes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 1 (value 2). Because 2 & 13 and 2 & 8 are both 0, the next pass applies nothing,
     * and the new fragment simply takes effect on the next tap.
     */
    @Override
    public void setFragment(CompletionCallback fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        // Uses the same property id, 13, as DeclineDobBinding.setFragment.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Sets bit 2 (value 4). Since 4 & 13 = 4, the next pass re-registers the new view model's
     * LiveData and reloads both strings.
     */
    @Override
    public void setViewModel(ActivationSuccessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Every tap calls onComplete() when a fragment is set, whatever the source id; with no
     * fragment it does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        CompletionCallback fragment = this.mFragment;
        boolean fragmentJavaLangObjectNull = false;
        fragmentJavaLangObjectNull = (fragment) != null;
        if (fragmentJavaLangObjectNull) {
            fragment.onComplete();
        }
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock so bits set during the pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textTitleKotlinString = null;
        ActivationSuccessViewModel viewModel = this.mViewModel;
        boolean viewModelIsInviteCode = false;
        String actionButtonAndroidStringStartTrackingButtonActionButtonAndroidStringNextButton = null;
        LiveData<Boolean> loading = null;
        Boolean viewModelGetLoading = null;
        // Mask 13 is 1 + 4 + 8: a loading change, a view model change, or a full invalidation.
        if ((dirtyFlags & 13L) != 0) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            // Runs even when loading is null, which drops the observer on a previous view model's
            // LiveData so its updates stop marking this binding dirty.
            updateLiveDataRegistration(0, loading);
            // With no view model or no LiveData, the value stays null and is passed to safeUnbox as is.
            if (loading != null) {
                viewModelGetLoading = loading.getValue();
            }
            // safeUnbox turns null into false, so a missing view model or LiveData takes the false
            // branch below.
            viewModelIsInviteCode = safeUnbox(viewModelGetLoading);
            if ((dirtyFlags & 13L) != 0) {
                if (viewModelIsInviteCode) {
                    dirtyFlags |= 32L | 128L;
                } else {
                    dirtyFlags |= 16L | 64L;
                }
            }
            // True gives invite_code_onboard_success_content and start_tracking_button. False or
            // null gives onboard_success_content and next_button.
            if (viewModelIsInviteCode) {
                textTitleKotlinString = this.textTitle.getResources().getString(R.string.invite_code_onboard_success_content);
            } else {
                textTitleKotlinString = this.textTitle.getResources().getString(R.string.onboard_success_content);
            }
            if (viewModelIsInviteCode) {
                actionButtonAndroidStringStartTrackingButtonActionButtonAndroidStringNextButton = this.actionButton.getResources().getString(R.string.start_tracking_button);
            } else {
                actionButtonAndroidStringStartTrackingButtonActionButtonAndroidStringNextButton = this.actionButton.getResources().getString(R.string.next_button);
            }
        }
        // Both strings are null unless the block above ran. The same mask keeps setText from
        // writing nulls into the views.
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, textTitleKotlinString);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonAndroidStringStartTrackingButtonActionButtonAndroidStringNextButton);
        }
        // Only bit 3 re-attaches the click listener, and invalidateAll() sets that bit on every full rebind.
        if ((dirtyFlags & 8L) != 0) {
            this.actionButton.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. The initial -1 is replaced by 8 when the
            // constructor calls invalidateAll().
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets exactly 8. Since 8 & 13 is nonzero, a full pass still re-registers the LiveData and
     * reloads text as well as reattaching the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
