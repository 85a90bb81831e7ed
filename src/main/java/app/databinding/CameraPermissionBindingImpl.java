/*
 * Binds a camera-permission screen. The view model's observable message text fills titleText, and
 * a click on allowButton calls the listener's onBack. Setters and observable changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the bits, rebinds
 * only what they cover, and re-registers the observable so later text changes flow back through
 * onFieldChange. The listener is read at click time rather than at bind time.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.CameraPermissionDeniedListener;
import com.valsaro.syncuptag.viewmodel.CameraPermissionViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class CameraPermissionBindingImpl extends AbstractCameraPermissionBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three ids are mapped. Slots 1 (titleText) and 2 (allowButton) are found through their
     * layout tags, which is why the constructor clears those tags afterwards.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageViewPhoneCamera, 3);
        viewIds.put(R.id.textViewAllowCameraUse, 4);
        viewIds.put(R.id.horizontal_guideline, 5);
    }

    // views
    private final NestedScrollView scrollView;
    // listeners
    private final View.OnClickListener clickListener;
    // bits: 0x1 message text, 0x2 fragment, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public CameraPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 6 covers slots 0 to 5, the highest mapped slot being the guideline at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, viewIds));
    }

    private CameraPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the message text observable registered at index 0
        // in executeBindings.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[2]
                , (Guideline) bindings[5]
                , (ImageView) bindings[3]
                , (CustomFontTextView) bindings[4]
                , (CustomFontTextView) bindings[1]
        );
        this.allowButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set. executeBindings treats 0x8 as "rebind everything", so one bit
            // covers the text and the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Index 0 is the only slot registered, with the message ObservableField. The cast
                // is unchecked, and registering a different type in slot 0 would fail here.
                return onChangeTextField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextField(ObservableField<String> textField, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change that ObservableField.set reports. Marking 0x1
            // and returning true makes the library schedule a rebind that reads the new text.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(CameraPermissionDeniedListener fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x2 is in neither mask that executeBindings tests, 0xd or 0x8. Setting only the
            // fragment touches no view, which works because onClick reads this.fragment when the
            // click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CameraPermissionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is inside the 0xd mask, so the next pass reads the new model's message text
            // and moves the observable registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraPermissionViewModel viewModel = this.viewModel;
        java.lang.String messageTextViewModel = null;
        ObservableField<String> textField = null;

        // The mask 0xd is 0x1 (text changed), 0x4 (view model replaced) and 0x8 (full rebind). For
        // example, after only setFragment the flags are 0x2, 0x2 & 0xd is 0, and this block is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                textField = viewModel.getMessageText();
            }
            // Registration runs even when textField is null. That drops the listener on a previous
            // model's field, so an old model can no longer trigger rebinds.
            updateRegistration(0, textField);
            if (textField != null) {
                messageTextViewModel = textField.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This only runs on a full rebind. The same final listener stays attached across
            // ordinary text updates.
            this.allowButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When the view model or its field is null, the title receives null text.
            TextViewBindingAdapter.setText(this.titleText, messageTextViewModel);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // The field is read once into a local, so the null check and the call see the same
        // reference even if setFragment runs in between.
        CameraPermissionDeniedListener fragment = this.fragment;


        fragmentJavaLangObjectNull = (fragment) != (null);
        // With no fragment set, a click does nothing. sourceId and the clicked view are not used.
        if (fragmentJavaLangObjectNull) {


            fragment.onBack();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
