/*
 * Binds an app-update screen whose logo image and action button report clicks to a fragment
 * listener. The constructor maps nine views, wraps one ClickHandler around each action code, then
 * invalidates, so the first executeBindings attaches both handlers. A click comes back through
 * onClick, which reads the current fragment field at click time and calls onConfirm or onCancel2
 * when it is set. Dirty bits are guarded by the instance lock: setFragment sets 0x1 and
 * invalidateAll sets 0x4, and only 0x4 attaches listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.valsaro.syncuptag.R;

public class AppUpdateBinding extends MainTagBinding implements ClickHandler.Listener {

    /**
     * Code passed to the ClickHandler for the logo image; onClick switches on it to call
     * onConfirm.
     */
    private static final int ACTION_CONFIRM = 1;

    /**
     * Code passed to the ClickHandler for the action button; onClick switches on it to call
     * onCancel2.
     */
    private static final int ACTION_CANCEL = 2;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views without binding expressions, found by id and stored at slots 3 to 8 of the array
     * mapBindings fills; slots 0 to 2 come from tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.title_app_update, 4);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.imv_app_update_graphic, 5);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.imv_update_icon, 6);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.tv_update_title, 7);
        sViewsWithIds.put(com.valsaro.syncuptag.R.id.tv_update_description, 8);
    }

    private final android.view.View.OnClickListener mCallback1;

    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public AppUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array, and the private constructor casts each slot to the
        // view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.valsaro.syncuptag.widgets.CustomImage) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.valsaro.syncuptag.widgets.CustomImage) bindings[6]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[7]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use.
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Both handlers are built before invalidateAll, so the first executeBindings never
        // attaches a null listener.
        mCallback1 = new ClickHandler(this, ACTION_CONFIRM);
        mCallback2 = new ClickHandler(this, ACTION_CANCEL);
        invalidateAll();
    }

    /**
     * Marks bit 0x1 and requests a rebind; executeBindings does not act on 0x1, and a new fragment
     * still takes effect because onClick reads the field on each click.
     */
    @Override
    public void setFragment(com.valsaro.syncuptag.fragment.TagActionListener Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only stores the view model: it sets no dirty bit and requests no rebind, so no view is
     * refreshed.
     */
    @Override
    public void setViewModel(com.valsaro.syncuptag.viewmodel.TagListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case ACTION_CONFIRM:
                {
                    // The field is read once into a local, so the null check and the call use the
                    // same reference.
                    com.valsaro.syncuptag.fragment.TagActionListener fragmentOnConfirm = fragment;
                    boolean fragmentOnConfirmJavaLangObjectNull = false;

                    fragmentOnConfirmJavaLangObjectNull = (fragmentOnConfirm) != (null);
                    if (fragmentOnConfirmJavaLangObjectNull) {

                        fragmentOnConfirm.onConfirm();
                    }
                    break;
                }
            case ACTION_CANCEL:
                {
                    com.valsaro.syncuptag.fragment.TagActionListener fragmentOnCancel2 = fragment;
                    boolean fragmentOnCancel2JavaLangObjectNull = false;

                    fragmentOnCancel2JavaLangObjectNull = (fragmentOnCancel2) != (null);
                    if (fragmentOnCancel2JavaLangObjectNull) {

                        fragmentOnCancel2.onCancel2();
                    }
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so listeners are attached on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.logoImage.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped and 0x4 alone is left
                // pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
