/*
 * Data-binding class for a scrolling screen of guidelines, titled text blocks and graphics that
 * has no bindable variables. The public constructor maps the inflated view tree into a 12-slot
 * array using the static id table. It passes slots 1 to 11 to the superclass in the order that
 * class expects and keeps slot 0 as the root scroll view. A single dirty-flag word, guarded by the
 * instance lock, records whether a rebind is pending, and executeBindings only clears it because
 * there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class AboutLightSensorScreenBinding
        extends AbstractGuidelineTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array, slots 1 to 11; slot 0 is not
     * listed because it holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final NestedScrollView scrollView;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor reaches invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.aboutLightSensorScreen_guideLine_left, 1);
        sViewsWithIds.put(R.id.aboutLightSensorScreen_guideLine_right, 2);
        sViewsWithIds.put(R.id.aboutLightSensorScreen_textView_usageTitle, 3);
        sViewsWithIds.put(R.id.aboutLightSensorScreen_imageView_lightSensorGrapthic, 4);
        sViewsWithIds.put(R.id.aboutLightSensorScreen_textView_usageDescription, 5);
        sViewsWithIds.put(R.id.aboutLightSensorScreen_textView_workingProcedureTitle, 6);
        sViewsWithIds.put(R.id.aboutLightSensorScreen_imageView_openLuggageGraphic, 7);
        sViewsWithIds.put(R.id.aboutLightSensorScreen_textView_workingStepsDescription, 8);
        sViewsWithIds.put(R.id.aboutLightSensorScreen_textView_importantTitle, 9);
        sViewsWithIds.put(R.id.aboutLightSensorScreen_imageView_importantNoteGraphic, 10);
        sViewsWithIds.put(R.id.aboutLightSensorScreen_imageView_importantNoteDescription, 11);
    }

    public AboutLightSensorScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: the root in slot 0 plus the 11 ids registered above. Adding a view
        // id without raising this count would index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AboutLightSensorScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reacting. The casts do not follow slot order: each slot goes to the superclass parameter
        // it fills, so slot 11 is passed third, and reordering them would hand views to the wrong
        // fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then associates this binding
        // with the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first bind pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flag, so hasPendingBindings stays false
            // until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses; any nonzero value counts as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
