/*
 * Wires the no-device info screen's three text views to SetupModeCallbacks actions; it observes no
 * view model data. Each click goes through a ClickHandler with a fixed id into onClick, which
 * calls the fragment that is current at click time. The only pass that changes views is the first
 * full rebind from invalidateAll, which attaches the listeners and makes primaryText visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.SetupModeCallbacks;
import com.valsaro.syncuptag.viewmodel.SharingStatusViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class NoDeviceInfoBinding extends OnboardingBaseBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The click listeners are created once in the constructor and attached during the full rebind
     * pass.
     */
    private final View.OnClickListener firstClickListener;
    /**
     * Dirty bits: 1 fragment, 4 full rebind. They are accessed under the object lock.
     */
    private long pendingFlags;
    private final NestedScrollView scrollView;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    @Override
    public final void onClick(int sourceId, View view) {
        // Ids come from the constructor: 1 from subtitleText calls onRetry, 2 from primaryText
        // calls onCancel, 3 from titleText calls onDone. With no fragment set, the click is
        // ignored.
        if (sourceId == 1) {
            SetupModeCallbacks tagFragmentActions = this.fragment;
            if (tagFragmentActions != null ? true : false) {
                tagFragmentActions.onRetry();
            }
        } else if (sourceId == 2) {
            SetupModeCallbacks tagFragmentActions = this.fragment;
            if (tagFragmentActions != null ? true : false) {
                tagFragmentActions.onCancel();
            }
        } else if (sourceId == 3) {
            SetupModeCallbacks tagFragmentActions = this.fragment;
            if (tagFragmentActions != null ? true : false) {
                tagFragmentActions.onDone();
            }
        }
    }

    static {
        // No included layouts; views 4 to 6 have ids but no bindings and are mapped into those
        // slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.ll_info_link, 5);
        sViewsWithIds.put(R.id.tv_no_device, 6);
    }

    /**
     * Collects the 7 views in one walk of the layout and passes them to the private constructor.
     */
    public NoDeviceInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setFragment(SetupModeCallbacks tagFragmentActions) {
        // Bit 1 is marked, but executeBindings tests only bit 4, so the new fragment is seen only
        // by later clicks.
        fragment = tagFragmentActions;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SharingStatusViewModel sharingStatusViewModel) {
        // Only stores the view model; no bit is set and no rebind is requested, so the bound views
        // stay as they are.
        this.viewModel = sharingStatusViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The pending bits are copied and cleared together under the lock, so changes made during
        // the pass start a new one.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            dirtyFlags |= 16;
        }
        // Bit 4 is only set by invalidateAll, so the listeners are attached once.
        if ((dirtyFlags & 4) != 0) {
            this.titleText.setOnClickListener(this.thirdClickListener);
            this.subtitleText.setOnClickListener(this.firstClickListener);
            this.primaryText.setOnClickListener(this.secondClickListener);
            // 0 is View.VISIBLE, so primaryText is shown from the first pass regardless of its
            // layout default.
            this.primaryText.setVisibility(0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which is the only bit that executeBindings acts
            // on.
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    private NoDeviceInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[5], (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[1], (CustomFontTextView) bindings[2], (CustomFontTextView) bindings[6]);
        // Provisional value; invalidateAll below sets the bits to 4 before the first pass.
        this.pendingFlags = -1;
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(view);
        // Ids 1 to 3 are the values onClick switches on; which view receives each listener is
        // decided in executeBindings.
        this.firstClickListener = new ClickHandler(this, 1);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
