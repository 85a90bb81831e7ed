/*
 * Routes every change through one dirty-bit word. Setters and LiveData changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock and updates only the views they cover. The three LiveData values sit in observer slots
 * 0 to 2, which onFieldChange maps to bits 0x1, 0x2 and 0x4. Bit 0x20 from invalidateAll forces
 * every step, and it alone installs the text watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;

/**
 * Impl of fragment_create_vb_history_confirm_details, shaped like its sister FragmentCreateVbConfirmDetailsBindingImpl:
 * the name field is bound both ways to viewModel.geofenceName, the button's enabled state follows
 * viewModel.nameValid, the animation viewModel.loadingState, and the button calls
 * confirmDetailsViewModel.onSaveClicked.
 */
public class VirtualBoundaryConfirmBinding extends FragmentCreateVbHistoryConfirmDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.name_edit, 5);
    }

    private final ConstraintLayout rootLayout;
    private ConfirmClickListener mClickListener;

    /** The inverse half of the two-way name binding: typed text goes to viewModel.geofenceName. */
    private final TextViewBindingAdapter.AfterTextChanged nameEditAfterTextChanged = editable -> {
        // Reads mViewModel when the text changes, not when the watcher is made, so a later
        // setViewModel needs no new watcher; with no view model the typed text is dropped.
        VirtualBoundaryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getGeofenceName().setValue(editable == null ? null : editable.toString());
        }
    };

    /** Dirty bits: 0x1 nameValid, 0x2 geofenceName, 0x4 loadingState, 0x8 viewModel, 0x10 confirmDetailsViewModel, 0x20 all. */
    private long mDirtyFlags = -1L;

    public VirtualBoundaryConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VirtualBoundaryConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots executeBindings registers; the casts follow the
        // superclass parameter order: animation 3, toolbar 4, title 1, name field 5, button 2.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[2]);
        this.animationView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags' initializer, so the -1 start value is replaced by 0x20 before
        // any binding happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setViewModel(VirtualBoundaryViewModel viewModel) {
        // Bit 0x8 reruns all three LiveData steps, which move their observer slots to the new
        // model's LiveData, or clear them when the model is null.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setConfirmDetailsViewModel(VirtualBoundaryConfirmDetailsViewModel confirmDetailsViewModel) {
        this.mConfirmDetailsViewModel = confirmDetailsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change reports fieldId 0; any other id is ignored and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            switch (localFieldId) {
                // Example: a new nameValid value in slot 0 sets 0x1, which only the 0x29 masks
                // match, so executeBindings refreshes just the button's enabled state.
                case 0: mDirtyFlags |= 0x1L; return true;
                case 1: mDirtyFlags |= 0x2L; return true;
                case 2: mDirtyFlags |= 0x4L; return true;
                default: return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one step means a change that arrives during the rest of
        // the method sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VirtualBoundaryViewModel viewModel = this.mViewModel;
        VirtualBoundaryConfirmDetailsViewModel detailsViewModel = this.mConfirmDetailsViewModel;
        boolean confirmEnabled = false;
        String name = null;
        boolean loading = false;
        // 0x29 is 0x20 | 0x8 | 0x1. safeUnbox turns a null value, or a missing model, into false,
        // so the button starts disabled.
        if ((dirtyFlags & 0x29L) != 0) {
            LiveData<Boolean> enabledData = viewModel != null ? viewModel.getNameValid() : null;
            updateLiveDataRegistration(0, enabledData);
            confirmEnabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            LiveData<String> nameData = viewModel != null ? viewModel.getGeofenceName() : null;
            updateLiveDataRegistration(1, nameData);
            name = nameData != null ? nameData.getValue() : null;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoadingState() : null;
            updateLiveDataRegistration(2, loadingData);
            loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.animationView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so text that came from typing and returned through geofenceName does not reset the
            // cursor.
            TextViewBindingAdapter.setText(this.nameEdit, name);
        }
        // Only a full invalidate reinstalls the watcher, because the watcher reads the current
        // model on its own.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, nameEditAfterTextChanged, null);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.confirmButton.setEnabled(confirmEnabled);
        }
        // 0x30 is 0x20 | 0x10. With no details model the button gets a null listener; otherwise
        // the one reused listener object is pointed at the new model.
        if ((dirtyFlags & 0x30L) != 0) {
            View.OnClickListener listener = null;
            if (detailsViewModel != null) {
                if (mClickListener == null) {
                    mClickListener = new ConfirmClickListener();
                }
                listener = mClickListener.setValue(detailsViewModel);
            }
            this.confirmButton.setOnClickListener(listener);
        }
    }

    public static class ConfirmClickListener implements View.OnClickListener {
        private VirtualBoundaryConfirmDetailsViewModel value;

        public ConfirmClickListener setValue(VirtualBoundaryConfirmDetailsViewModel value) {
            this.value = value;
            // A null model yields null, so the button is left with no listener instead of one
            // without a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSaveClicked(view);
        }
    }
}
