/*
 * Binds an InviteListViewModel and a SharingListHost to a layout of five RecyclerView lists, their
 * titles, spacers, dividers and a Lottie loading animation. Setters and observable callbacks OR
 * bits into dirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears
 * those bits, re-reads only the view-model data whose bits are set, re-registers the observables
 * under local ids 0 to 5, and applies visibility, adapters and list contents. Bit 1024 marks a
 * full rebind and is part of every mask, 512 marks the view model, 256 the host, and 1 through 32
 * the six observables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.adapter.DeviceSharingAdapter;
import com.valsaro.syncuptag.enums.DeviceSharingType;
import com.valsaro.syncuptag.fragment.SharingListHost;
import com.valsaro.syncuptag.fragment.DeviceSharingTypeListener;
import com.valsaro.syncuptag.model.InvitationGroupViewModel;
import com.valsaro.syncuptag.viewmodel.InviteListViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

import app.geo.ViewBindingAdaptersKt;

public class SharingGroupBinding extends MultiViewModelBinding {

    /**
     * Passed to mapBindings as null, meaning there are no included layouts and no views located by
     * id alone, so every view is found through the tags the layout carries.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // Bit set of bindings that still have to be executed.
    private long dirtyFlags = -1L;
    /**
     * Mapped view index 0; it is kept here rather than passed to the superclass and is only
     * untagged in the constructor.
     */
    private final ConstraintLayout rootLayout;

    public SharingGroupBinding(DataBindingComponent dataBindingComponent, View root) {
        // Maps the 22 tagged views (indices 0 to 21) from the inflated root into an array and
        // hands it to the private constructor, which pulls each view out by index.
        this(
                dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 22, includes, viewsWithIds));
    }

    /**
     * Callback for the loading flag registered under local id 0. Only field id 0 marks bit 1 and
     * returns true, which lets the base class schedule a rebind; any other id returns false and
     * nothing is rebound.
     */
    private boolean onToggleChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }


    /**
     * Same pattern as the loading callback, for the accepted-invite list at local id 1, marking
     * bit 2.
     */
    private boolean onSharingWithChanged(ObservableArrayList<InvitationGroupViewModel> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    /**
     * Expired list at local id 2, marking bit 4.
     */
    private boolean onExpiredChanged(ObservableArrayList<InvitationGroupViewModel> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Pending list at local id 3, marking bit 8.
     */
    private boolean onPendingChanged(ObservableArrayList<InvitationGroupViewModel> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }


    /**
     * Unshared list at local id 4, marking bit 16.
     */
    private boolean onAvailableTrackersChanged(ObservableArrayList<InvitationGroupViewModel> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracker-sharing list at local id 5, marking bit 32.
     */
    private boolean onCurrentlySharingChanged(ObservableArrayList<InvitationGroupViewModel> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 loading, 1 accepted,
        // 2 expired, 3 pending, 4 unshared, 5 tracker-sharing. An unknown id returns false, so no
        // rebind is asked for.
        switch (localFieldId) {
            case 0:
                return onToggleChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSharingWithChanged((ObservableArrayList<InvitationGroupViewModel>) object, fieldId);
            case 2:
                return onExpiredChanged((ObservableArrayList<InvitationGroupViewModel>) object, fieldId);
            case 3:
                return onPendingChanged((ObservableArrayList<InvitationGroupViewModel>) object, fieldId);
            case 4:
                return onAvailableTrackersChanged((ObservableArrayList<InvitationGroupViewModel>) object, fieldId);
            case 5:
                return onCurrentlySharingChanged((ObservableArrayList<InvitationGroupViewModel>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setAdapter(SharingListHost fragment) {
        // Bit 256 makes the next executeBindings fetch the five adapters and the layout manager
        // from this host again. requestRebind then schedules that pass rather than running it
        // here.
        this.adapter = fragment;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setFragment(DeviceSharingTypeListener hostFragment) {
        // Only stores the listener: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads this field.
        this.fragment = hostFragment;
    }

    @Override
    public void setViewModel(InviteListViewModel viewModel) {
        // Bit 512 is part of every view-model mask in executeBindings, so a new view model makes
        // all six observables be read again and re-registered.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits and brings about another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharingListHost billboardsAdapter = this.adapter;
        InviteListViewModel currentBillboard = this.viewModel;
        DeviceSharingAdapter trackerAdapter;
        DeviceSharingAdapter sharingAdapter;
        DeviceSharingAdapter contactsAdapter;
        DeviceSharingAdapter claimedAdapter;
        DeviceSharingAdapter inviteAdapter;
        LinearLayoutManager layoutManager;
        // 1280 is 1024 or 256. If the host is null, all five adapters and the layout manager stay
        // null, and the apply block below sets null on every list.
        if ((dirtyFlags & 1280) != 0 && billboardsAdapter != null) {
            trackerAdapter = billboardsAdapter.getTrackerAdapter();
            sharingAdapter = billboardsAdapter.getPendingAdapter();
            contactsAdapter = billboardsAdapter.getContactsAdapter();
            claimedAdapter = billboardsAdapter.getSharingAdapter();
            inviteAdapter = billboardsAdapter.getInvitesAdapter();
            layoutManager = billboardsAdapter.getLayoutManager();
        } else {
            layoutManager = null;
            trackerAdapter = null;
            sharingAdapter = null;
            contactsAdapter = null;
            claimedAdapter = null;
            inviteAdapter = null;
        }

        ObservableArrayList<InvitationGroupViewModel> mBillboards;
        ObservableArrayList<InvitationGroupViewModel> prevBillboard;
        ObservableArrayList<InvitationGroupViewModel> nonFeaturedBillboards;
        ObservableArrayList<InvitationGroupViewModel> currentBillboard2;
        ObservableArrayList<InvitationGroupViewModel> nextBillboard;
        int expiredVisibility;
        int loadingVisibility;
        int availableVisibility;
        int pendingVisibility;
        int sharingWithVisibility;
        int currentlySharingVisibility;
        // 1599 is 1024, 512 and bits 1 to 32 together: any view-model or observable change enters
        // this block.
        if ((dirtyFlags & 1599) != 0) {
            if ((dirtyFlags & 1537) != 0) {
                ObservableBoolean loading;
                if (currentBillboard != null) {
                    loading = currentBillboard.getLoading();
                } else {
                    loading = null;
                }
                // Registering under id 0 replaces whatever observable held that id before, so
                // toggles from a replaced view model stop reaching this binding. Passing null only
                // drops the old registration.
                updateRegistration(0, loading);
                // A null view model or flag reads as false, which gives a loading visibility of 8.
                boolean isLoading = loading != null ? loading.get() : false;
                if ((dirtyFlags & 1537) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the animation shows only while the flag
                // is true.
                if (!isLoading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                // Values set in these else branches are never applied, because each apply block
                // below is guarded by the same mask as its computation.
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 1538) != 0) {
                if (currentBillboard != null) {
                    // The people the account shares with (accepted invites, grouped by the access's name, the
                    // person invited): DeviceSharingWithFragment keeps a SHARING_TRACKERS_WITH group's
                    // invites by that name.
                    nonFeaturedBillboards = currentBillboard.getGroupedAcceptedInvites();
                } else {
                    nonFeaturedBillboards = null;
                }
                updateRegistration(1, nonFeaturedBillboards);
                // A null list counts as not empty. For example, with no view model,
                // sharingWithEmpty is false and sharingWithVisibility is 0, so the section stays
                // visible with no data.
                boolean sharingWithEmpty = nonFeaturedBillboards != null ? nonFeaturedBillboards.isEmpty() : false;
                if ((dirtyFlags & 1538) != 0) {
                    if (sharingWithEmpty) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if (sharingWithEmpty) {
                    sharingWithVisibility = 8;
                } else {
                    sharingWithVisibility = 0;
                }
            } else {
                sharingWithVisibility = 0;
                nonFeaturedBillboards = null;
            }
            // Expired invites feed the second list. An empty list hides its title and spacers, but
            // not the list itself.
            if ((dirtyFlags & 1540) != 0) {
                if (currentBillboard != null) {
                    mBillboards = currentBillboard.getGroupedExpiredInvites();
                } else {
                    mBillboards = null;
                }
                updateRegistration(2, mBillboards);
                boolean expiredEmpty = mBillboards != null ? mBillboards.isEmpty() : false;
                if ((dirtyFlags & 1540) != 0) {
                    if (expiredEmpty) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                if (expiredEmpty) {
                    expiredVisibility = 8;
                } else {
                    expiredVisibility = 0;
                }
            } else {
                expiredVisibility = 0;
                mBillboards = null;
            }
            // Pending invites feed the third list, with the same empty rule.
            if ((dirtyFlags & 1544) != 0) {
                if (currentBillboard != null) {
                    nextBillboard = currentBillboard.getGroupedPendingInvites();
                } else {
                    nextBillboard = null;
                }
                updateRegistration(3, nextBillboard);
                boolean pendingEmpty = nextBillboard != null ? nextBillboard.isEmpty() : false;
                if ((dirtyFlags & 1544) != 0) {
                    if (pendingEmpty) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if (pendingEmpty) {
                    pendingVisibility = 8;
                } else {
                    pendingVisibility = 0;
                }
            } else {
                pendingVisibility = 0;
                nextBillboard = null;
            }
            // Unshared groups feed the first list. Here an empty list also hides the list itself.
            if ((dirtyFlags & 1552) != 0) {
                if (currentBillboard != null) {
                    prevBillboard = currentBillboard.getGroupedUnshared();
                } else {
                    prevBillboard = null;
                }
                updateRegistration(4, prevBillboard);
                boolean availableEmpty = prevBillboard != null ? prevBillboard.isEmpty() : false;
                if ((dirtyFlags & 1552) != 0) {
                    if (availableEmpty) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (availableEmpty) {
                    availableVisibility = 8;
                } else {
                    availableVisibility = 0;
                }
            } else {
                availableVisibility = 0;
                prevBillboard = null;
            }
            // Tracker-sharing groups feed the fifth list, which is hidden with its title when
            // empty.
            if ((dirtyFlags & 1568) != 0) {
                if (currentBillboard != null) {
                    // The trackers the account shares, one group each, which DeviceSharingWithFragment
                    // opens as the tracker's page (TRACKERS_CURRENTLY_SHARING, by the entity id).
                    currentBillboard2 = currentBillboard.getGroupedTrackerSharingInvites();
                } else {
                    currentBillboard2 = null;
                }
                updateRegistration(5, currentBillboard2);
                boolean currentlySharingEmpty = currentBillboard2 != null ? currentBillboard2.isEmpty() : false;
                if ((dirtyFlags & 1568) != 0) {
                    if (currentlySharingEmpty) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                currentlySharingVisibility = currentlySharingEmpty ? 8 : 0;
            } else {
                currentlySharingVisibility = 0;
                currentBillboard2 = null;
            }
        } else {
            expiredVisibility = 0;
            loadingVisibility = 0;
            pendingVisibility = 0;
            prevBillboard = null;
            mBillboards = null;
            availableVisibility = 0;
            nextBillboard = null;
            sharingWithVisibility = 0;
            nonFeaturedBillboards = null;
            currentlySharingVisibility = 0;
            currentBillboard2 = null;
        }

        // Each apply block uses the same mask as its computation, so only the changed sections
        // touch views. For example, a pending-list change sets bit 8; 8 & 1552 and 8 & 1280 are 0
        // while 8 & 1544 is 8, so only the third list's views are updated.
        if ((dirtyFlags & 1552) != 0) {
            titleText.setVisibility(availableVisibility);
            firstList.setVisibility(availableVisibility);
            // Each list receives its groups along with the DeviceSharingType for its section; a
            // null list is passed on as null.
            ViewBindingAdaptersKt.submitInvitationGroups(firstList, prevBillboard, DeviceSharingType.AVAILABLE_TRACKERS_TO_SHARE);
            spacerEight.setVisibility(availableVisibility);
            spacerFive.setVisibility(availableVisibility);
        }
        // Only firstList receives the fragment's layout manager. The other lists keep
        // whatever they already have.
        if ((dirtyFlags & 1280) != 0) {
            firstList.setAdapter(trackerAdapter);
            firstList.setLayoutManager(layoutManager);
            // Adapters pair with data as follows: the second list gets the invites adapter and the
            // expired groups, the third gets the pending adapter and the pending groups, the
            // fourth gets the contacts adapter and the accepted groups, and the fifth gets the
            // sharing adapter and the tracker-sharing groups.
            secondList.setAdapter(inviteAdapter);
            thirdList.setAdapter(sharingAdapter);
            fourthList.setAdapter(contactsAdapter);
            fifthList.setAdapter(claimedAdapter);
        }
        if ((dirtyFlags & 1540) != 0) {
            firstTitle.setVisibility(expiredVisibility);
            ViewBindingAdaptersKt.submitInvitationGroups(secondList, mBillboards, DeviceSharingType.EXPIRED);
            spacerFour.setVisibility(expiredVisibility);
            spacerOne.setVisibility(expiredVisibility);
        }
        if ((dirtyFlags & 1537) != 0) {
            // Applied only when the loading flag, the view model or a full rebind is flagged.
            loadingAnimation.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 1544) != 0) {
            secondTitle.setVisibility(pendingVisibility);
            ViewBindingAdaptersKt.submitInvitationGroups(thirdList, nextBillboard, DeviceSharingType.PENDING);
            spacerSeven.setVisibility(pendingVisibility);
            spacerSix.setVisibility(pendingVisibility);
        }
        if ((dirtyFlags & 1538) != 0) {
            thirdTitle.setVisibility(sharingWithVisibility);
            // This section also toggles divider1, and the tracker-sharing section toggles
            // divider2.
            ViewBindingAdaptersKt.submitInvitationGroups(fourthList, nonFeaturedBillboards, DeviceSharingType.SHARING_TRACKERS_WITH);
            divider1.setVisibility(sharingWithVisibility);
            spacerThree.setVisibility(sharingWithVisibility);
        }
        if ((dirtyFlags & 1568) != 0) {
            fourthTitle.setVisibility(currentlySharingVisibility);
            // Only this block and the unshared block change the RecyclerView's own visibility. The
            // others hide just the titles and spacers around their list.
            fifthList.setVisibility(currentlySharingVisibility);
            ViewBindingAdaptersKt.submitInvitationGroups(fifthList, currentBillboard2, DeviceSharingType.TRACKERS_CURRENTLY_SHARING);
            divider2.setVisibility(currentlySharingVisibility);
            spacerTwo.setVisibility(currentlySharingVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the initial -1 and the 1024 set by invalidateAll, so
            // a new binding reports pending work until its first pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, since 1024 is in every mask that
            // executeBindings tests. The next pass therefore recomputes every section from the
            // current host and view model.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }

    
    private SharingGroupBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 6 is the number of local observable ids handled in onFieldChange. The views are handed
        // to the superclass by their mapped index, and index 0, the root, is kept here.
        super(dataBindingComponent, view, 6,
                (CustomFontTextView) bindings[1], (RecyclerView) bindings[3], (CustomFontTextView) bindings[17],
                (RecyclerView) bindings[19], (LottieAnimationView) bindings[21], (CustomFontTextView) bindings[13],
                (RecyclerView) bindings[15], (CustomFontTextView) bindings[9], (RecyclerView) bindings[11],
                (CustomFontTextView) bindings[5], (RecyclerView) bindings[7], (View) bindings[12],
                (View) bindings[8], (View) bindings[4], (View) bindings[2],
                (View) bindings[18], (View) bindings[20], (View) bindings[14],
                (View) bindings[16], (View) bindings[10], (View) bindings[6]);

        // Clears the tags mapBindings read to locate each view, now that the references are held
        // in fields.
        titleText.setTag(null);
        firstList.setTag(null);
        firstTitle.setTag(null);
        secondList.setTag(null);
        loadingAnimation.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        secondTitle.setTag(null);
        thirdList.setTag(null);
        thirdTitle.setTag(null);
        fourthList.setTag(null);
        fourthTitle.setTag(null);
        fifthList.setTag(null);
        divider1.setTag(null);
        divider2.setTag(null);
        spacerEight.setTag(null);
        spacerFive.setTag(null);
        spacerFour.setTag(null);
        spacerOne.setTag(null);
        spacerSeven.setTag(null);
        spacerSix.setTag(null);
        spacerThree.setTag(null);
        spacerTwo.setTag(null);
        // Tags the root with this binding, so the binding can later be found again from its view.
        setRootTag(view);
        // Flags a full rebind so the first pass sets every section, even before any setter is
        // called.
        invalidateAll();
    }

    /**
     * Always returns false, so a variable set by id is rejected and ignored; values arrive only
     * through setAdapter, setFragment and setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
