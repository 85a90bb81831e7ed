/*
 * Binds a two-text dialog layout whose views only forward taps to an OnboardingListener. The
 * constructor maps three views, wraps each tap target in a ClickHandler with source id 1 or 2, and
 * invalidates, so the first executeBindings attaches both handlers. onClick then routes by that id
 * to onBack or onRetry on whichever fragment is set at tap time. Dirty bits live in dirtyFlags
 * under the instance lock, with 0x4 meaning a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.OnboardingListener;
import com.valsaro.syncuptag.viewmodel.FcmRegistrationViewModel;
import callback.ClickHandler;

public class DialogButtonsBinding extends TextPairBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any binding
     * pass runs.
     */
    private long dirtyFlags = -1;

    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // The root sits at index 0, secondText at 1 and firstText at 2 of the three-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The source ids chosen here are what onClick switches on: 2 calls onRetry and 1 calls
        // onBack.
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(OnboardingListener Fragment) {
        // Bit 0x1 marks the change, but executeBindings acts only on 0x4. A new fragment takes
        // effect because onClick reads this field at tap time, not because of a rebind.
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FcmRegistrationViewModel ViewModel) {
        // Only stored: no dirty bit is set, no rebind is requested and no binding reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        boolean fragmentJavaLangObjectNull = false;
        // localize variables for thread safety
        OnboardingListener FragmentJavaLangObjectNull = this.fragment;

        // The fragment is read once per tap. A null fragment makes both cases do nothing, and any
        // other source id falls through the switch untouched.
        switch (sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = (FragmentJavaLangObjectNull) != (null);
                if (fragmentJavaLangObjectNull) {
                    FragmentJavaLangObjectNull.onBack();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (FragmentJavaLangObjectNull) != (null);
                if (fragmentJavaLangObjectNull) {
                    FragmentJavaLangObjectNull.onRetry();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made during this pass
            // schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // firstText receives the id-2 handler (onRetry) and secondText the id-1 handler
            // (onBack). Both listeners are final, so attaching them on a full rebind is enough.
            this.firstText.setOnClickListener(this.secondClickListener);
            this.secondText.setOnClickListener(this.firstClickListener);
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
            // This assigns rather than ORs, so a pending 0x1 bit is dropped.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
