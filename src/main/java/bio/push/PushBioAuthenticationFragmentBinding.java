/*
 * Keeps the five text and image views of the bio-push screen in step with the view model's
 * LiveData through one bit mask of pending changes. Bits 0 to 4 stand for the five LiveData slots,
 * 0x20 for a new view model and 0x40 for a full refresh. Setters and onFieldChange set bits and
 * ask for a rebind. executeBindings then takes the mask and refreshes only the views whose bits
 * are set.
 */
package bio.push;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valsaro.pushhandlersdk.R;
import com.valsaro.pushhandlersdk.viewmodel.PushBioAuthenticationViewModel;

/**
 * Binding of push_bio_authentication_fragment (the pushhandlersdk mapper creates it for that layout).
 * Observes the view model's five LiveData: isLoading shows the progress bar, headerRes and iconRes
 * are the two images, subtitleText the title and messageTex the message.
 */
public class PushBioAuthenticationFragmentBinding extends PushBioAuthBinding {

    /**
     * Maps each view id to its index in the array mapBindings fills; index 0 is the root, which
     * the constructor clears the tag of.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.push_bio_logo_image, 1);
        sViewsWithIds.put(R.id.push_bio_progress_bar, 2);
        sViewsWithIds.put(R.id.push_bio_icon_image, 3);
        sViewsWithIds.put(R.id.push_bio_title_text, 4);
        sViewsWithIds.put(R.id.push_bio_message_text, 5);
    }

    private long mDirtyFlags = -1L;

    public PushBioAuthenticationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PushBioAuthenticationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the indexes in sViewsWithIds; swapping two ids there would hand a
        // view to the wrong field.
        super(bindingComponent, root,
                (ImageView) bindings[1], (ProgressBar) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the pending bits; every section mask in executeBindings
            // contains 0x40, so all five views refresh.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null clears the view model; any other type returns false so the caller knows the
        // variable was not taken.
        if (variable == null || variable instanceof PushBioAuthenticationViewModel) {
            setViewModel((PushBioAuthenticationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PushBioAuthenticationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Every section mask includes 0x20, so a new view model makes all five views re-read
            // and re-register.
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change of a LiveData's value, for slots 0 to 4 counts; returning true
        // makes the base class schedule a rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            // For example, a new messageTex value on slot 4 sets 0x10, which only the 0x70 mask
            // matches, so only messageText changes.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model all five LiveData are null: registrations are dropped, the progress
        // bar is hidden, the images stay as they are and both texts are cleared.
        PushBioAuthenticationViewModel viewModel = mViewModel;
        // Slots: 0 isLoading, 1 headerRes, 2 iconRes, 3 subtitleText, 4 messageTex.
        LiveData<Boolean> loading = viewModel != null ? viewModel.getIsLoading() : null;
        LiveData<Integer> header = viewModel != null ? viewModel.getHeaderRes() : null;
        LiveData<Integer> icon = viewModel != null ? viewModel.getIconRes() : null;
        LiveData<String> title = viewModel != null ? viewModel.getSubtitleText() : null;
        LiveData<String> message = viewModel != null ? viewModel.getMessageTex() : null;
        // 0x61 is slot 0 (0x01) plus new view model (0x20) plus full refresh (0x40); the masks
        // below follow the same pattern for slots 1 to 4.
        if ((dirtyFlags & 0x61L) != 0) {
            // Moves the observer to the current LiveData so its later changes reach onFieldChange
            // as slot 0.
            updateLiveDataRegistration(0, loading);
            // safeUnbox turns a missing value into false, which hides the bar.
            boolean isLoading = safeUnbox(loading != null ? loading.getValue() : null);
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            updateLiveDataRegistration(1, header);
            int res = safeUnbox(header != null ? header.getValue() : null);
            // A missing or 0 resource leaves the previous image in place.
            if (res != 0) logoImage.setImageResource(res);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            updateLiveDataRegistration(2, icon);
            int res = safeUnbox(icon != null ? icon.getValue() : null);
            if (res != 0) iconImage.setImageResource(res);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            updateLiveDataRegistration(3, title);
            // A missing value clears the text.
            titleText.setText(title != null ? title.getValue() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            updateLiveDataRegistration(4, message);
            messageText.setText(message != null ? message.getValue() : null);
        }
    }
}
