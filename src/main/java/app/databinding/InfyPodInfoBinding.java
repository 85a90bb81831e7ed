/*
 * Binds the device-info layout to a SingleActionListener, and its one binding step attaches a
 * click listener to iconOne. The constructor maps thirteen view slots (indices 0 to 12) and calls
 * invalidateAll, which sets bit 0x2. The first executeBindings pass then installs the listener.
 * setFragment only stores the listener and sets bit 0x1, which executeBindings never tests.
 * onClick reads the stored listener at click time and calls its onAction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

import callback.ClickHandler;

public class InfyPodInfoBinding extends FragmentDeviceInfoBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slot indices in the bindings array. Each index must match the cast at that
     * position in the private constructor: for example, R.id.title_infy_pod goes to slot 2, which
     * is passed to the base class as a CustomFontTextView.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_infy_pod, 2);
        viewsWithIds.put(R.id.separator_header_infypod, 3);
        viewsWithIds.put(R.id.usage_title, 4);
        viewsWithIds.put(R.id.imv_light_sensor_graphic, 5);
        viewsWithIds.put(R.id.tv_usage_description, 6);
        viewsWithIds.put(R.id.working_procedure_title, 7);
        viewsWithIds.put(R.id.imv_open_luggage_graphic, 8);
        viewsWithIds.put(R.id.working_steps_description, 9);
        viewsWithIds.put(R.id.important_title, 10);
        viewsWithIds.put(R.id.imv_important_note_graphic, 11);
        viewsWithIds.put(R.id.tv_important_note_description, 12);
    }

    /**
     * Bit 0x1 records a setFragment call and bit 0x2 an invalidateAll request. Every read and
     * write of this field happens inside synchronized(this).
     */
    private long dirtyFlags;
    private final View.OnClickListener onClickListener;

    public InfyPodInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, one more than the highest slot index 12 used in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private InfyPodInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (CustomFontTextView) bindings[10],
                (ImageView) bindings[1],
                (ImageView) bindings[11],
                (ImageView) bindings[5],
                (ImageView) bindings[8],
                (View) bindings[3],
                (CustomFontTextView) bindings[2],
                (CustomFontTextView) bindings[12],
                (CustomFontTextView) bindings[6],
                (CustomFontTextView) bindings[4],
                (CustomFontTextView) bindings[7],
                (CustomFontTextView) bindings[9]);
        // -1L sets every bit until invalidateAll, a few lines below, replaces it with 0x2.
        this.dirtyFlags = -1L;
        // The views in slots 0 and 1 are not listed in viewsWithIds, and their tags are cleared
        // once mapBindings has placed them.
        this.rootLayout.setTag(null);
        this.iconOne.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setFragment is replaced by
                // 0x2.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
        return false;
    }

    @Override
    public void setFragment(com.valsaro.syncuptag.fragment.SingleActionListener Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 13 to any property-change observers before the rebind is
        // scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listener is attached on the first pass and after any
        // later invalidateAll, but not after setFragment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconOne.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valsaro.syncuptag.fragment.SingleActionListener fragment = this.mFragment;
        boolean fragmentJavaLangObjectNull = false;

        // The listener is read once into a local, so a concurrent setFragment(null) cannot clear
        // it between this check and the call below.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onAction();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
