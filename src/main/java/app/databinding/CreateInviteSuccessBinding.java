/*
 * Binds a confirmation screen to a TagActivationViewModel and a TermsActionListener. It shows or
 * hides titleText by termsAccepted, shows an animation container while loading, and loads a
 * tracker icon and content description into closeImage from tagDetail. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and recomputes only the views whose mask matches. Three ClickHandlers
 * carry ids that onClick maps to listener calls, and the listener is read at click time rather
 * than during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.TermsActionListener;
import com.valsaro.syncuptag.viewmodel.TagActivationViewModel;
import app.geo.ViewBindingAdaptersKt;

public class CreateInviteSuccessBinding extends ButtonPanelBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views reached only by id. Slots 6 to 10 here, slots 1 to 5 for views found by their
   * binding tags and slot 0 for the root make up the 11 slots requested from mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.createInviteSuccess_image_header, 6);
    sViewsWithIds.put(R.id.createInviteSuccess_text_header, 7);
    sViewsWithIds.put(R.id.createInviteSuccess_text_message, 8);
    sViewsWithIds.put(R.id.createInviteSuccess_text_or, 9);
    sViewsWithIds.put(R.id.loading_image, 10);
  }
  /**
   * Bit layout: 0x1, 0x2 and 0x4 mark a change in local fields 0, 1 and 2; 0x8 marks a new
   * fragment, 0x10 a new view model and 0x20 a full invalidation. It starts as all ones, so the
   * binding is pending until invalidateAll narrows it to 0x20.
   */
  private long mDirtyFlags = -1L;
  private final androidx.core.widget.NestedScrollView mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback3;

  public CreateInviteSuccessBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private CreateInviteSuccessBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
        , (com.valsaro.syncuptag.widgets.CustomButton) bindings[2]
        , (com.valsaro.syncuptag.widgets.CustomButton) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[7]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9]
        , (android.widget.FrameLayout) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        );
    this.titleText.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.animationContainer.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.closeImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    mCallback3 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: slot 0 holds viewModel.getLoading(),
    // slot 1 viewModel.getTagDetail() and slot 2 viewModel.getTermsAccepted(), whatever the
    // handler names say.
    switch (localFieldId) {
      case 0 :
        return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeDeviceDetail((androidx.databinding.ObservableField<com.valsaro.syncuptag.model.TagDeviceDetail>) object, fieldId);
      case 2 :
        return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean ObservableVisibleFlag, int fieldId) {
    // ObservableBoolean and ObservableField report a value change with field id 0, so only that id
    // marks the binding dirty; returning true tells the base class a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDeviceDetail(androidx.databinding.ObservableField<com.valsaro.syncuptag.model.TagDeviceDetail> ObservableDeviceDetail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean ObservableLoadingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setFragment(TermsActionListener Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      // Bit 0x8 is in no mask in executeBindings, so a new fragment updates no view; onClick reads
      // the field directly when a click arrives.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setViewModel(TagActivationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is inside masks 0x31, 0x32 and 0x34, so a new view model rereads loading,
      // tagDetail and termsAccepted and re-registers all three observables on it.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copies and zeros the flags in one locked step, so a change that arrives while binding sets
      // a fresh bit and is handled on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TagActivationViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableBoolean loadingViewModelFlag = null;
    androidx.databinding.ObservableField<com.valsaro.syncuptag.model.TagDeviceDetail> deviceDetail = null;
    com.valsaro.syncuptag.model.TagDeviceDetail ViewModeldeviceDetail = null;
    java.lang.String rngImagesContentDescriptionJavaLangStringDeviceDetailTaggedObjectName = null;
    boolean viewModelLoading = false;
    androidx.databinding.ObservableBoolean visibleFlagViewModelVisible = null;
    java.lang.String rngImagesContentDescriptionJavaLangStringDeviceDetailTaggedObjectName2 = null;
    boolean visibleFlag = false;
    int visibleFlagViewModelTermsAcceptedViewGONEViewVISIBLE = 0;
    int visibleFlagViewModelLoadingViewGONEViewVISIBLE = 0;

    // 0x37 is the union of the three section masks below. Each section reruns when its own
    // observable changed (0x1, 0x2 or 0x4), the view model was replaced (0x10) or everything was
    // invalidated (0x20). Example: setViewModel alone leaves 0x10, and 0x10 & 0x31, 0x32 and 0x34
    // are all nonzero, so all three sections run.
    if ((dirtyFlags & 0x37L) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                loadingViewModelFlag = viewModel.getLoading();
            }
            // Registers this binding on the loading observable as slot 0, so a later set on it
            // reaches onFieldChange with localFieldId 0 and marks bit 0x1.
            updateRegistration(0, loadingViewModelFlag);

            if (loadingViewModelFlag != null) {
                // read viewModel.loading.get()
                viewModelLoading = loadingViewModelFlag.get();
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModel.loading ? View.VISIBLE : View.GONE
                visibleFlagViewModelLoadingViewGONEViewVISIBLE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on bit 0x2, 0x10 or 0x20; when the view model or its observable is null, the detail
        // stays null and loadTrackerIcon receives null.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.tagDetail
                deviceDetail = viewModel.getTagDetail();
            }
            updateRegistration(1, deviceDetail);

            if (deviceDetail != null) {
                // read viewModel.tagDetail.get()
                ViewModeldeviceDetail = deviceDetail.get();
            }

                if (ViewModeldeviceDetail != null) {
                    // read viewModel.tagDetail.get().getName()
                    rngImagesContentDescriptionJavaLangStringDeviceDetailTaggedObjectName = ViewModeldeviceDetail.getName();
                }

                // read ("Picture of " + viewModel.tagDetail.get().getName())
                rngImagesContentDescriptionJavaLangStringDeviceDetailTaggedObjectName2 = ("Picture of " + rngImagesContentDescriptionJavaLangStringDeviceDetailTaggedObjectName);
        }
        // Runs on bit 0x4, 0x10 or 0x20; a missing view model or observable leaves visibleFlag
        // false, which hides titleText.
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.termsAccepted
                visibleFlagViewModelVisible = viewModel.getTermsAccepted();
            }
            updateRegistration(2, visibleFlagViewModelVisible);

                if (visibleFlagViewModelVisible != null) {
                    // read viewModel.termsAccepted.get()
                    visibleFlag = visibleFlagViewModelVisible.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(visibleFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read visibleFlag ? View.VISIBLE : View.GONE
                visibleFlagViewModelTermsAcceptedViewGONEViewVISIBLE = ((visibleFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {
        this.titleText.setVisibility(visibleFlagViewModelTermsAcceptedViewGONEViewVISIBLE);
    }
    // Listeners are attached only on a full invalidation (bit 0x20), which the constructor
    // triggers; the callbacks are fixed objects that never need replacing.
    if ((dirtyFlags & 0x20L) != 0) {
        this.titleText.setOnClickListener(mCallback2);
        this.primaryButton.setOnClickListener(mCallback1);
        this.secondaryButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.animationContainer.setVisibility(visibleFlagViewModelLoadingViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // Sets the content description only when getBuildSdkInt() returns at least 4, while the
        // icon is loaded through loadTrackerIcon on every pass that touches tagDetail.
        if (getBuildSdkInt() >= 4) {
            this.closeImage.setContentDescription(rngImagesContentDescriptionJavaLangStringDeviceDetailTaggedObjectName2);
        }
        ViewBindingAdaptersKt.loadTrackerIcon(this.closeImage, ViewModeldeviceDetail);
    }
  }
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
  // Each case number matches an id given to a ClickHandler in the constructor: 3 for titleText, 1
  // for primaryButton and 2 for secondaryButton. A null fragment makes the click do nothing.
  switch(sourceId) {

case 3: {
        // localize variables for thread safety
        TermsActionListener fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onTermsAccepted();
        }
        break;
    }
case 2: {
        // localize variables for thread safety
        TermsActionListener fragment = this.fragment;
        boolean fragmentJavaLangObjectNull_1 = (fragment) != (null);
        if (fragmentJavaLangObjectNull_1) {
            fragment.onTermsDeclined();
        }
        break;
    }
case 1: {
        // localize variables for thread safety
        TermsActionListener fragment = this.fragment;
        boolean fragmentJavaLangObjectNull_2 = (fragment) != (null);
        if (fragmentJavaLangObjectNull_2) {
            fragment.onTermsScrolled();
        }
        break;
    }
}
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x20, which every mask in executeBindings includes, so the next
      // pass recomputes every view and reattaches the click listeners.
      mDirtyFlags = 0x20L;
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
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
