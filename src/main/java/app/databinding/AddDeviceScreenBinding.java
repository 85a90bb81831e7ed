/*
 * Binds the add-device screen's views to an AddDeviceViewModel and an AddDeviceListener. Typed
 * setters store a variable, set a bit in mDirtyFlags and request a rebind; executeBindings then
 * takes and clears those bits under the lock and updates only the views whose inputs changed. The
 * view model's loading observable is registered as local field 0, so its changes arrive through
 * onFieldChange. Clicks on the action button and cancel text pass through ClickHandler into
 * onClick, which forwards them to the listener set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.AddDeviceListener;
import com.valsaro.syncuptag.viewmodel.AddDeviceViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class AddDeviceScreenBinding extends ContentFrameBinding  implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots 4 to 11 of the 12-slot array that
     * mapBindings fills; slots 0 to 3 hold views found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageViewDeviceCoolPad, 4);
        sViewsWithIds.put(R.id.textViewTurnDeviceOn, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.addDeviceScreen_terms_imageView, 7);
        sViewsWithIds.put(R.id.addDeviceScreen_terms_textView, 8);
        sViewsWithIds.put(R.id.separator_help, 9);
        sViewsWithIds.put(R.id.ll_info_link, 10);
        sViewsWithIds.put(R.id.addDeviceScreen_getMoreInfo_textView, 11);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final LottieAnimationView mboundView3;
    /**
     * Source id 1, attached to actionButton, which leads to onAccept.
     */
    private final View.OnClickListener mCallback3;
    /**
     * Source id 2, attached to cancelText, which leads to onDecline.
     */
    private final View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public AddDeviceScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddDeviceScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot, used for viewModel.loading.
        super(bindingComponent, root, 1
            , (CustomFontTextView) bindings[2]
            , (CustomButton) bindings[1]
            , (CustomFontTextView) bindings[11]
            , (ImageView) bindings[7]
            , (CustomFontTextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[10]
            , (View) bindings[9]
            , (CustomFontTextView) bindings[5]
            );
        // The binding tags were only needed to find these views during mapBindings, so they are
        // cleared.
        this.cancelText.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LottieAnimationView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // The first executeBindings therefore attaches the click listeners and reads the loading
        // state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This includes the initial -1 before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches click listeners, and it also falls inside the
                // 0xd mask. One bit therefore covers a full rebind.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setFragment(AddDeviceListener Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so a new listener updates
            // no views. onClick reads mFragment at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AddDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings read loading from the new view model and move the
            // registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableBoolean.set
        // notifies. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes that arrive during the
            // view updates set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        ObservableBoolean viewModelLoading = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        AddDeviceViewModel viewModel = mViewModel;

        // 0xd covers loading (0x1), view model (0x4) and full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // This is called even with null, so the old view model's observable is
                // unregistered when the view model is cleared or replaced.
                updateRegistration(0, viewModelLoading);


                // A null view model or observable leaves viewModelLoadingGet false, which hides
                // the animation.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read viewModel.loading.get() ? View.VISIBLE : View.GONE
            viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on a full refresh, because the ClickHandler instances never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelText.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: loading set to true sets bit 0x1, and 0x1 & 0xd is nonzero, so the
            // animation becomes VISIBLE. Set back to false, it becomes GONE and takes no layout
            // space.
            this.mboundView3.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source ids match those given to the ClickHandler instances in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AddDeviceListener fragment = mFragment;
                // fragment != null
                if (fragment != null) {
                    // If no listener is set, the click is dropped.
                    fragment.onAccept();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AddDeviceListener fragment = mFragment;
                // fragment != null
                if (fragment != null) {
                    fragment.onDecline();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading.get() ? View.VISIBLE : View.GONE (false)
        flag 5 (0x20L): viewModel.loading.get() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
