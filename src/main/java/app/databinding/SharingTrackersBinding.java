/*
 * Binds the invite-sharing screen to an InviteListViewModel, an AdapterProvider and an
 * InvitationListener. Each setter and each observed field ORs its own bit into mDirtyFlags and
 * asks for a rebind. executeBindings takes and clears those bits under the lock, reads from the
 * view model only the values whose bits are set, and re-registers them at local ids 0 to 12. It
 * then writes texts, visibilities, adapters and invitation lists to the views. onFieldChange maps
 * the same local ids back to dirty bits, and two ClickHandler callbacks route taps on btnInvite
 * and ivTemp to the listener.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.adapter.InvitationAdapter;
import com.valsaro.syncuptag.enums.DeviceSharingType;
import com.valsaro.syncuptag.fragment.AdapterProvider;
import com.valsaro.syncuptag.fragment.InvitationListener;
import com.valsaro.syncuptag.viewmodel.InviteListViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;
import app.geo.ViewBindingAdaptersKt;
import callback.ClickHandler;

public class SharingTrackersBinding extends FragmentShareWithScreenBinding implements ClickHandler.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 28 of the mapBindings array. Slots 1 to 14 are filled from the
     * views' binding tags rather than from this table, and the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 to 4096 follow the observables registered at local ids 0 to 12. 8192 is set by the
     * listener setter, 32768 by the adapter provider, 65536 by the view model and 131072 by a full
     * invalidate.
     */
    private long mDirtyFlags;
    /**
     * Built once in the constructor with source id 2 and attached to btnInvite on a full rebind;
     * onClick turns id 2 into onDismiss.
     */
    private final View.OnClickListener mCallback2;
    private final LinearLayout mCurrentSharingLayout;
    private final LinearLayout mExpiredLayout;
    private final LinearLayout mPendingLayout;
    private final ConstraintLayout mRoot;
    /**
     * Source id 1 callback, attached to ivTemp; onClick turns id 1 into onBackPressed.
     */
    private final View.OnClickListener mCallback1;
    private final LinearLayout mSharingTrackerLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.shareWith_topProfile_layout, 15);
        sViewsWithIds.put(R.id.shareWithImage, 16);
        sViewsWithIds.put(R.id.viewAboveSharingTrackerLabel, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.currentlySharingWithLabel, 19);
        sViewsWithIds.put(R.id.viewBelowCurrentlySharingWithLabel, 20);
        sViewsWithIds.put(R.id.viewCurrentlySharingWith, 21);
        sViewsWithIds.put(R.id.sharingTrackerLabel, 22);
        sViewsWithIds.put(R.id.viewBelowSharingTrackerLabel, 23);
        sViewsWithIds.put(R.id.viewAbovePendingLabel, 24);
        sViewsWithIds.put(R.id.viewBelowExpiredLabel, 25);
        sViewsWithIds.put(R.id.viewBelowExpiredRecyclerView, 26);
        sViewsWithIds.put(R.id.viewBelowPendingLabel, 27);
        sViewsWithIds.put(R.id.viewBelowPendingRecyclerView, 28);
    }

    public SharingTrackersBinding(DataBindingComponent bindingComponent, View root) {
        // 29 slots: the root at 0, the tagged views at 1 to 14 and the id-mapped views at 15 to
        // 28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private SharingTrackersBinding(DataBindingComponent bindingComponent, View root, Object[] a) {
        // 13 is the number of observable local ids and matches cases 0 to 12 in onFieldChange. The
        // casts must stay in the order the superclass constructor declares its view fields.
        super(bindingComponent, root, 13, (CustomFontTextView) a[19], (RecyclerView) a[4], (CustomFontTextView) a[8], (RecyclerView) a[9], (CustomFontTextView) a[1], (LottieAnimationView) a[14], (RecyclerView) a[12], (CustomFontTextView) a[11], (NestedScrollView) a[18], (AppCompatImageView) a[16], (RelativeLayout) a[15], (CustomFontTextView) a[22], (RecyclerView) a[6], (CustomButton) a[13], (CustomImage) a[2], (View) a[24], (View) a[17], (View) a[20], (View) a[25], (View) a[26], (View) a[27], (View) a[28], (View) a[23], (View) a[21]);
        // -1 keeps every bit dirty until invalidateAll narrows it to the full-invalidate bit.
        this.mDirtyFlags = -1L;
        this.tagB.setTag(null);
        this.tvTagConsent.setTag(null);
        this.tagA.setTag(null);
        this.tvTagConsent3.setTag(null);
        this.lavTagOn.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) a[0];
        this.mRoot = constraintLayout;
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) a[10];
        this.mCurrentSharingLayout = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) a[3];
        this.mSharingTrackerLayout = linearLayout2;
        linearLayout2.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) a[5];
        this.mPendingLayout = linearLayout3;
        linearLayout3.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout) a[7];
        this.mExpiredLayout = linearLayout4;
        linearLayout4.setTag(null);
        this.tagRecyclerView.setTag(null);
        this.tvSubLbl.setTag(null);
        this.swSlctTag.setTag(null);
        this.btnInvite.setTag(null);
        this.ivTemp.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so they already exist when the first
        // rebind is requested; that pass attaches them under bit 131072.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. 131072 alone passes every mask
            // in executeBindings except 0x28000's provider part, and it is inside 0x28000 too, so
            // one pass recomputes and rewrites every view.
            this.mDirtyFlags = 131072L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the first argument of the updateRegistration calls in executeBindings.
        // Each case casts to the type registered at that id and ORs bit 1 << id, so this table and
        // those registrations must change together.
        switch (localFieldId) {
            case 0:
                return onVisibilityFlagChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onCurrentEnabledChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onExpiredListChanged((ObservableArrayList) object, fieldId);
            case 3:
                return onCurrentListChanged((ObservableArrayList) object, fieldId);
            case 4:
                return onPendingFlagChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onSharingFlagChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onPendingListChanged((ObservableArrayList) object, fieldId);
            case 7:
                return onSharingEnabledChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onExpiredFlagChanged((ObservableBoolean) object, fieldId);
            case 9:
                return onLabelChanged((ObservableField) object, fieldId);
            case 10:
                return onExpiredEnabledChanged((ObservableBoolean) object, fieldId);
            case 11:
                return onTitleChanged((ObservableField) object, fieldId);
            case 12:
                return onSharedListChanged((ObservableArrayList) object, fieldId);
            default:
                // Unknown ids report false, which tells the library that no rebind is needed.
                return false;
        }
    }

    private boolean onVisibilityFlagChanged(ObservableBoolean observable, int fieldId) {
        // fieldId 0 is the whole-object change sent by ObservableBoolean and ObservableField, and
        // by ObservableArrayList for list changes. Any other field id is ignored without marking
        // dirty, and the same check repeats in every handler below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local id 0 is viewModel.getLoading(); its bit 1 drives lavTagOn's visibility.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local id 1 is getInProgress(); bit 2 drives btnInvite's visibility.
     */
    private boolean onCurrentEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local id 2 is the list from getTrackerSharingInvites(); bit 4 resubmits the swSlctTag list.
     */
    private boolean onExpiredListChanged(ObservableArrayList<Invitation> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local id 3 is getSharedInvites(); bit 8 resubmits the tagRecyclerView list.
     */
    private boolean onCurrentListChanged(ObservableArrayList<Invitation> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local id 4 is getHasTrackers(); bit 16 drives mSharingTrackerLayout's visibility.
     */
    private boolean onPendingFlagChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local id 5 is getHasPending(); bit 32 drives mExpiredLayout's visibility.
     */
    private boolean onSharingFlagChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Local id 6 is getPendingInvites(); bit 64 resubmits the tagA list.
     */
    private boolean onPendingListChanged(ObservableArrayList<Invitation> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Local id 7 is getHasAccepted(); bit 128 drives mCurrentSharingLayout's visibility.
     */
    private boolean onSharingEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Local id 8 is getHasInvites(); bit 256 recomputes listFlag, and because every list mask
     * contains it, all four lists are resubmitted.
     */
    private boolean onExpiredFlagChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Local id 9 is getStatusText(); bit 512 rewrites tvTagConsent3's text.
     */
    private boolean onLabelChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Local id 10 is getHasShared(); bit 1024 drives mPendingLayout's visibility.
     */
    private boolean onExpiredEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Local id 11 is getSharingType(); bit 2048 rewrites both labels and ivTemp's visibility.
     */
    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Local id 12 is getAcceptedInvites(); bit 4096 resubmits the tagB list.
     */
    private boolean onSharedListChanged(ObservableArrayList<Invitation> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    @Override
    public void setAdapterProvider(AdapterProvider adapterProvider) {
        // Bit 32768 falls under the 0x28000 mask, so the next pass fetches all four adapters again
        // from this provider. A null provider sets all four views' adapters to null.
        this.adapterProvider = adapterProvider;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setInvitationListener(InvitationListener listener) {
        // The listener is read on each click rather than bound to a view, and bit 8192 is in none
        // of executeBindings' masks. A newly set listener therefore takes effect on the next tap
        // without waiting for a pass.
        this.invitationListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setInviteViewModel(InviteListViewModel viewModel) {
        // Bit 65536 is in every 0x3xxxx mask, so a new view model re-reads and re-registers every
        // observable. With null, every read yields null or false: the observables are
        // unregistered, the flag-driven layouts, loader and button become GONE, texts and lists
        // are set to null, and ivTemp stays visible.
        this.inviteViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override // callback.ClickHandler.Listener
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 2 come from the ClickHandler instances built in the constructor. Any other id,
        // or a null listener, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                InvitationListener callbackRegistry = this.invitationListener;
                boolean listenerNotNull = callbackRegistry != null ? true : false;
                if (listenerNotNull) {
                    callbackRegistry.onDismiss();
                    return;
                }
                return;
            }
            return;
        }
        // Source id 1, the ivTemp callback, becomes a back press.
        InvitationListener callbackRegistry2 = this.invitationListener;
        boolean listenerNotNull2 = callbackRegistry2 != null ? true : false;
        if (listenerNotNull2) {
            callbackRegistry2.onBackPressed();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AdapterProvider adapterProvider = this.adapterProvider;
        InviteListViewModel viewModel = this.inviteViewModel;
        InvitationAdapter sharingAdapter;
        InvitationAdapter profileAdapter;
        InvitationAdapter alertAdapter;
        InvitationAdapter tagAdapter;
        // 0x28000 is bit 32768 (new provider) plus bit 131072 (full invalidate). Adapters are
        // fetched only then and stay null otherwise, which matches the setAdapter block later that
        // checks the same mask.
        if ((dirtyFlags & 0x28000L) != 0L && adapterProvider != null) {
            sharingAdapter = adapterProvider.getSharingAdapter();
            profileAdapter = adapterProvider.getProfileAdapter();
            alertAdapter = adapterProvider.getAlertAdapter();
            tagAdapter = adapterProvider.getTagAdapter();
        } else {
            tagAdapter = null;
            sharingAdapter = null;
            profileAdapter = null;
            alertAdapter = null;
        }
        boolean isPendingLabel;
        boolean isExpiredLabel;
        ObservableArrayList<Invitation> pendingList;
        int actionButtonVisibility;
        ObservableArrayList<Invitation> sharingWithList;
        boolean listFlag;
        ObservableArrayList<Invitation> expiredList;
        String expiredLabel;
        ObservableArrayList<Invitation> currentlySharingList;
        int loaderVisibility;
        String pendingLabel;
        boolean isSharingWithLabel;
        String title;
        int sharingTrackerVisibility;
        int expiredVisibility;
        int pendingVisibility;
        int currentSharingVisibility;
        // 0x31fff covers observable bits 0 to 12, the view-model bit and the full-invalidate bit.
        // If none is set, the view model is not read, and every write below except the adapter
        // block is skipped by its own mask.
        if ((dirtyFlags & 0x31fffL) != 0L) {
            // Each section follows one pattern. Its mask joins one observable bit with the
            // view-model and invalidate bits, the getter result is re-registered at that local id,
            // and a null view model or null field reads as false or null.
            long loaderDirty = dirtyFlags & 0x30001L;
            if (loaderDirty != 0L) {
                ObservableBoolean loaderVisible;
                if (viewModel != null) {
                    loaderVisible = viewModel.getLoading();
                } else {
                    loaderVisible = null;
                }
                // Registering at local id 0 is what routes a later loading change back through
                // onFieldChange case 0 as bit 1.
                updateRegistration(0, loaderVisible);
                boolean visible;
                if (loaderVisible != null) {
                    visible = loaderVisible.get();
                } else {
                    visible = false;
                }
                if (loaderDirty != 0L) {
                    dirtyFlags |= visible ? 134217728L : 67108864L;
                }
                // Visibility uses the View constants: true gives 0 (VISIBLE), while false or a
                // null field gives 8 (GONE). For example, a loading flag of true shows lavTagOn.
                loaderVisibility = visible ? 0 : 8;
            } else {
                // This 0 placeholder never reaches a view, because lavTagOn is written only under
                // this same mask; the same holds for each placeholder in the sections below.
                loaderVisibility = 0;
            }
            long actionButtonDirty = dirtyFlags & 0x30002L;
            if (actionButtonDirty != 0L) {
                ObservableBoolean actionButtonVisible;
                if (viewModel != null) {
                    actionButtonVisible = viewModel.getInProgress();
                } else {
                    actionButtonVisible = null;
                }
                updateRegistration(1, actionButtonVisible);
                boolean visible2;
                if (actionButtonVisible != null) {
                    visible2 = actionButtonVisible.get();
                } else {
                    visible2 = false;
                }
                if (actionButtonDirty != 0L) {
                    dirtyFlags |= visible2 ? 137438953472L : 68719476736L;
                }
                actionButtonVisibility = visible2 ? 0 : 8;
            } else {
                actionButtonVisibility = 0;
            }
            // 0x30104 joins this list's bit 4 with listFlag's bit 256, so the list is re-read
            // whenever it would be resubmitted with a new listFlag.
            if ((dirtyFlags & 0x30104L) != 0L) {
                if (viewModel != null) {
                    sharingWithList = viewModel.getTrackerSharingInvites();
                } else {
                    sharingWithList = null;
                }
                updateRegistration(2, sharingWithList);
            } else {
                sharingWithList = null;
            }
            if ((dirtyFlags & 0x30108L) != 0L) {
                if (viewModel != null) {
                    pendingList = viewModel.getSharedInvites();
                } else {
                    pendingList = null;
                }
                updateRegistration(3, pendingList);
            } else {
                pendingList = null;
            }
            long sharingTrackerDirty = dirtyFlags & 0x30010L;
            if (sharingTrackerDirty != 0L) {
                ObservableBoolean sharingTrackerVisible;
                if (viewModel != null) {
                    sharingTrackerVisible = viewModel.getHasTrackers();
                } else {
                    sharingTrackerVisible = null;
                }
                updateRegistration(4, sharingTrackerVisible);
                boolean visible3;
                if (sharingTrackerVisible != null) {
                    visible3 = sharingTrackerVisible.get();
                } else {
                    visible3 = false;
                }
                if (sharingTrackerDirty != 0L) {
                    dirtyFlags |= visible3 ? 2147483648L : 1073741824L;
                }
                sharingTrackerVisibility = visible3 ? 0 : 8;
            } else {
                sharingTrackerVisibility = 0;
            }
            long expiredDirty = dirtyFlags & 0x30020L;
            if (expiredDirty != 0L) {
                ObservableBoolean expiredVisible;
                if (viewModel != null) {
                    expiredVisible = viewModel.getHasPending();
                } else {
                    expiredVisible = null;
                }
                updateRegistration(5, expiredVisible);
                boolean visible4;
                if (expiredVisible != null) {
                    visible4 = expiredVisible.get();
                } else {
                    visible4 = false;
                }
                if (expiredDirty != 0L) {
                    dirtyFlags |= visible4 ? 524288L : 262144L;
                }
                expiredVisibility = visible4 ? 0 : 8;
            } else {
                expiredVisibility = 0;
            }
            if ((dirtyFlags & 0x30140L) != 0L) {
                if (viewModel != null) {
                    expiredList = viewModel.getPendingInvites();
                } else {
                    expiredList = null;
                }
                updateRegistration(6, expiredList);
            } else {
                expiredList = null;
            }
            long currentSharingDirty = dirtyFlags & 0x30080L;
            if (currentSharingDirty != 0L) {
                ObservableBoolean currentSharingVisible;
                if (viewModel != null) {
                    currentSharingVisible = viewModel.getHasAccepted();
                } else {
                    currentSharingVisible = null;
                }
                updateRegistration(7, currentSharingVisible);
                boolean visible5;
                if (currentSharingVisible != null) {
                    visible5 = currentSharingVisible.get();
                } else {
                    visible5 = false;
                }
                if (currentSharingDirty != 0L) {
                    dirtyFlags |= visible5 ? 33554432L : 16777216L;
                }
                currentSharingVisibility = visible5 ? 0 : 8;
            } else {
                currentSharingVisibility = 0;
            }
            // 0x3114c joins bit 256 with the four list bits 4, 8, 64 and 4096, because listFlag is
            // passed to every list submission. Any list being resubmitted needs listFlag's current
            // value, even if only the list changed.
            if ((dirtyFlags & 0x3114cL) != 0L) {
                ObservableBoolean progressFlag;
                if (viewModel != null) {
                    progressFlag = viewModel.getHasInvites();
                } else {
                    progressFlag = null;
                }
                updateRegistration(8, progressFlag);
                if (progressFlag != null) {
                    listFlag = progressFlag.get();
                } else {
                    listFlag = false;
                }
            } else {
                listFlag = false;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getStatusText();
                } else {
                    titleField = null;
                }
                updateRegistration(9, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long pendingDirty = dirtyFlags & 0x30400L;
            if (pendingDirty != 0L) {
                ObservableBoolean pendingVisible;
                if (viewModel != null) {
                    pendingVisible = viewModel.getHasShared();
                } else {
                    pendingVisible = null;
                }
                updateRegistration(10, pendingVisible);
                boolean visible6;
                if (pendingVisible != null) {
                    visible6 = pendingVisible.get();
                } else {
                    visible6 = false;
                }
                if (pendingDirty != 0L) {
                    dirtyFlags |= visible6 ? 8589934592L : 4294967296L;
                }
                pendingVisibility = visible6 ? 0 : 8;
            } else {
                pendingVisibility = 0;
            }
            long typeDirty = dirtyFlags & 0x30800L;
            if (typeDirty != 0L) {
                ObservableField<String> sharingType;
                if (viewModel != null) {
                    sharingType = viewModel.getSharingType();
                } else {
                    sharingType = null;
                }
                updateRegistration(11, sharingType);
                String type;
                if (sharingType != null) {
                    type = sharingType.get();
                } else {
                    type = null;
                }
                // The sharing type is compared against enum names. A null type, or any other
                // string, leaves all three matches false.
                if (type != null) {
                    isPendingLabel = type.equals(DeviceSharingType.PENDING.name());
                    isSharingWithLabel = type.equals(DeviceSharingType.SHARING_TRACKERS_WITH.name());
                    isExpiredLabel = type.equals(DeviceSharingType.EXPIRED.name());
                } else {
                    isExpiredLabel = false;
                    isSharingWithLabel = false;
                    isPendingLabel = false;
                }
                if (typeDirty != 0L) {
                    dirtyFlags |= isPendingLabel ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x30800L) != 0L) {
                    dirtyFlags |= isSharingWithLabel ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x30800L) != 0L) {
                    dirtyFlags |= isExpiredLabel ? 34359738368L : 17179869184L;
                }
                // For example, type PENDING puts the pending_trackers string on tvSubLbl. Because
                // it is not EXPIRED, tvTagConsent gets the plain expired string.
                if (isPendingLabel) {
                    pendingLabel = this.tvSubLbl.getResources().getString(R.string.pending_trackers);
                } else {
                    pendingLabel = this.tvSubLbl.getResources().getString(R.string.pending);
                }
                expiredLabel = this.tvTagConsent.getResources().getString(isExpiredLabel ? R.string.expired_trackers : R.string.expired);
            } else {
                pendingLabel = null;
                expiredLabel = null;
                isExpiredLabel = false;
                isSharingWithLabel = false;
                isPendingLabel = false;
            }
            if ((dirtyFlags & 0x31100L) != 0L) {
                if (viewModel != null) {
                    // Bit 256 is in this mask as well, so a listFlag change re-reads the accepted
                    // list for the tagB submission.
                    currentlySharingList = viewModel.getAcceptedInvites();
                } else {
                    currentlySharingList = null;
                }
                updateRegistration(12, currentlySharingList);
            } else {
                currentlySharingList = null;
            }
        } else {
            // Defaults for a pass with no view-model or observable bits. None of them reaches a
            // view, because every write that uses them checks a mask this branch has already
            // failed.
            currentSharingVisibility = 0;
            loaderVisibility = 0;
            pendingLabel = null;
            listFlag = false;
            expiredList = null;
            title = null;
            isSharingWithLabel = false;
            expiredLabel = null;
            currentlySharingList = null;
            isExpiredLabel = false;
            expiredVisibility = 0;
            pendingVisibility = 0;
            sharingTrackerVisibility = 0;
            isPendingLabel = false;
            pendingList = null;
            sharingWithList = null;
            actionButtonVisibility = 0;
        }
        // The hero image is hidden when the sharing type is pending, sharing-with or expired
        long labelDirty = dirtyFlags & 0x30800L;
        // Trace for SHARING_TRACKERS_WITH: isSharingWithLabel sets isPendingLabel, and in the next
        // block that sets isExpiredLabel, so heroImageVisibility becomes 8. A null type leaves all
        // three false and gives 0.
        if (labelDirty != 0L) {
            if (isSharingWithLabel) {
                isPendingLabel = true;
            }
            if (labelDirty != 0L) {
                dirtyFlags |= isPendingLabel ? 2097152L : 1048576L;
            }
        } else {
            // Outside a sharing-type pass, the flags are reset and ivTemp is not written at all.
            isPendingLabel = false;
        }
        long labelDirty2 = dirtyFlags & 0x30800L;
        int heroImageVisibility;
        if (labelDirty2 != 0L) {
            if (isPendingLabel) {
                isExpiredLabel = true;
            }
            if (labelDirty2 != 0L) {
                dirtyFlags |= isExpiredLabel ? 8388608L : 4194304L;
            }
            heroImageVisibility = isExpiredLabel ? 8 : 0;
        } else {
            heroImageVisibility = 0;
        }
        // The adapters are applied before the list submissions below. In a pass where both are
        // dirty, the lists are submitted after the new adapters are in place.
        if ((dirtyFlags & 0x28000L) != 0L) {
            this.tagB.setAdapter(profileAdapter);
            this.tagA.setAdapter(tagAdapter);
            this.tagRecyclerView.setAdapter(alertAdapter);
            this.swSlctTag.setAdapter(sharingAdapter);
        }
        if ((dirtyFlags & 0x31100L) != 0L) {
            // Each list goes through submitInvitations with its own DeviceSharingType and the
            // shared listFlag; the recycler-to-type pairing here must match the mask that re-reads
            // that list.
            ViewBindingAdaptersKt.submitInvitations(this.tagB, currentlySharingList, DeviceSharingType.TRACKERS_CURRENTLY_SHARING, listFlag);
        }
        // Both labels and ivTemp's visibility share the sharing-type mask, so they always change
        // in the same pass.
        if ((dirtyFlags & 0x30800L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTagConsent, expiredLabel);
            TextViewBindingAdapter.setText(this.tvSubLbl, pendingLabel);
            this.ivTemp.setVisibility(heroImageVisibility);
        }
        if ((dirtyFlags & 0x30140L) != 0L) {
            ViewBindingAdaptersKt.submitInvitations(this.tagA, expiredList, DeviceSharingType.EXPIRED, listFlag);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTagConsent3, title);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            this.lavTagOn.setVisibility(loaderVisibility);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            this.mCurrentSharingLayout.setVisibility(currentSharingVisibility);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            this.mSharingTrackerLayout.setVisibility(sharingTrackerVisibility);
        }
        if ((0x30400L & dirtyFlags) != 0L) {
            this.mPendingLayout.setVisibility(pendingVisibility);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            this.mExpiredLayout.setVisibility(expiredVisibility);
        }
        // tagRecyclerView shows the getSharedInvites list under DeviceSharingType.PENDING; this
        // pairing comes from the registrations, not from the local variable names.
        if ((dirtyFlags & 0x30108L) != 0L) {
            ViewBindingAdaptersKt.submitInvitations(this.tagRecyclerView, pendingList, DeviceSharingType.PENDING, listFlag);
        }
        if ((dirtyFlags & 0x30104L) != 0L) {
            ViewBindingAdaptersKt.submitInvitations(this.swSlctTag, sharingWithList, DeviceSharingType.SHARING_TRACKERS_WITH, listFlag);
        }
        // Click listeners are attached only on a full invalidate, since the two callback objects
        // never change after construction.
        if ((0x20000L & dirtyFlags) != 0L) {
            this.btnInvite.setOnClickListener(this.mCallback2);
            this.ivTemp.setOnClickListener(this.mCallback1);
        }
        // btnInvite follows getInProgress: 0 (VISIBLE) while it is true, 8 (GONE) otherwise or
        // with no view model.
        if ((dirtyFlags & 0x30002L) != 0L) {
            this.btnInvite.setVisibility(actionButtonVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
