/*
 * Concrete binding for the push biometric confirmation layout that keeps the content, loading,
 * error and success groups' visibility and the title and message texts in line with the
 * confirmation view model's loading, location and time LiveData. setViewModel, invalidateAll and
 * the LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads only the LiveData the set bits call for,
 * and writes only the views those bits affect. With no view model every value reads as null or
 * false.
 */
package bio.push;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valsaro.pushhandlersdk.model.Location;
import com.valsaro.pushhandlersdk.viewmodel.PushBioConfirmationViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valsaro.pushhandlersdk.R;

public final class ConfirmationBindingImpl extends ConfirmationBinding  {

    /**
     * Maps layout view ids to slots 7 to 15 of the 16-entry array from mapBindings; slots 0 to 6
     * hold the root scroll view, the two texts and the four groups the bindings update.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Input bits: 0x1 loading, 0x2 location and 0x4 message data changed, 0x8 view model replaced,
     * 0x10 full invalidation. Bits from 0x20 upward only record branch choices inside
     * executeBindings. The field starts with all bits set until the constructor's invalidateAll
     * sets it to 0x10.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImage, 7);
        sViewsWithIds.put(R.id.brandImage, 8);
        sViewsWithIds.put(R.id.deviceImage, 9);
        sViewsWithIds.put(R.id.promptText, 10);
        sViewsWithIds.put(R.id.locationIcon, 11);
        sViewsWithIds.put(R.id.messageIcon, 12);
        sViewsWithIds.put(R.id.actionButton, 13);
        sViewsWithIds.put(R.id.dismissButton, 14);
        sViewsWithIds.put(R.id.loadingProgress, 15);
    }

    public ConfirmationBindingImpl(DataBindingComponent bindingComponent, View _root) {
        this(bindingComponent, _root,
                ViewDataBinding.mapBindings(bindingComponent, _root, 16, null, sViewsWithIds));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _aObject, int bindingFieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is loading, 1 is
        // location and 2 is message.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelLoading((LiveData<Boolean>) _aObject, bindingFieldId);
            }
            case 1 : {
                return onChangeViewModelLocation(bindingFieldId);
            }
            case 2 : {
                return onChangeViewModelMessage(bindingFieldId);
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PushBioConfirmationViewModel viewModel) {
        // The view model is stored before the bit is set, so the scheduled pass reads the new one;
        // 0x8 falls in every mask, so all bound views refresh.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PushBioConfirmationViewModel viewModel = this.viewModel;
        MutableLiveData viewModelLoading = null;
        Boolean viewModelLoadingGetValue;
        boolean isNotLoading;
        boolean hasLocation;
        String locationAddress;
        LiveData viewModelMessage;
        int contentVisibility;
        int loadingVisibility;
        String messageValue;

        // Each mask is the set of input bits a value depends on: 0x19 is loading for the content
        // and loading groups, 0x1b is location plus loading for the error group, 0x1d is loading
        // plus message for the success group, 0x1a is location for the title and 0x1c is message
        // for the message text. 0x8 and 0x10 are in all of them.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoadingData();
                }
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = (Boolean) viewModelLoading.getValue();
                } else {
                    viewModelLoadingGetValue = null;
                }
                // safeUnbox turns a missing or null loading value into false, so the content shows
                // and the loading group hides until the view model reports loading.
                boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelLoadingValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    contentVisibility = viewModelLoadingValue? View.GONE : View.VISIBLE;
                    loadingVisibility = viewModelLoadingValue? View.VISIBLE : View.GONE;
                } else {
                    contentVisibility = 0;
                    loadingVisibility = 0;
                }
                isNotLoading = !viewModelLoadingValue;
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (isNotLoading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                isNotLoading = false;
                contentVisibility = 0;
                loadingVisibility = 0;
                viewModelLoading = null;
                viewModelLoadingGetValue = null;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                LiveData viewModelLocation = null;
                if (viewModel != null) {
                    viewModelLocation = viewModel.getLocationData();
                }
                updateLiveDataRegistration(1, viewModelLocation);

                Location location = null;
                if (viewModelLocation != null) {
                    location = (Location) viewModelLocation.getValue();
                }
                hasLocation = location != null;
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (hasLocation) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // The title gets the formatted address only when a location value exists;
                // otherwise it is set to null.
                if ((dirtyFlags & 0x1aL) != 0 && location != null) {
                    locationAddress = location.formattedAddress();
                } else {
                    locationAddress = null;
                }
            } else {
                hasLocation = false;
                locationAddress = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelMessage = viewModel.getTimeData();
                } else {
                    viewModelMessage = null;
                }
                updateLiveDataRegistration(2, viewModelMessage);

                messageValue = viewModelMessage != null ? (String) viewModelMessage.getValue() : null;
            } else {
                viewModelMessage = null;
                messageValue = null;
            }
        } else {
            hasLocation = false;
            contentVisibility = 0;
            isNotLoading = false;
            loadingVisibility = 0;
            messageValue = null;
            viewModelMessage = null;
            locationAddress = null;
            viewModelLoadingGetValue = null;
        }
        // A known location needs the loading state to decide the location group's visibility
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: a location change alone sets 0x2, which misses the 0x1d mask, so the block
            // above left isNotLoading false. Re-reading loading here lets the error group still
            // show when a location arrives while loading is false.
            LiveData viewModelLoadingSource;
            if (viewModel != null) {
                viewModelLoadingSource = viewModel.getLoadingData();
            } else {
                viewModelLoadingSource = viewModelLoading;
            }
            updateLiveDataRegistration(0, viewModelLoadingSource);

            boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoadingSource != null
                    ? (Boolean) viewModelLoadingSource.getValue() : viewModelLoadingGetValue);
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelLoadingValue) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
            }
            isNotLoading = !viewModelLoadingValue;
            if ((dirtyFlags & 0x1dL) != 0) {
                if (isNotLoading) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        int errorVisibility;
        if ((dirtyFlags & 0x1bL) != 0) {
            // The error group shows only when a location is present and loading is false; for
            // example, loading true with a location gives GONE.
            boolean showLocation = hasLocation ? isNotLoading : false;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (showLocation) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            errorVisibility = showLocation? View.VISIBLE : View.GONE;
        } else {
            errorVisibility = 0;
        }
        boolean hasMessage = false;
        // 0x10000 marks the not-loading case. The message is read again here because a
        // loading-only change (0x1) misses the 0x1c mask and skipped the read above, yet the
        // success group still depends on the message.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModel != null) {
                viewModelMessage = viewModel.getTimeData();
            }
            updateLiveDataRegistration(2, viewModelMessage);

            if (viewModelMessage != null) {
                messageValue = (String) viewModelMessage.getValue();
            }
            hasMessage = messageValue != null;
        }
        int successVisibility;
        if ((dirtyFlags & 0x1dL) != 0) {
            // While loading, the success group is hidden even if a message exists; otherwise it
            // shows exactly when the message value is non-null.
            if (!isNotLoading) {
                hasMessage = false;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (hasMessage) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            successVisibility = hasMessage? View.VISIBLE : View.GONE;
        } else {
            successVisibility = 0;
        }
        // Each view is written only when its mask matches, so a location-only change leaves the
        // message text, the success group and the content and loading groups untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            this.contentGroup.setVisibility(contentVisibility);
            this.loadingGroup.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.errorGroup.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.successGroup.setVisibility(successVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(titleText, locationAddress);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(messageText, messageValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone falls within every mask, so the next pass reads all three LiveData and
            // writes every bound view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        // Only a change reported with field id 0 marks the dirty bit; any other id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for location, which sets 0x2; the message variant below sets 0x4.
     */
    public final boolean onChangeViewModelLocation(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    public ConfirmationBindingImpl(DataBindingComponent bindingComponent, View _root,
            Object[] bindings) {
        // The confirm button takes slot 13, the slot mapped from actionButton's id, and the
        // dismiss button takes slot 14.
        super(bindingComponent, _root, (Button) bindings[13]
            , (Group) bindings[4]
            , (Group) bindings[6]
            , (Group) bindings[3]
            , (Group) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[14]
            );
        // After the view tags are cleared, invalidateAll leaves 0x10 set so that the first pass
        // fills every view.
        this.contentGroup.setTag(null);
        this.loadingGroup.setTag(null);
        this.errorGroup.setTag(null);
        this.successGroup.setTag(null);
        ((ScrollView)bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }


}
