/*
 * Concrete binding for the PIN screen that maps the inflated views into the base class fields and
 * keeps two progress bars' visibility in step with the view state's loading flag. setViewState and
 * loading-flag changes mark bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears the bits, moves the observer to the current flag, and shows both bars while loading
 * and hides them otherwise.
 */
package bio.push;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaro.pushhandlersdk.view.PinEditText;

import com.valsaro.pushhandlersdk.R;

public final class PinBindingImpl extends PinBinding  {

    /**
     * Maps layout view ids to their slots in the 14-entry array that mapBindings fills; slots 0 to
     * 2 hold the root layout and the two progress bars.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ContentLoadingProgressBar loadingBar;
    public final ContentLoadingProgressBar progressBar;
    /**
     * Bit 0x1 means the loading flag changed, 0x2 means the view state was replaced and 0x4 means
     * full invalidation; 0x8 and 0x10 are set only inside executeBindings. The field starts with
     * all bits set until invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lockImage, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.resendButton, 5);
        sViewsWithIds.put(R.id.actionButton, 6);
        sViewsWithIds.put(R.id.logoImage, 7);
        sViewsWithIds.put(R.id.iconImage, 8);
        sViewsWithIds.put(R.id.errorText, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
        sViewsWithIds.put(R.id.pinLayout, 12);
        sViewsWithIds.put(R.id.pinInput, 13);
    }

    public PinBindingImpl(DataBindingComponent bindingComponent, View _root) {
        this(bindingComponent, _root,
                ViewDataBinding.mapBindings(bindingComponent, _root, 14, null, sViewsWithIds));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _aObject, int bindingFieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewStateLoading((ObservableBoolean) _aObject, bindingFieldId);
            }
        }
        return false;
    }

    @Override
    public final void setViewState(BioPushViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isCaseSensitive holds the loading flag's value; it stays false when there is no view
        // state or flag, so both bars end up hidden.
        boolean isCaseSensitive = false;
        ObservableBoolean viewStateLoading = null;
        BioPushViewModel viewState = this.viewState;
        int _remainderValActualIndis = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewState != null) {
                viewStateLoading = viewState.isLoading;
            }
            // Registering slot 0 on each pass moves the observer to the current view state's flag,
            // so a replaced view state stops driving this binding.
            updateRegistration(0, viewStateLoading);

            if (viewStateLoading != null) {
                isCaseSensitive = viewStateLoading.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isCaseSensitive) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: setViewState with isLoading true sets 0x2, which passes the 0x7 mask, so
            // both bars become VISIBLE; when the flag later turns false, 0x1 is set and the next
            // pass hides them.
            _remainderValActualIndis = isCaseSensitive? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(_remainderValActualIndis);
            this.loadingBar.setVisibility(_remainderValActualIndis);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies within the 0x7 mask, so the first pass after construction reads the flag
            // and sets both bars.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeViewStateLoading(ObservableBoolean viewStateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public PinBindingImpl(DataBindingComponent bindingComponent, View _root,
            Object[] bindings) {
        super(bindingComponent, _root, (Button) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (TextInputLayout) bindings[12]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (PinEditText) bindings[13]
            , (Button) bindings[5]
            );
        // The progress bars use slots the superclass does not take, so this class keeps them as
        // its own fields.
        this.loadingBar = (ContentLoadingProgressBar) bindings[2];
        this.loadingBar.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
