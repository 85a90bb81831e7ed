/*
 * Shows the access code of the first redemption pattern of an observable invitation held by a view
 * model, and routes taps on two views to a listener. setViewModel and setFragment store their
 * value, OR a dirty bit under the instance lock and request a rebind. The invitation field is
 * watched through observation slot 0, and a change there sets bit 0x1 via onFieldChange.
 * executeBindings snapshots and clears the bits, walks from the view model to the invitation,
 * patterns and access code with a null check at each step, and writes the result as the subtitle
 * text and content description.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import callback.ClickHandler;

public class ShareInviteCodeResendBinding extends BaseTagBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 8 come from ids; slots 0 to 3 (root, subtitle, button and title) are located by
    // mapBindings without this table.
    sViewsWithIds.put(R.id.shareInviteCode_Resend_myInviteCode_label, 4);
    sViewsWithIds.put(R.id.shareInviteCode_Resend_view_separator, 5);
    sViewsWithIds.put(R.id.shareInviteCode_Resend_textView_scanQrTitle, 6);
    sViewsWithIds.put(R.id.shareInviteCode_Resend_qrImage, 7);
    sViewsWithIds.put(R.id.shareInviteCode_Resend_or_label, 8);
  }

  // views
  @NonNull
  private final NestedScrollView mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallbackResend;
  @Nullable
  private final android.view.View.OnClickListener mCallbackCopy;

  // 0x1 invitation, 0x2 fragment, 0x4 view model, 0x8 full rebind
  private long mDirtyFlags = -1L;

  public ShareInviteCodeResendBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the bindings array size, slots 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ShareInviteCodeResendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observation slot, which updateRegistration(0, ...) in executeBindings
    // uses for the invitation field.
    super(bindingComponent, root, 1,
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8],
        (androidx.appcompat.widget.AppCompatImageView) bindings[7],
        (com.valsaro.syncuptag.widgets.CustomButton) bindings[2],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6],
        (android.view.View) bindings[5]);
    this.textTitle.setTag(null);
    this.textSubtitle.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackResend = new ClickHandler(this, 2);
    // Together with the resend callback above, ids 2 and 1 are the sourceId values that onClick
    // switches on.
    mCallbackCopy = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed; 0x8 alone satisfies both the 0x8 and the 0xd checks, so a full
      // pass redoes every step.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setFragment(@Nullable com.valsaro.syncuptag.fragment.InviteCodeResendListener Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.InvitationViewModel ViewModel) {
    // A new view model sets 0x4, which 0xd includes, so the access code is re-read and observation
    // slot 0 moves to the new model's invitation field.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so any other id falls through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelInvitation((androidx.databinding.ObservableField<com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelInvitation(androidx.databinding.ObservableField<com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation> ViewModelInvitation, int fieldId) {
    // Field id 0 is the whole-value change that ObservableField sends on set; returning true makes
    // the base class schedule a rebind with bit 0x1 set.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelInvitationGetRedemptionPatternsGetAccessCode = null;
    java.util.List<com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionPattern> viewModelInvitationGetRedemptionPatterns = null;
    com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionPattern viewModelInvitationGetRedemptionPatternsGet0 = null;
    androidx.databinding.ObservableField<com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation> viewModelInvitation = null;
    com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation viewModelInvitationGet = null;
    com.valsaro.syncuptag.viewmodel.InvitationViewModel viewModel = mViewModel;

    // 0xd is 0x1, 0x4 and 0x8 together. The fragment bit 0x2 is left out because the listener is
    // read only in onClick.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.invitation
          viewModelInvitation = viewModel.getInvitation();
        }
        // Called even when the view model is null, so a null field drops any listener left on the
        // previous invitation.
        updateRegistration(0, viewModelInvitation);


        if (viewModelInvitation != null) {
          // read viewModel.invitation.get()
          viewModelInvitationGet = viewModelInvitation.get();
        }


        if (viewModelInvitationGet != null) {
          // read viewModel.invitation.get().getRedemptionPatterns()
          viewModelInvitationGetRedemptionPatterns = viewModelInvitationGet.getRedemptionPatterns();
        }


        // The list is checked for emptiness before get(0), so an invitation without patterns
        // leaves the code null instead of throwing.
        if (viewModelInvitationGetRedemptionPatterns != null && !viewModelInvitationGetRedemptionPatterns.isEmpty()) {
          // read viewModel.invitation.get().getRedemptionPatterns().get(0)
          viewModelInvitationGetRedemptionPatternsGet0 = viewModelInvitationGetRedemptionPatterns.get(0);
        }


        // For example, if the first pattern's code is "A1", the subtitle reads "A1"; a null at any
        // earlier step leaves the subtitle text null.
        if (viewModelInvitationGetRedemptionPatternsGet0 != null) {
          // read viewModel.invitation.get().getRedemptionPatterns().get(0).getAccessCode()
          viewModelInvitationGetRedemptionPatternsGetAccessCode = viewModelInvitationGetRedemptionPatternsGet0.getAccessCode();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {

      // The title's callback carries id 1 and the button's callback carries id 2.
      this.textTitle.setOnClickListener(mCallbackCopy);
      this.actionButton.setOnClickListener(mCallbackResend);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The content description is set only when the build SDK level is 4 or above; the text is
      // set in every case.
      if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
          this.textSubtitle.setContentDescription(viewModelInvitationGetRedemptionPatternsGetAccessCode);
      }
      TextViewBindingAdapter.setText(this.textSubtitle, viewModelInvitationGetRedemptionPatternsGetAccessCode);
    }
  }
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    boolean handleClick = false;
    // localize variables for thread safety
    // fragment
    com.valsaro.syncuptag.fragment.InviteCodeResendListener Fragment = mFragment;
    // Fragment != null
    handleClick = Fragment != null;

    // Id 1, the title's callback, calls onSecondEvent, and id 2, the button's callback, calls
    // onFirstEvent; any other id does nothing.
    switch(sourceId) {
      case 1: {
        if (handleClick) {

            Fragment.onSecondEvent();
        }
        break;
      }
      case 2: {
        if (handleClick) {

            Fragment.onFirstEvent();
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
