/*
 * Binds the third share-tracker step, which shows an invitation access code and lets a title view
 * close the dialog. The view model's ObservableField of Invitation is watched as local field 0;
 * when it changes, onFieldChange sets bit 0x1 and the library schedules a rebind. executeBindings
 * walks from the view model to the field, the invitation, its redemption patterns and the first
 * pattern's access code, null-checking each step, and writes that code to textThree. setFragment
 * and onClick share only the fragment field, which is read at click time.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionPattern;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.DialogListener;
import com.valsaro.syncuptag.viewmodel.TagDetailViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

import java.util.List;

public class ShareTrackerStep3Binding extends FragmentShareTrackerStep3Binding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by id. Slots 0 to 2 have no entry and are found by binding tags,
        // which the constructor then clears.
        sViewsWithIds.put(R.id.shareTrackerStep3_textView_myCode, 3);
        sViewsWithIds.put(R.id.shareTrackerStep3_textView_yourInviteCode, 4);
        sViewsWithIds.put(R.id.shareTrackerStep3_imageView_qrCode, 5);
        sViewsWithIds.put(R.id.shareTrackerStep3_textView_or, 6);
        sViewsWithIds.put(R.id.shareTrackerStep3_textView_scanQrTitle, 7);
        sViewsWithIds.put(R.id.shareTrackerStep3_textView_activeCode, 8);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;
    @androidx.annotation.Nullable
    private final View.OnClickListener onClickListener;

    public ShareTrackerStep3Binding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShareTrackerStep3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one registration slot for the observed invitation field,
        // filled in executeBindings.
        super(bindingComponent, root, 1
                , (CustomFontTextView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[1]
                , (CustomFontTextView) bindings[3]
                , (CustomFontTextView) bindings[6]
                , (CustomFontTextView) bindings[7]
                , (CustomFontTextView) bindings[4]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.textThree.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickHandler(this, 1);
        // Runs after the listener is created, because the first pass installs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8, the invalidate-all bit. Both masks that executeBindings tests include
            // it, so the first pass sets the listener and fills in the code.
            mDirtyFlags = 8;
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
        // Only local field 0 is ever registered, so any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeInvitation((ObservableField<Invitation>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInvitation(ObservableField<Invitation> Invitation, int fieldId) {
        // Field id 0 is the library's whole-object change id, the one an ObservableField sends
        // when set. Returning true makes the library request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable DialogListener Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x2 is in neither mask tested by executeBindings, so a new fragment changes no
            // view. onClick reads the field on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable TagDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Example: from clean flags this gives 0x4, and 0x4 & 0xd is 0x4, so the next pass
            // re-reads the invitation from the new model and re-registers field 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        DialogListener fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onDialogClosed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null unless every step of the chain below is non-null and the pattern list has at
        // least one element.
        String viewModelInvitationAccessCode = null;
        TagDetailViewModel viewModel = this.viewModel;

        // 0xd combines 0x1 (invitation changed), 0x4 (new view model) and 0x8 (invalidate all).
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Invitation> viewModelInvitation;
            if (viewModel != null) {
                viewModelInvitation = viewModel.getInvitation();
            } else {
                viewModelInvitation = null;
            }
            // Registering a null or different observable replaces the previous registration, so a
            // swapped-out view model no longer reports changes from its old field.
            updateRegistration(0, viewModelInvitation);

            Invitation viewModelInvitationGet;
            if (viewModelInvitation != null) {
                viewModelInvitationGet = viewModelInvitation.get();
            } else {
                viewModelInvitationGet = null;
            }

            List<RedemptionPattern> viewModelInvitationRedemptionPatterns;
            if (viewModelInvitationGet != null) {
                viewModelInvitationRedemptionPatterns = viewModelInvitationGet.getRedemptionPatterns();
            } else {
                viewModelInvitationRedemptionPatterns = null;
            }

            RedemptionPattern viewModelInvitationRedemptionPattern;
            // Only the first redemption pattern is shown. An empty list is treated like a missing
            // one.
            if (viewModelInvitationRedemptionPatterns != null && !viewModelInvitationRedemptionPatterns.isEmpty()) {
                viewModelInvitationRedemptionPattern = viewModelInvitationRedemptionPatterns.get(0);
            } else {
                viewModelInvitationRedemptionPattern = null;
            }

            if (viewModelInvitationRedemptionPattern != null) {
                viewModelInvitationAccessCode = viewModelInvitationRedemptionPattern.getAccessCode();
            }
        }
        // The click listener depends on no variable, so it is attached only on the invalidate-all
        // bit.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // content descriptions are only set on API 4 and above
            if (getBuildSdkInt() >= 4) {
                this.textThree.setContentDescription(viewModelInvitationAccessCode);
            }
            // A null code is passed through as well, so losing the invitation changes the
            // displayed text instead of leaving the old code on screen.
            TextViewBindingAdapter.setText(this.textThree, viewModelInvitationAccessCode);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): invitation
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
