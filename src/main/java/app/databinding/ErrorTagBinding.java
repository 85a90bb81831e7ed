/*
 * Connects the two buttons of an error screen to a ConfirmDialogListener: primaryButton calls
 * onConfirm and secondaryButton calls onConfirmLast. The constructor maps a NestedScrollView root
 * and five further views into a 6-slot array, creates ClickHandlers with source ids 1 and 2, and
 * calls invalidateAll. Its bit 0x4 makes the first executeBindings attach both handlers. The
 * listener is looked up on each tap, so setProfileFragment only needs to store it. The account
 * view model is stored, but no binding here reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.ConfirmDialogListener;
import com.valsaro.syncuptag.viewmodel.AccountViewModel;
import callback.ClickHandler;

public class ErrorTagBinding extends ProfileBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from view ids. Slots 1 and 2 are the two buttons and slot 0 is the
        // scroll view root; mapBindings finds these through their binding tags.
        sViewsWithIds.put(R.id.errorTagImageView, 3);
        sViewsWithIds.put(R.id.errorTagLabel, 4);
        sViewsWithIds.put(R.id.errorTagDescription, 5);
    }

    /**
     * Bit 0x1 marks a new fragment and bit 0x4 a full invalidation; only 0x4 is tested when
     * binding.
     */
    private long mDirtyFlags;
    @NonNull
    private final androidx.core.widget.NestedScrollView mBoundView0;
    @Nullable
    private final View.OnClickListener mClickCallbackPlay;
    @Nullable
    private final View.OnClickListener mClickCallbackStop;

    public ErrorTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            sIncludes, sViewsWithIds));
    }

    private ErrorTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.valsaro.syncuptag.widgets.CustomButton) bindings[1],
            (com.valsaro.syncuptag.widgets.CustomButton) bindings[2], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5],
            (android.widget.ImageView) bindings[3], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]);
        mDirtyFlags = -1L;
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        mBoundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        mBoundView0.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallbackPlay = new ClickHandler(this, 1);
        // The source id passed here, not the field name, decides the branch onClick takes: 1 runs
        // onConfirm and 2 runs onConfirmLast.
        mClickCallbackStop = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x4, the only bit executeBindings acts on.
            mDirtyFlags = 4;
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
    public void setProfileFragment(@Nullable ConfirmDialogListener ProfileFragment) {
        this.mProfileFragment = ProfileFragment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Unlike setProfileFragment, this marks nothing dirty, notifies no observers and schedules no
     * rebind; the value is only kept in mProfileViewModel.
     */
    @Override
    public void setProfileViewModel(@Nullable AccountViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Each branch reads mProfileFragment at tap time and skips the call if it is null, so a tap
     * before a fragment is set does nothing. Any source id other than 1 or 2 matches no case.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // profileFragment
                ConfirmDialogListener profileFragment = this.mProfileFragment;
                // profileFragment != null
                boolean profileFragmentJavaLangObjectNull = (profileFragment) != (null);

                if (profileFragmentJavaLangObjectNull) {


                    profileFragment.onConfirm();
                }
                break;
            }
            case 2: {
                // profileFragment
                ConfirmDialogListener profileFragment1 = this.mProfileFragment;
                // profileFragment != null
                boolean profileFragmentJavaLangObjectNull1 = (profileFragment1) != (null);

                if (profileFragmentJavaLangObjectNull1) {


                    profileFragment1.onConfirmLast();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setter running mid-bind leaves its bit
        // for the next pass. Example: after setProfileFragment alone the word is 0x1, 0x1 & 0x4 is
        // 0, and the listeners already attached stay as they are.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(mClickCallbackPlay);
            this.secondaryButton.setOnClickListener(mClickCallbackStop);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
