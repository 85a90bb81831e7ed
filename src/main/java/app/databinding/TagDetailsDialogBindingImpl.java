/*
 * Binds the tag detail views to a TagDetailsDialogViewModel and sends their clicks to a
 * DeviceActionListener. The view model's LiveData and observable fields are registered in numbered
 * slots 0 to 19, with the banner include in slot 20. A change in slot n sets bit n of mDirtyFlags
 * through onFieldChange, while setViewModel, setFragment and invalidateAll set bits 21, 22 and 23.
 * executeBindings takes and clears the bits under the lock and recomputes only the values whose
 * masks meet them. It then pushes the results to the views and the two includes, and runs those
 * includes. Each click goes through a ClickHandler whose source id onClick maps to a listener
 * call, using the fragment held at click time.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.DeviceActionListener;
import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.viewmodel.TagDetailsDialogViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

import app.geo.ViewBindingAdaptersKt;
import callback.ClickHandler;

/**
 * Binds the tag detail screen to a TagDetailsDialogViewModel and a DeviceActionListener. Each observed
 * value sets one bit in mDirtyFlags, and executeBindings turns the set bits into view updates and
 * values pushed to the two included bindings.
 */
public class TagDetailsDialogBindingImpl extends LargeLayoutBinding implements ClickHandler.Listener {
   /**
    * Two includes: the banner layout sits inside view slot 0 and fills binding slot 29, and the
    * temperature layout sits inside slot 6 and fills slot 30. The size 53 covers slots 0 to 52.
    */
   private static final ViewDataBinding.IncludedLayouts INCLUDES;
   /**
    * View ids that get a field but no binding expression, each mapped to a fixed slot from 31 to
    * 52 in the array the private constructor reads.
    */
   private static final SparseIntArray VIEWS;
   /**
    * Built once in the constructor. The digit in a field name is not the source id it carries:
    * mCallback9 carries id 15 and mCallback7 carries id 1, so check the constructor before
    * changing onClick.
    */
   private final View.OnClickListener mCallback11;
   private final View.OnClickListener mCallback12;
   private final View.OnClickListener mCallback13;
   private final View.OnClickListener mCallback14;
   private final View.OnClickListener mCallback15;
   private final View.OnClickListener mCallback16;
   private final View.OnClickListener mCallback17;
   private final View.OnClickListener mCallback18;
   private final View.OnClickListener mCallback3;
   private final View.OnClickListener mCallback4;
   private final View.OnClickListener mCallback5;
   private final View.OnClickListener mCallback6;
   private final View.OnClickListener mCallback7;
   private final View.OnClickListener mCallback8;
   private final View.OnClickListener mCallback9;
   // Pending change bits; the second word holds the bits that do not fit into the first.
   private long mDirtyFlags;
   private long mDirtyFlags_1;
   /**
    * The temperature include from slot 30, held here rather than in the base class. It is
    * registered as a contained binding so that invalidation, pending state and lifecycle owner
    * reach it through this binding.
    */
   private final TemperatureLayoutBinding temperatureLayout;

   static {
      INCLUDES = new ViewDataBinding.IncludedLayouts(53);
      INCLUDES.setIncludes(0, new String[]{"tag_detail_banner_layout"}, new int[]{29}, new int[]{R.layout.tag_detail_banner_layout});
      INCLUDES.setIncludes(6, new String[]{"temperature_layout"}, new int[]{30}, new int[]{R.layout.temperature_layout});
      VIEWS = new SparseIntArray();
      // Each slot here must match its cast in the private constructor. For example, googleMap_view
      // at 31 is passed as a plain View and number_of_locations at 52 as a CustomFontTextView.
      VIEWS.put(R.id.googleMap_view, 31);
      VIEWS.put(R.id.bar_image, 32);
      VIEWS.put(R.id.containerLocationSoundBuzzer, 33);
      VIEWS.put(R.id.tag_battery_image, 34);
      VIEWS.put(R.id.tag_overheat_image, 35);
      VIEWS.put(R.id.tag_overheated_text, 36);
      VIEWS.put(R.id.lastSeen_main_layout, 37);
      VIEWS.put(R.id.fl_motion_alert_layout, 38);
      VIEWS.put(R.id.centre_line_separator, 39);
      VIEWS.put(R.id.fl_sound_buzzer_view_layout, 40);
      VIEWS.put(R.id.tv_get_direction, 41);
      VIEWS.put(R.id.sos_image, 42);
      VIEWS.put(R.id.sos_title, 43);
      VIEWS.put(R.id.location_history_image, 44);
      VIEWS.put(R.id.location_history_title, 45);
      VIEWS.put(R.id.edit_profile_image, 46);
      VIEWS.put(R.id.edit_profile_title, 47);
      VIEWS.put(R.id.settings_image, 48);
      VIEWS.put(R.id.tracker_settings_title, 49);
      VIEWS.put(R.id.location_image, 50);
      VIEWS.put(R.id.location_title, 51);
      VIEWS.put(R.id.number_of_locations, 52);
   }

   /**
    * Fills a 53-slot array from the views under root, by their layout tags, the INCLUDES table and
    * the VIEWS ids, then hands that array to the private constructor.
    */
   public TagDetailsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, INCLUDES, VIEWS));
   }

   private TagDetailsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast moves one array slot into a base-class field, so the index and the type must
      // both match the layout. The 21 is the number of observable slots, 0 to 20, that
      // onFieldChange handles. Slot 29 becomes the banner include that is used below as header.
      super(bindingComponent, root, 21, (ImageView)bindings[32], (FloatingActionButton)bindings[3], (FloatingActionButton)bindings[2], (ImageView)bindings[18], (ImageView)bindings[39], (ConstraintLayout)bindings[33], (CoordinatorLayout)bindings[0], (ConstraintLayout)bindings[26], (ImageView)bindings[46], (CustomFontTextView)bindings[47], (ConstraintLayout)bindings[12], (RelativeLayout)bindings[38], (ConstraintLayout)bindings[17], (RelativeLayout)bindings[40], (FragmentContainerView)bindings[1], (View)bindings[31], (ImageView)bindings[13], (ConstraintLayout)bindings[37], (CustomFontTextView)bindings[9], (ProgressBar)bindings[19], (ProgressBar)bindings[14], (ConstraintLayout)bindings[28], (ConstraintLayout)bindings[25], (ImageView)bindings[44], (CustomFontTextView)bindings[45], (ImageView)bindings[50], (CustomFontTextView)bindings[51], (LottieAnimationView)bindings[16], (CustomFontTextView)bindings[15], (CustomFontTextView)bindings[52], (CustomFontTextView)bindings[22], (ProgressBar)bindings[11], (ImageView)bindings[10], (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[27], (ImageView)bindings[48], (ConstraintLayout)bindings[23], (ImageView)bindings[42], (CustomFontTextView)bindings[43], (LottieAnimationView)bindings[21], (CustomFontTextView)bindings[20], (ImageView)bindings[34], (CustomFontTextView)bindings[7], (TagStatusBinding)bindings[29], (CustomFontTextView)bindings[24], (CustomFontTextView)bindings[5], (CustomFontTextView)bindings[8], (ConstraintLayout)bindings[6], (ImageView)bindings[35], (CustomFontTextView)bindings[36], (CustomFontTextView)bindings[49], (CustomFontTextView)bindings[41]);
      // Every bit is set while the fields are wired. invalidateAll at the end replaces this with
      // the single full-rebind bit 23 and clears the second word.
      this.mDirtyFlags = -1L;
      this.mDirtyFlags_1 = -1L;
      // Clears the binding tag each view carried from the layout, since the view is now held in a
      // field.
      this.primaryFab.setTag((Object)null);
      this.secondaryFab.setTag((Object)null);
      this.leadingIcon.setTag((Object)null);
      this.coordinatorLayout.setTag((Object)null);
      this.contentLayout.setTag((Object)null);
      this.headerLayout.setTag((Object)null);
      this.cardLayout.setTag((Object)null);
      this.fragmentContainer.setTag((Object)null);
      this.thumbnailImage.setTag((Object)null);
      this.thumbnailTitle.setTag((Object)null);
      this.firstProgress.setTag((Object)null);
      this.secondProgress.setTag((Object)null);
      this.firstPanel.setTag((Object)null);
      this.secondPanel.setTag((Object)null);
      this.temperatureLayout = (TemperatureLayoutBinding)bindings[30];
      // Makes the temperature include a child of this binding.
      this.setContainedBinding(this.temperatureLayout);
      this.loadingAnimation.setTag((Object)null);
      this.thirdPanelText.setTag((Object)null);
      this.fifthPanelText.setTag((Object)null);
      this.thirdProgress.setTag((Object)null);
      this.thirdPanelImage.setTag((Object)null);
      this.thirdPanel.setTag((Object)null);
      this.fourthPanel.setTag((Object)null);
      this.fifthPanel.setTag((Object)null);
      this.secondLoadingAnimation.setTag((Object)null);
      this.bottomOverlay.setTag((Object)null);
      this.eighthPanelText.setTag((Object)null);
      // The banner include from slot 29, registered as a child in the same way as the temperature
      // include.
      this.setContainedBinding(this.header);
      this.ninthPanelText.setTag((Object)null);
      this.tenthPanelText.setTag((Object)null);
      this.eleventhPanelText.setTag((Object)null);
      this.footerLayout.setTag((Object)null);
      // Stores this binding on the root view so it can be looked up from that view later.
      this.setRootTag(root);
      // The second argument is the source id that comes back to onClick. Across these fifteen
      // handlers, ids 1 to 15 are each used once.
      this.mCallback13 = new ClickHandler(this, 7);
      this.mCallback17 = new ClickHandler(this, 8);
      this.mCallback18 = new ClickHandler(this, 9);
      this.mCallback16 = new ClickHandler(this, 10);
      this.mCallback14 = new ClickHandler(this, 13);
      this.mCallback7 = new ClickHandler(this, 1);
      this.mCallback8 = new ClickHandler(this, 2);
      this.mCallback15 = new ClickHandler(this, 14);
      this.mCallback11 = new ClickHandler(this, 11);
      this.mCallback12 = new ClickHandler(this, 12);
      this.mCallback5 = new ClickHandler(this, 5);
      this.mCallback6 = new ClickHandler(this, 6);
      this.mCallback9 = new ClickHandler(this, 15);
      this.mCallback3 = new ClickHandler(this, 3);
      this.mCallback4 = new ClickHandler(this, 4);
      // Requests the first full pass. The click listeners are attached only in a pass where bit 23
      // is set.
      this.invalidateAll();
   }

   /**
    * Slot 20 is the banner include. fieldId 0 is the id data binding sends when a whole object
    * changes, and only that id sets the bit; a true return makes the base class schedule a rebind.
    */
   private boolean onBannerLayoutChanged(TagStatusBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1048576L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 14, the getLocateProgress counter. Its bit is in the 0xa04000 mask that refreshes the
    * motion progress bar, the icon, the foregrounds and loadingAnimation.
    */
   private boolean onBatteryLevelChanged(ObservableInt observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16384L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 11, the getLastLocationText LiveData, whose value becomes the text of eleventhPanelText.
    */
   private boolean onBatteryTextChanged(LiveData<String> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 15, getTrackingWarning as registered for the card background. Its bit swaps the
    * background of cardLayout.
    */
   private boolean onBuzzerOnChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32768L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 1, the getTrackingEnabled LiveData. Its bit recomputes thirdProgress and the visibility
    * of the refresh image on thirdPanelImage.
    */
   private boolean onConnectedChanged(LiveData<Boolean> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 0, the device detail LiveData. Its bit recomputes the temperature limit checks and
    * everything pushed to the temperature include.
    */
   private boolean onDeviceDetailChanged(androidx.lifecycle.LiveData<TagDeviceDetail> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 5, the getLastLocationString LiveData. Its bit updates tenthPanelText and the Onboarding
    * check that decides whether thumbnailImage is enabled.
    */
   private boolean onLastSeenChanged(LiveData<String> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 2, the getOnboardingPending LiveData. Its bit shows or hides eleventhPanelText.
    */
   private boolean onLoadingChanged(LiveData<Boolean> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 4, getDeviceSensorEnabled. Its bit picks the background icon of thumbnailImage and
    * decides whether the motion text reads as unavailable.
    */
   private boolean onLocationAlertChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 13, getSosActive as registered in the SOS banner step. Its bit is in the 0xa02108 mask,
    * which reruns the paused check and the visibility of fifthPanel.
    */
   private boolean onLocationEnabledChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 6, the relative updated-time LiveData. Its bit is in the masks that rebuild the text of
    * thumbnailTitle.
    */
   private boolean onLocationTextChanged(LiveData<String> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 16, getSosActive as registered in the SOS tracking step. Its bit reruns that step, which
    * drives the sound icon, seventhPanelText and thumbnailTitle.
    */
   private boolean onMotionAlertChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 65536L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 17, getLoading as registered for the motion alert text. Its bit is in the 0xa20010 mask
    * that rewrites thirdPanelText.
    */
   private boolean onMotionSensorChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 131072L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 12, the getFindProgress counter. Its bit refreshes leadingIcon, firstProgress, the text
    * colour of fifthPanelText and secondLoadingAnimation.
    */
   private boolean onModeChanged(ObservableInt observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 7, the getMotionLockVisible LiveData. Its bit recomputes whether thumbnailImage is
    * enabled.
    */
   private boolean onOnboardingStateChanged(LiveData<Boolean> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 3, getLostDeviceVisible. Its bit reruns the paused check behind the visibility of
    * fifthPanel.
    */
   private boolean onSensorOnlineChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 18, getLoading as registered for the header background. Its bit swaps the background of
    * headerLayout.
    */
   private boolean onSoundOnChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 262144L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 19, getCameraAtDevice. Its bit shows or hides secondaryFab.
    */
   private boolean onSoundPlayingChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 524288L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 9, the getLowBatteryWarning LiveData. Its bit resends the value to the temperature
    * include as its fourth flag.
    */
   private boolean onSoundPlayingStateChanged(LiveData<Boolean> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 8, getLostDeviceVisible as registered in both SOS steps. Its bit reruns both of them.
    */
   private boolean onSosEnabledChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      }
      return false;
   }

   /**
    * Slot 10, getTrackingWarning as registered in the SOS tracking step. Its bit reruns that step
    * and the choice of the sound icon.
    */
   private boolean onTagOnlineChanged(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onDeviceDetailChanged((androidx.lifecycle.LiveData)object, fieldId);
      case 1:
         return this.onConnectedChanged((LiveData)object, fieldId);
      case 2:
         return this.onLoadingChanged((LiveData)object, fieldId);
      case 3:
         return this.onSensorOnlineChanged((ObservableBoolean)object, fieldId);
      case 4:
         return this.onLocationAlertChanged((ObservableBoolean)object, fieldId);
      case 5:
         return this.onLastSeenChanged((LiveData)object, fieldId);
      case 6:
         return this.onLocationTextChanged((LiveData)object, fieldId);
      case 7:
         return this.onOnboardingStateChanged((LiveData)object, fieldId);
      case 8:
         return this.onSosEnabledChanged((ObservableBoolean)object, fieldId);
      case 9:
         return this.onSoundPlayingStateChanged((LiveData)object, fieldId);
      case 10:
         return this.onTagOnlineChanged((ObservableBoolean)object, fieldId);
      case 11:
         return this.onBatteryTextChanged((LiveData)object, fieldId);
      case 12:
         return this.onModeChanged((ObservableInt)object, fieldId);
      case 13:
         return this.onLocationEnabledChanged((ObservableBoolean)object, fieldId);
      case 14:
         return this.onBatteryLevelChanged((ObservableInt)object, fieldId);
      case 15:
         return this.onBuzzerOnChanged((ObservableBoolean)object, fieldId);
      case 16:
         return this.onMotionAlertChanged((ObservableBoolean)object, fieldId);
      case 17:
         return this.onMotionSensorChanged((ObservableBoolean)object, fieldId);
      case 18:
         return this.onSoundOnChanged((ObservableBoolean)object, fieldId);
      case 19:
         return this.onSoundPlayingChanged((ObservableBoolean)object, fieldId);
      case 20:
         return this.onBannerLayoutChanged((TagStatusBinding)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setFragment(DeviceActionListener fragment) {
      this.mFragment = fragment;
      synchronized(this) {
         this.mDirtyFlags |= 4194304L;
      }
      this.notifyPropertyChanged(13);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.header.setLifecycleOwner(lifecycleOwner);
      this.temperatureLayout.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public void setViewModel(TagDetailsDialogViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2097152L;
      }
      this.notifyPropertyChanged(59);
      super.requestRebind();
   }

   // Dispatches the clicks of the ClickHandler instances by their source id.
   @Override
   public final void onClick(int sourceId, View view) {
      // Every case ignores the click while no fragment is set. Ids 1 and 2, on coordinatorLayout
      // and fragmentContainer, both go to onCloseClicked.
      DeviceActionListener fragment;
      switch(sourceId) {
      case 1:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onCloseClicked();
         }
         break;
      case 2:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onCloseClicked();
         }
         break;
      // Source 3 comes from secondaryFab.
      case 3:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.centerMapOnDevice();
         }
         break;
      // Source 4 comes from primaryFab.
      case 4:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onSyncFinished();
         }
         break;
      // Source 5 comes from thirdPanel.
      case 5:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onShowDetails();
         }
         break;
      // Source 6 comes from thirdPanelImage, whose visibility follows the refresh rule in
      // executeBindings.
      case 6:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onSignalLost();
         }
         break;
      // Sources 7 and 8 come from headerLayout and loadingAnimation. Both call onMotionClicked,
      // with 5 and 7 respectively.
      case 7:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onMotionClicked(5);
         }
         break;
      case 8:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onMotionClicked(7);
         }
         break;
      // Sources 9 and 10 come from cardLayout and secondLoadingAnimation. Both call
      // onSoundClicked, with 1 and 3 respectively.
      case 9:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onSoundClicked(1);
         }
         break;
      case 10:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onSoundClicked(3);
         }
         break;
      // Source 11 comes from ninthPanelText.
      case 11:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onSyncStarted();
         }
         break;
      // Source 12 comes from secondPanel.
      case 12:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onLocateDevice();
         }
         break;
      // Source 13 comes from contentLayout.
      case 13:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onHelpRequested();
         }
         break;
      // Source 14 comes from fourthPanel.
      case 14:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onSettingsOpened();
         }
         break;
      // Source 15 comes from firstPanel.
      case 15:
         fragment = this.mFragment;
         if (fragment != null) {
            fragment.onRetryRequested();
         }
         break;
      // An id outside 1 to 15 does nothing.
      default:
         break;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L || this.mDirtyFlags_1 != 0L) {
            return true;
         }
      }
      if (this.header.hasPendingBindings()) {
         return true;
      }
      if (this.temperatureLayout.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8388608L;
         this.mDirtyFlags_1 = 0L;
      }
      this.header.invalidateAll();
      this.temperatureLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      long dirtyFlags1;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
         dirtyFlags1 = this.mDirtyFlags_1;
         this.mDirtyFlags_1 = 0L;
      }
      // Read once, so the whole pass works with a single view model and a single fragment even if
      // a setter runs in the meantime.
      TagDetailsDialogViewModel viewModel = this.mViewModel;
      DeviceActionListener fragment = this.mFragment;
      String locationText = null;
      int aboveHighLimit;
      boolean sosPaused;
      int belowLowLimit;
      boolean temperatureEnabled;
      boolean actionAvailable;
      boolean sosTracking;
      boolean soundPlaying;
      Boolean showTemperature;
      int loadingVisibility;
      int statusMessageVisibility;
      int soundStateColor;
      LiveData<String> deviceStatusData;
      Drawable motionIcon;
      boolean sosPausedValue;
      TagDeviceDetail deviceDetail;
      int motionState;
      boolean loading;
      int soundProgressVisibility;
      Drawable motionButtonForeground;
      int secondaryFabVisibility;
      int motionActive;
      String statusMessage;
      String batteryDescription;
      int soundIconVisibility;
      Preferences preferences;
      boolean motionUnavailable;
      int soundAnimationVisibility;
      Drawable motionAlertBackground;
      int motionProgressVisibility;
      Drawable soundButtonBackground;
      String deviceStatus;
      int motionIconVisibility;
      Drawable motionIconForeground;
      ObservableBoolean sosPausedObservable;
      // Covers slot bits 0 to 19 plus bits 21 and 23. A change in bit 20 or bit 22 alone skips
      // this block and leaves every value at its default.
      if ((0xafffffL & dirtyFlags) != 0L) {
         // Detail step, run for slot 0, a new view model or a full rebind.
         long detailDirty = dirtyFlags & 0xa00001L;
         if (detailDirty != 0L) {
            LiveData detailData;
            if (viewModel != null) {
               detailData = viewModel.getTagDeviceDetail();
            } else {
               detailData = null;
            }
            // Moves slot 0 to the LiveData returned now and drops any earlier one, so only changes
            // to the current object come back through onFieldChange.
            this.updateLiveDataRegistration(0, detailData);
            if (detailData != null) {
               deviceDetail = (TagDeviceDetail)detailData.getValue();
            } else {
               deviceDetail = null;
            }
            TemperatureSensor sensor;
            String deviceId;
            if (deviceDetail != null) {
               deviceId = deviceDetail.getDeviceId();
               preferences = deviceDetail.getPreferences();
               sensor = deviceDetail.getTemperature();
            } else {
               deviceId = null;
               preferences = null;
               sensor = null;
            }
            if (viewModel != null) {
               // Asks the view model whether this device id is supported. A null id is still
               // passed through.
               temperatureEnabled = viewModel.isDeviceSupported(deviceId);
            } else {
               temperatureEnabled = false;
            }
            Integer highLimit;
            Integer lowLimit;
            if (preferences != null) {
               highLimit = preferences.getHighTemperatureThreshold();
               lowLimit = preferences.getLowTemperatureThreshold();
            } else {
               highLimit = null;
               lowLimit = null;
            }
            double temperature;
            if (sensor != null) {
               temperature = sensor.getSensorValue();
            } else {
               temperature = 0.0;
            }
            // safeUnbox turns a missing threshold into 0.
            int highLimitValue = ViewDataBinding.safeUnbox(highLimit);
            int lowLimitValue = ViewDataBinding.safeUnbox(lowLimit);
            // Example: a reading of 31.5 with thresholds 30 and 5 gives aboveHighLimit 1 and
            // belowLowLimit 0. With no detail, the reading is 0.0 and both limits are 0, so both
            // tests pass and both results are 1.
            if (temperature >= highLimitValue) {
               aboveHighLimit = 1;
            } else {
               aboveHighLimit = 0;
            }
            if (temperature <= lowLimitValue) {
               belowLowLimit = 1;
            } else {
               belowLowLimit = 0;
            }
            // Records the high-limit result as bit 3 or bit 2 of the second word. Only bit 3 later
            // allows the high-alert preference to be read.
            if (detailDirty != 0L) {
               if (aboveHighLimit != 0) {
                  dirtyFlags1 |= 8L;
               } else {
                  dirtyFlags1 |= 4L;
               }
            }
            // Records bit 61 when the reading is at or below the low limit and bit 60 otherwise.
            // Only bit 61 later allows the low-alert preference to be read.
            if (detailDirty != 0L) {
               dirtyFlags |= belowLowLimit != 0 ? 2305843009213693952L : 1152921504606846976L;
            }
         } else {
            deviceDetail = null;
            preferences = null;
            aboveHighLimit = 0;
            belowLowLimit = 0;
            temperatureEnabled = false;
         }
         // Tracking step, slot 1.
         long loadingDirty = dirtyFlags & 0xa00002L;
         if (loadingDirty != 0L) {
            LiveData<Boolean> loadingData;
            if (viewModel != null) {
               loadingData = viewModel.getTrackingEnabled();
            } else {
               loadingData = null;
            }
            this.updateLiveDataRegistration(1, loadingData);
            // safeUnbox maps both a null LiveData and a null value to false.
            loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            // Bit 34 is recorded only when tracking is off. It later allows getNotifyFlag to be
            // read, because tracking on its own already hides the refresh image.
            if (loadingDirty != 0L) {
               long flags;
               long extraFlags;
               if (loading) {
                  flags = dirtyFlags | 0x20000000L;
                  extraFlags = 34359738368L;
               } else {
                  flags = dirtyFlags | 0x10000000L;
                  extraFlags = 17179869184L;
               }
               dirtyFlags = flags | extraFlags;
            }
            // thirdProgress is VISIBLE (0) while tracking and GONE (8) otherwise.
            if (loading) {
               loadingVisibility = 0;
            } else {
               loadingVisibility = 8;
            }
         } else {
            loadingVisibility = 0;
            loading = false;
         }
         // Onboarding-pending step, slot 2. A true value hides eleventhPanelText with GONE.
         long statusHiddenDirty = dirtyFlags & 0xa00004L;
         if (statusHiddenDirty != 0L) {
            LiveData<Boolean> statusHiddenData;
            if (viewModel != null) {
               statusHiddenData = viewModel.getOnboardingPending();
            } else {
               statusHiddenData = null;
            }
            this.updateLiveDataRegistration(2, statusHiddenData);
            boolean statusHidden = ViewDataBinding.safeUnbox(statusHiddenData != null ? statusHiddenData.getValue() : null);
            if (statusHiddenDirty != 0L) {
               dirtyFlags |= statusHidden ? 134217728L : 67108864L;
            }
            if (statusHidden) {
               statusMessageVisibility = 8;
            } else {
               statusMessageVisibility = 0;
            }
         } else {
            statusMessageVisibility = 0;
         }
         // Paused step for slots 3, 8 and 13. Bit 58, recorded when not paused, is what later
         // allows the SOS banner state to be computed.
         long sosPausedDirty = dirtyFlags & 0xa02108L;
         if (sosPausedDirty != 0L) {
            ObservableBoolean pausedObservable;
            if (viewModel != null) {
               pausedObservable = viewModel.getLostDeviceVisible();
            } else {
               pausedObservable = null;
            }
            this.updateRegistration(3, pausedObservable);
            if (pausedObservable != null) {
               sosPaused = pausedObservable.get();
            } else {
               sosPaused = false;
            }
            if (sosPausedDirty != 0L) {
               if (sosPaused) {
                  dirtyFlags |= 0x800000000000000L;
               } else {
                  dirtyFlags |= 0x400000000000000L;
               }
            }
         } else {
            sosPaused = false;
         }
         // Sensor step for slots 4 and 17. Bit 39 records sensing off and bit 38 records sensing
         // on; only bit 38 later allows the on/off motion alert text to be built.
         long motionSensingDirty = dirtyFlags & 0xa20010L;
         if (motionSensingDirty != 0L) {
            ObservableBoolean motionSensingObservable;
            if (viewModel != null) {
               motionSensingObservable = viewModel.getDeviceSensorEnabled();
            } else {
               motionSensingObservable = null;
            }
            this.updateRegistration(4, motionSensingObservable);
            boolean motionSensing;
            if (motionSensingObservable != null) {
               motionSensing = motionSensingObservable.get();
            } else {
               motionSensing = false;
            }
            motionUnavailable = !motionSensing;
            if (motionSensingDirty != 0L) {
               dirtyFlags |= motionUnavailable ? 549755813888L : 274877906944L;
            }
            // The icon depends on slot 4 alone, so a change in slot 17 by itself leaves the
            // background of thumbnailImage unchanged.
            long motionIconDirty = dirtyFlags & 0xa00010L;
            if (motionIconDirty != 0L) {
               int motionSensingFlag;
               if (motionSensing) {
                  motionSensingFlag = 1;
               } else {
                  motionSensingFlag = 0;
               }
               if (motionIconDirty != 0L) {
                  dirtyFlags |= motionSensingFlag != 0 ? 8589934592L : 4294967296L;
               }
               Context context;
               int iconRes;
               // ic_motion_sensing_icon when sensing is on, and ic_lock_filled when it is off.
               if (motionSensingFlag != 0) {
                  context = this.thumbnailImage.getContext();
                  iconRes = R.drawable.ic_motion_sensing_icon;
               } else {
                  context = this.thumbnailImage.getContext();
                  iconRes = R.drawable.ic_lock_filled;
               }
               motionIcon = AppCompatResources.getDrawable(context, iconRes);
            } else {
               motionIcon = null;
            }
         } else {
            motionIcon = null;
            motionUnavailable = false;
         }
         // Status-string step, slot 5. The LiveData is kept in deviceStatusData for the Onboarding
         // check after this block.
         if ((dirtyFlags & 0xa00020L) != 0L) {
            if (viewModel != null) {
               deviceStatusData = viewModel.getLastLocationString();
            } else {
               deviceStatusData = null;
            }
            this.updateLiveDataRegistration(5, deviceStatusData);
            if (deviceStatusData != null) {
               deviceStatus = deviceStatusData.getValue();
            } else {
               deviceStatus = null;
            }
         } else {
            deviceStatus = null;
            deviceStatusData = null;
         }
         // Lock step for slots 5 and 7. actionAvailable is the inverse of getMotionLockVisible,
         // and bit 51, recorded when it is true, is the only case in which the Onboarding check
         // runs.
         long actionDirty = dirtyFlags & 0xa000a0L;
         if (actionDirty != 0L) {
            LiveData<Boolean> actionData;
            if (viewModel != null) {
               actionData = viewModel.getMotionLockVisible();
            } else {
               actionData = null;
            }
            this.updateLiveDataRegistration(7, actionData);
            actionAvailable = !ViewDataBinding.safeUnbox(actionData != null ? actionData.getValue() : null);
            if (actionDirty != 0L) {
               if (actionAvailable) {
                  dirtyFlags |= 0x8000000000000L;
               } else {
                  dirtyFlags |= 0x4000000000000L;
               }
            }
         } else {
            actionAvailable = false;
         }
         // SOS tracking step for slots 6, 8, 10 and 16. Tracking means getSosActive is true and
         // getLostDeviceVisible is false; with a null view model both read false, so tracking is
         // false.
         if ((dirtyFlags & 0xa10540L) != 0L) {
            ObservableBoolean sosActiveObservable;
            if (viewModel != null) {
               sosPausedObservable = viewModel.getLostDeviceVisible();
               sosActiveObservable = viewModel.getSosActive();
            } else {
               sosActiveObservable = null;
               sosPausedObservable = null;
            }
            this.updateRegistration(8, sosPausedObservable);
            this.updateRegistration(16, sosActiveObservable);
            if (sosPausedObservable != null) {
               sosPausedValue = sosPausedObservable.get();
            } else {
               sosPausedValue = false;
            }
            // The non-short-circuit & reads both observables every time.
            sosTracking = (sosActiveObservable != null ? sosActiveObservable.get() : false) & !sosPausedValue;
            // Records bit 37 when tracking and bit 36 otherwise. Bit 36 also allows the play or
            // stop icon to be chosen further down.
            if ((dirtyFlags & 0xa10500L) != 0L) {
               if (sosTracking) {
                  dirtyFlags |= 0x2000000000L;
               } else {
                  dirtyFlags |= 0x1000000000L;
               }
            }
            // Records bit 11 when tracking and bit 10 otherwise, in the second word. Bit 10 allows
            // the relative time to be read and formatted for thumbnailTitle.
            if ((dirtyFlags & 0xa10140L) != 0L) {
               if (sosTracking) {
                  dirtyFlags1 |= 0x800L;
               } else {
                  dirtyFlags1 |= 0x400L;
               }
            }
         } else {
            sosPausedObservable = null;
            sosTracking = false;
            sosPausedValue = false;
         }
         // Runs only for a new view model or a full rebind. getCurrentDetail is not a registered
         // slot, so a battery change on its own does not refresh the description.
         if ((dirtyFlags & 0xa00000L) != 0L) {
            TagDeviceDetail currentDetail;
            if (viewModel != null) {
               currentDetail = viewModel.getCurrentDetail();
            } else {
               currentDetail = null;
            }
            Integer batteryLevel;
            if (currentDetail != null) {
               batteryLevel = currentDetail.getBattery();
            } else {
               batteryLevel = null;
            }
            // Example: a battery of 80 gives Battery level 80%. A null battery is concatenated as
            // the word null.
            String batteryPrefix = "Battery level " + batteryLevel;
            batteryDescription = batteryPrefix + "%";
         } else {
            batteryDescription = null;
         }
         // Slot 9. The Boolean stays nullable and is sent to the include unchanged.
         if ((dirtyFlags & 0xa00200L) != 0L) {
            LiveData<Boolean> showTemperatureData;
            if (viewModel != null) {
               showTemperatureData = viewModel.getLowBatteryWarning();
            } else {
               showTemperatureData = null;
            }
            this.updateLiveDataRegistration(9, showTemperatureData);
            if (showTemperatureData != null) {
               showTemperature = showTemperatureData.getValue();
            } else {
               showTemperature = null;
            }
         } else {
            showTemperature = null;
         }
         // Reads slot 10 for the sound icon and seventhPanelText. The result recorded here matters
         // only when bit 36 shows SOS tracking is off.
         if ((dirtyFlags & 0xa10500L) != 0L) {
            ObservableBoolean soundPlayingObservable;
            if (viewModel != null) {
               soundPlayingObservable = viewModel.getTrackingWarning();
            } else {
               soundPlayingObservable = null;
            }
            this.updateRegistration(10, soundPlayingObservable);
            if (soundPlayingObservable != null) {
               soundPlaying = soundPlayingObservable.get();
            } else {
               soundPlaying = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
               dirtyFlags |= soundPlaying ? 35184372088832L : 17592186044416L;
            }
         } else {
            soundPlaying = false;
         }
         // Slot 11, the text for eleventhPanelText.
         if ((dirtyFlags & 0xa00800L) != 0L) {
            LiveData<String> statusMessageData;
            if (viewModel != null) {
               statusMessageData = viewModel.getLastLocationText();
            } else {
               statusMessageData = null;
            }
            this.updateLiveDataRegistration(11, statusMessageData);
            if (statusMessageData != null) {
               statusMessage = statusMessageData.getValue();
            } else {
               statusMessage = null;
            }
         } else {
            statusMessage = null;
         }
         // Find-progress step, slot 12.
         long soundDirty = dirtyFlags & 0xa01000L;
         if (soundDirty != 0L) {
            ObservableInt soundStateObservable;
            if (viewModel != null) {
               soundStateObservable = viewModel.getFindProgress();
            } else {
               soundStateObservable = null;
            }
            this.updateRegistration(12, soundStateObservable);
            int soundState;
            if (soundStateObservable != null) {
               soundState = soundStateObservable.get();
            } else {
               soundState = 0;
            }
            int soundLoading;
            // State 1 shows firstProgress in place of leadingIcon, which becomes INVISIBLE (4).
            // State 2 shows secondLoadingAnimation, and any state above 1 turns fifthPanelText
            // magenta instead of dimGrey. Example: state 2 gives the icon INVISIBLE? No: it gives
            // icon VISIBLE, progress INVISIBLE, animation VISIBLE and magenta; state 3 gives the
            // same except the animation is GONE.
            if (soundState == 1) {
               soundLoading = 1;
            } else {
               soundLoading = 0;
            }
            int soundStatePlaying;
            if (soundState == 2) {
               soundStatePlaying = 1;
            } else {
               soundStatePlaying = 0;
            }
            int soundActive;
            if (soundState > 1) {
               soundActive = 1;
            } else {
               soundActive = 0;
            }
            if (soundDirty != 0L) {
               long soundFlags;
               if (soundLoading != 0) {
                  dirtyFlags |= 0x20000000000L;
                  soundFlags = 32768L;
               } else {
                  dirtyFlags |= 0x10000000000L;
                  soundFlags = 16384L;
               }
               dirtyFlags1 |= soundFlags;
            }
            long soundStateDirty = dirtyFlags & 0xa01000L;
            if (soundStateDirty != 0L) {
               dirtyFlags1 |= soundStatePlaying != 0 ? 32L : 16L;
            }
            if (soundStateDirty != 0L) {
               dirtyFlags |= soundActive != 0 ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if (soundLoading != 0) {
               soundIconVisibility = 4;
            } else {
               soundIconVisibility = 0;
            }
            if (soundLoading != 0) {
               soundProgressVisibility = 0;
            } else {
               soundProgressVisibility = 4;
            }
            if (soundStatePlaying != 0) {
               soundAnimationVisibility = 0;
            } else {
               soundAnimationVisibility = 8;
            }
            if (soundActive != 0) {
               soundStateColor = ViewDataBinding.getColorFromResource(this.fifthPanelText, R.color.magenta);
            } else {
               soundStateColor = ViewDataBinding.getColorFromResource(this.fifthPanelText, R.color.dimGrey);
            }
         } else {
            soundStateColor = 0;
            soundAnimationVisibility = 0;
            soundIconVisibility = 0;
            soundProgressVisibility = 0;
         }
         // Locate-progress step, slot 14. State 5 shows secondProgress in place of thumbnailImage,
         // and state 6 removes both ripple foregrounds.
         long motionDirty = dirtyFlags & 0xa04000L;
         if (motionDirty != 0L) {
            ObservableInt motionStateObservable;
            if (viewModel != null) {
               motionStateObservable = viewModel.getLocateProgress();
            } else {
               motionStateObservable = null;
            }
            this.updateRegistration(14, motionStateObservable);
            if (motionStateObservable != null) {
               motionState = motionStateObservable.get();
            } else {
               motionState = 0;
            }
            int motionLoading;
            if (motionState == 5) {
               motionLoading = 1;
            } else {
               motionLoading = 0;
            }
            if (motionState == 6) {
               motionActive = 1;
            } else {
               motionActive = 0;
            }
            if (motionDirty != 0L) {
               long flags;
               long extraFlags;
               if (motionLoading != 0) {
                  flags = dirtyFlags | 0x2000000L;
                  extraFlags = 144115188075855872L;
               } else {
                  flags = dirtyFlags | 0x1000000L;
                  extraFlags = 72057594037927936L;
               }
               dirtyFlags = flags | extraFlags;
            }
            // Bit 48 is recorded only when the state is not 6, and it is what later allows state 8
            // to be tested.
            if ((dirtyFlags & 0xa04000L) != 0L) {
               long motionFlags;
               if (motionActive != 0) {
                  dirtyFlags = dirtyFlags | 0x80000000000L | 0x2000000000000L;
                  motionFlags = 8192L;
               } else {
                  dirtyFlags = dirtyFlags | 0x40000000000L | 0x1000000000000L;
                  motionFlags = 4096L;
               }
               dirtyFlags1 |= motionFlags;
            }
            motionProgressVisibility = motionLoading != 0 ? 0 : 4;
            motionIconVisibility = motionLoading != 0 ? 4 : 0;
            // While the state is 6 the foregrounds are null, which removes the ripple. Otherwise
            // thumbnailImage gets sound_button_oval_ripple_color and headerLayout gets
            // rounded_button_ripple_color.
            if (motionActive != 0) {
               motionIconForeground = null;
            } else {
               motionIconForeground = AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.sound_button_oval_ripple_color);
            }
            if (motionActive != 0) {
               motionButtonForeground = null;
            } else {
               motionButtonForeground = AppCompatResources.getDrawable(this.headerLayout.getContext(), R.drawable.rounded_button_ripple_color);
            }
         } else {
            motionButtonForeground = null;
            motionIconForeground = null;
            motionState = 0;
            motionIconVisibility = 0;
            motionActive = 0;
            motionProgressVisibility = 0;
         }
         // Slot 15. When on, cardLayout gets bg_motion_alert_on; when off, it gets
         // bg_dim_grey_curve.
         long soundButtonDirty = dirtyFlags & 0xa08000L;
         if (soundButtonDirty != 0L) {
            ObservableBoolean soundButtonObservable;
            if (viewModel != null) {
               soundButtonObservable = viewModel.getTrackingWarning();
            } else {
               soundButtonObservable = null;
            }
            this.updateRegistration(15, soundButtonObservable);
            boolean soundButtonOn;
            if (soundButtonObservable != null) {
               soundButtonOn = soundButtonObservable.get();
            } else {
               soundButtonOn = false;
            }
            if (soundButtonDirty != 0L) {
               dirtyFlags |= soundButtonOn ? 9007199254740992L : 4503599627370496L;
            }
            Context context;
            int backgroundRes;
            if (soundButtonOn) {
               context = this.cardLayout.getContext();
               backgroundRes = R.drawable.bg_motion_alert_on;
            } else {
               context = this.cardLayout.getContext();
               backgroundRes = R.drawable.bg_dim_grey_curve;
            }
            soundButtonBackground = AppCompatResources.getDrawable(context, backgroundRes);
         } else {
            soundButtonBackground = null;
         }
         // Slot 18 chooses the background of headerLayout from the same two drawables.
         long motionAlertDirty = dirtyFlags & 0xa40000L;
         if (motionAlertDirty != 0L) {
            ObservableBoolean motionAlertObservable;
            if (viewModel != null) {
               motionAlertObservable = viewModel.getLoading();
            } else {
               motionAlertObservable = null;
            }
            this.updateRegistration(18, motionAlertObservable);
            boolean motionAlertOn;
            if (motionAlertObservable != null) {
               motionAlertOn = motionAlertObservable.get();
            } else {
               motionAlertOn = false;
            }
            if (motionAlertDirty != 0L) {
               dirtyFlags1 |= motionAlertOn ? 512L : 256L;
            }
            Context context;
            int backgroundRes;
            if (motionAlertOn) {
               context = this.headerLayout.getContext();
               backgroundRes = R.drawable.bg_motion_alert_on;
            } else {
               context = this.headerLayout.getContext();
               backgroundRes = R.drawable.bg_dim_grey_curve;
            }
            motionAlertBackground = AppCompatResources.getDrawable(context, backgroundRes);
         } else {
            motionAlertBackground = null;
         }
         // Slot 19. A true value hides secondaryFab with GONE.
         long secondaryFabDirty = dirtyFlags & 0xa80000L;
         if (secondaryFabDirty != 0L) {
            ObservableBoolean fabHiddenObservable;
            if (viewModel != null) {
               fabHiddenObservable = viewModel.getCameraAtDevice();
            } else {
               fabHiddenObservable = null;
            }
            this.updateRegistration(19, fabHiddenObservable);
            boolean fabHidden;
            if (fabHiddenObservable != null) {
               fabHidden = fabHiddenObservable.get();
            } else {
               fabHidden = false;
            }
            if (secondaryFabDirty != 0L) {
               dirtyFlags |= fabHidden ? 2147483648L : 1073741824L;
            }
            secondaryFabVisibility = fabHidden ? 8 : 0;
         } else {
            secondaryFabVisibility = 0;
         }
      } else {
         // Defaults for when nothing in the block's mask changed. The write steps below test the
         // same masks, so these defaults are not applied to the views.
         motionAlertBackground = null;
         soundButtonBackground = null;
         motionButtonForeground = null;
         motionIconForeground = null;
         deviceStatus = null;
         statusMessage = null;
         sosPausedObservable = null;
         batteryDescription = null;
         showTemperature = null;
         deviceStatusData = null;
         preferences = null;
         deviceDetail = null;
         motionIcon = null;
         motionProgressVisibility = 0;
         soundStateColor = 0;
         secondaryFabVisibility = 0;
         soundIconVisibility = 0;
         soundProgressVisibility = 0;
         motionIconVisibility = 0;
         motionState = 0;
         soundAnimationVisibility = 0;
         aboveHighLimit = 0;
         sosPausedValue = false;
         sosPaused = false;
         actionAvailable = false;
         belowLowLimit = 0;
         temperatureEnabled = false;
         sosTracking = false;
         soundPlaying = false;
         loading = false;
         motionUnavailable = false;
         motionActive = 0;
         loadingVisibility = 0;
         statusMessageVisibility = 0;
      }
      boolean notOnboarding;
      // Runs only when bit 51 shows the lock is hidden. It reads the status string again and
      // compares it with Onboarding; a null status counts as not onboarding and so leaves
      // thumbnailImage enabled.
      if ((dirtyFlags & 0x8000000000000L) != 0L) {
         LiveData<String> statusData = viewModel != null ? viewModel.getLastLocationString() : deviceStatusData;
         this.updateLiveDataRegistration(5, statusData);
         if (statusData != null) {
            deviceStatus = statusData.getValue();
         }
         notOnboarding = !(deviceStatus != null ? deviceStatus.equals("Onboarding") : false);
      } else {
         notOnboarding = false;
      }
      String locationUpdated;
      // Runs only when bit 10 of the second word shows SOS tracking is off. The relative time from
      // slot 6 goes into the tag_detail_locationUpdated string, and a null time is passed as a
      // null argument.
      if ((dirtyFlags1 & 0x400L) != 0L) {
         LiveData<String> updatedTimeData;
         if (viewModel != null) {
            updatedTimeData = viewModel.getRelativeUpdatedTime();
         } else {
            updatedTimeData = null;
         }
         this.updateLiveDataRegistration(6, updatedTimeData);
         String updatedTime = updatedTimeData != null ? updatedTimeData.getValue() : null;
         locationUpdated = this.thumbnailTitle.getResources().getString(R.string.tag_detail_locationUpdated, updatedTime);
      } else {
         locationUpdated = null;
      }
      // Reached only after bit 58 recorded not paused. The banner counts as shown when
      // getSosActive is true and the paused value is false: VISIBLE (0) if shown, GONE otherwise.
      long sosBannerDirty = dirtyFlags & 0x400000000000000L;
      int sosBannerVisibility;
      if (sosBannerDirty != 0L) {
         ObservableBoolean sosActiveObservable;
         if (viewModel != null) {
            sosPausedObservable = viewModel.getLostDeviceVisible();
            sosActiveObservable = viewModel.getSosActive();
         } else {
            sosActiveObservable = null;
         }
         this.updateRegistration(8, sosPausedObservable);
         this.updateRegistration(13, sosActiveObservable);
         boolean paused = sosPausedObservable != null ? sosPausedObservable.get() : sosPausedValue;
         boolean sosBannerShown = (sosActiveObservable != null ? sosActiveObservable.get() : false) & !paused;
         if (sosBannerDirty != 0L) {
            dirtyFlags1 |= sosBannerShown ? 2L : 1L;
         }
         if (!sosBannerShown) {
            sosBannerVisibility = 8;
         } else {
            sosBannerVisibility = 0;
         }
      } else {
         sosBannerVisibility = 0;
      }
      boolean highAlert;
      // The high-temperature push preference is read only when bit 3 recorded a reading at or
      // above the high limit. A null preference counts as false.
      if ((dirtyFlags1 & 8L) != 0L && ViewDataBinding.safeUnbox(preferences != null ? preferences.getHighTemperaturePushNotificationsEnabled() : null)) {
         highAlert = true;
      } else {
         highAlert = false;
      }
      // Chosen only when bit 36 recorded SOS tracking off: ic_sound_stop while slot 10 is true,
      // and ic_play_sound otherwise.
      Drawable soundIcon = (dirtyFlags & 0x1000000000L) != 0L
            ? AppCompatResources.getDrawable(this.leadingIcon.getContext(), soundPlaying ? R.drawable.ic_sound_stop : R.drawable.ic_play_sound) : null;
      // Built only when bit 38 recorded sensing on: motion_alert_turn_off while getLoading in slot
      // 17 is true, and motion_alert_turn_on otherwise.
      long motionAlertTextDirty = dirtyFlags & 0x4000000000L;
      String motionAlertText;
      if (motionAlertTextDirty != 0L) {
         ObservableBoolean motionAlertObservable;
         if (viewModel != null) {
            motionAlertObservable = viewModel.getLoading();
         } else {
            motionAlertObservable = null;
         }
         this.updateRegistration(17, motionAlertObservable);
         boolean motionAlertOn;
         if (motionAlertObservable != null) {
            motionAlertOn = motionAlertObservable.get();
         } else {
            motionAlertOn = false;
         }
         if (motionAlertTextDirty != 0L) {
            dirtyFlags |= motionAlertOn ? 140737488355328L : 70368744177664L;
         }
         Resources resources;
         int textRes;
         if (motionAlertOn) {
            resources = this.thirdPanelText.getResources();
            textRes = R.string.motion_alert_turn_off;
         } else {
            resources = this.thirdPanelText.getResources();
            textRes = R.string.motion_alert_turn_on;
         }
         motionAlertText = resources.getString(textRes);
      } else {
         motionAlertText = null;
      }
      // The low alert follows the same rule, gated by bit 61.
      boolean lowAlert = (dirtyFlags & 0x2000000000000000L) != 0L && ViewDataBinding.safeUnbox(preferences != null ? preferences.getLowTemperaturePushNotificationsEnabled() : null);
      boolean refreshHidden;
      // getNotifyFlag is read only when bit 34 recorded tracking off. It is not a registered slot,
      // so it is read again only when a slot-1 mask bit is dirty.
      if ((dirtyFlags & 0x400000000L) != 0L) {
         refreshHidden = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getNotifyFlag() : null);
      } else {
         refreshHidden = false;
      }
      int motionTriggered;
      // State 8 of slot 14 counts only when bit 48 recorded the state as not 6.
      if ((dirtyFlags & 0x1000000000000L) != 0L && motionState == 8) {
         motionTriggered = 1;
      } else {
         motionTriggered = 0;
      }
      long refreshDirty = dirtyFlags & 0xa00002L;
      int refreshVisibility;
      // Tracking forces the refresh image to hide; otherwise getNotifyFlag decides. Example:
      // tracking off with the flag false gives VISIBLE (0), and tracking on gives GONE (8).
      if (refreshDirty != 0L) {
         if (loading) {
            refreshHidden = true;
         }
         if (refreshDirty != 0L) {
            dirtyFlags |= refreshHidden ? 36028797018963968L : 18014398509481984L;
         }
         refreshVisibility = refreshHidden ? 8 : 0;
      } else {
         refreshVisibility = 0;
      }
      long soundIconDirty = dirtyFlags & 0xa10500L;
      // SOS tracking replaces the play or stop icon with ic_sound_play_red.
      if (soundIconDirty != 0L) {
         if (sosTracking) {
            soundIcon = AppCompatResources.getDrawable(this.leadingIcon.getContext(), R.drawable.ic_sound_play_red);
         }
      } else {
         soundIcon = null;
      }
      long motionTextDirty = dirtyFlags & 0xa20010L;
      // Sensing off replaces the on/off text with motion_alert_unavailable.
      if (motionTextDirty != 0L) {
         if (motionUnavailable) {
            motionAlertText = this.thirdPanelText.getResources().getString(R.string.motion_alert_unavailable);
         }
      } else {
         motionAlertText = null;
      }
      long motionViewsDirty = dirtyFlags & 0xa04000L;
      int loadingAnimationVisibility;
      if (motionViewsDirty != 0L) {
         // loadingAnimation is shown for state 6 or 8 of slot 14 and is GONE for any other state.
         // Example: state 8 gives VISIBLE and state 5 gives GONE.
         loadingAnimationVisibility = (motionActive != 0 || motionTriggered != 0) ? 0 : 8;
      } else {
         loadingAnimationVisibility = 0;
      }
      long enabledDirty = dirtyFlags & 0xa000a0L;
      boolean thumbnailEnabled;
      if (enabledDirty != 0L) {
         // thumbnailImage is enabled only when the lock is hidden and the status string is not
         // Onboarding.
         thumbnailEnabled = actionAvailable && notOnboarding;
      } else {
         thumbnailEnabled = false;
      }
      long fifthPanelDirty = dirtyFlags & 0xa02108L;
      // fifthPanel is GONE while paused. Otherwise it follows the SOS banner, which is VISIBLE
      // only while getSosActive is true.
      int fifthPanelVisibility = fifthPanelDirty != 0L ? (sosPaused ? 8 : sosBannerVisibility) : 0;
      long temperatureDirty = dirtyFlags & 0xa00001L;
      if (temperatureDirty != 0L) {
         // An alert flag survives only if its limit was crossed, so a preference that is switched
         // on still yields false while the reading stays inside the limits.
         if (belowLowLimit == 0) {
            lowAlert = false;
         }
         if (aboveHighLimit == 0) {
            highAlert = false;
         }
      } else {
         highAlert = false;
         lowAlert = false;
      }
      long locationTextDirty = dirtyFlags & 0xa10140L;
      if (locationTextDirty != 0L) {
         // While SOS tracking, the sos_tracking text replaces the updated-time line in
         // thumbnailTitle.
         if (sosTracking) {
            locationText = this.thumbnailTitle.getResources().getString(R.string.sos_tracking);
         } else {
            locationText = locationUpdated;
         }
      }
      // Listeners are attached only in a full rebind, bit 23. The view-to-id mapping is in the
      // constructor, and the id-to-call mapping is in onClick.
      if ((dirtyFlags & 0x800000L) != 0L) {
         this.primaryFab.setOnClickListener(this.mCallback4);
         this.secondaryFab.setOnClickListener(this.mCallback3);
         this.coordinatorLayout.setOnClickListener(this.mCallback7);
         this.contentLayout.setOnClickListener(this.mCallback14);
         this.headerLayout.setOnClickListener(this.mCallback13);
         this.cardLayout.setOnClickListener(this.mCallback18);
         this.fragmentContainer.setOnClickListener(this.mCallback8);
         this.firstPanel.setOnClickListener(this.mCallback9);
         this.secondPanel.setOnClickListener(this.mCallback12);
         this.loadingAnimation.setOnClickListener(this.mCallback17);
         this.thirdPanelImage.setOnClickListener(this.mCallback6);
         this.thirdPanel.setOnClickListener(this.mCallback5);
         this.fourthPanel.setOnClickListener(this.mCallback15);
         this.secondLoadingAnimation.setOnClickListener(this.mCallback16);
         this.ninthPanelText.setOnClickListener(this.mCallback11);
      }
      if ((dirtyFlags & 0xa80000L) != 0L) {
         this.secondaryFab.setVisibility(secondaryFabVisibility);
      }
      // Applies the find-progress results from slot 12.
      if ((dirtyFlags & 0xa01000L) != 0L) {
         this.leadingIcon.setVisibility(soundIconVisibility);
         this.firstProgress.setVisibility(soundProgressVisibility);
         this.fifthPanelText.setTextColor(soundStateColor);
         this.secondLoadingAnimation.setVisibility(soundAnimationVisibility);
      }
      // leadingIcon gets the SOS, stop or play icon. ViewBindingAdaptersKt sets seventhPanelText
      // from both the SOS tracking state and slot 10.
      if (soundIconDirty != 0L) {
         ViewBindingAdaptersKt.setImageViewDrawable(this.leadingIcon, soundIcon);
         ViewBindingAdaptersKt.setSoundText(this.seventhPanelText, sosTracking, soundPlaying);
      }
      if ((0xa40000L & dirtyFlags) != 0L) {
         ViewBindingAdapter.setBackground(this.headerLayout, motionAlertBackground);
      }
      if (motionViewsDirty != 0L) {
         // View.setForeground is available from API 23, so older devices keep the foregrounds set
         // in the layout.
         if (ViewDataBinding.getBuildSdkInt() >= 23) {
            this.headerLayout.setForeground(motionButtonForeground);
            this.thumbnailImage.setForeground(motionIconForeground);
         }
         this.thumbnailImage.setVisibility(motionIconVisibility);
         this.secondProgress.setVisibility(motionProgressVisibility);
         this.loadingAnimation.setVisibility(loadingAnimationVisibility);
      }
      if ((0xa08000L & dirtyFlags) != 0L) {
         ViewBindingAdapter.setBackground(this.cardLayout, soundButtonBackground);
      }
      if ((0xa00010L & dirtyFlags) != 0L) {
         ViewBindingAdapter.setBackground(this.thumbnailImage, motionIcon);
      }
      if (enabledDirty != 0L) {
         this.thumbnailImage.setEnabled(thumbnailEnabled);
      }
      if (locationTextDirty != 0L) {
         TextViewBindingAdapter.setText(this.thumbnailTitle, locationText);
      }
      // Passes the support check, both alert flags and the detail to the include, which renders
      // them when it runs at the end of this pass.
      if (temperatureDirty != 0L) {
         this.temperatureLayout.setFlagThree(temperatureEnabled);
         this.temperatureLayout.setFlagTwo(highAlert);
         this.temperatureLayout.setFlagOne(lowAlert);
         this.temperatureLayout.setTagDeviceDetail(deviceDetail);
      }
      if ((0xa00200L & dirtyFlags) != 0L) {
         this.temperatureLayout.setFlagFour(showTemperature);
      }
      if (motionTextDirty != 0L) {
         TextViewBindingAdapter.setText(this.thirdPanelText, motionAlertText);
      }
      if ((dirtyFlags & 0xa00002L) != 0L) {
         this.thirdProgress.setVisibility(loadingVisibility);
         this.thirdPanelImage.setVisibility(refreshVisibility);
      }
      if (fifthPanelDirty != 0L) {
         this.fifthPanel.setVisibility(fifthPanelVisibility);
      }
      // The banner include receives the view model on a new view model or a full rebind.
      if ((0xa00000L & dirtyFlags) != 0L) {
         if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.eighthPanelText.setContentDescription(batteryDescription);
         }
         this.header.setViewModel(viewModel);
      }
      // The fragment reaches the banner include on bit 22 or bit 23.
      if ((0xc00000L & dirtyFlags) != 0L) {
         this.header.setFragment(fragment);
      }
      if ((0xa00020L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.tenthPanelText, deviceStatus);
      }
      if ((0xa00800L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.eleventhPanelText, statusMessage);
      }
      if ((dirtyFlags & 0xa00004L) != 0L) {
         this.eleventhPanelText.setVisibility(statusMessageVisibility);
      }
      // The includes run last, so they render the values just set on them in this pass.
      ViewDataBinding.executeBindingsOn(this.header);
      ViewDataBinding.executeBindingsOn(this.temperatureLayout);
   }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
