/*
 * Binds a notification list screen to five observable flags of a view model (loaded, emptyVisible,
 * errorVisible, hasMore, loadingVisible), held in six slots because loaded is registered twice.
 * Each flag change sets its own dirty bit through onFieldChange, setViewModel sets 0x40 and
 * invalidateAll sets 0x80. executeBindings then recomputes only the visibilities whose masks meet
 * those bits, re-registers the observables it reads, and writes the results to the list,
 * placeholder, content, panel and shimmer views. An included placeholder binding is owned as a
 * child: invalidation, pending checks, the lifecycle owner and execution are passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.NotificationViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class NotificationFragmentBinding extends ShimmerListBinding implements ClickHandler.Listener {

    @NonNull
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {

        // The table is sized to the 21 binding slots. The include sits under the root (parent
        // index 0) and lands in slot 7 as a child binding, which the constructor casts and adopts.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"fragment_notification_shimmer_layout"}, new int[] {7}, new int[] {R.layout.fragment_notification_shimmer_layout});
        sViewsWithIds = new SparseIntArray();
        // ID-only views take slots 8 to 20, after the root, the bound views in 1 to 6 and the
        // include in 7.
        sViewsWithIds.put(R.id.notificationIcon, 8);
        sViewsWithIds.put(R.id.noNotificationText, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.nestedScroll, 11);
        sViewsWithIds.put(R.id.separator_view_top, 12);
        sViewsWithIds.put(R.id.shimmer_loading_view_one, 13);
        sViewsWithIds.put(R.id.separator_view_, 14);
        sViewsWithIds.put(R.id.shimmer_loading_view_three, 15);
        sViewsWithIds.put(R.id.separator_view_two, 16);
        sViewsWithIds.put(R.id.notification_time_image, 17);
        sViewsWithIds.put(R.id.notificationTextView, 18);
        sViewsWithIds.put(R.id.notificationTextMessage, 19);
        sViewsWithIds.put(R.id.notification_loadMore_ErrorLayout, 20);
    }
    /**
     * Bit layout: 0x1 is loaded (slot 0), 0x2 emptyVisible (slot 1), 0x4 loaded (slot 2), 0x8
     * errorVisible (slot 3), 0x10 hasMore (slot 4), 0x20 loadingVisible (slot 5), 0x40 a replaced
     * view model and 0x80 a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Child binding for the included placeholder layout; its root is shown while the slot-2 loaded
     * value is false.
     */
    @NonNull
    private final ShimmerPlaceholderBinding mboundView3;

    public NotificationFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private NotificationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots, numbered 0 to 5 as in onFieldChange.
        super(bindingComponent, root, 6
                , (NestedScrollView) bindings[11], (ConstraintLayout) bindings[1]
                , (CustomFontTextView) bindings[9], (CustomButton) bindings[6]
                , (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[0], (ImageView) bindings[8]
                , (LinearLayout) bindings[20], (RecyclerView) bindings[2]
                , (CustomFontTextView) bindings[19], (CustomFontTextView) bindings[18]
                , (ImageView) bindings[17], (View) bindings[14]
                , (View) bindings[12], (View) bindings[16]
                , (ImageView) bindings[13], (ImageView) bindings[15]
                , (ShimmerFrameLayout) bindings[3], (SwipeRefreshLayout) bindings[10]
                );
        this.mboundView3 = (ShimmerPlaceholderBinding) bindings[7];
        // Registers the include as a contained binding, so rebind requests from the child are
        // routed through this binding.
        setContainedBinding(this.mboundView3);
        this.contentLayout.setTag(null);
        this.actionButton.setTag(null);
        this.firstPanel.setTag(null);
        this.secondPanel.setTag(null);
        this.thirdPanel.setTag(null);
        this.recyclerView.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind also invalidates the child, so both are redrawn on the same pass.
                mDirtyFlags = 0x80L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one, even when this mask
        // is clear.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the child observes with the same lifecycle owner.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every recompute mask, so a new view model refreshes and re-registers
            // all six slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 both register what getLoaded returns, so a change to it reaches both
        // onVisibleChanged and onEmptyChanged through separate registrations, marking 0x1 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onErrorChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onEmptyChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onRefreshChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onSeparatorChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean ViewModelLoaded, int fieldId) {
        // Each handler reacts only to field id 0, the whole-value change an ObservableBoolean
        // reports, and returns true so that a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, which executeBindings fills from getEmptyVisible; it marks 0x2 for
     * contentLayout.
     */
    private boolean onErrorChanged(ObservableBoolean ViewModelEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(ObservableBoolean ViewModelLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is filled from getErrorVisible, and bit 0x8 feeds secondPanel.
     */
    private boolean onLoadingChanged(ObservableBoolean ViewModelErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is filled from getHasMore, and bit 0x10 feeds firstPanel.
     */
    private boolean onRefreshChanged(ObservableBoolean ViewModelHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is filled from getLoadingVisible, and bit 0x20 feeds shimmerLayout, firstPanel and
     * secondPanel.
     */
    private boolean onSeparatorChanged(ObservableBoolean ViewModelLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NotificationViewModel viewModel = this.mViewModel;

        // A null view model makes the retry tap a no-op instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.retryLoading();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that changes arriving during the pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationViewModel viewModel = this.mViewModel;
        ObservableBoolean viewModelLoaded = null;
        ObservableBoolean viewModelEmptyVisible = null;
        ObservableBoolean viewModelErrorVisible = null;
        ObservableBoolean viewModelHasMore = null;
        ObservableBoolean viewModelLoadingVisible = null;
        boolean viewModelLoadedGetValue = false;
        // A second copy of loaded, read in the slot-2 block and kept apart from the slot-0 value.
        boolean viewModelLoadedGetValue1 = false;
        boolean viewModelEmptyVisibleGetValue = false;
        boolean viewModelErrorVisibleGetValue = false;
        boolean viewModelHasMoreGetValue = false;
        boolean viewModelLoadingVisibleGetValue = false;
        int viewModelEmptyVisibleViewVISIBLEViewGONE = 0;
        int viewModelLoadedViewVISIBLEViewGONE = 0;
        int viewModelLoadedViewGONEViewVISIBLE = 0;
        int viewModelLoadedAndViewModelLoadingVisibleViewVISIBLEViewGONE = 0;
        int viewModelHasMoreAndViewModelLoadingVisibleInverseViewVISIBLEViewGONE = 0;
        int viewModelErrorVisibleAndViewModelLoadingVisibleInverseViewVISIBLEViewGONE = 0;

        // 0xff is the union of every input bit. When no view model is set, each getter is skipped
        // and each flag stays false, so the placeholder ends up VISIBLE while recyclerView,
        // contentLayout, the shimmer and both panels are GONE.
        if ((dirtyFlags & 0xffL) != 0) {
                // Mask 0xe1 means full rebind, new view model, loadingVisible or slot-0 loaded,
                // which are exactly the inputs of the shimmer visibility.
                if ((dirtyFlags & 0xe1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loaded
                        viewModelLoaded = viewModel.getLoaded();
                    }
                    // Passing null when the view model is absent drops any earlier registration in
                    // that slot.
                    updateRegistration(0, viewModelLoaded);

                    if (viewModelLoaded != null) {
                        // read viewModel.loaded.get()
                        viewModelLoadedGetValue = viewModelLoaded.get();
                    }
                }
                // 0xc2 means emptyVisible, a new view model or a full rebind, the inputs of
                // contentLayout.
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyVisible
                        viewModelEmptyVisible = viewModel.getEmptyVisible();
                    }
                    updateRegistration(1, viewModelEmptyVisible);

                    if (viewModelEmptyVisible != null) {
                        // read viewModel.emptyVisible.get()
                        viewModelEmptyVisibleGetValue = viewModelEmptyVisible.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelEmptyVisibleGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.emptyVisible.get() ? View.VISIBLE : View.GONE
                    viewModelEmptyVisibleViewVISIBLEViewGONE = ((viewModelEmptyVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xc4 uses the slot-2 copy of loaded and drives recyclerView and the placeholder
                // root as opposites: loaded true gives the list VISIBLE and the placeholder GONE,
                // and false gives the reverse.
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loaded
                        viewModelLoaded = viewModel.getLoaded();
                    }
                    else {
                        // Resets the variable shared with the slot-0 block, so slot 2 registers
                        // null when there is no view model.
                        viewModelLoaded = null;
                    }
                    updateRegistration(2, viewModelLoaded);

                    if (viewModelLoaded != null) {
                        // read viewModel.loaded.get()
                        viewModelLoadedGetValue1 = viewModelLoaded.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelLoadedGetValue1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewModel.loaded.get() ? View.VISIBLE : View.GONE
                    viewModelLoadedViewVISIBLEViewGONE = ((viewModelLoadedGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0xc4L) != 0) {
                    if(!viewModelLoadedGetValue1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read !viewModel.loaded.get() ? View.VISIBLE : View.GONE
                    viewModelLoadedViewGONEViewVISIBLE = ((!viewModelLoadedGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe8 means errorVisible, loadingVisible, a new view model or a full rebind, the
                // inputs of secondPanel.
                if ((dirtyFlags & 0xe8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorVisible
                        viewModelErrorVisible = viewModel.getErrorVisible();
                    }
                    updateRegistration(3, viewModelErrorVisible);

                    if (viewModelErrorVisible != null) {
                        // read viewModel.errorVisible.get()
                        viewModelErrorVisibleGetValue = viewModelErrorVisible.get();
                    }
                }
                // 0xf0 means hasMore, loadingVisible, a new view model or a full rebind, the
                // inputs of firstPanel.
                if ((dirtyFlags & 0xf0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasMore
                        viewModelHasMore = viewModel.getHasMore();
                    }
                    updateRegistration(4, viewModelHasMore);

                    if (viewModelHasMore != null) {
                        // read viewModel.hasMore.get()
                        viewModelHasMoreGetValue = viewModelHasMore.get();
                    }
                }
                // 0xf9 joins every input that is combined with loadingVisible (slot-0 loaded,
                // errorVisible and hasMore) with 0x20, 0x40 and 0x80. For example, a change to
                // only loadingVisible (0x20) enters here and updates the shimmer and both panels,
                // but leaves contentLayout (0xc2) and the list (0xc4) alone.
                if ((dirtyFlags & 0xf9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingVisible
                        viewModelLoadingVisible = viewModel.getLoadingVisible();
                    }
                    updateRegistration(5, viewModelLoadingVisible);

                    if (viewModelLoadingVisible != null) {
                        // read viewModel.loadingVisible.get()
                        viewModelLoadingVisibleGetValue = viewModelLoadingVisible.get();
                    }

                    // The shimmer is VISIBLE only when loaded and loadingVisible are both true;
                    // for example, loaded true with loadingVisible false gives GONE.
                    if ((dirtyFlags & 0xe1L) != 0) {
                        // read viewModel.loaded.get() && viewModel.loadingVisible.get()
                        boolean viewModelLoadedAndViewModelLoadingVisible = ((viewModelLoadedGetValue) && (viewModelLoadingVisibleGetValue));
                    if((dirtyFlags & 0xe1L) != 0) {
                        if(viewModelLoadedAndViewModelLoadingVisible) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read (viewModel.loaded.get() && viewModel.loadingVisible.get()) ? View.VISIBLE : View.GONE
                        viewModelLoadedAndViewModelLoadingVisibleViewVISIBLEViewGONE = ((viewModelLoadedAndViewModelLoadingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }

                    // 0xf8 gathers both panel masks, so the inverse of loadingVisible is computed
                    // once for both of them.
                    if ((dirtyFlags & 0xf8L) != 0) {
                        // read !viewModel.loadingVisible.get()
                        boolean viewModelLoadingVisibleGetValueInverse = !viewModelLoadingVisibleGetValue;

                        // firstPanel shows when hasMore is true and loadingVisible is false;
                        // hasMore true with loadingVisible true hides it.
                        if ((dirtyFlags & 0xf0L) != 0) {
                            // read viewModel.hasMore.get() && !viewModel.loadingVisible.get()
                            boolean viewModelHasMoreAndViewModelLoadingVisibleGetValueInverse = (viewModelHasMoreGetValue) && (viewModelLoadingVisibleGetValueInverse);
                        if((dirtyFlags & 0xf0L) != 0) {
                            if(viewModelHasMoreAndViewModelLoadingVisibleGetValueInverse) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                            // read (viewModel.hasMore.get() && !viewModel.loadingVisible.get()) ? View.VISIBLE : View.GONE
                            viewModelHasMoreAndViewModelLoadingVisibleInverseViewVISIBLEViewGONE = ((viewModelHasMoreAndViewModelLoadingVisibleGetValueInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                        // secondPanel shows only when errorVisible is true and loadingVisible is
                        // false.
                        if ((dirtyFlags & 0xe8L) != 0) {
                            // read !viewModel.loadingVisible.get() && viewModel.errorVisible.get()
                            boolean viewModelLoadingVisibleGetValueInverseAndViewModelErrorVisible = (viewModelLoadingVisibleGetValueInverse) && (viewModelErrorVisibleGetValue);
                        if((dirtyFlags & 0xe8L) != 0) {
                            if(viewModelLoadingVisibleGetValueInverseAndViewModelErrorVisible) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                            // read (!viewModel.loadingVisible.get() && viewModel.errorVisible.get()) ? View.VISIBLE : View.GONE
                            viewModelErrorVisibleAndViewModelLoadingVisibleInverseViewVISIBLEViewGONE = ((viewModelLoadingVisibleGetValueInverseAndViewModelErrorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                    }
                }
        }

        // Views are written only after every value is computed. Each write is guarded by the mask
        // that computed its value, so a view whose inputs did not change keeps its current
        // visibility.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView3.getRoot().setVisibility(viewModelLoadedViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(viewModelLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.contentLayout.setVisibility(viewModelEmptyVisibleViewVISIBLEViewGONE);
        }
        // The retry listener is attached only on a full rebind, and it reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            this.firstPanel.setVisibility(viewModelHasMoreAndViewModelLoadingVisibleInverseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            this.secondPanel.setVisibility(viewModelErrorVisibleAndViewModelLoadingVisibleInverseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            this.shimmerLayout.setVisibility(viewModelLoadedAndViewModelLoadingVisibleViewVISIBLEViewGONE);
        }
        // Runs the child's pending bindings as part of this pass, after its root visibility has
        // been set above.
        executeBindingsOn(mboundView3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
