/*
 * Shows a user's profile in five text views. executeBindings walks
 * viewModel.getUser().getUserProfile(), checking for null at each step. It then fills in the full
 * name, the email or an optional placeholder, and the first msisdns entry or the same placeholder,
 * with placeholders in grey. None of these values is observable, so the texts refresh only when
 * setViewModel or invalidateAll marks the binding dirty. Two click listeners, attached on the
 * first pass, forward taps on firstText and fifthText to the current fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UserProfile;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.UserProfileViewModel;

import java.util.List;

public class UserProfileBinding extends FiveTextBinding implements callback.ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views: the root and all five texts are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public UserProfileBinding(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // Zero observable slots. The profile is read through plain getters, so changes to it reach
        // the views only through a rebind.
        super(bindingComponent, root, 0
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
        );
        this.firstText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        mCallback2 = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks the initial pass. It is also in mask 0x6, so the first pass fills the
            // texts as well as attaching the listeners.
            mDirtyFlags = 0x4L;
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
    public void setFragment(com.valsaro.syncuptag.fragment.DeviceSettingListener Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // 0x1 is in no mask, so setFragment changes no view; onClick reads mFragment at the
            // moment of the tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in mask 0x6, and that mask is the only path by which the profile texts are
            // recomputed after the first pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding has no observed fields to react to.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // fragment && fragment.onSecondaryAction()
                com.valsaro.syncuptag.fragment.DeviceSettingListener fragment = this.mFragment;
                // Set true only when the fragment is non-null, so taps made before setFragment are
                // ignored.
                boolean fragmentJavaLangObjectNull = false;
                if ((fragment) != (null)) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {

                    fragment.onSecondaryAction();
                }
                break;
            }
            case 2: {
                // fragment && fragment.onPrimaryAction()
                com.valsaro.syncuptag.fragment.DeviceSettingListener fragment = this.mFragment;
                boolean fragmentJavaLangObjectNull = false;
                if ((fragment) != (null)) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {

                    fragment.onPrimaryAction();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and clear happen in one locked step, so a setter call during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String userViewModelUserProfileEmail = null;
        List<String> userViewModelUserProfileMsisdns = null;
        boolean userViewModelUserProfileEmailEmpty = false;
        boolean userViewModelUserProfileMsisdnsSize0 = false;
        java.lang.String stringUserViewModelUserProfileFullName = null;
        int secondTextColor = 0;
        int fourthTextColor = 0;
        com.valsaro.syncuptag.viewmodel.UserProfileViewModel userViewModel = this.mViewModel;

        // 0x6 covers the initial pass or a setViewModel call.
        if ((dirtyFlags & 0x6L) != 0) {
            User userViewModelUser = null;
            UserProfile userViewModelUserProfile = null;
            java.lang.String userViewModelUserProfileLastName = null;
            java.lang.String userViewModelUserProfileFirstName = null;

            // A null view model, user or profile leaves the names, email and msisdns all null.
            if (userViewModel != null) {
                // read userViewModel.user
                userViewModelUser = userViewModel.getUser();
            }
            if (userViewModelUser != null) {
                // read userViewModel.user.profile
                userViewModelUserProfile = userViewModelUser.getUserProfile();
            }
            // Example: first name A and last name B give the text "A B". With a null profile, Java
            // string concatenation turns the two nulls into "null null".
            if (userViewModelUserProfile != null) {
                // read userViewModel.user.profile.lastName
                userViewModelUserProfileLastName = userViewModelUserProfile.getLastName();
                // read userViewModel.user.profile.firstName
                userViewModelUserProfileFirstName = userViewModelUserProfile.getFirstName();
                // read userViewModel.user.profile.msisdns
                userViewModelUserProfileMsisdns = userViewModelUserProfile.getMsisdns();
                // read userViewModel.user.profile.email
                userViewModelUserProfileEmail = userViewModelUserProfile.getEmail();
            }

            // read userViewModel.user.profile.firstName + " "
            java.lang.String stringUserViewModelUserProfileFirstName = (userViewModelUserProfileFirstName) + (" ");
            // read userViewModel.user.profile.msisdns.size()
            int userViewModelUserProfileMsisdnsSize = userViewModelUserProfileMsisdns != null ? userViewModelUserProfileMsisdns.size() : 0;
            // read userViewModel.user.profile.email.empty
            if (userViewModelUserProfileEmail != null) {
                // A null email skips isEmpty and so counts as not empty: secondText is given null,
                // in charcoal.
                userViewModelUserProfileEmailEmpty = userViewModelUserProfileEmail.isEmpty();
            }
            if((dirtyFlags & 0x6L) != 0) {
                // These bits record the chosen branch on the local copy only. Of them, 0x10 (size
                // greater than 0) is read later to guard msisdns.get(0).
                if(userViewModelUserProfileEmailEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // read userViewModel.user.profile.firstName + " " + userViewModel.user.profile.lastName
            stringUserViewModelUserProfileFullName = (stringUserViewModelUserProfileFirstName) + (userViewModelUserProfileLastName);

            // read userViewModel.user.profile.msisdns.size() > 0
            userViewModelUserProfileMsisdnsSize0 = (userViewModelUserProfileMsisdnsSize) > (0);
            // read userViewModel.user.profile.email.empty ? @color/suva_grey : @color/charcoal
            secondTextColor = userViewModelUserProfileEmailEmpty ? ViewDataBinding.getColorFromResource(secondText, R.color.suva_grey) : ViewDataBinding.getColorFromResource(secondText, R.color.charcoal);

            if((dirtyFlags & 0x6L) != 0) {
                // Example: msisdns with two entries gives a size of 2, which is greater than 0, so
                // fourthText shows the first entry in charcoal. An empty or null list gives the
                // optional string in suva_grey.
                if(userViewModelUserProfileMsisdnsSize0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }

            // read userViewModel.user.profile.msisdns.size() > 0 ? @color/charcoal : @color/suva_grey
            fourthTextColor = userViewModelUserProfileMsisdnsSize0 ? ViewDataBinding.getColorFromResource(fourthText, R.color.charcoal) : ViewDataBinding.getColorFromResource(fourthText, R.color.suva_grey);
        }

        java.lang.String secondTextValue = null;
        // An empty email shows the optional string, paired with the suva_grey colour chosen above;
        // otherwise the email itself is shown.
        if ((dirtyFlags & 0x6L) != 0) {
            // read userViewModel.user.profile.email.empty ? @string/optional : userViewModel.user.profile.email
            secondTextValue = userViewModelUserProfileEmailEmpty ? secondText.getResources().getString(R.string.optional) : userViewModelUserProfileEmail;
        }
        // read userViewModel.user.profile.msisdns[0]
        java.lang.String userViewModelUserProfileMsisdns0 = (dirtyFlags & 0x10L) != 0 && userViewModelUserProfileMsisdns != null ? userViewModelUserProfileMsisdns.get(0) : null;
        // read userViewModel.user.profile.msisdns.size() > 0 ? userViewModel.user.profile.msisdns[0] : @string/optional
        java.lang.String fourthTextValue = (dirtyFlags & 0x6L) != 0 ? userViewModelUserProfileMsisdnsSize0 ? userViewModelUserProfileMsisdns0 : fourthText.getResources().getString(R.string.optional) : null;

        // Click listeners are attached only on the initial pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstText.setOnClickListener(mCallback2);
            this.fifthText.setOnClickListener(mCallback1);
        }
        // Texts and colours are computed and applied under the same 0x6 mask, so each text and its
        // colour are updated together.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, secondTextValue);
            this.secondText.setTextColor(secondTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, stringUserViewModelUserProfileFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, fourthTextValue);
            this.fourthText.setTextColor(fourthTextColor);
        }
    }
    // dirty flag bits: 0x1 fragment, 0x2 viewModel, 0x4 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
