/*
 * Connects an inflated layout to a view model and a callback object. The animation view is shown
 * only while the view model's loading flag is true, and clicks on three views are sent to the
 * callback. The constructor locates the views, creates three click handlers and calls
 * invalidateAll, which schedules the first executeBindings. Setters and observable changes only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock and updates only the views whose bits are set. The callback object is read
 * at click time in onClick, not during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.SettingsCallbacks;
import com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class ChildInviteScreenBinding extends ScanBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to slots 5–9 of the array mapBindings fills,
     * so they can be handed to the superclass. Slots 0–4 hold the views located through binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.childHaveInviteScreen_gl_left, 5);
        sViewsWithIds.put(R.id.childHaveInviteScreen_gl_right, 6);
        sViewsWithIds.put(R.id.childHaveInviteScreen_imageView, 7);
        sViewsWithIds.put(R.id.noInviteScreen_textView_title, 8);
        sViewsWithIds.put(R.id.noInviteScreen_textView_sub_title, 9);
    }

    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * These listeners are created once in the constructor and kept for the life of the binding.
     * Ids 1–3 given to each ClickHandler correspond to the cases in onClick.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ChildInviteScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root layout and four tagged views (0–4), plus the five ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChildInviteScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields this binding tracks, matching the single
        // registration slot 0 used for the loading flag in executeBindings.
        super(bindingComponent, root, 1
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (ImageView) bindings[7]
                , (LottieAnimationView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (CustomFontTextView) bindings[2]
                , (CustomFontTextView) bindings[9]
                , (CustomFontTextView) bindings[8]
        );
        // Clears the binding tag left on each tagged view once mapBindings has located it.
        this.animation.setTag(null);
        this.layout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full pass, which sets the animation visibility and installs the
        // click listeners.
        invalidateAll();
    }

    /**
     * Marks bit 0x1 only when the whole observable reports a change (field id 0). Returning true
     * makes the base class schedule a rebind; other ids return false and schedule nothing.
     */
    private boolean onChangeToggleVisible(ObservableBoolean Toggle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToggleVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFragment(SettingsCallbacks Fragment) {
        // Bit 0x2 is in none of the masks tested in executeBindings, so replacing the callback
        // changes no view. onClick picks up the new value on the next click.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TermsRegistrationViewModel ViewModel) {
        // Bit 0x4 makes the next executeBindings fetch the new view model's loading flag and move
        // the change listener onto it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Reads mFragment into a local once, so the null check and the call use the same reference;
     * with no callback set, the click is ignored. Id 1 comes from titleText and calls onReset, id
     * 2 from primaryButton (onClose), and id 3 from secondaryButton (onSave).
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                com.valsaro.syncuptag.fragment.SettingsCallbacks Fragment = this.mFragment;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onReset();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Fragment
                com.valsaro.syncuptag.fragment.SettingsCallbacks Fragment = this.mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClose();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Fragment
                com.valsaro.syncuptag.fragment.SettingsCallbacks Fragment = this.mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onSave();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. Changes that arrive during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        TermsRegistrationViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.loading
        ObservableBoolean viewModelLoading = null;
        // viewModel.loading != null
        boolean viewModelLoadingJavaLangObjectNull = false;
        // viewModel.loading.get()
        boolean viewModelLoadingGet = false;
        // viewModel.loading.get() ? View.VISIBLE : View.GONE
        int viewModelLoadingGetViewVISIBLEViewGONE = 0;

        // 0xd is 0x1 | 0x4 | 0x8: the loading flag changed, the view model was replaced, or
        // everything was invalidated. For example, after only setFragment the flags are 0x2; 0x2 &
        // 0xd is 0, so no view is touched.
        if ((dirtyFlags & 0xdL) != 0) {


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }

            // Moves the slot-0 listener to the current loading observable, or drops it when the
            // view model or its flag is null, so later flag changes reach onChangeToggleVisible.
            updateRegistration(0, viewModelLoading);


            // viewModel.loading != null
            viewModelLoadingJavaLangObjectNull = (viewModelLoading) != (null);
            // When the view model or its flag is null, the value stays false and the animation
            // becomes GONE.
            if (viewModelLoadingJavaLangObjectNull) {


                // viewModel.loading.get()
                viewModelLoadingGet = viewModelLoading.get();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelLoadingGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // viewModel.loading.get() ? View.VISIBLE : View.GONE
            viewModelLoadingGetViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.animation.setVisibility(viewModelLoadingGetViewVISIBLEViewGONE);
        }
        // 0x8 is set only by invalidateAll, so the listeners are installed on the first pass and
        // after each full invalidation, not on every change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. 0x8 lies inside both masks tested in
            // executeBindings, so this bit alone forces every view to be rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
