/*
 * Binds an age-selection screen: three text views each get a click listener, and a tap on one
 * passes age 1, 2 or 3 to the view model's emitState. The private constructor takes the views
 * found by mapBindings, hands seven of them to the superclass and keeps the scroll root itself. It
 * then builds the three listeners and calls invalidateAll, whose 0b10 flag makes executeBindings
 * attach them. setViewModel only stores the model and sets bit 0b1, because onClick reads the
 * viewModel field at tap time. Flag reads and writes synchronize on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.TagInfoViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

import callback.ClickHandler;

public class AgeSelectBinding extends SingleViewModelBinding implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout view ids to slots 4 to 7 of the bindings array; slots 0 to 3 are not in this
     * table.
     */
    private static final SparseIntArray idViews = new SparseIntArray();

    static {
        idViews.put(R.id.part2_share_image_progress, 4);
        idViews.put(R.id.part2_share_image_progress_text, 5);

        idViews.put(R.id.tv_select_age, 6);

        idViews.put(R.id.tv_age_info_subtitle, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction on, and the
     * constructor's invalidateAll narrows it to 0b10.
     */
    private long dirtyFlags = -1L;


    // views
    private final NestedScrollView rootScroll;


    // listeners
    private final View.OnClickListener ageOneListener;

    private final View.OnClickListener ageThreeListener;

    private final View.OnClickListener ageTwoListener;

    public AgeSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indexes 0 to 7, the highest being the subtitle view in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, idViews));
    }


    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {

        final int age_1 = 1;

        final int age_2 = 2;

        final int age_3 = 3;

        // Ids 1 to 3 match those the constructor gives its ClickHandler listeners; any other id
        // falls through and does nothing.
        switch (sourceId) {
            case age_1: {
                // Read into a local once so the null check and the call use the same model; a tap
                // before setViewModel is ignored.
                final TagInfoViewModel viewModel_1 = viewModel;

                if ((viewModel_1 != null ? true : false)) {
                    viewModel_1.emitState(1);
                }
                break;
            }
            case age_2: {
                final TagInfoViewModel viewModel_2 = viewModel;

                if ((viewModel_2 != null ? true : false)) {
                    viewModel_2.emitState(2);
                }
                break;
            }
            case age_3: {
                final TagInfoViewModel viewModel_3 = viewModel;

                if ((viewModel_3 != null ? true : false)) {
                    viewModel_3.emitState(3);
                }

                break;
            }

        }

    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made while binding sets them
        // again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 0b10, set by invalidateAll, rewires listeners; bit 0b1 from setViewModel needs
        // no work here since onClick reads viewModel when tapped.
        if (((dirtyFlags & 0b0010)) != 0) {
            // title sends id 1, description id 2 and label id 3, so tapping description emits
            // state 2.
            this.title.setOnClickListener(ageOneListener);

            this.description.setOnClickListener(ageTwoListener);

            this.label.setOnClickListener(ageThreeListener);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0b1 bit is replaced; executeBindings never
            // tests that bit.
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass gets a field count of 0, so this
        // never asks for a rebind.
        return false;
    }

    private AgeSelectBinding(DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // Slot 7 is passed before slot 6, so the superclass receives the subtitle view ahead of
        // the select-age view.
        super(bindingComponent, root, 0

                , (CustomFontTextView) bindings[1]

                , (CustomFontTextView) bindings[2]

                , (CustomFontTextView) bindings[3]

                , (ImageView) bindings[4]

                , (CustomFontTextView) bindings[5]

                , (CustomFontTextView) bindings[7]
                , (CustomFontTextView) bindings[6]
        );
        // initialize components
        this.description.setTag(null);

        this.label.setTag(null);

        this.title.setTag(null);

        // Slot 0 is the root scroll view, kept here instead of going to the superclass.
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // Links the binding to its root view so it can be looked up from that view later.
        this.setRootTag(root);

        // listeners
        ageThreeListener = new ClickHandler(this, 3);

        ageOneListener = new ClickHandler(this, 1);

        ageTwoListener = new ClickHandler(this, 2);

        // Runs last so the first executeBindings finds all three listener fields assigned.
        invalidateAll();
    }


    @Override
    public void setViewModel(final TagInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Returns false for every id, telling the framework no variable was applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
