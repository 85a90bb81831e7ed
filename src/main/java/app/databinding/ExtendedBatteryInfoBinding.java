/*
 * Holds the views of a static battery-info screen and binds no data to them. The constructor fills
 * a 12-slot array from the inflated tree and passes it to the superclass fields. Slot 0 is the
 * NestedScrollView root, and slots 1 to 11 are the views whose ids are listed in the static block.
 * There are no variables and no observed fields, so the dirty-flag cycle only marks one initial
 * pass. executeBindings clears that mark without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class ExtendedBatteryInfoBinding extends GuidelinesLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The casts in the private constructor
     * depend on these indices, so renumbering an entry means changing the matching cast too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final NestedScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.cl_info_pad, 1);
        sViewsWithIds.put(R.id.aboutExtendedScreen_guideLine_left, 2);
        sViewsWithIds.put(R.id.aboutExtendedScreen_guideLine_right, 3);
        sViewsWithIds.put(R.id.extendedBatteryLifeInfoCardFragment_textView_title, 4);
        sViewsWithIds.put(R.id.extendedBatteryLifeInfoCardFragment_imageView_infoFirstImage, 5);
        sViewsWithIds.put(R.id.extending_battery_info_section_two, 6);
        sViewsWithIds.put(R.id.extendedBatteryLifeInfoCardFragment_imageView_infoSecondImage, 7);
        sViewsWithIds.put(R.id.extending_battery_info_section_two_description, 8);
        sViewsWithIds.put(R.id.extendedBatteryLifeInfoCardFragment_imageView_infoThirdImage, 9);
        sViewsWithIds.put(R.id.extending_battery_info_section_three, 10);
        sViewsWithIds.put(R.id.extendedBatteryLifeInfoCardFragment_imageView_infoFourthImage, 11);
    }

    public ExtendedBatteryInfoBinding(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // 12 is the slot count: the root at index 0 plus the eleven ids mapped above. A smaller
        // count would leave the higher slots with nowhere to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ExtendedBatteryInfoBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // The third argument is the number of observable fields this binding tracks, zero here,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[10]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's plain tag is cleared once mapBindings has read it, and setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the single initial bit set, so hasPendingBindings reports true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only bit this class defines.
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, under the same lock every other flag write takes.
            // Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag bits: 0x1 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so a caller holding only the generic ViewDataBinding type can
     * set nothing here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
