/*
 * Maps a layout resource id and an inflated root view to the binding object built for that layout,
 * and maps a root tag string back to a layout id. LAYOUT_IDS turns each registered resource id
 * into a dense local number from 1 to 113. getDataBinder checks that the root view carries a tag,
 * then hands off to one of three helpers by blocks of 50 local numbers. Each helper picks the
 * binding class by local number and verifies the exact tag string before constructing it. The
 * table is filled once in the static initializer, before any method can run, and is only read
 * afterwards.
 */
package com.solderel.calleyvoip;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.binding.AssistantTopBarFragmentBinding;
import com.solderel.calleyvoip.binding.CallPrimaryButtonsBinding;
import com.solderel.calleyvoip.binding.ChatReplyBindingImpl;
import com.solderel.calleyvoip.binding.CounterButtonBinding;
import com.solderel.calleyvoip.binding.ContactEditorFragmentBinding;
import com.solderel.calleyvoip.binding.FileTextViewerFragmentBinding;
import com.solderel.calleyvoip.binding.RecordingListCellBinding;
import com.solderel.calleyvoip.binding.SettingsWidgetBasicBindingImpl;
import com.solderel.calleyvoip.binding.AboutFragmentBinding;
import com.solderel.calleyvoip.binding.TermsAndPrivacyBinding;
import com.solderel.calleyvoip.binding.CallSecondaryButtonsBinding;
import com.solderel.calleyvoip.binding.ChatMessageReplyBinding;
import com.solderel.calleyvoip.binding.EphemeralDurationBinding;
import com.solderel.calleyvoip.binding.ContactListItemBinding;
import com.solderel.calleyvoip.binding.VideoFragmentBindingImpl;
import com.solderel.calleyvoip.binding.RecordingsFragmentBinding;
import com.solderel.calleyvoip.binding.SettingsWidgetListBinding;
import com.solderel.calleyvoip.binding.AssistantAccountLoginFragmentBinding;
import com.solderel.calleyvoip.binding.CallActivityBinding;
import com.solderel.calleyvoip.binding.CallSingleStatisticCellBinding;
import com.solderel.calleyvoip.binding.ChatMessageReplyContentCellBinding;
import com.solderel.calleyvoip.binding.ChatRoomGroupInfoFragmentBinding;
import com.solderel.calleyvoip.binding.ContactMasterFragmentBinding;
import com.solderel.calleyvoip.binding.FileViewerTopBarFragmentBinding;
import com.solderel.calleyvoip.binding.SettingsAccountCellBinding;
import com.solderel.calleyvoip.binding.SettingsWidgetSwitchAndTextBinding;
import com.solderel.calleyvoip.binding.AssistantActivityBinding;
import com.solderel.calleyvoip.binding.AssistantCountryPickerFragmentBinding;
import com.solderel.calleyvoip.binding.CallConferenceBinding;
import com.solderel.calleyvoip.binding.CallStatisticsCellBinding;
import com.solderel.calleyvoip.binding.ChatMessageReplyPreviewContentCellBinding;
import com.solderel.calleyvoip.binding.ChatRoomGroupInfoParticipantCellBinding;
import com.solderel.calleyvoip.binding.ContactNumberAddressEditorCellBinding;
import com.solderel.calleyvoip.binding.GenericListHeaderBinding;
import com.solderel.calleyvoip.binding.AccountSettingsBinding;
import com.solderel.calleyvoip.binding.SettingSwitchBinding;
import com.solderel.calleyvoip.binding.TopBarFragmentBinding;
import com.solderel.calleyvoip.binding.ConferenceParticipantBinding;
import com.solderel.calleyvoip.binding.CallContactBinding;
import com.solderel.calleyvoip.binding.ChatMessageVoiceRecordContentCellBinding;
import com.solderel.calleyvoip.binding.ChatRoomImdnFragmentBinding;
import com.solderel.calleyvoip.binding.ContactSyncAccountPickerFragmentBindingImpl;
import com.solderel.calleyvoip.binding.HistoryDetailCellBinding;
import com.solderel.calleyvoip.binding.SettingsAdvancedFragmentBinding;
import com.solderel.calleyvoip.binding.SettingsWidgetTextBinding;
import com.solderel.calleyvoip.binding.AssistantEmailAccountCreationFragmentBinding;
import com.solderel.calleyvoip.binding.CallConferenceParticipantBinding;
import com.solderel.calleyvoip.binding.CallStatisticsFragmentBinding;
import com.solderel.calleyvoip.binding.ChatMessageVoiceRecordingBinding;
import com.solderel.calleyvoip.binding.ChatRoomImdnParticipantCellBinding;
import com.solderel.calleyvoip.binding.CallControlsBinding;
import com.solderel.calleyvoip.binding.CallDetailBinding;
import com.solderel.calleyvoip.binding.SettingsAudioFragmentBinding;
import com.solderel.calleyvoip.binding.CallEntryItemBinding;
import com.solderel.calleyvoip.binding.DialpadBinding;
import com.solderel.calleyvoip.binding.AssistantEmailAccountValidationFragmentBinding;
import com.solderel.calleyvoip.binding.CallPausedBinding;
import com.solderel.calleyvoip.binding.CallStatusFragmentBinding;
import com.solderel.calleyvoip.binding.ChatRoomCreationContactCellBinding;
import com.solderel.calleyvoip.binding.ChatRoomItemBinding;
import com.solderel.calleyvoip.binding.DialerBinding;
import com.solderel.calleyvoip.binding.HistoryListCellBinding;
import com.solderel.calleyvoip.binding.CallSettingsBinding;
import com.solderel.calleyvoip.binding.SideMenuFragmentBinding;
import com.solderel.calleyvoip.binding.AssistantGenericAccountLoginFragmentBinding;
import com.solderel.calleyvoip.binding.CallIncomingActivityBinding;
import com.solderel.calleyvoip.binding.ChatBubbleActivityBinding;
import com.solderel.calleyvoip.binding.ChatRoomCreationFragmentBinding;
import com.solderel.calleyvoip.binding.ChatRoomMasterFragmentBinding;
import com.solderel.calleyvoip.binding.DialogBinding;
import com.solderel.calleyvoip.binding.HistoryMasterFragmentBinding;
import com.solderel.calleyvoip.binding.SettingsChatFragmentBinding;
import com.solderel.calleyvoip.binding.StatusFragmentBinding;
import com.solderel.calleyvoip.binding.AssistantPhoneAccountCreationFragmentBinding;
import com.solderel.calleyvoip.binding.CallIncomingAnswerDeclineButtonsBinding;
import com.solderel.calleyvoip.binding.ChatEventListCellBinding;
import com.solderel.calleyvoip.binding.ChatRoomCreationSelectedContactCellBinding;
import com.solderel.calleyvoip.binding.ConferencePausedBinding;
import com.solderel.calleyvoip.binding.FileAudioViewerFragmentBinding;
import com.solderel.calleyvoip.binding.ImdnListHeaderBinding;
import com.solderel.calleyvoip.binding.ContactsSettingsBindingImpl;
import com.solderel.calleyvoip.binding.TabsFragmentBinding;
import com.solderel.calleyvoip.binding.AssistantPhoneAccountLinkingFragmentBinding;
import com.solderel.calleyvoip.binding.CallOutgoingActivityBinding;
import com.solderel.calleyvoip.binding.ChatMessageAttachmentCellBinding;
import com.solderel.calleyvoip.binding.ChatRoomBindingImpl;
import com.solderel.calleyvoip.binding.ContactAvatarBigBinding;
import com.solderel.calleyvoip.binding.FileConfigViewerFragmentBinding;
import com.solderel.calleyvoip.binding.ListEditTopBarFragmentBinding;
import com.solderel.calleyvoip.binding.SettingsFragmentBinding;
import com.solderel.calleyvoip.binding.WaitLayoutBindingImpl;
import com.solderel.calleyvoip.binding.AssistantPhoneAccountValidationFragmentBinding;
import com.solderel.calleyvoip.binding.CallOverlayBinding;
import com.solderel.calleyvoip.binding.ChatMessageContentCellBinding;
import com.solderel.calleyvoip.binding.ChatRoomDevicesChildCellBinding;
import com.solderel.calleyvoip.binding.ContactAvatarBindingImpl;
import com.solderel.calleyvoip.binding.FileImageViewerFragmentBinding;
import com.solderel.calleyvoip.binding.MainActivityBinding;
import com.solderel.calleyvoip.binding.SettingsNetworkBinding;
import com.solderel.calleyvoip.binding.AssistantQrCodeFragmentBinding;
import com.solderel.calleyvoip.binding.CallPausedBinding2;
import com.solderel.calleyvoip.binding.ChatMessageItemBinding;
import com.solderel.calleyvoip.binding.ChatRoomDevicesFragmentBinding;
import com.solderel.calleyvoip.binding.ContactDetailCellBinding;
import com.solderel.calleyvoip.binding.FilePdfViewerCellBinding;
import com.solderel.calleyvoip.binding.MainActivityContentBindingImpl;
import com.solderel.calleyvoip.binding.SettingsTunnelFragmentBinding;
import com.solderel.calleyvoip.binding.AssistantRemoteProvisioningFragmentBinding;
import com.solderel.calleyvoip.binding.CallPausedCellBinding;
import com.solderel.calleyvoip.binding.ChatMessageLongPressMenuBinding;
import com.solderel.calleyvoip.binding.ContactDevicesBinding;
import com.solderel.calleyvoip.binding.ContactDetailFragmentBinding;
import com.solderel.calleyvoip.binding.PdfViewerBinding;
import com.solderel.calleyvoip.binding.NumpadBindingImpl;
import com.solderel.calleyvoip.binding.SettingsVideoFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Each lookup answers null or 0 for a layout missing from LAYOUT_IDS, leaving that layout to
 * whatever other mapper the caller consults. Every binding it does build receives the caller's
 * DataBindingComponent and root view unchanged.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout values; values are the local numbers 1 to 113 that the switches below use.
   * SparseIntArray.get answers 0 for a missing key, so numbering starts at 1 and 0 stays free to
   * mean "not registered". The capacity of 113 equals the number of puts in the static block, so
   * filling the table never grows its arrays; adding a layout beyond that only costs one resize.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(113);

  static {
    // Local numbers follow the alphabetical order of the layout names, one per layout, with no
    // gaps or repeats. A new layout needs a put here and a case with the same number in the helper
    // whose block of 50 contains it. A number with a put but no case makes getDataBinder return
    // null for that layout, while a case with no put is never reached, because the helpers only
    // receive numbers read from this table.
    LAYOUT_IDS.put(R.layout.about_fragment, 1);
    LAYOUT_IDS.put(R.layout.assistant_account_login_fragment, 2);
    LAYOUT_IDS.put(R.layout.assistant_activity, 3);
    LAYOUT_IDS.put(R.layout.assistant_country_picker_fragment, 4);
    LAYOUT_IDS.put(R.layout.assistant_echo_canceller_calibration_fragment, 5);
    LAYOUT_IDS.put(R.layout.assistant_email_account_creation_fragment, 6);
    LAYOUT_IDS.put(R.layout.assistant_email_account_validation_fragment, 7);
    LAYOUT_IDS.put(R.layout.assistant_generic_account_login_fragment, 8);
    LAYOUT_IDS.put(R.layout.assistant_phone_account_creation_fragment, 9);
    LAYOUT_IDS.put(R.layout.assistant_phone_account_linking_fragment, 10);
    LAYOUT_IDS.put(R.layout.assistant_phone_account_validation_fragment, 11);
    LAYOUT_IDS.put(R.layout.assistant_qr_code_fragment, 12);
    LAYOUT_IDS.put(R.layout.assistant_remote_provisioning_fragment, 13);
    LAYOUT_IDS.put(R.layout.assistant_top_bar_fragment, 14);
    LAYOUT_IDS.put(R.layout.assistant_welcome_fragment, 15);
    LAYOUT_IDS.put(R.layout.call_activity, 16);
    LAYOUT_IDS.put(R.layout.call_conference, 17);
    // Two neighbouring conference layouts, call_conference_cell (18) and
    // call_conference_participant (19), are easy to confuse. Their binding classes cross over in
    // name: 18 builds ConferenceParticipantBinding and 19 builds CallConferenceParticipantBinding.
    LAYOUT_IDS.put(R.layout.call_conference_cell, 18);
    LAYOUT_IDS.put(R.layout.call_conference_participant, 19);
    LAYOUT_IDS.put(R.layout.call_controls_fragment, 20);
    LAYOUT_IDS.put(R.layout.call_incoming_activity, 21);
    LAYOUT_IDS.put(R.layout.call_incoming_answer_decline_buttons, 22);
    LAYOUT_IDS.put(R.layout.call_outgoing_activity, 23);
    LAYOUT_IDS.put(R.layout.call_overlay, 24);
    LAYOUT_IDS.put(R.layout.call_paused, 25);
    LAYOUT_IDS.put(R.layout.call_paused_cell, 26);
    LAYOUT_IDS.put(R.layout.call_primary_buttons, 27);
    LAYOUT_IDS.put(R.layout.call_secondary_buttons, 28);
    LAYOUT_IDS.put(R.layout.call_single_statistic_cell, 29);
    LAYOUT_IDS.put(R.layout.call_statistics_cell, 30);
    LAYOUT_IDS.put(R.layout.call_statistics_cell_header, 31);
    LAYOUT_IDS.put(R.layout.call_statistics_fragment, 32);
    LAYOUT_IDS.put(R.layout.call_status_fragment, 33);
    LAYOUT_IDS.put(R.layout.chat_bubble_activity, 34);
    LAYOUT_IDS.put(R.layout.chat_event_list_cell, 35);
    LAYOUT_IDS.put(R.layout.chat_message_attachment_cell, 36);
    LAYOUT_IDS.put(R.layout.chat_message_content_cell, 37);
    LAYOUT_IDS.put(R.layout.chat_message_list_cell, 38);
    LAYOUT_IDS.put(R.layout.chat_message_long_press_menu, 39);
    LAYOUT_IDS.put(R.layout.chat_message_reply, 40);
    LAYOUT_IDS.put(R.layout.chat_message_reply_bubble, 41);
    LAYOUT_IDS.put(R.layout.chat_message_reply_content_cell, 42);
    LAYOUT_IDS.put(R.layout.chat_message_reply_preview_content_cell, 43);
    LAYOUT_IDS.put(R.layout.chat_message_voice_record_content_cell, 44);
    LAYOUT_IDS.put(R.layout.chat_message_voice_recording, 45);
    LAYOUT_IDS.put(R.layout.chat_room_creation_contact_cell, 46);
    LAYOUT_IDS.put(R.layout.chat_room_creation_fragment, 47);
    LAYOUT_IDS.put(R.layout.chat_room_creation_selected_contact_cell, 48);
    LAYOUT_IDS.put(R.layout.chat_room_detail_fragment, 49);
    LAYOUT_IDS.put(R.layout.chat_room_devices_child_cell, 50);
    LAYOUT_IDS.put(R.layout.chat_room_devices_fragment, 51);
    LAYOUT_IDS.put(R.layout.chat_room_devices_group_cell, 52);
    LAYOUT_IDS.put(R.layout.chat_room_ephemeral_duration_cell, 53);
    LAYOUT_IDS.put(R.layout.chat_room_ephemeral_fragment, 54);
    LAYOUT_IDS.put(R.layout.chat_room_group_info_fragment, 55);
    LAYOUT_IDS.put(R.layout.chat_room_group_info_participant_cell, 56);
    LAYOUT_IDS.put(R.layout.chat_room_imdn_fragment, 57);
    LAYOUT_IDS.put(R.layout.chat_room_imdn_participant_cell, 58);
    LAYOUT_IDS.put(R.layout.chat_room_list_cell, 59);
    LAYOUT_IDS.put(R.layout.chat_room_master_fragment, 60);
    LAYOUT_IDS.put(R.layout.conference_paused, 61);
    LAYOUT_IDS.put(R.layout.contact_avatar, 62);
    LAYOUT_IDS.put(R.layout.contact_avatar_big, 63);
    LAYOUT_IDS.put(R.layout.contact_detail_cell, 64);
    LAYOUT_IDS.put(R.layout.contact_detail_fragment, 65);
    LAYOUT_IDS.put(R.layout.contact_editor_fragment, 66);
    LAYOUT_IDS.put(R.layout.contact_list_cell, 67);
    LAYOUT_IDS.put(R.layout.contact_master_fragment, 68);
    LAYOUT_IDS.put(R.layout.contact_number_address_editor_cell, 69);
    LAYOUT_IDS.put(R.layout.contact_sync_account_picker_fragment, 70);
    // One resource id covers every qualified folder variant of dialer_fragment. This single entry
    // is therefore why case 71 must tell the variants apart by their tag strings instead of by
    // number.
    LAYOUT_IDS.put(R.layout.dialer_fragment, 71);
    LAYOUT_IDS.put(R.layout.dialog, 72);
    LAYOUT_IDS.put(R.layout.file_audio_viewer_fragment, 73);
    LAYOUT_IDS.put(R.layout.file_config_viewer_fragment, 74);
    LAYOUT_IDS.put(R.layout.file_image_viewer_fragment, 75);
    LAYOUT_IDS.put(R.layout.file_pdf_viewer_cell, 76);
    LAYOUT_IDS.put(R.layout.file_pdf_viewer_fragment, 77);
    LAYOUT_IDS.put(R.layout.file_text_viewer_fragment, 78);
    LAYOUT_IDS.put(R.layout.file_video_viewer_fragment, 79);
    LAYOUT_IDS.put(R.layout.file_viewer_top_bar_fragment, 80);
    LAYOUT_IDS.put(R.layout.generic_list_header, 81);
    LAYOUT_IDS.put(R.layout.history_detail_cell, 82);
    LAYOUT_IDS.put(R.layout.history_detail_fragment, 83);
    LAYOUT_IDS.put(R.layout.history_list_cell, 84);
    LAYOUT_IDS.put(R.layout.history_master_fragment, 85);
    LAYOUT_IDS.put(R.layout.imdn_list_header, 86);
    LAYOUT_IDS.put(R.layout.list_edit_top_bar_fragment, 87);
    LAYOUT_IDS.put(R.layout.main_activity, 88);
    LAYOUT_IDS.put(R.layout.main_activity_content, 89);
    LAYOUT_IDS.put(R.layout.numpad, 90);
    LAYOUT_IDS.put(R.layout.recording_list_cell, 91);
    LAYOUT_IDS.put(R.layout.recordings_fragment, 92);
    LAYOUT_IDS.put(R.layout.settings_account_cell, 93);
    LAYOUT_IDS.put(R.layout.settings_account_fragment, 94);
    LAYOUT_IDS.put(R.layout.settings_advanced_fragment, 95);
    LAYOUT_IDS.put(R.layout.settings_audio_fragment, 96);
    LAYOUT_IDS.put(R.layout.settings_call_fragment, 97);
    LAYOUT_IDS.put(R.layout.settings_chat_fragment, 98);
    LAYOUT_IDS.put(R.layout.settings_contacts_fragment, 99);
    LAYOUT_IDS.put(R.layout.settings_fragment, 100);
    LAYOUT_IDS.put(R.layout.settings_network_fragment, 101);
    LAYOUT_IDS.put(R.layout.settings_tunnel_fragment, 102);
    LAYOUT_IDS.put(R.layout.settings_video_fragment, 103);
    LAYOUT_IDS.put(R.layout.settings_widget_basic, 104);
    LAYOUT_IDS.put(R.layout.settings_widget_list, 105);
    LAYOUT_IDS.put(R.layout.settings_widget_switch, 106);
    LAYOUT_IDS.put(R.layout.settings_widget_switch_and_text, 107);
    LAYOUT_IDS.put(R.layout.settings_widget_text, 108);
    LAYOUT_IDS.put(R.layout.side_menu_account_cell, 109);
    LAYOUT_IDS.put(R.layout.side_menu_fragment, 110);
    LAYOUT_IDS.put(R.layout.status_fragment, 111);
    LAYOUT_IDS.put(R.layout.tabs_fragment, 112);
    // 113 is the highest local number, and bindLayouts101To113 holds the cases up to it. A number
    // from 114 to 150 would also be routed to that helper by the divide-by-50 in getDataBinder, so
    // a layout added here with such a number needs its case in that same helper.
    LAYOUT_IDS.put(R.layout.wait_layout, 113);
  }

  /**
   * Returns a fresh one-element list on every call. The data binding runtime also consults each
   * mapper listed here, so layouts this class does not register can still be served by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's base adapters mapper is created on each call; it is the only
    // dependency named.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is not kept anywhere in this class, so a caller that modifies it leaves this
    // mapper's later answers unchanged.
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. Data flows from resource id
   * to local number via LAYOUT_IDS, then through a check that a tag is present, then to a block
   * helper that matches the exact tag and constructs the binding. An unregistered layout returns
   * null. A registered layout with no tag throws RuntimeException. A registered layout whose tag
   * matches none of its case's strings throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog maps to 72, while an id absent from the table, whether a layout
    // from elsewhere or any other int, maps to SparseIntArray's default 0.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only positive numbers are registered ones. A 0 skips straight to the final null without
    // reading the tag, so an untagged view is not an error for layouts this mapper does not own.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same object that was
      // checked here. The helpers accept any Object, and a tag that is not a String fails every
      // equals test and ends in the case's exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout must carry a root tag. A missing one is reported as a
        // RuntimeException before any case is chosen, which keeps it distinct from the
        // IllegalArgumentException a wrong tag gets later.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 by separate helpers
      switch((localizedLayoutId - 1) / 50) {
        // Integer division of (id - 1) by 50 picks the block. Ids 1 and 50 give 0, ids 51 and 100
        // give 1, and ids 101 through 150 give 2. The minus one keeps 50 and 100 in the lower
        // block, matching the upper bounds of the helpers below.
        case 0: {
          return bindLayouts1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindLayouts51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 spans 101 to 150, but only 101 to 113 have cases. A quotient of 3 or more
          // matches no case here and falls through to the null below.
          return bindLayouts101To113(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layouts and for a registered number whose block has no helper. A
    // helper's own null is returned earlier, through one of the returns above.
    return null;
  }

  /**
   * Constructs the binding for local numbers 1 to 50. Each case accepts exactly one tag string,
   * "layout/" plus the layout name plus "_0", compared with equals. Any other tag throws
   * IllegalArgumentException naming the layout and the tag received. A view whose tag does not
   * match the layout it is claimed to come from therefore fails at bind time instead of getting
   * the wrong binding class.
   */
  private final ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // When getDataBinder is the caller, the number comes from LAYOUT_IDS and lies in 1 to 50, so
    // every value it can pass has a case below.
    switch(localizedLayoutId) {
      // The class built for each id is fixed by this switch alone, and its name need not echo the
      // layout name: id 5 builds TopBarFragmentBinding.
      // To trace which binding a layout gets, find its number in LAYOUT_IDS and read the case with
      // that label; the class name is not a reliable guide.
      case 1: {
        // The string literal is the receiver of equals, so the test cannot throw whatever object
        // the tag is; a non-matching tag just falls through to the throw.
        if ("layout/about_fragment_0".equals(tag)) {
          return new AboutFragmentBinding(component, view);
        }
        // Throwing instead of returning null keeps a mismatched view from being treated as an
        // unregistered layout. The message includes the received tag so the offending layout
        // folder can be identified.
        throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/assistant_account_login_fragment_0".equals(tag)) {
          return new AssistantAccountLoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_account_login_fragment is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/assistant_activity_0".equals(tag)) {
          return new AssistantActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_activity is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/assistant_country_picker_fragment_0".equals(tag)) {
          return new AssistantCountryPickerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_country_picker_fragment is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/assistant_echo_canceller_calibration_fragment_0".equals(tag)) {
          return new TopBarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_echo_canceller_calibration_fragment is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/assistant_email_account_creation_fragment_0".equals(tag)) {
          return new AssistantEmailAccountCreationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_email_account_creation_fragment is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/assistant_email_account_validation_fragment_0".equals(tag)) {
          return new AssistantEmailAccountValidationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_email_account_validation_fragment is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/assistant_generic_account_login_fragment_0".equals(tag)) {
          return new AssistantGenericAccountLoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_generic_account_login_fragment is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/assistant_phone_account_creation_fragment_0".equals(tag)) {
          return new AssistantPhoneAccountCreationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_phone_account_creation_fragment is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/assistant_phone_account_linking_fragment_0".equals(tag)) {
          return new AssistantPhoneAccountLinkingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_phone_account_linking_fragment is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/assistant_phone_account_validation_fragment_0".equals(tag)) {
          return new AssistantPhoneAccountValidationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_phone_account_validation_fragment is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/assistant_qr_code_fragment_0".equals(tag)) {
          return new AssistantQrCodeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_qr_code_fragment is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/assistant_remote_provisioning_fragment_0".equals(tag)) {
          return new AssistantRemoteProvisioningFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_remote_provisioning_fragment is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/assistant_top_bar_fragment_0".equals(tag)) {
          return new AssistantTopBarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_top_bar_fragment is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/assistant_welcome_fragment_0".equals(tag)) {
          // Edits to assistant_welcome_fragment pair with TermsAndPrivacyBinding, the class this
          // case constructs from that layout's views.
          return new TermsAndPrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assistant_welcome_fragment is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/call_activity_0".equals(tag)) {
          return new CallActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_activity is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/call_conference_0".equals(tag)) {
          return new CallConferenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_conference is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/call_conference_cell_0".equals(tag)) {
          // The conference cell layout is paired with ConferenceParticipantBinding. The layout
          // actually named call_conference_participant, case 19, uses
          // CallConferenceParticipantBinding instead.
          return new ConferenceParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_conference_cell is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/call_conference_participant_0".equals(tag)) {
          return new CallConferenceParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_conference_participant is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/call_controls_fragment_0".equals(tag)) {
          // call_controls_fragment builds CallPausedBinding, while call_paused in case 25 builds
          // CallPausedBinding2. Swapping the two would hand each layout's views to the other
          // layout's class.
          return new CallPausedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_controls_fragment is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/call_incoming_activity_0".equals(tag)) {
          return new CallIncomingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_incoming_activity is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/call_incoming_answer_decline_buttons_0".equals(tag)) {
          return new CallIncomingAnswerDeclineButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_incoming_answer_decline_buttons is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/call_outgoing_activity_0".equals(tag)) {
          return new CallOutgoingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_outgoing_activity is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/call_overlay_0".equals(tag)) {
          return new CallOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_overlay is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/call_paused_0".equals(tag)) {
          // The "2" class belongs to call_paused; the unsuffixed CallPausedBinding is the one case
          // 20 uses for call_controls_fragment.
          return new CallPausedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for call_paused is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/call_paused_cell_0".equals(tag)) {
          return new CallPausedCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_paused_cell is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/call_primary_buttons_0".equals(tag)) {
          return new CallPrimaryButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_primary_buttons is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/call_secondary_buttons_0".equals(tag)) {
          return new CallSecondaryButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_secondary_buttons is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/call_single_statistic_cell_0".equals(tag)) {
          return new CallSingleStatisticCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_single_statistic_cell is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/call_statistics_cell_0".equals(tag)) {
          return new CallStatisticsCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_statistics_cell is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/call_statistics_cell_header_0".equals(tag)) {
          // The statistics header row is built with CallContactBinding, so a change to
          // call_statistics_cell_header pairs with that class.
          return new CallContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_statistics_cell_header is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/call_statistics_fragment_0".equals(tag)) {
          return new CallStatisticsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_statistics_fragment is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/call_status_fragment_0".equals(tag)) {
          return new CallStatusFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_status_fragment is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/chat_bubble_activity_0".equals(tag)) {
          return new ChatBubbleActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_bubble_activity is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/chat_event_list_cell_0".equals(tag)) {
          return new ChatEventListCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_event_list_cell is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/chat_message_attachment_cell_0".equals(tag)) {
          return new ChatMessageAttachmentCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_attachment_cell is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/chat_message_content_cell_0".equals(tag)) {
          return new ChatMessageContentCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_content_cell is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/chat_message_list_cell_0".equals(tag)) {
          // List cell layouts are paired with "Item" classes in several places:
          // chat_message_list_cell here, chat_room_list_cell in case 59 and contact_list_cell in
          // case 67.
          return new ChatMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_list_cell is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/chat_message_long_press_menu_0".equals(tag)) {
          return new ChatMessageLongPressMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_long_press_menu is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/chat_message_reply_0".equals(tag)) {
          // The plain reply layout builds ChatReplyBindingImpl, while the reply bubble in case 41
          // builds ChatMessageReplyBinding; the two names cross over.
          return new ChatReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_reply is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/chat_message_reply_bubble_0".equals(tag)) {
          return new ChatMessageReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_reply_bubble is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/chat_message_reply_content_cell_0".equals(tag)) {
          return new ChatMessageReplyContentCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_reply_content_cell is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/chat_message_reply_preview_content_cell_0".equals(tag)) {
          return new ChatMessageReplyPreviewContentCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_reply_preview_content_cell is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/chat_message_voice_record_content_cell_0".equals(tag)) {
          return new ChatMessageVoiceRecordContentCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_voice_record_content_cell is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/chat_message_voice_recording_0".equals(tag)) {
          return new ChatMessageVoiceRecordingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_voice_recording is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/chat_room_creation_contact_cell_0".equals(tag)) {
          return new ChatRoomCreationContactCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_creation_contact_cell is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/chat_room_creation_fragment_0".equals(tag)) {
          return new ChatRoomCreationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_creation_fragment is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/chat_room_creation_selected_contact_cell_0".equals(tag)) {
          return new ChatRoomCreationSelectedContactCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_creation_selected_contact_cell is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/chat_room_detail_fragment_0".equals(tag)) {
          // chat_room_detail_fragment is paired with ChatRoomBindingImpl, a name that drops the
          // word detail.
          return new ChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_detail_fragment is invalid. Received: " + tag);
      }
      // 50 is the last number this helper handles. (50 - 1) / 50 is 0, so getDataBinder sends it
      // here and not to bindLayouts51To100.
      case 50: {
        if ("layout/chat_room_devices_child_cell_0".equals(tag)) {
          return new ChatRoomDevicesChildCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_devices_child_cell is invalid. Received: " + tag);
      }
    }
    // Reached only if a number from 1 to 50 has no case above; getDataBinder then passes this null
    // on to its caller.
    return null;
  }

  /**
   * Same contract as bindLayouts1To50, for local numbers 51 to 100. The one exception is case 71,
   * which accepts three tags, one per resource folder holding a variant of dialer_fragment.
   */
  private final ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 is the first number routed here, since (51 - 1) / 50 is 1.
      case 51: {
        if ("layout/chat_room_devices_fragment_0".equals(tag)) {
          return new ChatRoomDevicesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_devices_fragment is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/chat_room_devices_group_cell_0".equals(tag)) {
          // The devices group cell builds ContactDevicesBinding, while its sibling child cell,
          // case 50 in the first helper, builds ChatRoomDevicesChildCellBinding.
          return new ContactDevicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_devices_group_cell is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/chat_room_ephemeral_duration_cell_0".equals(tag)) {
          // The ephemeral duration cell builds CounterButtonBinding, and the ephemeral fragment in
          // case 54 builds EphemeralDurationBinding. The EphemeralDuration name belongs to the
          // fragment, not the cell.
          return new CounterButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_ephemeral_duration_cell is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/chat_room_ephemeral_fragment_0".equals(tag)) {
          return new EphemeralDurationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_ephemeral_fragment is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/chat_room_group_info_fragment_0".equals(tag)) {
          return new ChatRoomGroupInfoFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_group_info_fragment is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/chat_room_group_info_participant_cell_0".equals(tag)) {
          return new ChatRoomGroupInfoParticipantCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_group_info_participant_cell is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/chat_room_imdn_fragment_0".equals(tag)) {
          return new ChatRoomImdnFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_imdn_fragment is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/chat_room_imdn_participant_cell_0".equals(tag)) {
          return new ChatRoomImdnParticipantCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_imdn_participant_cell is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/chat_room_list_cell_0".equals(tag)) {
          return new ChatRoomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_list_cell is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/chat_room_master_fragment_0".equals(tag)) {
          return new ChatRoomMasterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_master_fragment is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/conference_paused_0".equals(tag)) {
          return new ConferencePausedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for conference_paused is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/contact_avatar_0".equals(tag)) {
          // The small avatar is built with an Impl class and the big avatar in case 63 with a
          // plain one, so the two do not share a naming pattern.
          return new ContactAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_avatar is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/contact_avatar_big_0".equals(tag)) {
          return new ContactAvatarBigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_avatar_big is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/contact_detail_cell_0".equals(tag)) {
          return new ContactDetailCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_detail_cell is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/contact_detail_fragment_0".equals(tag)) {
          return new ContactDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_detail_fragment is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/contact_editor_fragment_0".equals(tag)) {
          return new ContactEditorFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_editor_fragment is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/contact_list_cell_0".equals(tag)) {
          return new ContactListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_list_cell is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/contact_master_fragment_0".equals(tag)) {
          return new ContactMasterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_master_fragment is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/contact_number_address_editor_cell_0".equals(tag)) {
          return new ContactNumberAddressEditorCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_number_address_editor_cell is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/contact_sync_account_picker_fragment_0".equals(tag)) {
          return new ContactSyncAccountPickerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_sync_account_picker_fragment is invalid. Received: " + tag);
      }
      // The root tag records which resource folder the layout was inflated from, so the one id 71
      // yields a different binding class per configuration. layout-sw600dp gives DialerBinding,
      // layout-sw533dp-land gives DialpadBinding, and the unqualified layout gives
      // CallControlsBinding. Each test is an exact string match, so their order does not change
      // the result. A tag from any other folder, for example a plain layout-land, throws below.
      case 71: {
        if ("layout-sw600dp/dialer_fragment_0".equals(tag)) {
          return new DialerBinding(component, view);
        }
        // A folder variant needs its own test in this case. Adding a new qualified folder for
        // dialer_fragment without one makes views inflated from it fail with the exception at the
        // end of this case.
        if ("layout-sw533dp-land/dialer_fragment_0".equals(tag)) {
          return new DialpadBinding(component, view);
        }
        // The default folder is tested last, but with exact matching it would win for its own tag
        // in any position.
        if ("layout/dialer_fragment_0".equals(tag)) {
          return new CallControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialer_fragment is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/file_audio_viewer_fragment_0".equals(tag)) {
          return new FileAudioViewerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for file_audio_viewer_fragment is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/file_config_viewer_fragment_0".equals(tag)) {
          return new FileConfigViewerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for file_config_viewer_fragment is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/file_image_viewer_fragment_0".equals(tag)) {
          return new FileImageViewerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for file_image_viewer_fragment is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/file_pdf_viewer_cell_0".equals(tag)) {
          return new FilePdfViewerCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for file_pdf_viewer_cell is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/file_pdf_viewer_fragment_0".equals(tag)) {
          // The PDF viewer fragment builds PdfViewerBinding, and the PDF page cell in case 76
          // keeps the longer FilePdfViewerCellBinding name.
          return new PdfViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for file_pdf_viewer_fragment is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/file_text_viewer_fragment_0".equals(tag)) {
          return new FileTextViewerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for file_text_viewer_fragment is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/file_video_viewer_fragment_0".equals(tag)) {
          // The video viewer fragment builds VideoFragmentBindingImpl, a name without the file_ or
          // viewer parts of its layout.
          return new VideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_video_viewer_fragment is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/file_viewer_top_bar_fragment_0".equals(tag)) {
          return new FileViewerTopBarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for file_viewer_top_bar_fragment is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/generic_list_header_0".equals(tag)) {
          return new GenericListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_list_header is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/history_detail_cell_0".equals(tag)) {
          return new HistoryDetailCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for history_detail_cell is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/history_detail_fragment_0".equals(tag)) {
          // history_detail_fragment builds CallDetailBinding, while history_detail_cell in case 82
          // builds HistoryDetailCellBinding.
          return new CallDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for history_detail_fragment is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/history_list_cell_0".equals(tag)) {
          return new HistoryListCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for history_list_cell is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/history_master_fragment_0".equals(tag)) {
          return new HistoryMasterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for history_master_fragment is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/imdn_list_header_0".equals(tag)) {
          return new ImdnListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for imdn_list_header is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/list_edit_top_bar_fragment_0".equals(tag)) {
          return new ListEditTopBarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_edit_top_bar_fragment is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/main_activity_content_0".equals(tag)) {
          return new MainActivityContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_content is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/numpad_0".equals(tag)) {
          return new NumpadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for numpad is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/recording_list_cell_0".equals(tag)) {
          return new RecordingListCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recording_list_cell is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/recordings_fragment_0".equals(tag)) {
          return new RecordingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recordings_fragment is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/settings_account_cell_0".equals(tag)) {
          return new SettingsAccountCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_account_cell is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/settings_account_fragment_0".equals(tag)) {
          // The account settings fragment builds AccountSettingsBinding, and the account cell in
          // case 93 builds SettingsAccountCellBinding; the word order differs between them.
          return new AccountSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_account_fragment is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/settings_advanced_fragment_0".equals(tag)) {
          return new SettingsAdvancedFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_advanced_fragment is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/settings_audio_fragment_0".equals(tag)) {
          return new SettingsAudioFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_audio_fragment is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/settings_call_fragment_0".equals(tag)) {
          // settings_call_fragment builds CallSettingsBinding, and settings_contacts_fragment in
          // case 99 builds ContactsSettingsBindingImpl, both with the words reversed.
          return new CallSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_call_fragment is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/settings_chat_fragment_0".equals(tag)) {
          return new SettingsChatFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_chat_fragment is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/settings_contacts_fragment_0".equals(tag)) {
          return new ContactsSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_contacts_fragment is invalid. Received: " + tag);
      }
      // 100 is the top of this block: (100 - 1) / 50 is 1, so it lands here and not in
      // bindLayouts101To113.
      case 100: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only if a number from 51 to 100 has no case above.
    return null;
  }

  /**
   * Same contract for local numbers 101 to 113. getDataBinder would also send numbers 114 to 150
   * here, so a new layout numbered in that range needs its case added to this switch. A fourth
   * helper is needed only from 151, together with a case 3 in getDataBinder's switch.
   */
  private final ViewDataBinding bindLayouts101To113(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        if ("layout/settings_network_fragment_0".equals(tag)) {
          return new SettingsNetworkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_network_fragment is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/settings_tunnel_fragment_0".equals(tag)) {
          return new SettingsTunnelFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_tunnel_fragment is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/settings_video_fragment_0".equals(tag)) {
          return new SettingsVideoFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_video_fragment is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/settings_widget_basic_0".equals(tag)) {
          return new SettingsWidgetBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_widget_basic is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/settings_widget_list_0".equals(tag)) {
          return new SettingsWidgetListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_widget_list is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/settings_widget_switch_0".equals(tag)) {
          // The class built for settings_widget_switch is SettingSwitchBinding, with a singular
          // Setting, unlike the SettingsWidget names of its neighbours.
          return new SettingSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_widget_switch is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/settings_widget_switch_and_text_0".equals(tag)) {
          return new SettingsWidgetSwitchAndTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_widget_switch_and_text is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/settings_widget_text_0".equals(tag)) {
          return new SettingsWidgetTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_widget_text is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/side_menu_account_cell_0".equals(tag)) {
          // side_menu_account_cell builds CallEntryItemBinding, a name unrelated to its layout.
          return new CallEntryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_account_cell is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/side_menu_fragment_0".equals(tag)) {
          return new SideMenuFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_fragment is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/status_fragment_0".equals(tag)) {
          return new StatusFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for status_fragment is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/tabs_fragment_0".equals(tag)) {
          return new TabsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tabs_fragment is invalid. Received: " + tag);
      }
      // 113 is the highest number in LAYOUT_IDS, so this is the last case any registered layout
      // can reach.
      case 113: {
        if ("layout/wait_layout_0".equals(tag)) {
          return new WaitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wait_layout is invalid. Received: " + tag);
      }
    }
    // Reached only if a number routed to this block has no case above, which covers any number
    // from 114 to 150.
    return null;
  }

  /**
   * Overload for a layout whose root consists of several views. Only the first view's tag is
   * inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the table is consulted, so views[0] below is always
    // in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, with 0 meaning the layout is not registered.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A registered layout whose first view has no tag throws here, as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout that a root tag "layout[-qualifiers]/<name>_0" names, or 0 when it names none of
   * this mapper's layouts. DataBindingUtil.bind asks it for a view whose layout it is not given.
   */
  @Override
  public int getLayoutId(String tag) {
    // All four checks must pass before the substring arithmetic below. Without the '/' test,
    // indexOf would give -1 and the name would start at index 0. Without the "_0" test, cutting
    // two characters could drop part of the real name. Because the tag ends in "_0" and contains a
    // '/', the first '/' comes before those two characters, so the substring's start never passes
    // its end.
    if(tag == null || !tag.startsWith("layout") || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
      return 0;
    }
    try {
      // Worked example: in "layout-sw600dp/dialer_fragment_0" the first '/' is at index 14, so the
      // name runs from 15 to length - 2 and reads "dialer_fragment". The folder qualifier is
      // dropped, so every variant of a layout resolves to the same id. getField finds the public
      // field of R.layout with that name, and getInt(null) reads it as a static field.
      int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
      // A field can exist without being registered in this mapper, so the id is returned only if
      // LAYOUT_IDS holds it; otherwise the answer is 0, the same as for a malformed tag.
      return LAYOUT_IDS.get(layoutId) > 0 ? layoutId : 0;
    } catch(ReflectiveOperationException e) {
      // A name with no matching field raises NoSuchFieldException, a ReflectiveOperationException,
      // and so ends here as 0, like every other rejected tag.
      return 0;
    }
  }

  /**
   * Variable ids are literal ints in the binding classes, with no BR to name them: none is known.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
