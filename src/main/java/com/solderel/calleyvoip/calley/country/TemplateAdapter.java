/*
 * Shows a list of CallerInfo rows inside HomeActivity dialogs. layoutMode picks the row layout and
 * which icon buttons show, and actionType decides what tapping a row or button does. Row text has
 * the {%name%}, {%agent name%}, {%contact%} and {%notes%} placeholders filled from HomeActivity's
 * current contact fields and the agent name in AppPreferences. Taps call back into HomeActivity
 * (sendMessage, sendSms, showProfileDialog, openWhatsapp, applyPickedItem) and write its
 * scheduledDate and scheduledTime fields. For actionType 3 the last row carries date and time
 * pickers; the time picker is handled by TimePickerClickListener and TimeSetListener, which read
 * back this adapter's context and actionType.
 */
package com.solderel.calleyvoip.calley.country;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder> {
    /**
     * Cast to HomeActivity in almost every binding step and callback, so it has to be a
     * HomeActivity instance; any other Context makes those casts throw ClassCastException.
     */
    Context context;
    /**
     * Rows to show. Listeners capture the bind position and index this list with it when tapped,
     * so the list is read at click time, not at bind time.
     */
    ArrayList<com.solderel.calleyvoip.calley.model.CallerInfo> items;
    /**
     * actionType picks click behaviour: 1 to 6 each have their own handling, and any other value
     * gets no button listeners and a hidden extraLayout. layoutMode picks the layout and button
     * visibility for 0, 1, 5, 6, 7, with a shared fallback for every other value.
     */
    int actionType, layoutMode;
    /**
     * subject and messageTemplate feed sendMessage for actionType 4 and 5. email is passed on for
     * actionType 5 and 6, while 4 passes an empty string in its place.
     */
    String subject, messageTemplate,email;

    /**
     * Supplies the agent name for the {%agent name%} placeholder and the stored country code
     * checked by the WhatsApp button under actionType 2.
     */
    AppPreferences agentHelper;

    public TemplateAdapter(Context context, ArrayList<com.solderel.calleyvoip.calley.model.CallerInfo> items, int actionType, int layoutMode, String subject,
                           String messageTemplate, String email) {
        this.context = context;
        this.items = items;
        this.actionType = actionType;
        this.layoutMode = layoutMode;
        this.subject = subject;
        this.messageTemplate = messageTemplate;
        this.email = email;
        agentHelper = new AppPreferences(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. onCreateViewHolder ignores
        // viewType, so the only effect is that a recycled holder is reused just for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(TemplateHolder holder, final int position) {
        holder.valueText.setText(items.get(position).getTitle());
        // Modes 1 and 0 only hide or show the three message buttons; whatsappButton and timeLayout
        // keep whatever state the layout or later steps give them.
        if (layoutMode == 1) {
            holder.smsButton.setVisibility(View.GONE);
            holder.customSmsButton.setVisibility(View.GONE);
            holder.mailButton.setVisibility(View.GONE);
        } else if (layoutMode == 0) {
            holder.smsButton.setVisibility(View.VISIBLE);
            holder.customSmsButton.setVisibility(View.VISIBLE);
            holder.mailButton.setVisibility(View.VISIBLE);
        } else if(layoutMode == 5) {
            holder.smsButton.setVisibility(View.GONE);
            holder.customSmsButton.setVisibility(View.GONE);
            holder.mailButton.setVisibility(View.GONE);
            holder.whatsappButton.setVisibility(View.VISIBLE);
            holder.whatsappButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_right_ ));
            holder.timeLayout.setVisibility(View.GONE);
        } else if(layoutMode == 6) {
            holder.smsButton.setVisibility(View.GONE);
            holder.customSmsButton.setVisibility(View.GONE);
            holder.mailButton.setVisibility(View.GONE);
            holder.whatsappButton.setVisibility(View.VISIBLE);
            holder.whatsappButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_right_ ));
            holder.timeLayout.setVisibility(View.GONE);
        }else if(layoutMode == 7) {
            holder.smsButton.setVisibility(View.GONE);
            holder.customSmsButton.setVisibility(View.GONE);
            holder.mailButton.setVisibility(View.GONE);
            holder.whatsappButton.setVisibility(View.VISIBLE);
            holder.whatsappButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_right_ ));
            holder.timeLayout.setVisibility(View.GONE);
        } else {
            // Any other mode uses INVISIBLE, so the three buttons keep their space instead of
            // collapsing, and whatsappButton shows the telegram icon.
            holder.smsButton.setVisibility(View.INVISIBLE);
            holder.customSmsButton.setVisibility(View.INVISIBLE);
            holder.mailButton.setVisibility(View.INVISIBLE);
            holder.whatsappButton.setVisibility(View.VISIBLE);
            holder.whatsappButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.telegram));
        }
        // getDescription holds the template text here. An empty string hides the description line
        // instead of showing an empty one.
        if (!items.get(position).getDescription().equals("")) {

            //Fill in the template placeholders
            holder.valueDescText.setVisibility(View.VISIBLE);
            // Each placeholder is swapped by a literal String.replace, one after another. For
            // example, "Hi {%name%}, {%agent name%} here" with contactName X and agent name Y
            // becomes "Hi X, Y here". A placeholder spelled or cased any other way stays in the
            // text.
            holder.valueDescText.setText(items.get(position).getDescription().replace("{%name%}", ((HomeActivity) context).contactName).replace("{%agent name%}", agentHelper.getName()).
                    replace("{%contact%}", ((HomeActivity) context).phoneNumber).replace("{%notes%}", ((HomeActivity) context).inputNotes));
        } else {
            holder.valueDescText.setVisibility(View.GONE);
        }
        // The message button strip is hidden and only the last row shows timeLayout, so the date
        // and time pickers appear once, at the bottom of the list.
        if (actionType == 3) {
            holder.extraLayout.setVisibility(View.GONE);
            if (position == items.size() - 1) {
                holder.timeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.timeLayout.setVisibility(View.GONE);
            }
        } else if (actionType == 4) {
            // The button closes profileDialog, then sends the row's id with messageTemplate filled
            // in. The flag argument is false here and both trailing strings are empty.
            holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivity) context).profileDialog.dismiss();
                    ((HomeActivity) context).sendMessage(((HomeActivity) context).phoneNumber, items.get(position).getId(), false,
                            subject, messageTemplate.replace("{%name%}", ((HomeActivity) context).contactName).replace("{%agent name%}", agentHelper.getName()).
                                    replace("{%contact%}", ((HomeActivity) context).phoneNumber).replace("{%notes%}", ((HomeActivity) context).inputNotes), "", "");
                }
            });
        } else if (actionType == 5) {
            // Differs from actionType 4 only in passing true as the flag and the adapter's email
            // as the first trailing string.
            holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivity) context).profileDialog.dismiss();
                    ((HomeActivity) context).sendMessage(((HomeActivity) context).phoneNumber, items.get(position).getId(), true,
                            subject, messageTemplate.replace("{%name%}", ((HomeActivity) context).contactName).replace("{%agent name%}", agentHelper.getName()).
                                    replace("{%contact%}", ((HomeActivity) context).phoneNumber).replace("{%notes%}", ((HomeActivity) context).inputNotes), email, "");
                }
            });
        } else if (actionType == 6) {
            // actionType 6 takes both the subject (the row's title) and the body (the row's
            // own template) from the tapped item. It also passes the contact's email.
            holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
                // Unlike actionType 4 and 5, this also dismisses pickerDialog before sending, and
                // the last argument carries HomeActivity's contactEmail.
                @Override
                public void onClick(View v) {
                    ((HomeActivity) context).profileDialog.dismiss();
                    ((HomeActivity) context).pickerDialog.dismiss();
                    ((HomeActivity) context).sendMessage(((HomeActivity) context).phoneNumber, items.get(position).getId(), true,
                            items.get(position).getTitle(), items.get(position).getDescription().replace("{%name%}", ((HomeActivity) context).contactName).replace("{%agent name%}", agentHelper.getName()).
                                    replace("{%contact%}", ((HomeActivity) context).phoneNumber).replace("{%notes%}", ((HomeActivity) context).inputNotes), email, ((HomeActivity) context).contactEmail);
                }
            });
        } else {
            // Only actionType 2 wires the four buttons and shows extraLayout. The SMS and WhatsApp
            // buttons use the row's description as stored, without placeholder filling, and the
            // mail button ignores the row.
            if (actionType == 2) {
                holder.smsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeActivity) context).sendSms(items.get(position).getDescription());
                    }
                });
                holder.customSmsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The SMS profile chooser opens only when HomeActivity has at least one
                        // SMS profile, and pickerDialog is closed after it opens; with none, a
                        // toast is shown instead.
                        if (((HomeActivity) context).smsProfiles.size() > 0) {
                            ((HomeActivity) context).showProfileDialog(false, items.get(position).getDescription(), "");
                            ((HomeActivity) context).pickerDialog.dismiss();
                        } else {
                            Toast.makeText(context, R.string.no_sms_found, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                holder.mailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Two checks run in order: the contact needs a non-empty email, then at
                        // least one mail profile must exist. Either failure shows the same
                        // email_not toast.
                        if (((HomeActivity) context).contactEmail.equals("")) {
                            Toast.makeText(context, R.string.email_not, Toast.LENGTH_SHORT).show();
                        } else {
                            if (((HomeActivity) context).mailProfiles.size() > 0) {
                                ((HomeActivity) context).showProfileDialog(true, "", "");
                                ((HomeActivity) context).pickerDialog.dismiss();
                            } else {
                                Toast.makeText(context, R.string.email_not, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // With a stored code, the code and number are joined as plain text. For example,
                // code "44" and number "7700" give "447700".
                holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //Without a stored country code the number is picked in a sheet first
                        if (agentHelper.getCountryCode().equals(""))
                            ((HomeActivity) context).showWhatsappSheet(((HomeActivity) context).phoneNumber, items.get(position).getDescription());
                        else ((HomeActivity) context).openWhatsapp(agentHelper.getCountryCode() + ((HomeActivity) context).phoneNumber, items.get(position).getDescription());
                    }
                });
                holder.extraLayout.setVisibility(View.VISIBLE);
            } else {
                holder.extraLayout.setVisibility(View.GONE);
            }
            // Only this branch hides timeLayout itself; actionType 4, 5 and 6 leave it as the
            // layoutMode step set it.
            holder.timeLayout.setVisibility(View.GONE);
        }
        // A second actionType check adds row-level taps. actionType 3 gets the row tap plus the
        // date and time pickers, 1 gets only the row tap, and other types leave the row without a
        // click listener.
        if (actionType == 3) {
            // Tapping the row clears any scheduled date and time in HomeActivity before applying
            // the item, so a plain pick never carries over a date or time chosen earlier.
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivity) context).scheduledDate = "";
                    ((HomeActivity) context).scheduledTime = "";
                    ((HomeActivity) context).applyPickedItem(items.get(position), actionType);
                }
            });
            holder.dateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens on today's date. Calendar.MONTH is zero-based, which is why
                    // the callback adds 1 to selectedmonth before building strings.
                    Calendar mcurrentDate = Calendar.getInstance();
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                            //Validate if future date is selected or not
                            Date currentDate = new Date();
                            // The string is built without zero padding, such as year-3-5. The
                            // yyyy-MM-dd pattern still reads single-digit fields, so this parses
                            // to day 5 of March.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = formatter.parse(selectedyear+"-"+(selectedmonth+1)+"-"+selectedday);
                            } catch (ParseException e){
                                e.printStackTrace();
                            }

                            // The parsed date is at midnight, so picking today also lands before
                            // the current moment. The branch below accepts it only when the day
                            // field of Date.toString() and the whole date are today's.
                            if (date.before(currentDate)) {
                                // Date.toString() has the form "dow mon dd hh:mm:ss zzz yyyy", so
                                // arr[2] is the two-digit day of month. That is why single-digit
                                // days are compared with a leading 0.
                                String arr[]=currentDate.toString().split(" ");
                                if (selectedday< 10) {
                                    // The accepted date is stored as d-M-yyyy without padding,
                                    // both in dateText and in HomeActivity.scheduledDate. For
                                    // example, day 5 of March becomes 5-3-yyyy.
                                    if (arr[2].equals("0"+selectedday) && formatter.format(date).equals(formatter.format(currentDate))) {
                                        //Success Set the date
                                        holder.dateText.setText(selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear);
                                        ((HomeActivity) context).scheduledDate = selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear;

                                    } else {
                                        //Show error//
                                        Toast.makeText(context, R.string.future_date, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (arr[2].equals(selectedday+"") && formatter.format(date).equals(formatter.format(currentDate))) {
                                        //Success Set the date
                                        holder.dateText.setText(selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear);
                                        ((HomeActivity) context).scheduledDate = selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear;

                                    } else {
                                        //Show error//
                                        Toast.makeText(context, R.string.future_date, Toast.LENGTH_SHORT).show();
                                    }
                                }

                            } else {
                                //Set the date
                                holder.dateText.setText(selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear);
                                ((HomeActivity) context).scheduledDate = selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear;
                            }

                        }
                    }, mYear, mMonth, mDay);

                    mDatePicker.show();
                }
            });
            // The time label gets its own listener object holding this adapter, the holder and the
            // position, since the time callback needs them after the dialog closes.
            holder.timeText.setOnClickListener(new TimePickerClickListener(this, holder, position));
        } else if (actionType == 1) {
            // actionType 1 applies the item directly and leaves scheduledDate and scheduledTime as
            // they are.
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivity) context).applyPickedItem(items.get(position), actionType);
                }
            });
        }

    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterView;
        // Modes 5, 6 and 7 inflate temp_item_new and every other mode inflates temp_item.
        // TemplateHolder looks up the same ids in whichever layout was inflated.
        if (layoutMode == 5) {
            adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.temp_item_new, parent, false);
        } else if (layoutMode == 6) {
            adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.temp_item_new, parent, false);
        }
        else if (layoutMode == 7) {
            adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.temp_item_new, parent, false);
        }
        else {
            adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.temp_item, parent, false);

        }
        return new TemplateHolder(adapterView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and any exception thrown while reading the size also
        // falls back to 0.
        try {
            if (items != null) return items.size();
        } catch (Exception ex) {
        }
        return 0;
    }


    //Holds the views of one template row
    public class TemplateHolder extends RecyclerView.ViewHolder {
        RobotoBold valueText,dateText,timeText;
        LightFontTextView valueDescText;
        RelativeLayout rowLayout;
        LinearLayout extraLayout;
        LinearLayout timeLayout;
        ImageView smsButton, customSmsButton, mailButton, whatsappButton;

        /**
         * Views are looked up once per holder, so binding only reads these fields.
         */
        public TemplateHolder(View root) {
            super(root);
            valueText = root.findViewById(R.id.value);
            valueDescText = root.findViewById(R.id.valueDesc);
            rowLayout = root.findViewById(R.id.holder_);
            timeLayout = root.findViewById(R.id.timeLayout);
            dateText = root.findViewById(R.id.tv_date);
            timeText = root.findViewById(R.id.tv_time);
            smsButton = root.findViewById(R.id.smsClick);
            whatsappButton = root.findViewById(R.id.whtsappClick);
            extraLayout = root.findViewById(R.id.extraView);
            customSmsButton = root.findViewById(R.id.customSms);
            mailButton = root.findViewById(R.id.mails);
        }
    }
}
