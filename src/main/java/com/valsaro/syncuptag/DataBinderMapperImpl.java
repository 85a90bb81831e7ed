/*
 * Maps Android layout resource ids and root-view tag strings to generated binding classes for the
 * data binding library. A static SparseIntArray turns each R.layout id into a dense internal id
 * from 1 to 147. getDataBinder reads the root view's tag, then picks one of three bind methods by
 * splitting that id into blocks of fifty; the chosen switch builds a binding only when the tag
 * equals the expected "layout/<name>_0" string. getLayoutId runs the reverse path through a
 * tag-to-resource HashMap, and convertBrIdToString resolves variable ids through a one-entry
 * table. collectDependencies names other modules' mappers, which cover layouts this class returns
 * null for.
 */
package com.valsaro.syncuptag;

import android.util.SparseIntArray;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutLocationHistoryBindingImpl;
import app.databinding.CreateGeoFenceFragmentBindingImpl;
import app.databinding.SharingDetailBinding;
import app.databinding.LoadingBinding;
import app.databinding.GeofenceListBinding;
import app.databinding.VirtualBoundaryBinding;
import app.databinding.DeviceSharingBinding;
import app.databinding.BatteryInfoBinding;
import app.databinding.PushBannerBinding;
import app.databinding.DialogBinding;
import app.databinding.ErrorTagBinding;
import app.databinding.OnboardingBinding;
import app.databinding.AboutMotionAlertBinding;
import app.databinding.CreateInviteSuccessBinding;
import app.databinding.EditTrackerSharingBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.SquareAnimationBinding;
import app.databinding.FragmentVbAdjustBindingImpl;
import app.databinding.NotificationItemBinding;
import app.databinding.LocationPermissionBinding;
import app.databinding.SingleButtonBinding;
import app.databinding.ThreeButtonDialogBindingImpl;
import app.databinding.ToolbarNavBindingImpl;
import app.databinding.VirtualBoundaryLoadingBindingImpl;
import app.databinding.AboutSosBinding;
import app.databinding.FragmentCreateVbConfirmDetailsBindingImpl;
import app.databinding.InviteCodeBinding;
import app.databinding.PushNotificationBinding;
import app.databinding.FragmentSecondaryUserManualCodeEntryBindingImpl;
import app.databinding.FragmentVbDetailsBindingImpl;
import app.databinding.ListItemNotificationHeaderBindingImpl;
import app.databinding.LufAdvanceSettingsBinding;
import app.databinding.SharedVirtualBoundaryBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.NavHostBinding;
import app.databinding.AddressBinding;
import app.databinding.AboutTrackingModeBinding;
import app.databinding.VirtualBoundaryConfirmBinding;
import app.databinding.ErrorScreenBinding;
import app.databinding.ManualImeiEntryBinding;
import app.databinding.BiometricSettingsBinding;
import app.databinding.LottieWebViewBinding;
import app.databinding.GeofenceTextBinding;
import app.databinding.TagLufUpdateBinding;
import app.databinding.VirtualBoundariesBinding;
import app.databinding.LocationBannerBinding;
import app.databinding.HistoryBindingImpl;
import app.databinding.UserProfileBinding;
import app.databinding.FragmentCustomerSupportBindingImpl;
import app.databinding.ExtendedBatteryInfoBinding;
import app.databinding.MapFragmentBinding;
import app.databinding.ShakeToReportBinding;
import app.databinding.NetworkStatusItemBinding;
import app.databinding.ListItemTagsBindingImpl;
import app.databinding.TagListFragmentBinding;
import app.databinding.ObservableVisibilityBinding;
import app.databinding.TagDetailsDialogBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.QrImeiSuccessBinding;
import app.databinding.DeclineDobBinding;
import app.databinding.GuestAgeConfirmationBinding;
import app.databinding.AlertSettingsBinding;
import app.databinding.ShareInviteCodeResendBinding;
import app.databinding.InviteCodeOnBoardingBinding;
import app.databinding.LocationHistoryErrorBinding;
import app.databinding.MapTypeBinding;
import app.databinding.SafeZoneAdaperVbHeaderBindingImpl;
import app.databinding.DeviceOverviewBinding;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.AddDeviceScreenBinding;
import app.databinding.TrackerSettingsBinding;
import app.databinding.WebViewScreenBinding;
import app.databinding.ChildInviteScreenBinding;
import app.databinding.ShareNamingCodeBinding;
import app.databinding.ItemDrawerTagBindingImpl;
import app.databinding.LocationHistoryBinding;
import app.databinding.MoreScreenBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.NotificationPromptBinding;
import app.databinding.PleaseSelectRangeBinding;
import app.databinding.FragmentDeviceSettingBindingImpl;
import app.databinding.InviteInquiryBinding;
import app.databinding.NotificationFragmentBinding;
import app.databinding.ShareFragmentBinding;
import app.databinding.TagDetailItemBinding;
import app.databinding.LocationHistoryItemBinding;
import app.databinding.NoInternetFragmentBinding;
import app.databinding.PlainLayoutBinding;
import app.databinding.ErrorDialogBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.AgeGateBinding;
import app.databinding.NoDeviceInfoBinding;
import app.databinding.ReviewTermsBinding;
import app.databinding.FragmentNotificationSettingsBindingImpl;
import app.databinding.ShareTrackerStep3Binding;
import app.databinding.KnowYourTrackerBinding;
import app.databinding.InfyPodOverviewBinding;
import app.databinding.ViewPagerTabsBinding;
import app.databinding.WhatIsSharingBinding;
import app.databinding.TemperatureBinding;
import app.databinding.ErrorTagBindingImpl;
import app.databinding.AgeSelectBinding;
import app.databinding.SharingGroupBinding;
import app.databinding.FragmentLightSensorSettingsBindingImpl;
import app.databinding.ShimmerLoadingBinding;
import app.databinding.SharingTrackersBinding;
import app.databinding.TagDeviceListBinding;
import app.databinding.LocationHistoryItemBindingImpl;
import app.databinding.PresetTagTypeItemBinding;
import app.databinding.GuestShareBinding;
import app.databinding.TagTemperatureBinding;
import app.databinding.FeatureNotAvailableDialogBindingImpl;
import app.databinding.AgeValidationBindingImpl;
import app.databinding.LocationHistoryBindingImpl;
import app.databinding.PersonalizeTagTypeBinding;
import app.databinding.TopImageBinding;
import app.databinding.InfyPodInfoBinding;
import app.databinding.LocationHistoryItemDrawerLayoutBindingImpl;
import app.databinding.PresetTagItemBinding;
import app.databinding.ImageHeaderDialogBinding;
import app.databinding.TermsAlertDialogLayoutBindingImpl;
import app.databinding.SettingsLegalBinding;
import app.databinding.AppUpdateBinding;
import app.databinding.FragmentEditGeoFenceBindingImpl;
import app.databinding.FragmentLocationHistoryItemScreenBindingImpl;
import app.databinding.PresetListBinding;
import app.databinding.TemperatureSettingsBinding;
import app.databinding.PushNotificationBannerBinding;
import app.databinding.LocationHistoryShimmerLayoutBindingImpl;
import app.databinding.PresetTagTypeCellBindingImpl;
import app.databinding.AlertDialogBindingImpl;
import app.databinding.TransitionsContainerBindingImpl;
import app.databinding.AboutGuestSharingBindingImpl;
import app.databinding.CameraPermissionBindingImpl;
import app.databinding.EditPhotoScreenBinding;
import app.databinding.FragmentLocationPermissionBindingImpl;
import app.databinding.RequestPermissionBinding;
import app.databinding.AcceptTermsBinding;
import app.databinding.DeviceSharingItemBinding;
import app.databinding.LocationHistoryShimmerShortLayoutBindingImpl;
import app.databinding.PushNoficationBannerBindingImpl;
import app.databinding.DialogOptionsBinding;
import app.databinding.NewFeatureTooltipBinding;
import app.databinding.AboutLightSensorScreenBinding;
import app.databinding.MapFragmentBindingImpl;
import app.databinding.AddVirtualBoundaryBinding;

/**
 * All tables are static and filled once in class initializers, so every instance shares them.
 * layoutIds, the three bind switches and InnerLayoutIdLookup must list the same layouts with
 * matching numbers and tags. A layout that is present in getLayoutId's map but has no layoutIds
 * entry or case resolves to a resource id for which getDataBinder returns null, so one edit
 * touches all three places.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the internal ids used by the switches.
   * SparseIntArray.get returns 0 for an absent key, so 0 is never assigned here, and getDataBinder
   * treats any result not above 0 as not handled. The constructor argument is only an initial
   * capacity, and the array grows as entries are put.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(146);

  static {
    // Numbering starts at 1 because 0 is the not-found value. Layouts are numbered in the
    // alphabetical order of their resource names, and each number must equal the case label that
    // builds its binding: account_error gets 1 and is built by case 1 of bindLayoutGroupOne.
    layoutIds.put(R.layout.account_error, 1);
    layoutIds.put(R.layout.activity_create_virtual_boundary, 2);
    layoutIds.put(R.layout.activity_edit_virtual_boundary, 3);
    layoutIds.put(R.layout.activity_location_history, 4);
    layoutIds.put(R.layout.activity_login, 5);
    layoutIds.put(R.layout.activity_main, 6);
    layoutIds.put(R.layout.allow_push_notification, 7);
    layoutIds.put(R.layout.device_location_off_dialog, 8);
    layoutIds.put(R.layout.error_tag, 9);
    layoutIds.put(R.layout.feature_not_available_dialog, 10);
    layoutIds.put(R.layout.fragment_about, 11);
    layoutIds.put(R.layout.fragment_about_guest_sharing, 12);
    layoutIds.put(R.layout.fragment_about_light_sensor, 13);
    layoutIds.put(R.layout.fragment_about_location_history, 14);
    layoutIds.put(R.layout.fragment_about_motion_alert, 15);
    layoutIds.put(R.layout.fragment_about_sos, 16);
    layoutIds.put(R.layout.fragment_about_tracking_mode, 17);
    layoutIds.put(R.layout.fragment_account_settings, 18);
    layoutIds.put(R.layout.fragment_activation_success, 19);
    layoutIds.put(R.layout.fragment_add_device, 20);
    layoutIds.put(R.layout.fragment_age_gate_range, 21);
    layoutIds.put(R.layout.fragment_age_gate_screen, 22);
    layoutIds.put(R.layout.fragment_age_gate_selection, 23);
    layoutIds.put(R.layout.fragment_age_range_validation, 24);
    layoutIds.put(R.layout.fragment_app_update_details, 25);
    layoutIds.put(R.layout.fragment_camera_permission_denied, 26);
    layoutIds.put(R.layout.fragment_create_geo_fence, 27);
    layoutIds.put(R.layout.fragment_create_invite_success, 28);
    layoutIds.put(R.layout.fragment_create_vb_confirm_details, 29);
    layoutIds.put(R.layout.fragment_create_vb_history_confirm_details, 30);
    layoutIds.put(R.layout.fragment_customer_support, 31);
    layoutIds.put(R.layout.fragment_decline_dob, 32);
    layoutIds.put(R.layout.fragment_device_profile, 33);
    layoutIds.put(R.layout.fragment_device_setting, 34);
    layoutIds.put(R.layout.fragment_device_setup_mode, 35);
    layoutIds.put(R.layout.fragment_device_sharing, 36);
    layoutIds.put(R.layout.fragment_edit_address_details, 37);
    layoutIds.put(R.layout.fragment_edit_geo_fence, 38);
    layoutIds.put(R.layout.fragment_edit_photo, 39);
    layoutIds.put(R.layout.fragment_edit_profile_icon, 40);
    layoutIds.put(R.layout.fragment_edit_tracker_sharing, 41);
    layoutIds.put(R.layout.fragment_enter_age, 42);
    layoutIds.put(R.layout.fragment_error, 43);
    layoutIds.put(R.layout.fragment_extended_battery_life_info_card, 44);
    layoutIds.put(R.layout.fragment_guest_age_confirmation, 45);
    layoutIds.put(R.layout.fragment_helpcenter_web_view, 46);
    layoutIds.put(R.layout.fragment_invite_inquiry, 47);
    layoutIds.put(R.layout.fragment_invite_through_email_address, 48);
    layoutIds.put(R.layout.fragment_light_sensor_settings, 49);
    // Id 50 is the last one in the first block, because (50 - 1) / 50 = 0, so bindLayoutGroupOne
    // handles it.
    layoutIds.put(R.layout.fragment_location_history, 50);
    // Id 51 starts the second block: (51 - 1) / 50 = 1 routes it to bindLayoutGroupTwo.
    // Renumbering a layout across this line means moving its case into the other method too.
    layoutIds.put(R.layout.fragment_location_history_item_screen, 51);
    layoutIds.put(R.layout.fragment_location_permission, 52);
    layoutIds.put(R.layout.fragment_login, 53);
    layoutIds.put(R.layout.fragment_logout_dialog, 54);
    layoutIds.put(R.layout.fragment_low_battery_settings, 55);
    layoutIds.put(R.layout.fragment_manual_entry, 56);
    layoutIds.put(R.layout.fragment_maps, 57);
    layoutIds.put(R.layout.fragment_motion_alert, 58);
    layoutIds.put(R.layout.fragment_no_invite, 59);
    layoutIds.put(R.layout.fragment_notification, 60);
    layoutIds.put(R.layout.fragment_notification_settings, 61);
    layoutIds.put(R.layout.fragment_notification_shimmer_layout, 62);
    layoutIds.put(R.layout.fragment_personalize_icon, 63);
    layoutIds.put(R.layout.fragment_preset_tag_type, 64);
    layoutIds.put(R.layout.fragment_request_permission, 65);
    layoutIds.put(R.layout.fragment_safe_zone, 66);
    layoutIds.put(R.layout.fragment_scan, 67);
    layoutIds.put(R.layout.fragment_secondary_user_manual_code_entry, 68);
    layoutIds.put(R.layout.fragment_settings_bio_login, 69);
    layoutIds.put(R.layout.fragment_shake_to_report_settings, 70);
    layoutIds.put(R.layout.fragment_share_invite_code_resend, 71);
    layoutIds.put(R.layout.fragment_share_naming_code, 72);
    layoutIds.put(R.layout.fragment_share_tag, 73);
    layoutIds.put(R.layout.fragment_share_tracker_step3, 74);
    layoutIds.put(R.layout.fragment_share_with_screen, 75);
    layoutIds.put(R.layout.fragment_splash, 76);
    layoutIds.put(R.layout.fragment_temperature_settings, 77);
    layoutIds.put(R.layout.fragment_terms, 78);
    layoutIds.put(R.layout.fragment_tracker_list, 79);
    layoutIds.put(R.layout.fragment_vb_adjust, 80);
    layoutIds.put(R.layout.fragment_vb_details, 81);
    layoutIds.put(R.layout.fragment_web_view, 82);
    layoutIds.put(R.layout.internet_banner, 83);
    layoutIds.put(R.layout.invite_code_on_boarding_tab, 84);
    layoutIds.put(R.layout.item_drawer_tag, 85);
    layoutIds.put(R.layout.item_incomplete_profile, 86);
    layoutIds.put(R.layout.know_your_tracker_animation, 87);
    layoutIds.put(R.layout.layout_incomplete_tracker_profile_banner, 88);
    layoutIds.put(R.layout.light_sensor_info_card_layout, 89);
    layoutIds.put(R.layout.light_sensor_notification_banner_layout, 90);
    layoutIds.put(R.layout.list_item_device_sharing, 91);
    layoutIds.put(R.layout.list_item_device_sharing_with, 92);
    layoutIds.put(R.layout.list_item_notification, 93);
    layoutIds.put(R.layout.list_item_notification_header, 94);
    layoutIds.put(R.layout.list_item_safe_zones, 95);
    layoutIds.put(R.layout.list_item_tags, 96);
    layoutIds.put(R.layout.location_history_end_error_item, 97);
    layoutIds.put(R.layout.location_history_end_item, 98);
    layoutIds.put(R.layout.location_history_header_item, 99);
    // (100 - 1) / 50 = 1, so id 100 is still served by bindLayoutGroupTwo.
    layoutIds.put(R.layout.location_history_info_card_layout, 100);
    // (101 - 1) / 50 = 2, so from this id on the cases live in bindLayoutGroupThree.
    layoutIds.put(R.layout.location_history_item, 101);
    layoutIds.put(R.layout.location_history_item_drawer_layout, 102);
    layoutIds.put(R.layout.location_history_shimmer_layout, 103);
    layoutIds.put(R.layout.location_history_shimmer_short_layout, 104);
    layoutIds.put(R.layout.location_info_card_layout, 105);
    layoutIds.put(R.layout.location_permission, 106);
    layoutIds.put(R.layout.luf_advance_settings_layout, 107);
    layoutIds.put(R.layout.luf_item_tag, 108);
    layoutIds.put(R.layout.map_drawer_layout, 109);
    layoutIds.put(R.layout.map_type_view, 110);
    layoutIds.put(R.layout.more_tab, 111);
    layoutIds.put(R.layout.no_internet_screen, 112);
    layoutIds.put(R.layout.on_boarding_tab, 113);
    layoutIds.put(R.layout.personalize_icon_header, 114);
    layoutIds.put(R.layout.personalize_icon_item, 115);
    layoutIds.put(R.layout.preset_tag_type_item, 116);
    layoutIds.put(R.layout.push_nofication_banner, 117);
    layoutIds.put(R.layout.push_notification_banner_layout, 118);
    layoutIds.put(R.layout.safe_zone_adaper_add_vb, 119);
    layoutIds.put(R.layout.safe_zone_adaper_guest_vb_header, 120);
    layoutIds.put(R.layout.safe_zone_adaper_no_device_added, 121);
    // safe_zone_adaper_no_vb here (122) and safe_zone_adapter_no_vb two lines down (124) are
    // separate resources, each with its own id, case and lookup key.
    layoutIds.put(R.layout.safe_zone_adaper_no_vb, 122);
    layoutIds.put(R.layout.safe_zone_adaper_vb_header, 123);
    layoutIds.put(R.layout.safe_zone_adapter_no_vb, 124);
    layoutIds.put(R.layout.safe_zone_page_loader, 125);
    layoutIds.put(R.layout.share_tag_info_card_layout, 126);
    layoutIds.put(R.layout.sprint_user_screen, 127);
    layoutIds.put(R.layout.sync_up_onboard_error, 128);
    layoutIds.put(R.layout.sync_up_tag_dialog, 129);
    layoutIds.put(R.layout.sync_up_tag_dialog_universal, 130);
    layoutIds.put(R.layout.sync_up_tag_error_dialog, 131);
    layoutIds.put(R.layout.syncup_tag_alert_dialog_layout, 132);
    layoutIds.put(R.layout.syncup_tag_demo_alert_dialog_layout, 133);
    layoutIds.put(R.layout.tag_detail_banner_layout, 134);
    layoutIds.put(R.layout.tag_details_dialog, 135);
    layoutIds.put(R.layout.tag_intro, 136);
    layoutIds.put(R.layout.tag_motion_alert_dialog_layout, 137);
    layoutIds.put(R.layout.tag_onboarding_dialog_layout, 138);
    layoutIds.put(R.layout.temperature_animation, 139);
    layoutIds.put(R.layout.temperature_layout, 140);
    layoutIds.put(R.layout.terms_alert_dialog_layout, 141);
    layoutIds.put(R.layout.toggle_custom_view, 142);
    layoutIds.put(R.layout.tooltip_top_layout, 143);
    layoutIds.put(R.layout.tour_animation, 144);
    layoutIds.put(R.layout.virtual_boundary_animation, 145);
    // Id 146 closes the alphabetical run; (146 - 1) / 50 = 2 keeps it in bindLayoutGroupThree,
    // which getDataBinder uses for ids up to 150.
    layoutIds.put(R.layout.virtual_boundary_auto_search, 146);
    // Added after the alphabetical run, so the earlier ids keep their numbers.
    layoutIds.put(R.layout.activity_download_t_life, 147);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root tag with the exact
   * string expected for its layout. equals is called on the literal, so a tag that is not a String
   * just fails the comparison. A mismatch throws IllegalArgumentException naming the layout and
   * the received tag instead of falling back. An id with no case returns null, which getDataBinder
   * passes straight to its caller.
   */
  private final ViewDataBinding bindLayoutGroupOne(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Id 1 is R.layout.account_error's entry in layoutIds, and this tag is also
      // InnerLayoutIdLookup's first key, so these three places are edited together.
      case  1:
        if ("layout/account_error_0".equals(tag)) {
          return new ErrorTagBinding(component, view);
        }
        // A wrong tag throws here rather than returning null, so getDataBinder never gives back
        // null for an id it owns. The message quotes the tag actually received, for example one
        // belonging to a different layout.
        throw new IllegalArgumentException("The tag for account_error is invalid. Received: " + tag);
      // Id 2 is activity_create_virtual_boundary. The binding type for each case is set only here
      // and need not share the layout's name.
      case  2:
        if ("layout/activity_create_virtual_boundary_0".equals(tag)) {
          return new ToolbarNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_virtual_boundary is invalid. Received: " + tag);
      // For R.layout.activity_edit_virtual_boundary, layoutIds gives 3, and (3 - 1) / 50 = 0
      // routes the call into this method and this case.
      case  3:
        if ("layout/activity_edit_virtual_boundary_0".equals(tag)) {
          return new NavHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_virtual_boundary is invalid. Received: " + tag);
      // Id 4, activity_location_history, is bound by HistoryBindingImpl; fragment_location_history
      // at case 50 builds a different class.
      case  4:
        if ("layout/activity_location_history_0".equals(tag)) {
          return new HistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_history is invalid. Received: " + tag);
      // Ids 5 and 6 are the login and main activity layouts, each with its own binding
      // implementation and tag string.
      case  5:
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      // Id 7, allow_push_notification. The match uses String.equals, so it is exact and
      // case-sensitive.
      case  7:
        if ("layout/allow_push_notification_0".equals(tag)) {
          return new NotificationPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for allow_push_notification is invalid. Received: " + tag);
      // Id 8, device_location_off_dialog, is one of several dialog layouts spread across all three
      // groups by alphabetical position rather than by kind.
      case  8:
        if ("layout/device_location_off_dialog_0".equals(tag)) {
          return new DialogMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for device_location_off_dialog is invalid. Received: " + tag);
      // Id 9, error_tag, builds ErrorTagBindingImpl, a different class from the ErrorTagBinding
      // that case 1 builds for account_error.
      case  9:
        if ("layout/error_tag_0".equals(tag)) {
          return new ErrorTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_tag is invalid. Received: " + tag);
      // Id 10, feature_not_available_dialog; (10 - 1) / 50 = 0 keeps it in this first group.
      case  10:
        if ("layout/feature_not_available_dialog_0".equals(tag)) {
          return new FeatureNotAvailableDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_not_available_dialog is invalid. Received: " + tag);
      // Id 11, fragment_about, is bound by SettingsLegalBinding, and the layout is tied to that
      // class only through this case.
      case  11:
        if ("layout/fragment_about_0".equals(tag)) {
          return new SettingsLegalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      // Ids 12 to 17 are the fragment_about_* layouts, numbered in the alphabetical order of their
      // resource names.
      case  12:
        if ("layout/fragment_about_guest_sharing_0".equals(tag)) {
          return new AboutGuestSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_guest_sharing is invalid. Received: " + tag);
      case  13:
        if ("layout/fragment_about_light_sensor_0".equals(tag)) {
          return new AboutLightSensorScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_light_sensor is invalid. Received: " + tag);
      case  14:
        if ("layout/fragment_about_location_history_0".equals(tag)) {
          return new AboutLocationHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_location_history is invalid. Received: " + tag);
      case  15:
        if ("layout/fragment_about_motion_alert_0".equals(tag)) {
          return new AboutMotionAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_motion_alert is invalid. Received: " + tag);
      case  16:
        if ("layout/fragment_about_sos_0".equals(tag)) {
          return new AboutSosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_sos is invalid. Received: " + tag);
      case  17:
        if ("layout/fragment_about_tracking_mode_0".equals(tag)) {
          return new AboutTrackingModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_tracking_mode is invalid. Received: " + tag);
      // Id 18, fragment_account_settings, builds a UserProfileBinding over the root view passed
      // into getDataBinder.
      case  18:
        if ("layout/fragment_account_settings_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      // Id 19, fragment_activation_success. Like every case, the constructor receives the
      // component and view from getDataBinder unchanged.
      case  19:
        if ("layout/fragment_activation_success_0".equals(tag)) {
          return new QrImeiSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_success is invalid. Received: " + tag);
      // Id 20, fragment_add_device, builds AddDeviceScreenBinding.
      case  20:
        if ("layout/fragment_add_device_0".equals(tag)) {
          return new AddDeviceScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
      // Ids 21 to 24 are the four age gate layouts, each with its own tag string and binding
      // class.
      case  21:
        if ("layout/fragment_age_gate_range_0".equals(tag)) {
          return new PleaseSelectRangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_age_gate_range is invalid. Received: " + tag);
      case  22:
        if ("layout/fragment_age_gate_screen_0".equals(tag)) {
          return new AgeGateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_age_gate_screen is invalid. Received: " + tag);
      case  23:
        if ("layout/fragment_age_gate_selection_0".equals(tag)) {
          return new AgeSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_age_gate_selection is invalid. Received: " + tag);
      case  24:
        if ("layout/fragment_age_range_validation_0".equals(tag)) {
          return new AgeValidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_age_range_validation is invalid. Received: " + tag);
      // Id 25, fragment_app_update_details; (25 - 1) / 50 = 0.
      case  25:
        if ("layout/fragment_app_update_details_0".equals(tag)) {
          return new AppUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_update_details is invalid. Received: " + tag);
      // Id 26, fragment_camera_permission_denied. A null tag never reaches any case, because
      // getDataBinder throws before dispatching.
      case  26:
        if ("layout/fragment_camera_permission_denied_0".equals(tag)) {
          return new CameraPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_permission_denied is invalid. Received: " + tag);
      // Id 27, fragment_create_geo_fence, has a counterpart fragment_edit_geo_fence at id 38 with
      // its own binding class.
      case  27:
        if ("layout/fragment_create_geo_fence_0".equals(tag)) {
          return new CreateGeoFenceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_geo_fence is invalid. Received: " + tag);
      case  28:
        if ("layout/fragment_create_invite_success_0".equals(tag)) {
          return new CreateInviteSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_invite_success is invalid. Received: " + tag);
      // Id 29, fragment_create_vb_confirm_details, and id 30,
      // fragment_create_vb_history_confirm_details, are separate layouts with separate tags and
      // bindings.
      case  29:
        if ("layout/fragment_create_vb_confirm_details_0".equals(tag)) {
          return new FragmentCreateVbConfirmDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_vb_confirm_details is invalid. Received: " + tag);
      case  30:
        if ("layout/fragment_create_vb_history_confirm_details_0".equals(tag)) {
          return new VirtualBoundaryConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_vb_history_confirm_details is invalid. Received: " + tag);
      // Id 31, fragment_customer_support, builds FragmentCustomerSupportBindingImpl.
      case  31:
        if ("layout/fragment_customer_support_0".equals(tag)) {
          return new FragmentCustomerSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_support is invalid. Received: " + tag);
      case  32:
        if ("layout/fragment_decline_dob_0".equals(tag)) {
          return new DeclineDobBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_decline_dob is invalid. Received: " + tag);
      // Ids 33 to 36 are the fragment_device_* layouts in alphabetical order.
      case  33:
        if ("layout/fragment_device_profile_0".equals(tag)) {
          return new TrackerSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_profile is invalid. Received: " + tag);
      case  34:
        if ("layout/fragment_device_setting_0".equals(tag)) {
          return new FragmentDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_setting is invalid. Received: " + tag);
      case  35:
        if ("layout/fragment_device_setup_mode_0".equals(tag)) {
          return new NoDeviceInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_setup_mode is invalid. Received: " + tag);
      case  36:
        if ("layout/fragment_device_sharing_0".equals(tag)) {
          return new SharingGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_sharing is invalid. Received: " + tag);
      // Id 37, fragment_edit_address_details, builds MapFragmentBindingImpl, a different class
      // from the MapFragmentBinding built for fragment_maps at id 57.
      case  37:
        if ("layout/fragment_edit_address_details_0".equals(tag)) {
          return new MapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_address_details is invalid. Received: " + tag);
      case  38:
        if ("layout/fragment_edit_geo_fence_0".equals(tag)) {
          return new FragmentEditGeoFenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_geo_fence is invalid. Received: " + tag);
      // Id 39, fragment_edit_photo, and id 40, fragment_edit_profile_icon, sit next to each other
      // only because of their names.
      case  39:
        if ("layout/fragment_edit_photo_0".equals(tag)) {
          return new EditPhotoScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_photo is invalid. Received: " + tag);
      case  40:
        if ("layout/fragment_edit_profile_icon_0".equals(tag)) {
          return new SharingDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile_icon is invalid. Received: " + tag);
      case  41:
        if ("layout/fragment_edit_tracker_sharing_0".equals(tag)) {
          return new EditTrackerSharingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_tracker_sharing is invalid. Received: " + tag);
      // Id 42, fragment_enter_age, is bound by InviteCodeBinding; as elsewhere, the class is
      // chosen per case.
      case  42:
        if ("layout/fragment_enter_age_0".equals(tag)) {
          return new InviteCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_age is invalid. Received: " + tag);
      // Id 43, fragment_error, builds ErrorScreenBinding, separate from both error-tag bindings in
      // cases 1 and 9.
      case  43:
        if ("layout/fragment_error_0".equals(tag)) {
          return new ErrorScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
      case  44:
        if ("layout/fragment_extended_battery_life_info_card_0".equals(tag)) {
          return new ExtendedBatteryInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_extended_battery_life_info_card is invalid. Received: " + tag);
      case  45:
        if ("layout/fragment_guest_age_confirmation_0".equals(tag)) {
          return new GuestAgeConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guest_age_confirmation is invalid. Received: " + tag);
      // Id 46, fragment_helpcenter_web_view, and id 82, fragment_web_view, are distinct layouts
      // with distinct binding classes.
      case  46:
        if ("layout/fragment_helpcenter_web_view_0".equals(tag)) {
          return new WebViewScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_helpcenter_web_view is invalid. Received: " + tag);
      case  47:
        if ("layout/fragment_invite_inquiry_0".equals(tag)) {
          return new InviteInquiryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_inquiry is invalid. Received: " + tag);
      // Id 48, fragment_invite_through_email_address, builds ReviewTermsBinding.
      case  48:
        if ("layout/fragment_invite_through_email_address_0".equals(tag)) {
          return new ReviewTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_through_email_address is invalid. Received: " + tag);
      case  49:
        if ("layout/fragment_light_sensor_settings_0".equals(tag)) {
          return new FragmentLightSensorSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_light_sensor_settings is invalid. Received: " + tag);
      // Id 50 is the last case here: (50 - 1) / 50 = 0, while 51 already gives 1 and goes to
      // bindLayoutGroupTwo.
      case  50:
        if ("layout/fragment_location_history_0".equals(tag)) {
          return new LocationHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_history is invalid. Received: " + tag);
    }
    // Reached only for an id with no case above. getDataBinder calls this method only for ids 1 to
    // 50, and each of those returns or throws first.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, which getDataBinder sends here when (id - 1) /
   * 50 equals 1. The tag check and error behaviour match bindLayoutGroupOne. An id outside 51..100
   * returns null.
   */
  private final ViewDataBinding bindLayoutGroupTwo(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Id 51, fragment_location_history_item_screen, gives (51 - 1) / 50 = 1, the first id routed
      // to this method.
      case  51:
        if ("layout/fragment_location_history_item_screen_0".equals(tag)) {
          return new FragmentLocationHistoryItemScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_history_item_screen is invalid. Received: " + tag);
      // Id 52, fragment_location_permission, is separate from location_permission at id 106, which
      // has its own tag and binding class.
      case  52:
        if ("layout/fragment_location_permission_0".equals(tag)) {
          return new FragmentLocationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_permission is invalid. Received: " + tag);
      // Id 53, fragment_login, builds LoadingBinding; activity_login at id 5 is bound separately.
      case  53:
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      // Id 54, fragment_logout_dialog, binds through DialogButtonsBinding.
      case  54:
        if ("layout/fragment_logout_dialog_0".equals(tag)) {
          return new DialogButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_dialog is invalid. Received: " + tag);
      // Id 55, fragment_low_battery_settings, builds PushNotificationBinding.
      case  55:
        if ("layout/fragment_low_battery_settings_0".equals(tag)) {
          return new PushNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_low_battery_settings is invalid. Received: " + tag);
      // Id 56, fragment_manual_entry, is distinct from fragment_secondary_user_manual_code_entry
      // at id 68.
      case  56:
        if ("layout/fragment_manual_entry_0".equals(tag)) {
          return new ManualImeiEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_entry is invalid. Received: " + tag);
      // Id 57, fragment_maps, builds MapFragmentBinding, not the MapFragmentBindingImpl used for
      // id 37.
      case  57:
        if ("layout/fragment_maps_0".equals(tag)) {
          return new MapFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps is invalid. Received: " + tag);
      // Id 58, fragment_motion_alert, builds AlertSettingsBinding.
      case  58:
        if ("layout/fragment_motion_alert_0".equals(tag)) {
          return new AlertSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_motion_alert is invalid. Received: " + tag);
      case  59:
        if ("layout/fragment_no_invite_0".equals(tag)) {
          return new ChildInviteScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_invite is invalid. Received: " + tag);
      // Ids 60 to 62 are the fragment_notification* layouts; the notification list row and its
      // header follow at 93 and 94.
      case  60:
        if ("layout/fragment_notification_0".equals(tag)) {
          return new NotificationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      case  61:
        if ("layout/fragment_notification_settings_0".equals(tag)) {
          return new FragmentNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
      case  62:
        if ("layout/fragment_notification_shimmer_layout_0".equals(tag)) {
          return new ShimmerLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_shimmer_layout is invalid. Received: " + tag);
      // Id 63, fragment_personalize_icon; its header and item rows are ids 114 and 115 in the
      // third group.
      case  63:
        if ("layout/fragment_personalize_icon_0".equals(tag)) {
          return new PersonalizeTagTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personalize_icon is invalid. Received: " + tag);
      // Id 64, fragment_preset_tag_type, is separate from preset_tag_type_item at id 116.
      case  64:
        if ("layout/fragment_preset_tag_type_0".equals(tag)) {
          return new PresetListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preset_tag_type is invalid. Received: " + tag);
      case  65:
        if ("layout/fragment_request_permission_0".equals(tag)) {
          return new RequestPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_permission is invalid. Received: " + tag);
      // Id 66, fragment_safe_zone. The safe_zone_* row layouts get ids 119 to 125 in
      // bindLayoutGroupThree.
      case  66:
        if ("layout/fragment_safe_zone_0".equals(tag)) {
          return new GeofenceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_safe_zone is invalid. Received: " + tag);
      // Id 67, fragment_scan, builds SquareAnimationBinding.
      case  67:
        if ("layout/fragment_scan_0".equals(tag)) {
          return new SquareAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
      case  68:
        if ("layout/fragment_secondary_user_manual_code_entry_0".equals(tag)) {
          return new FragmentSecondaryUserManualCodeEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_secondary_user_manual_code_entry is invalid. Received: " + tag);
      // Id 69, fragment_settings_bio_login, builds BiometricSettingsBinding.
      case  69:
        if ("layout/fragment_settings_bio_login_0".equals(tag)) {
          return new BiometricSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_bio_login is invalid. Received: " + tag);
      case  70:
        if ("layout/fragment_shake_to_report_settings_0".equals(tag)) {
          return new ShakeToReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shake_to_report_settings is invalid. Received: " + tag);
      // Ids 71 to 75 are the fragment_share_* layouts in alphabetical order.
      case  71:
        if ("layout/fragment_share_invite_code_resend_0".equals(tag)) {
          return new ShareInviteCodeResendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_invite_code_resend is invalid. Received: " + tag);
      case  72:
        if ("layout/fragment_share_naming_code_0".equals(tag)) {
          return new ShareNamingCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_naming_code is invalid. Received: " + tag);
      case  73:
        if ("layout/fragment_share_tag_0".equals(tag)) {
          return new ShareFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_tag is invalid. Received: " + tag);
      case  74:
        if ("layout/fragment_share_tracker_step3_0".equals(tag)) {
          return new ShareTrackerStep3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_tracker_step3 is invalid. Received: " + tag);
      case  75:
        if ("layout/fragment_share_with_screen_0".equals(tag)) {
          return new SharingTrackersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_with_screen is invalid. Received: " + tag);
      // Id 76, fragment_splash, builds TopImageBinding.
      case  76:
        if ("layout/fragment_splash_0".equals(tag)) {
          return new TopImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      case  77:
        if ("layout/fragment_temperature_settings_0".equals(tag)) {
          return new TemperatureSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temperature_settings is invalid. Received: " + tag);
      // Id 78, fragment_terms, is separate from terms_alert_dialog_layout at id 141.
      case  78:
        if ("layout/fragment_terms_0".equals(tag)) {
          return new AcceptTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      // Id 79, fragment_tracker_list, is bound by VirtualBoundaryBinding.
      case  79:
        if ("layout/fragment_tracker_list_0".equals(tag)) {
          return new VirtualBoundaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracker_list is invalid. Received: " + tag);
      // Ids 80 and 81 are the two fragment_vb_* layouts, each with its own Impl class.
      case  80:
        if ("layout/fragment_vb_adjust_0".equals(tag)) {
          return new FragmentVbAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vb_adjust is invalid. Received: " + tag);
      case  81:
        if ("layout/fragment_vb_details_0".equals(tag)) {
          return new FragmentVbDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vb_details is invalid. Received: " + tag);
      // Id 82, fragment_web_view, builds LottieWebViewBinding.
      case  82:
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new LottieWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      // Id 83, internet_banner, builds NetworkStatusItemBinding.
      case  83:
        if ("layout/internet_banner_0".equals(tag)) {
          return new NetworkStatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for internet_banner is invalid. Received: " + tag);
      case  84:
        if ("layout/invite_code_on_boarding_tab_0".equals(tag)) {
          return new InviteCodeOnBoardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_code_on_boarding_tab is invalid. Received: " + tag);
      // Id 85, item_drawer_tag, is a list-row layout; row layouts go through the same exact tag
      // check as full screens.
      case  85:
        if ("layout/item_drawer_tag_0".equals(tag)) {
          return new ItemDrawerTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_tag is invalid. Received: " + tag);
      case  86:
        if ("layout/item_incomplete_profile_0".equals(tag)) {
          return new TagDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incomplete_profile is invalid. Received: " + tag);
      // Id 87, know_your_tracker_animation, builds KnowYourTrackerBinding.
      case  87:
        if ("layout/know_your_tracker_animation_0".equals(tag)) {
          return new KnowYourTrackerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for know_your_tracker_animation is invalid. Received: " + tag);
      case  88:
        if ("layout/layout_incomplete_tracker_profile_banner_0".equals(tag)) {
          return new TagDeviceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_incomplete_tracker_profile_banner is invalid. Received: " + tag);
      // Ids 89 and 90 are the light_sensor_* layouts. Their info card sits among the other info
      // cards at 100 and 105 only in the sense of layout naming; each has its own case.
      case  89:
        if ("layout/light_sensor_info_card_layout_0".equals(tag)) {
          return new InfyPodInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for light_sensor_info_card_layout is invalid. Received: " + tag);
      case  90:
        if ("layout/light_sensor_notification_banner_layout_0".equals(tag)) {
          return new PushNotificationBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for light_sensor_notification_banner_layout is invalid. Received: " + tag);
      // Id 91, list_item_device_sharing, and id 92, list_item_device_sharing_with, have tags that
      // differ only by the _with part, and equals keeps them apart.
      case  91:
        if ("layout/list_item_device_sharing_0".equals(tag)) {
          return new DeviceSharingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_device_sharing is invalid. Received: " + tag);
      case  92:
        if ("layout/list_item_device_sharing_with_0".equals(tag)) {
          return new DeviceSharingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_device_sharing_with is invalid. Received: " + tag);
      // Ids 93 to 96 are the list_item_* rows.
      case  93:
        if ("layout/list_item_notification_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
      case  94:
        if ("layout/list_item_notification_header_0".equals(tag)) {
          return new ListItemNotificationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification_header is invalid. Received: " + tag);
      case  95:
        if ("layout/list_item_safe_zones_0".equals(tag)) {
          return new GeofenceTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_safe_zones is invalid. Received: " + tag);
      case  96:
        if ("layout/list_item_tags_0".equals(tag)) {
          return new ListItemTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tags is invalid. Received: " + tag);
      // Ids 97 to 100 are location_history_* layouts that come alphabetically before
      // location_history_item, which is id 101.
      case  97:
        if ("layout/location_history_end_error_item_0".equals(tag)) {
          return new LocationHistoryErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_history_end_error_item is invalid. Received: " + tag);
      // Id 98, location_history_end_item, builds LocationHistoryBinding, a class separate from the
      // LocationHistoryBindingImpl built at id 50.
      case  98:
        if ("layout/location_history_end_item_0".equals(tag)) {
          return new LocationHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_history_end_item is invalid. Received: " + tag);
      // Id 99, location_history_header_item, builds LocationHistoryItemBinding;
      // location_history_item at id 101 uses LocationHistoryItemBindingImpl.
      case  99:
        if ("layout/location_history_header_item_0".equals(tag)) {
          return new LocationHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_history_header_item is invalid. Received: " + tag);
      // Id 100 gives (100 - 1) / 50 = 1, the last id this method serves.
      case  100:
        if ("layout/location_history_info_card_layout_0".equals(tag)) {
          return new InfyPodOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_history_info_card_layout is invalid. Received: " + tag);
    }
    // Reached only for an id with no case. getDataBinder routes only ids 51 to 100 here, and each
    // of them returns or throws above.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 147, which getDataBinder sends here when (id - 1) /
   * 50 equals 2. That quotient holds for ids up to 150, so a new id added after 147 belongs in
   * this method. The tag check and thrown exception match the other two groups.
   */
  private final ViewDataBinding bindLayoutGroupThree(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101, location_history_item, gives (101 - 1) / 50 = 2, the first id routed to this
      // method.
      case  101:
        if ("layout/location_history_item_0".equals(tag)) {
          return new LocationHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_history_item is invalid. Received: " + tag);
      // Id 102, location_history_item_drawer_layout, builds its own Impl class.
      case  102:
        if ("layout/location_history_item_drawer_layout_0".equals(tag)) {
          return new LocationHistoryItemDrawerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_history_item_drawer_layout is invalid. Received: " + tag);
      // Ids 103 and 104 are the long and short location history shimmer layouts, with separate
      // tags and bindings.
      case  103:
        if ("layout/location_history_shimmer_layout_0".equals(tag)) {
          return new LocationHistoryShimmerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_history_shimmer_layout is invalid. Received: " + tag);
      case  104:
        if ("layout/location_history_shimmer_short_layout_0".equals(tag)) {
          return new LocationHistoryShimmerShortLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_history_shimmer_short_layout is invalid. Received: " + tag);
      // Id 105, location_info_card_layout, builds BatteryInfoBinding.
      case  105:
        if ("layout/location_info_card_layout_0".equals(tag)) {
          return new BatteryInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_info_card_layout is invalid. Received: " + tag);
      case  106:
        if ("layout/location_permission_0".equals(tag)) {
          return new LocationPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_permission is invalid. Received: " + tag);
      // Id 107, luf_advance_settings_layout, and id 108, luf_item_tag, are compared against their
      // tags exactly as spelled.
      case  107:
        if ("layout/luf_advance_settings_layout_0".equals(tag)) {
          return new LufAdvanceSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for luf_advance_settings_layout is invalid. Received: " + tag);
      case  108:
        if ("layout/luf_item_tag_0".equals(tag)) {
          return new TagLufUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for luf_item_tag is invalid. Received: " + tag);
      // Id 109, map_drawer_layout, binds through TagListFragmentBinding.
      case  109:
        if ("layout/map_drawer_layout_0".equals(tag)) {
          return new TagListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_drawer_layout is invalid. Received: " + tag);
      case  110:
        if ("layout/map_type_view_0".equals(tag)) {
          return new MapTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_type_view is invalid. Received: " + tag);
      // Id 111, more_tab, and id 113, on_boarding_tab, are separate layouts from
      // invite_code_on_boarding_tab at id 84.
      case  111:
        if ("layout/more_tab_0".equals(tag)) {
          return new MoreScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for more_tab is invalid. Received: " + tag);
      case  112:
        if ("layout/no_internet_screen_0".equals(tag)) {
          return new NoInternetFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_internet_screen is invalid. Received: " + tag);
      case  113:
        if ("layout/on_boarding_tab_0".equals(tag)) {
          return new ViewPagerTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for on_boarding_tab is invalid. Received: " + tag);
      // Ids 114 and 115 are the personalize_icon_* header and item rows.
      case  114:
        if ("layout/personalize_icon_header_0".equals(tag)) {
          return new PresetTagTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personalize_icon_header is invalid. Received: " + tag);
      case  115:
        if ("layout/personalize_icon_item_0".equals(tag)) {
          return new PresetTagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personalize_icon_item is invalid. Received: " + tag);
      // Id 116, preset_tag_type_item, builds PresetTagTypeCellBindingImpl.
      case  116:
        if ("layout/preset_tag_type_item_0".equals(tag)) {
          return new PresetTagTypeCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preset_tag_type_item is invalid. Received: " + tag);
      // Id 117, push_nofication_banner, and id 118, push_notification_banner_layout, are different
      // resources whose tags are compared exactly as spelled.
      case  117:
        if ("layout/push_nofication_banner_0".equals(tag)) {
          return new PushNoficationBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_nofication_banner is invalid. Received: " + tag);
      case  118:
        if ("layout/push_notification_banner_layout_0".equals(tag)) {
          return new PushBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for push_notification_banner_layout is invalid. Received: " + tag);
      // Ids 119 to 125 are the safe_zone_* row layouts. Their names use both adaper and adapter
      // spellings, and each spelling is a separate key.
      case  119:
        if ("layout/safe_zone_adaper_add_vb_0".equals(tag)) {
          return new SingleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for safe_zone_adaper_add_vb is invalid. Received: " + tag);
      case  120:
        if ("layout/safe_zone_adaper_guest_vb_header_0".equals(tag)) {
          return new SharedVirtualBoundaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for safe_zone_adaper_guest_vb_header is invalid. Received: " + tag);
      case  121:
        if ("layout/safe_zone_adaper_no_device_added_0".equals(tag)) {
          return new VirtualBoundariesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for safe_zone_adaper_no_device_added is invalid. Received: " + tag);
      // Id 122, safe_zone_adaper_no_vb, is not the same layout as safe_zone_adapter_no_vb at id
      // 124; each has its own tag and binding class.
      case  122:
        if ("layout/safe_zone_adaper_no_vb_0".equals(tag)) {
          return new ObservableVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for safe_zone_adaper_no_vb is invalid. Received: " + tag);
      case  123:
        if ("layout/safe_zone_adaper_vb_header_0".equals(tag)) {
          return new SafeZoneAdaperVbHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for safe_zone_adaper_vb_header is invalid. Received: " + tag);
      case  124:
        if ("layout/safe_zone_adapter_no_vb_0".equals(tag)) {
          return new AddVirtualBoundaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for safe_zone_adapter_no_vb is invalid. Received: " + tag);
      // Id 125, safe_zone_page_loader, builds PlainLayoutBinding.
      case  125:
        if ("layout/safe_zone_page_loader_0".equals(tag)) {
          return new PlainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for safe_zone_page_loader is invalid. Received: " + tag);
      case  126:
        if ("layout/share_tag_info_card_layout_0".equals(tag)) {
          return new WhatIsSharingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_tag_info_card_layout is invalid. Received: " + tag);
      // Id 127, sprint_user_screen, builds GuestShareBinding.
      case  127:
        if ("layout/sprint_user_screen_0".equals(tag)) {
          return new GuestShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sprint_user_screen is invalid. Received: " + tag);
      case  128:
        if ("layout/sync_up_onboard_error_0".equals(tag)) {
          return new ImageHeaderDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sync_up_onboard_error is invalid. Received: " + tag);
      // Ids 128 to 133 are the sync_up_* and syncup_* layouts. Both prefixes occur, and each tag
      // must be matched as written.
      case  129:
        if ("layout/sync_up_tag_dialog_0".equals(tag)) {
          return new AlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sync_up_tag_dialog is invalid. Received: " + tag);
      case  130:
        if ("layout/sync_up_tag_dialog_universal_0".equals(tag)) {
          return new DialogOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sync_up_tag_dialog_universal is invalid. Received: " + tag);
      case  131:
        if ("layout/sync_up_tag_error_dialog_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sync_up_tag_error_dialog is invalid. Received: " + tag);
      case  132:
        if ("layout/syncup_tag_alert_dialog_layout_0".equals(tag)) {
          return new ThreeButtonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syncup_tag_alert_dialog_layout is invalid. Received: " + tag);
      case  133:
        if ("layout/syncup_tag_demo_alert_dialog_layout_0".equals(tag)) {
          return new MessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for syncup_tag_demo_alert_dialog_layout is invalid. Received: " + tag);
      // Ids 134 to 138 are the tag_* layouts in alphabetical order.
      case  134:
        if ("layout/tag_detail_banner_layout_0".equals(tag)) {
          return new LocationBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_detail_banner_layout is invalid. Received: " + tag);
      case  135:
        if ("layout/tag_details_dialog_0".equals(tag)) {
          return new TagDetailsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_details_dialog is invalid. Received: " + tag);
      case  136:
        if ("layout/tag_intro_0".equals(tag)) {
          return new DeviceOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_intro is invalid. Received: " + tag);
      // Id 137, tag_motion_alert_dialog_layout, builds AlertDialogBinding, distinct from the
      // AlertDialogBindingImpl built at id 129.
      case  137:
        if ("layout/tag_motion_alert_dialog_layout_0".equals(tag)) {
          return new AlertDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_motion_alert_dialog_layout is invalid. Received: " + tag);
      case  138:
        if ("layout/tag_onboarding_dialog_layout_0".equals(tag)) {
          return new ErrorDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_onboarding_dialog_layout is invalid. Received: " + tag);
      // Ids 139 and 140 are the temperature_* layouts, with separate binding classes.
      case  139:
        if ("layout/temperature_animation_0".equals(tag)) {
          return new TemperatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for temperature_animation is invalid. Received: " + tag);
      case  140:
        if ("layout/temperature_layout_0".equals(tag)) {
          return new TagTemperatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for temperature_layout is invalid. Received: " + tag);
      case  141:
        if ("layout/terms_alert_dialog_layout_0".equals(tag)) {
          return new TermsAlertDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_alert_dialog_layout is invalid. Received: " + tag);
      // Id 142, toggle_custom_view, builds TransitionsContainerBindingImpl.
      case  142:
        if ("layout/toggle_custom_view_0".equals(tag)) {
          return new TransitionsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toggle_custom_view is invalid. Received: " + tag);
      case  143:
        if ("layout/tooltip_top_layout_0".equals(tag)) {
          return new NewFeatureTooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_top_layout is invalid. Received: " + tag);
      case  144:
        if ("layout/tour_animation_0".equals(tag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tour_animation is invalid. Received: " + tag);
      // Ids 145 and 146 are the virtual_boundary_* layouts.
      case  145:
        if ("layout/virtual_boundary_animation_0".equals(tag)) {
          return new VirtualBoundaryLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for virtual_boundary_animation is invalid. Received: " + tag);
      // Id 146 ends the alphabetical range; (146 - 1) / 50 = 2.
      case  146:
        if ("layout/virtual_boundary_auto_search_0".equals(tag)) {
          return new AddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for virtual_boundary_auto_search is invalid. Received: " + tag);
      // Id 147, activity_download_t_life, is the entry placed last in layoutIds. (147 - 1) / 50 =
      // 2 lands it in this method, so its case must live here.
      case  147:
        if ("layout/activity_download_t_life_0".equals(tag)) {
          return new databinding.ActivityDownloadTLifeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_t_life is invalid. Received: " + tag);
    }
    // Ids 148 to 150 would also be routed here by getDataBinder, and with no case they would come
    // back as null.
    return null;
  }

  /**
   * Returns a new list of new mapper instances for the data binding base adapters and four other
   * modules. The data binding library consults these mappers for layouts that this mapper does not
   * list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the five mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valsaro.actions.DataBinderMapperImpl());
    result.add(new com.valsaro.nalactivitysdk.DataBinderMapperImpl());
    result.add(new com.valsaro.pushhandlersdk.DataBinderMapperImpl());
    result.add(new com.valsaro.signupsdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns an R.layout id into a binding for the inflated root view. A layout missing from
   * layoutIds gives 0 and returns null without touching the view. For a listed layout, the view
   * must carry a tag, and (id - 1) / 50 picks the bind method. For example, R.layout.fragment_maps
   * gives 57, and (57 - 1) / 50 = 1, so bindLayoutGroupTwo builds MapFragmentBinding. A tag that
   * does not match the layout throws IllegalArgumentException from the bind method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0, the value returned for an absent key, doubles as the not-handled marker.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Read once and passed down, so the bind method compares the same tag object it reports in
      // its exception message.
      final Object tag = view.getTag();
      // A listed layout whose view has no tag cannot be checked, so the call throws here. An
      // unlisted layout never reaches this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Stays null only if the quotient below has no case. With internal ids 1 to 147, the
      // quotient is always 0, 1 or 2.
      ViewDataBinding bindings = null;
      // Internal ids 1..146 are split into groups of 50 per bind method
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 first keeps id 50 in this group. 50 / 50 alone would be 1 and send it to
        // bindLayoutGroupTwo, where no case matches.
        case 0: bindings = bindLayoutGroupOne(component, view, localizedLayoutId, tag);
        break;
        // Ids 51 to 100 give 1, because (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1: bindings = bindLayoutGroupTwo(component, view, localizedLayoutId, tag);
        break;
        // Ids 101 to 150 give 2, so id 147 lands here as well.
        case 2: bindings = bindLayoutGroupThree(component, view, localizedLayoutId, tag);
        break;
      }
      // A wrong tag has already thrown by this point, so a listed layout yields a built binding
      // here.
      return bindings;
    }
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It returns null for a null or empty
   * array. For a listed layout, it checks that the first view has a tag and throws if not. In
   * every path that does not throw, it returns null, because this method constructs no binding
   * itself.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array never raises
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0)  {
      return null;
    }
    // Same lookup as the single-view overload; a result of 0 skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null)  {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binding path: turns a root tag such as "layout/fragment_maps_0" into
   * R.layout.fragment_maps through InnerLayoutIdLookup. A null or unknown tag gives 0, the same
   * not-found value that layoutIds uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The Integer is null for an unknown tag. Returning it directly would unbox null and throw
    // NullPointerException, which is why the next line tests it first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id from InnerBrLookup. Only id 0, "_all", is
   * registered, and SparseArray.get returns null for any other id, which is passed back as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the variable-name table. As a nested static class, it is initialised on its first
   * use, when convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only registered variable id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table read only by getLayoutId, initialised when that method first reads
   * sKeys. Each key is the exact tag that the matching case compares against, and each value is
   * the R.layout id that layoutIds maps to the same internal id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 146 up to a 256-slot table. Its resize threshold is then 256
     * × 0.75 = 192, so all 147 keys below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(146);

    static {
      // Order has no effect on a HashMap, but the listing mirrors layoutIds, so the n-th key here
      // belongs to internal id n: account_error to 1.
      sKeys.put("layout/account_error_0", R.layout.account_error);
      sKeys.put("layout/activity_create_virtual_boundary_0", R.layout.activity_create_virtual_boundary);
      sKeys.put("layout/activity_edit_virtual_boundary_0", R.layout.activity_edit_virtual_boundary);
      sKeys.put("layout/activity_location_history_0", R.layout.activity_location_history);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/allow_push_notification_0", R.layout.allow_push_notification);
      sKeys.put("layout/device_location_off_dialog_0", R.layout.device_location_off_dialog);
      sKeys.put("layout/error_tag_0", R.layout.error_tag);
      sKeys.put("layout/feature_not_available_dialog_0", R.layout.feature_not_available_dialog);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_about_guest_sharing_0", R.layout.fragment_about_guest_sharing);
      sKeys.put("layout/fragment_about_light_sensor_0", R.layout.fragment_about_light_sensor);
      sKeys.put("layout/fragment_about_location_history_0", R.layout.fragment_about_location_history);
      sKeys.put("layout/fragment_about_motion_alert_0", R.layout.fragment_about_motion_alert);
      sKeys.put("layout/fragment_about_sos_0", R.layout.fragment_about_sos);
      sKeys.put("layout/fragment_about_tracking_mode_0", R.layout.fragment_about_tracking_mode);
      sKeys.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_activation_success_0", R.layout.fragment_activation_success);
      sKeys.put("layout/fragment_add_device_0", R.layout.fragment_add_device);
      sKeys.put("layout/fragment_age_gate_range_0", R.layout.fragment_age_gate_range);
      sKeys.put("layout/fragment_age_gate_screen_0", R.layout.fragment_age_gate_screen);
      sKeys.put("layout/fragment_age_gate_selection_0", R.layout.fragment_age_gate_selection);
      sKeys.put("layout/fragment_age_range_validation_0", R.layout.fragment_age_range_validation);
      sKeys.put("layout/fragment_app_update_details_0", R.layout.fragment_app_update_details);
      sKeys.put("layout/fragment_camera_permission_denied_0", R.layout.fragment_camera_permission_denied);
      sKeys.put("layout/fragment_create_geo_fence_0", R.layout.fragment_create_geo_fence);
      sKeys.put("layout/fragment_create_invite_success_0", R.layout.fragment_create_invite_success);
      sKeys.put("layout/fragment_create_vb_confirm_details_0", R.layout.fragment_create_vb_confirm_details);
      sKeys.put("layout/fragment_create_vb_history_confirm_details_0", R.layout.fragment_create_vb_history_confirm_details);
      sKeys.put("layout/fragment_customer_support_0", R.layout.fragment_customer_support);
      sKeys.put("layout/fragment_decline_dob_0", R.layout.fragment_decline_dob);
      sKeys.put("layout/fragment_device_profile_0", R.layout.fragment_device_profile);
      sKeys.put("layout/fragment_device_setting_0", R.layout.fragment_device_setting);
      sKeys.put("layout/fragment_device_setup_mode_0", R.layout.fragment_device_setup_mode);
      sKeys.put("layout/fragment_device_sharing_0", R.layout.fragment_device_sharing);
      sKeys.put("layout/fragment_edit_address_details_0", R.layout.fragment_edit_address_details);
      sKeys.put("layout/fragment_edit_geo_fence_0", R.layout.fragment_edit_geo_fence);
      sKeys.put("layout/fragment_edit_photo_0", R.layout.fragment_edit_photo);
      sKeys.put("layout/fragment_edit_profile_icon_0", R.layout.fragment_edit_profile_icon);
      sKeys.put("layout/fragment_edit_tracker_sharing_0", R.layout.fragment_edit_tracker_sharing);
      sKeys.put("layout/fragment_enter_age_0", R.layout.fragment_enter_age);
      sKeys.put("layout/fragment_error_0", R.layout.fragment_error);
      sKeys.put("layout/fragment_extended_battery_life_info_card_0", R.layout.fragment_extended_battery_life_info_card);
      sKeys.put("layout/fragment_guest_age_confirmation_0", R.layout.fragment_guest_age_confirmation);
      sKeys.put("layout/fragment_helpcenter_web_view_0", R.layout.fragment_helpcenter_web_view);
      sKeys.put("layout/fragment_invite_inquiry_0", R.layout.fragment_invite_inquiry);
      sKeys.put("layout/fragment_invite_through_email_address_0", R.layout.fragment_invite_through_email_address);
      sKeys.put("layout/fragment_light_sensor_settings_0", R.layout.fragment_light_sensor_settings);
      // The 50th key, matching the last case of bindLayoutGroupOne.
      sKeys.put("layout/fragment_location_history_0", R.layout.fragment_location_history);
      // The 51st key, matching the first case of bindLayoutGroupTwo.
      sKeys.put("layout/fragment_location_history_item_screen_0", R.layout.fragment_location_history_item_screen);
      sKeys.put("layout/fragment_location_permission_0", R.layout.fragment_location_permission);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_logout_dialog_0", R.layout.fragment_logout_dialog);
      sKeys.put("layout/fragment_low_battery_settings_0", R.layout.fragment_low_battery_settings);
      sKeys.put("layout/fragment_manual_entry_0", R.layout.fragment_manual_entry);
      sKeys.put("layout/fragment_maps_0", R.layout.fragment_maps);
      sKeys.put("layout/fragment_motion_alert_0", R.layout.fragment_motion_alert);
      sKeys.put("layout/fragment_no_invite_0", R.layout.fragment_no_invite);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_settings_0", R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_notification_shimmer_layout_0", R.layout.fragment_notification_shimmer_layout);
      sKeys.put("layout/fragment_personalize_icon_0", R.layout.fragment_personalize_icon);
      sKeys.put("layout/fragment_preset_tag_type_0", R.layout.fragment_preset_tag_type);
      sKeys.put("layout/fragment_request_permission_0", R.layout.fragment_request_permission);
      sKeys.put("layout/fragment_safe_zone_0", R.layout.fragment_safe_zone);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_secondary_user_manual_code_entry_0", R.layout.fragment_secondary_user_manual_code_entry);
      sKeys.put("layout/fragment_settings_bio_login_0", R.layout.fragment_settings_bio_login);
      sKeys.put("layout/fragment_shake_to_report_settings_0", R.layout.fragment_shake_to_report_settings);
      sKeys.put("layout/fragment_share_invite_code_resend_0", R.layout.fragment_share_invite_code_resend);
      sKeys.put("layout/fragment_share_naming_code_0", R.layout.fragment_share_naming_code);
      sKeys.put("layout/fragment_share_tag_0", R.layout.fragment_share_tag);
      sKeys.put("layout/fragment_share_tracker_step3_0", R.layout.fragment_share_tracker_step3);
      sKeys.put("layout/fragment_share_with_screen_0", R.layout.fragment_share_with_screen);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_temperature_settings_0", R.layout.fragment_temperature_settings);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/fragment_tracker_list_0", R.layout.fragment_tracker_list);
      sKeys.put("layout/fragment_vb_adjust_0", R.layout.fragment_vb_adjust);
      sKeys.put("layout/fragment_vb_details_0", R.layout.fragment_vb_details);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/internet_banner_0", R.layout.internet_banner);
      sKeys.put("layout/invite_code_on_boarding_tab_0", R.layout.invite_code_on_boarding_tab);
      sKeys.put("layout/item_drawer_tag_0", R.layout.item_drawer_tag);
      sKeys.put("layout/item_incomplete_profile_0", R.layout.item_incomplete_profile);
      sKeys.put("layout/know_your_tracker_animation_0", R.layout.know_your_tracker_animation);
      sKeys.put("layout/layout_incomplete_tracker_profile_banner_0", R.layout.layout_incomplete_tracker_profile_banner);
      sKeys.put("layout/light_sensor_info_card_layout_0", R.layout.light_sensor_info_card_layout);
      sKeys.put("layout/light_sensor_notification_banner_layout_0", R.layout.light_sensor_notification_banner_layout);
      sKeys.put("layout/list_item_device_sharing_0", R.layout.list_item_device_sharing);
      sKeys.put("layout/list_item_device_sharing_with_0", R.layout.list_item_device_sharing_with);
      sKeys.put("layout/list_item_notification_0", R.layout.list_item_notification);
      sKeys.put("layout/list_item_notification_header_0", R.layout.list_item_notification_header);
      sKeys.put("layout/list_item_safe_zones_0", R.layout.list_item_safe_zones);
      sKeys.put("layout/list_item_tags_0", R.layout.list_item_tags);
      sKeys.put("layout/location_history_end_error_item_0", R.layout.location_history_end_error_item);
      sKeys.put("layout/location_history_end_item_0", R.layout.location_history_end_item);
      sKeys.put("layout/location_history_header_item_0", R.layout.location_history_header_item);
      // The 100th key, matching the last case of bindLayoutGroupTwo.
      sKeys.put("layout/location_history_info_card_layout_0", R.layout.location_history_info_card_layout);
      sKeys.put("layout/location_history_item_0", R.layout.location_history_item);
      sKeys.put("layout/location_history_item_drawer_layout_0", R.layout.location_history_item_drawer_layout);
      sKeys.put("layout/location_history_shimmer_layout_0", R.layout.location_history_shimmer_layout);
      sKeys.put("layout/location_history_shimmer_short_layout_0", R.layout.location_history_shimmer_short_layout);
      sKeys.put("layout/location_info_card_layout_0", R.layout.location_info_card_layout);
      sKeys.put("layout/location_permission_0", R.layout.location_permission);
      sKeys.put("layout/luf_advance_settings_layout_0", R.layout.luf_advance_settings_layout);
      sKeys.put("layout/luf_item_tag_0", R.layout.luf_item_tag);
      sKeys.put("layout/map_drawer_layout_0", R.layout.map_drawer_layout);
      sKeys.put("layout/map_type_view_0", R.layout.map_type_view);
      sKeys.put("layout/more_tab_0", R.layout.more_tab);
      sKeys.put("layout/no_internet_screen_0", R.layout.no_internet_screen);
      sKeys.put("layout/on_boarding_tab_0", R.layout.on_boarding_tab);
      sKeys.put("layout/personalize_icon_header_0", R.layout.personalize_icon_header);
      sKeys.put("layout/personalize_icon_item_0", R.layout.personalize_icon_item);
      sKeys.put("layout/preset_tag_type_item_0", R.layout.preset_tag_type_item);
      sKeys.put("layout/push_nofication_banner_0", R.layout.push_nofication_banner);
      sKeys.put("layout/push_notification_banner_layout_0", R.layout.push_notification_banner_layout);
      sKeys.put("layout/safe_zone_adaper_add_vb_0", R.layout.safe_zone_adaper_add_vb);
      sKeys.put("layout/safe_zone_adaper_guest_vb_header_0", R.layout.safe_zone_adaper_guest_vb_header);
      sKeys.put("layout/safe_zone_adaper_no_device_added_0", R.layout.safe_zone_adaper_no_device_added);
      // This adaper key and the adapter key two lines down are separate entries for two distinct
      // resources.
      sKeys.put("layout/safe_zone_adaper_no_vb_0", R.layout.safe_zone_adaper_no_vb);
      sKeys.put("layout/safe_zone_adaper_vb_header_0", R.layout.safe_zone_adaper_vb_header);
      sKeys.put("layout/safe_zone_adapter_no_vb_0", R.layout.safe_zone_adapter_no_vb);
      sKeys.put("layout/safe_zone_page_loader_0", R.layout.safe_zone_page_loader);
      sKeys.put("layout/share_tag_info_card_layout_0", R.layout.share_tag_info_card_layout);
      sKeys.put("layout/sprint_user_screen_0", R.layout.sprint_user_screen);
      sKeys.put("layout/sync_up_onboard_error_0", R.layout.sync_up_onboard_error);
      sKeys.put("layout/sync_up_tag_dialog_0", R.layout.sync_up_tag_dialog);
      sKeys.put("layout/sync_up_tag_dialog_universal_0", R.layout.sync_up_tag_dialog_universal);
      sKeys.put("layout/sync_up_tag_error_dialog_0", R.layout.sync_up_tag_error_dialog);
      sKeys.put("layout/syncup_tag_alert_dialog_layout_0", R.layout.syncup_tag_alert_dialog_layout);
      sKeys.put("layout/syncup_tag_demo_alert_dialog_layout_0", R.layout.syncup_tag_demo_alert_dialog_layout);
      sKeys.put("layout/tag_detail_banner_layout_0", R.layout.tag_detail_banner_layout);
      sKeys.put("layout/tag_details_dialog_0", R.layout.tag_details_dialog);
      sKeys.put("layout/tag_intro_0", R.layout.tag_intro);
      sKeys.put("layout/tag_motion_alert_dialog_layout_0", R.layout.tag_motion_alert_dialog_layout);
      sKeys.put("layout/tag_onboarding_dialog_layout_0", R.layout.tag_onboarding_dialog_layout);
      sKeys.put("layout/temperature_animation_0", R.layout.temperature_animation);
      sKeys.put("layout/temperature_layout_0", R.layout.temperature_layout);
      sKeys.put("layout/terms_alert_dialog_layout_0", R.layout.terms_alert_dialog_layout);
      sKeys.put("layout/toggle_custom_view_0", R.layout.toggle_custom_view);
      sKeys.put("layout/tooltip_top_layout_0", R.layout.tooltip_top_layout);
      sKeys.put("layout/tour_animation_0", R.layout.tour_animation);
      sKeys.put("layout/virtual_boundary_animation_0", R.layout.virtual_boundary_animation);
      // The 146th key, the last of the alphabetical run.
      sKeys.put("layout/virtual_boundary_auto_search_0", R.layout.virtual_boundary_auto_search);
      // The 147th key, placed last just as in layoutIds; its binding is built in
      // bindLayoutGroupThree along with the other ids above 100.
      sKeys.put("layout/activity_download_t_life_0", R.layout.activity_download_t_life);
    }
  }
}
