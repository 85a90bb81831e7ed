/*
 * Wires the three tappable views of a share screen to an invite-flow listener, and otherwise
 * pushes nothing into its views. setFragment stores the listener and requests a rebind. The first
 * executeBindings after invalidateAll attaches the three click handlers, which look up mFragment
 * only when tapped. setViewModel only stores the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.InviteFlowActionListener;
import com.valsaro.syncuptag.viewmodel.DeviceDetailViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;
import callback.ClickHandler;

public class ShareFragmentBinding extends FragmentShareTagBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // ID-only views fill slots 4 to 6, after the root and the three bound views in slots 1 to
        // 3, for a total of 7.
        sViewsWithIds.put(R.id.share_screen_imv, 4);
        sViewsWithIds.put(R.id.share_info_description_container, 5);
        sViewsWithIds.put(R.id.tv_share_tracker, 6);
    }
    /**
     * Bits: 0x2 means the fragment was replaced and 0x4 means a full rebind. The field starts with
     * every bit set until the constructor's invalidateAll writes 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mboundView1;
    @NonNull
    private final View.OnClickListener mboundView2;
    @NonNull
    private final View.OnClickListener mboundView3;
    @NonNull
    private final NestedScrollView mboundView0;

    public ShareFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable slots, and nothing in this binding calls updateRegistration.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[4]
                , (CustomFontTextView) bindings[3], (CustomImage) bindings[1]
                , (CustomButton) bindings[2], (CustomFontTextView) bindings[6]
                );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.photoView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView1 = new ClickHandler(this, 3);
        this.mboundView2 = new ClickHandler(this, 1);
        this.mboundView3 = new ClickHandler(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setFragment(@Nullable InviteFlowActionListener Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Handlers read this.mFragment at click time, so a new fragment takes effect without
            // re-setting listeners. executeBindings never tests 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DeviceDetailViewModel ViewModel) {
        // Stored without a dirty bit or rebind request, since no binding expression here reads the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        InviteFlowActionListener fragment = this.mFragment;

        // An id outside 1 to 3 matches no case and does nothing, and a null fragment turns each
        // tap into a no-op.
        switch(sourceId) {
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onTertiaryAction();
                }
                break;
            }
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onPrimaryAction();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onSecondaryAction();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setFragment call during the pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners, so they are set after construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstText.setOnClickListener(mboundView1);
            this.photoView.setOnClickListener(mboundView2);
            this.actionButton.setOnClickListener(mboundView3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
