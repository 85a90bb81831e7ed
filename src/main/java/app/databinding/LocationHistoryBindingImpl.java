/*
 * Binds a location history screen to a LocationHistoryViewModel and a LocationHistoryCallback. A
 * LiveData string sets the title text, and two ObservableBoolean values decide which views are
 * shown: the one held in rootLayout, the history list, or the header layout. Binding never reads
 * the fragment; it and the view model are used only when one of four clickable views reports a
 * click through ClickHandler ids 1 to 4. Setters and change callbacks set bits in mDirtyFlags and
 * request a rebind, and executeBindings applies only the groups whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel;

public class LocationHistoryBindingImpl extends FragmentLocationHistoryBinding implements callback.ClickHandler.Listener {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots 9 through 16. The other slots are
     * found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.location_history_header, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.location_history_type_imageview, 11);
        sViewsWithIds.put(R.id.noLocationDataTextView, 12);
        sViewsWithIds.put(R.id.noLocationContentTextView, 13);
        sViewsWithIds.put(R.id.iv_locationHistory_error, 14);
        sViewsWithIds.put(R.id.tv_locationHistory_error_title, 15);
        sViewsWithIds.put(R.id.tv_locationHistory_error_msg, 16);
    }
    /**
     * 0x1 is the title LiveData (slot 0), 0x2 the isErrorVisible observable (slot 1) and 0x4 the
     * isListVisible observable (slot 2). 0x8 is the fragment, 0x10 the view model and 0x20 a full
     * invalidate. 0x40 to 0x800 are branch markers set inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener onClickBack;
    @Nullable
    private final android.view.View.OnClickListener onClickRetry;
    @Nullable
    private final android.view.View.OnClickListener onClickMenu;
    @Nullable
    private final android.view.View.OnClickListener onClickHeader;

    public LocationHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, one slot for each view index from 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LocationHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching ids 0 to 2 used in executeBindings. The array indexes must
        // line up with the base constructor's parameter order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.valsaro.syncuptag.widgets.CustomImage) bindings[4]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[13]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[16]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[15]
            );
        this.rootLayout.setTag(null);
        this.placeholderImage.setTag(null);
        this.contentLayout.setTag(null);
        this.refreshButton.setTag(null);
        this.historyList.setTag(null);
        this.mapImage.setTag(null);
        this.addressText.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source ids for onClick: 4 calls the view model's onRetryClicked, 2 and 3 call the
        // fragment's onCancel, and 1 calls onContinue.
        this.onClickBack = new callback.ClickHandler(this, 4);
        this.onClickRetry = new callback.ClickHandler(this, 2);
        this.onClickMenu = new callback.ClickHandler(this, 3);
        this.onClickHeader = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this rebinds every group and the
            // listeners.
            mDirtyFlags = 0x20L;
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
        // Slot 0 holds a LiveData and slots 1 and 2 hold ObservableBooleans, in the order they are
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorMessage(androidx.lifecycle.MutableLiveData<String> titleLiveData, int fieldId) {
        // Only field id 0 sets the title bit. Returning true asks the base class for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableBoolean ObservableFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyFlag(ObservableBoolean ObservableFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable com.valsaro.syncuptag.fragment.LocationHistoryCallback Fragment) {
        // Bit 0x8 appears in no mask of executeBindings, so a new fragment triggers a pass that
        // changes no view. Clicks still use it because onClick reads mFragment when it fires.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLocationHistoryViewModel(@Nullable LocationHistoryViewModel LocationHistoryViewModel) {
        // Bit 0x10 is part of every mask, so all three inputs are read again from the new view
        // model, or treated as empty when it is null.
        this.mLocationHistoryViewModel = LocationHistoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits and are handled in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationHistoryViewModel viewModel = this.mLocationHistoryViewModel;
        ObservableBoolean loadingVisibleObservable = null;
        String titleTextValue = null;
        int loadingVisibility = android.view.View.VISIBLE;
        int listVisibility = android.view.View.VISIBLE;
        int noLocationVisibility = android.view.View.VISIBLE;

        // 0x37 covers every input bit except the fragment bit 0x8.
        if ((dirtyFlags & 0x37L) != 0) {

            // 0x31 means invalidate, view model or title. A null view model or LiveData leaves
            // titleTextValue null, and that null is what setText receives.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData titleTextLiveData = null;
                if (viewModel != null) {
                    // read viewModel.titleText
                    titleTextLiveData = viewModel.getHeaderText();
                }
                // Starts observing the LiveData for slot 0, so value changes reach
                // onChangeErrorMessage.
                updateLiveDataRegistration(0, titleTextLiveData);

                if (titleTextLiveData != null) {
                    titleTextValue = (String) titleTextLiveData.getValue();
                }
            }

            // 0x36 reads both flags together, because the list and the header visibility each
            // depend on both of them.
            if ((dirtyFlags & 0x36L) != 0) {
                ObservableBoolean contentVisibleObservable = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisible
                    loadingVisibleObservable = viewModel.isErrorVisible();
                    // read viewModel.contentVisible
                    contentVisibleObservable = viewModel.isListVisible();
                }
                updateRegistration(1, loadingVisibleObservable);
                updateRegistration(2, contentVisibleObservable);

                boolean loadingVisible = false;
                if (loadingVisibleObservable != null) {
                    loadingVisible = loadingVisibleObservable.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(loadingVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                boolean contentVisible = false;
                if (contentVisibleObservable != null) {
                    contentVisible = contentVisibleObservable.get();
                }

                // For example, isErrorVisible true keeps rootLayout VISIBLE and makes both
                // showList and showNoLocation false. With isErrorVisible false, rootLayout is
                // hidden and isListVisible chooses between the list and the header layout.
                loadingVisibility = (dirtyFlags & 0x32L) != 0 && !loadingVisible ? android.view.View.GONE : android.view.View.VISIBLE;
                boolean notLoading = !loadingVisible;
                // read !viewModel.loadingVisible && viewModel.contentVisible
                boolean showList = contentVisible & notLoading;
                // read !viewModel.loadingVisible && !viewModel.contentVisible
                boolean showNoLocation = notLoading & !contentVisible;
                if(showList) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(showNoLocation) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                listVisibility = showList ? android.view.View.VISIBLE : android.view.View.GONE;
                noLocationVisibility = showNoLocation ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Applied only when slot 1, the view model or an invalidate changed. A change to slot 2
        // alone leaves rootLayout as it is.
        if ((dirtyFlags & 0x32L) != 0) {
            this.rootLayout.setVisibility(loadingVisibility);
        }
        // The listeners are final, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
            this.placeholderImage.setOnClickListener(onClickHeader);
            this.refreshButton.setOnClickListener(onClickBack);
            this.mapImage.setOnClickListener(onClickMenu);
            this.addressText.setOnClickListener(onClickRetry);
        }
        // Exactly one of the list and the header layout is VISIBLE when isErrorVisible is false,
        // and neither is when it is true.
        if ((dirtyFlags & 0x36L) != 0) {
            this.historyList.setVisibility(listVisibility);
            this.headerLayout.setVisibility(noLocationVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean fragmentNonnull2 = false;
        boolean viewModelNonnull3 = false;

            // Each case reads its target field when the click happens and does nothing if that
            // field is null.
            switch(sourceId) {
                case 1: {
                    // fragment != null
                    fragmentNonnull2 = (this.mFragment) != (null);

                    if (fragmentNonnull2) {
                        this.mFragment.onContinue();
                    }
                    break;
                }
                case 2: {
                    // fragment != null
                    fragmentNonnull2 = (this.mFragment) != (null);

                    if (fragmentNonnull2) {
                        this.mFragment.onCancel();
                    }
                    break;
                }
                case 3: {
                    // fragment != null
                    fragmentNonnull2 = (this.mFragment) != (null);

                    if (fragmentNonnull2) {
                        this.mFragment.onCancel();
                    }
                    break;
                }
                case 4: {
                    // viewModel != null
                    viewModelNonnull3 = (this.mLocationHistoryViewModel) != (null);

                    if (viewModelNonnull3) {
                        this.mLocationHistoryViewModel.onRetryClicked();
                    }
                    break;
                }
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
