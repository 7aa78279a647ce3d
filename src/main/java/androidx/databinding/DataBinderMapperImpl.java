package androidx.databinding;

import android.view.View;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.binding.WaitLayoutBinding2;

/**
 * The per-app class that a data-binding build generates: DataBindingUtil (and so every included
 * layout) finds the app's bindings through it. Until the app's own mapper,
 * com.solderel.calleyvoip.DataBinderMapperImpl, is in the build and registered here, it maps the
 * included layouts whose bindings are in the build, as that mapper does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (layoutId == R.layout.chat_message_reply_bubble) {
                    if ("layout/chat_message_reply_bubble_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.ChatMessageReplyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_message_reply_bubble is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.chat_message_reply) {
                    if ("layout/chat_message_reply_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.ChatReplyBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_message_reply is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.chat_message_voice_recording) {
                    if ("layout/chat_message_voice_recording_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.ChatMessageVoiceRecordingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_message_voice_recording is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.chat_message_content_cell) {
                    if ("layout/chat_message_content_cell_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.ChatMessageContentCellBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_message_content_cell is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.chat_message_reply_content_cell) {
                    if ("layout/chat_message_reply_content_cell_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.ChatMessageReplyContentCellBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_message_reply_content_cell is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.chat_message_reply_preview_content_cell) {
                    if ("layout/chat_message_reply_preview_content_cell_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.ChatMessageReplyPreviewContentCellBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_message_reply_preview_content_cell is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.chat_message_attachment_cell) {
                    if ("layout/chat_message_attachment_cell_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.ChatMessageAttachmentCellBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_message_attachment_cell is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.chat_room_devices_child_cell) {
                    if ("layout/chat_room_devices_child_cell_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.ChatRoomDevicesChildCellBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_room_devices_child_cell is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.chat_room_ephemeral_duration_cell) {
                    if ("layout/chat_room_ephemeral_duration_cell_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.CounterButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_room_ephemeral_duration_cell is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.settings_widget_switch) {
                    if ("layout/settings_widget_switch_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.SettingSwitchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_widget_switch is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.settings_widget_text) {
                    if ("layout/settings_widget_text_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.SettingsWidgetTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_widget_text is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.settings_widget_list) {
                    if ("layout/settings_widget_list_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.SettingsWidgetListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_widget_list is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.settings_widget_basic) {
                    if ("layout/settings_widget_basic_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.SettingsWidgetBasicBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_widget_basic is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.wait_layout) {
                    if ("layout/wait_layout_0".equals(tag)) {
                        return new WaitLayoutBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wait_layout is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.call_overlay) {
                    if ("layout/call_overlay_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.CallOverlayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for call_overlay is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.contact_detail_cell) {
                    if ("layout/contact_detail_cell_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.ContactDetailCellBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for contact_detail_cell is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.history_detail_cell) {
                    if ("layout/history_detail_cell_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.HistoryDetailCellBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for history_detail_cell is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.main_activity_content) {
                    if ("layout/main_activity_content_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.MainActivityContentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_content is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.dialer_fragment) {
                    // One layout, three variants: the tag names the folder the inflated one came from.
                    if ("layout-sw600dp/dialer_fragment_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.DialerBinding(component, view);
                    }
                    if ("layout-sw533dp-land/dialer_fragment_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.DialpadBinding(component, view);
                    }
                    if ("layout/dialer_fragment_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.CallControlsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialer_fragment is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.numpad) {
                    if ("layout/numpad_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.DialpadBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for numpad is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.call_conference) {
                    if ("layout/call_conference_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.CallConferenceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for call_conference is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.conference_paused) {
                    if ("layout/conference_paused_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.ConferencePausedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conference_paused is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.call_primary_buttons) {
                    if ("layout/call_primary_buttons_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.CallPrimaryButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for call_primary_buttons is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.call_secondary_buttons) {
                    if ("layout/call_secondary_buttons_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.CallSecondaryButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for call_secondary_buttons is invalid. Received: " + tag);
                }
                if (layoutId == R.layout.call_paused_cell) {
                    if ("layout/call_paused_cell_0".equals(tag)) {
                        return new com.solderel.calleyvoip.binding.CallPausedCellBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for call_paused_cell is invalid. Received: " + tag);
                }
                return null;
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int localId) {
                return null;
            }
        });
    }
}
