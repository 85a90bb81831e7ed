/*
 * Binds a scroll view containing a RecyclerView to a TagTypeViewModel and a GridAdapterHost. The
 * view model's ObservableArrayList of PresetTagTypeItem is observed in slot 0 and sent to the
 * RecyclerView through submitPresetTags when the list, the view model or an invalidate marks it
 * dirty. The fragment's adapter and layout manager are applied through setRecyclerLayout when the
 * fragment is set or on invalidate. setListener only stores its value and never schedules a
 * rebind. Bits are 0x1 for a list change, 0x2 setViewModel, 0x4 setFragment and 0x8 invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.PresetTagTypeItem;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class PersonalizeTagTypeBinding extends FragmentListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.personalize_title, 2);
    }

    private long dirtyFlags;
    /**
     * The root NestedScrollView is held by this class, whereas the RecyclerView and title are held
     * by the base class.
     */
    private final NestedScrollView scrollView;

    public PersonalizeTagTypeBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the scroll view in slot 0, the RecyclerView in slot
        // 1 and the title mapped by id into slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private PersonalizeTagTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot, used for the tag-type list.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[1],
                (CustomFontTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies both masks 0xb and 0xc, so the first pass submits the list and
                // also sets the layout.
                this.dirtyFlags = 0x8L;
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
        switch (arg0) {
            case 0 :
                return onListChanged((ObservableArrayList<PresetTagTypeItem>) arg1, arg2);
        }
        return false;
    }
    private boolean onListChanged(ObservableArrayList<PresetTagTypeItem> object, int fieldId) {
        switch (fieldId) {
            // Any change reported by the observed list arrives here with fieldId 0 and sets 0x1,
            // which leads only to submitPresetTags being called again.
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(com.valsaro.syncuptag.fragment.GridAdapterHost Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.valsaro.syncuptag.viewmodel.TagTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * The adapter the fragment hands over already carries the listener; this only stores it.
     */
    @Override
    public void setListener(com.valsaro.syncuptag.fragment.OnPresetTagTypeSelectedListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableArrayList<PresetTagTypeItem> viewModelTagTypes = null;
        com.valsaro.syncuptag.viewmodel.TagTypeViewModel viewModel = this.mViewModel;
        com.valsaro.syncuptag.fragment.GridAdapterHost fragment = this.mFragment;
        androidx.recyclerview.widget.GridLayoutManager fragmentLayoutManager = null;
        com.valsaro.syncuptag.adapter.PersonalizedIconAdapter fragmentAdapter = null;

        // 0xb is 0x8, 0x2 and 0x1 combined. With a null view model, null is registered, which
        // drops any earlier list, and submitPresetTags receives null.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tagTypes
                    viewModelTagTypes = viewModel.getTagTypes();
                }
                updateRegistration(0, viewModelTagTypes);
        }
        // 0xc is 0x8 and 0x4 combined. A null fragment passes a null adapter and a null layout
        // manager to setRecyclerLayout.
        if ((dirtyFlags & 0xcL) != 0) {
                if (fragment != null) {
                    // read fragment.adapter
                    fragmentAdapter = fragment.getAdapter();
                    // read fragment.layoutManager
                    fragmentLayoutManager = fragment.getLayoutManager();
                }
        }
        // When both masks match, as on the first pass, the list is submitted before the adapter
        // and layout manager are applied.
        if ((dirtyFlags & 0xbL) != 0) {
            app.geo.ViewBindingAdaptersKt.submitPresetTags(this.recyclerView, viewModelTagTypes);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            app.geo.ViewBindingAdaptersKt.setRecyclerLayout(this.recyclerView, fragmentAdapter, fragmentLayoutManager);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
