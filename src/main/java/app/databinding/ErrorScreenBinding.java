/*
 * Keeps an error screen's views in step with an InviteSetupViewModel and a DialogCallbacks item.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the platform error and
 * error display values the bits call for, and writes them to the title, description, icon,
 * suggestion note, error code text and three buttons. Clicks on the three buttons come back
 * through onClick with a source id, which calls the confirm, cancel or dismiss callback on
 * whatever item is set at that moment.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import app.geo.DialogCallbacks;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.error.ErrorDisplay;
import com.valsaro.syncuptag.model.error.PlatformError;
import com.valsaro.syncuptag.viewmodel.InviteSetupViewModel;

/**
 * Implements ClickHandler.Listener so the three listeners made in the constructor route back into
 * onClick with source ids 1, 2 and 3.
 */
public class ErrorScreenBinding extends ActionButtonsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The button row is the only view looked up by id, and it goes to slot 9 of the bindings
        // array. Slots 0 to 8 are the views read from the array in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_buttons_view, 9);
    }

    // views
    private final android.widget.ScrollView scrollView;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback94;

    /**
     * Bits: 0x1 platform error value, 0x2 error display value, 0x4 item, 0x8 view model, 0x10 full
     * rebind including click listeners. The field starts at -1L, with every bit set, until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ErrorScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 10 slots, indexes 0 to 9: the nine views cast below plus the button
        // row mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ErrorScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed field slots, matching LiveData slots 0 and 1 in
        // onFieldChange. The casts must follow the superclass constructor's parameter order,
        // because the position decides which field receives which view.
        super(bindingComponent, root, 2
                , (com.valsaro.syncuptag.widgets.CustomButton) bindings[6]
                , (com.valsaro.syncuptag.widgets.CustomButton) bindings[7]
                , (com.valsaro.syncuptag.widgets.CustomButton) bindings[5]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8]
        );
        // Each view's tag is cleared once the view has been found. setRootTag then records this
        // binding on the root view.
        this.middleButton.setTag(null);
        this.bottomButton.setTag(null);
        this.topButton.setTag(null);
        this.errorCodeText.setTag(null);
        this.iconImage.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.suggestionNoteText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new ClickHandler(this, 1);
        // The source id decides the action in onClick: 1 confirms, 3 dismisses and 2 cancels. The
        // field names and the ids are not in the same order, so match them by id.
        mCallback93 = new ClickHandler(this, 3);
        mCallback94 = new ClickHandler(this, 2);
        // Runs after all three listener fields are assigned, so the first bind never attaches a
        // null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone passes every mask in executeBindings (0x1b,
            // 0x19, 0x1a and 0x10), so all values are re-read, both LiveData slots are
            // re-registered and the click listeners are attached.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work left. The check uses the same lock
            // that the setters and change callbacks use when they write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.valsaro.syncuptag.viewmodel.InviteSetupViewModel ViewModel) {
        // The field is written before the bit is set, so a rebind that sees 0x8 reads the new view
        // model. 0x8 is in both 0x19 and 0x1a, so a new view model re-reads both LiveData values.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setItem(DialogCallbacks Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x4 is in no mask in executeBindings. A new item changes no view, because onClick
            // reads mItem at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 is the platform
        // error LiveData and 1 is the error display LiveData. Returning true asks the base class
        // for a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangePlatformError((androidx.lifecycle.MutableLiveData<com.valsaro.syncuptag.model.error.PlatformError>) object, fieldId);
            case 1:
                return onChangeErrorDisplay((androidx.lifecycle.MutableLiveData<com.valsaro.syncuptag.model.error.ErrorDisplay>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlatformError(androidx.lifecycle.MutableLiveData<com.valsaro.syncuptag.model.error.PlatformError> PlatformError, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks 0x1, so only the error code text is
        // redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorDisplay(androidx.lifecycle.MutableLiveData<com.valsaro.syncuptag.model.error.ErrorDisplay> ErrorDisplay, int fieldId) {
        // Marks 0x2, which redraws every view driven by the error display but leaves the error
        // code text alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            // Each case reads mItem once into a local and skips the call when it is null, so a
            // click before setItem, or after setItem(null), does nothing.
            case 1:
                {
                    // item
                    DialogCallbacks item = mItem;
                    // item != null
                    boolean itemJavaLangObjectNull = false;
                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {
                        item.onConfirm();
                    }
                    break;
                }
            case 2:
                {
                    // item
                    DialogCallbacks item = mItem;
                    // item != null
                    boolean itemJavaLangObjectNull = false;
                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {
                        item.onCancel();
                    }
                    break;
                }
            case 3:
                {
                    // item
                    DialogCallbacks item = mItem;
                    // item != null
                    boolean itemJavaLangObjectNull = false;
                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {
                        item.onDismiss();
                    }
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        // When the view model, a LiveData or its value is null, these 0 and null defaults are the
        // values written to the views.
        long dirtyFlags = 0;
        int topActionText = 0;
        java.lang.Integer errorDisplaySuggestionNoteViewSuggestionNote = null;
        int errorDisplayTitle = 0;
        int errorDisplayBottomButtonText = 0;
        int errorDisplayDescription = 0;
        int errorDisplaySuggestionNoteViewVISIBLEViewGONE = 0;
        PlatformError platformError = null;
        int errorDisplayMiddleButtonText = 0;
        java.lang.String platformErrorErrorCodeText = null;
        int errorDisplayBottomButtonVisibility = 0;
        int errorDisplayMiddleButtonVisibility = 0;
        int errorDisplayIcon = 0;
        ErrorDisplay errorDisplay = null;
        java.lang.Integer errorDisplaySuggestionNote = null;
        LiveData<PlatformError> viewModelPlatformError = null;
        LiveData<ErrorDisplay> viewModelErrorDisplay = null;
        boolean errorDisplaySuggestionNoteJavaLangObjectNull = false;
        ErrorDisplay.ButtonAction errorDisplayTopAction = null;
        boolean errorDisplayTopActionJavaLangObjectNull = false;
        int errorDisplaySuggestionNoteViewSuggestionNote1 = 0;
        int errorDisplayIcon1 = 0;

        synchronized (this) {
            // Takes and clears the bits in one locked step. A change that arrives during this pass
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one view model even if setViewModel runs in the
        // meantime.
        InviteSetupViewModel viewModel = mViewModel;
        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10. A pass caused only by setItem (0x4) skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.platformError
                        viewModelPlatformError = viewModel.getPlatformError();
                    }
                // Called even when viewModelPlatformError is null, so that slot 0 follows the
                // current view model's LiveData and not a previous one.
                updateLiveDataRegistration(0, viewModelPlatformError);


                    if (viewModelPlatformError != null) {
                        // read viewModel.platformError.getValue()
                        platformError = viewModelPlatformError.getValue();
                    }


                    // With no platform error value, platformErrorErrorCodeText stays null, and
                    // that null is what gets passed to errorCodeText below.
                    if (platformError != null) {
                        // read viewModel.platformError.getValue().errorCodeText
                        platformErrorErrorCodeText = platformError.getErrorCodeText();
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10: a new error display value, a new view model, or a full
            // rebind.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorDisplay
                        viewModelErrorDisplay = viewModel.getErrorDisplay();
                    }
                updateLiveDataRegistration(1, viewModelErrorDisplay);


                    if (viewModelErrorDisplay != null) {
                        // read viewModel.errorDisplay.getValue()
                        errorDisplay = viewModelErrorDisplay.getValue();
                    }


                    // With no error display value, every resource id stays 0 and both button
                    // visibilities stay 0, which equals View.VISIBLE.
                    if (errorDisplay != null) {
                        // read viewModel.errorDisplay.getValue().middleButtonText
                        errorDisplayMiddleButtonText = errorDisplay.getMiddleButtonText();
                        // read viewModel.errorDisplay.getValue().suggestionNote
                        errorDisplaySuggestionNote = errorDisplay.getSuggestionNote();
                        // read viewModel.errorDisplay.getValue().middleButtonVisibility
                        errorDisplayMiddleButtonVisibility = errorDisplay.getMiddleButtonVisibility();
                        // read viewModel.errorDisplay.getValue().bottomButtonVisibility
                        errorDisplayBottomButtonVisibility = errorDisplay.getBottomButtonVisibility();
                        // read viewModel.errorDisplay.getValue().icon
                        errorDisplayIcon = errorDisplay.getIcon();
                        // read viewModel.errorDisplay.getValue().title
                        errorDisplayTitle = errorDisplay.getTitle();
                        // read viewModel.errorDisplay.getValue().topAction
                        errorDisplayTopAction = errorDisplay.getTopAction();
                        // read viewModel.errorDisplay.getValue().description
                        errorDisplayDescription = errorDisplay.getDescription();
                        // read viewModel.errorDisplay.getValue().bottomButtonText
                        errorDisplayBottomButtonText = errorDisplay.getBottomButtonText();
                    }
                    // viewModel.errorDisplay.getValue().suggestionNote != null
                    errorDisplaySuggestionNoteJavaLangObjectNull = (errorDisplaySuggestionNote) != (null);
                    // viewModel.errorDisplay.getValue().topAction != null
                    errorDisplayTopActionJavaLangObjectNull = (errorDisplayTopAction) != (null);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(errorDisplaySuggestionNoteJavaLangObjectNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(errorDisplaySuggestionNoteJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // A missing top action gives 0 as the top button's text resource.
                    topActionText = (errorDisplayTopActionJavaLangObjectNull) ? errorDisplayTopAction.getText() : 0;
                    // the suggestion note falls back to the title
                    errorDisplaySuggestionNoteViewSuggestionNote = errorDisplaySuggestionNoteJavaLangObjectNull ? errorDisplaySuggestionNote : java.lang.Integer.valueOf(errorDisplayTitle);
                    // After the fallback the boxed value is never null, so safeUnbox just unboxes
                    // it. Example: suggestion note null and title id T gives T here, and the line
                    // below gives GONE, so the note view holds the title text but stays hidden.
                    errorDisplaySuggestionNoteViewSuggestionNote1 = ViewDataBinding.safeUnbox(errorDisplaySuggestionNoteViewSuggestionNote);
                    errorDisplaySuggestionNoteViewVISIBLEViewGONE = (errorDisplaySuggestionNoteJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
                    errorDisplayIcon1 = errorDisplayIcon;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

                // item.onCancel()
                this.middleButton.setOnClickListener(mCallback94);
                // item.onDismiss()
                this.bottomButton.setOnClickListener(mCallback93);
                // item.onConfirm()
                this.topButton.setOnClickListener(mCallback92);
        }


        // Same mask as the error display read above, so these views are written only in the passes
        // that computed their values.
        if ((dirtyFlags & 0x1aL) != 0) {

                this.middleButton.setText(errorDisplayMiddleButtonText);
                this.middleButton.setVisibility(errorDisplayMiddleButtonVisibility);
                this.bottomButton.setText(errorDisplayBottomButtonText);
                this.bottomButton.setVisibility(errorDisplayBottomButtonVisibility);
                // errorDisplayTopAction.getText()
                this.topButton.setText(topActionText);
                this.iconImage.setImageResource(errorDisplayIcon1);
                this.descriptionText.setText(errorDisplayDescription);
                this.titleText.setText(errorDisplayTitle);
                this.suggestionNoteText.setText(errorDisplaySuggestionNoteViewSuggestionNote1);
                this.suggestionNoteText.setVisibility(errorDisplaySuggestionNoteViewVISIBLEViewGONE);
        }
        // 0x19 is 0x1 | 0x8 | 0x10, so the error code text is redrawn only on a platform error
        // change, a new view model, or a full rebind.
        if ((dirtyFlags & 0x19L) != 0) {

                // viewModel.platformError.getValue().errorCodeText
                TextViewBindingAdapter.setText(this.errorCodeText, platformErrorErrorCodeText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
