/*
 * Shows one of several call lists inside HomeActivity, chosen by the activity's mode: pending and
 * called records read from the local call database, scheduled records fetched from the server, or
 * incoming calls fetched from the server. Every list ends up in mItems and is drawn by
 * CallListAdapter, whose viewType field picks the row layout and tells the binder which badges,
 * labels and buttons to show; viewType 5 draws horizontal list chips instead. The search box, the
 * chips and the filter sheet narrow or refetch mItems. The edit dialog sends update or delete
 * requests whose replies patch mItems and the adapter in place. Network calls go through Ion, show
 * HomeActivity's loader while they run, and report failures with toasts.
 */
package com.solderel.calleyvoip.calley.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.CallRecord;
import com.solderel.calleyvoip.calley.ApiEndpoints;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.activity.CallDetailsActivity;
import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.activity.SearchActivity;
import com.solderel.calleyvoip.calley.customfonts.CustomButton;
import com.solderel.calleyvoip.calley.customfonts.LightFontEditText;
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;
import com.solderel.calleyvoip.calley.model.CallerInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab2 extends Fragment {
    /**
     * Root view inflated in onCreateView; init and openFilterSheet find their child views through
     * it, so it must be set before either runs.
     */
    View view;
    LinearLayout no_view_;
    CustomButton getttingLink;
    LightFontEditText search;
    RobotoBold toDate, fromDate;
    /**
     * Date label of the open edit dialog; showDateTimePicker() writes the picked date and time
     * here, and Save checks whether it still shows its placeholder.
     */
    LightFontTextView tv_date;
    ImageView filterView;
    /**
     * Id of the highlighted list chip, shared by every chip adapter; empty means no chip is
     * selected. Chip binding compares each chip's id with it.
     */
    String selectedItemId="";
    /**
     * Adapter currently on recyclerView. It is replaced whenever the shown list changes, and
     * hitServer edits its items list directly.
     */
    CallListAdapter adapter;
    /**
     * Filter bottom sheet and its behavior, looked up on each openFilterSheet call and used by
     * Done to collapse the sheet.
     */
    LinearLayout bottom_sheet;
    BottomSheetBehavior sheetBehavior;
    RecyclerView horizonTabsRecycle;
    RecyclerView recyclerView;
    /**
     * Label of the checked sort radio button in the filter sheet; Done maps it to sortBy.
     */
    String typeOfRadioButton="";
    /**
     * Id taken from a chip whose description is empty; Done passes it to getList as listid, and an
     * empty value means no list restriction.
     */
    String listIdFromFilter="";
    /**
     * Dates picked in the filter sheet as year-month-day without zero padding. They survive
     * reopening the sheet, but Done reads them only when the matching button no longer shows its
     * placeholder.
     */
    String fromDateString="";
    String toDateString="";
    LinearLayout listDataView;
    /**
     * Row mode handed to CallListAdapter as viewType: 2 pending, 3 called, 4 scheduled, 6
     * incoming, set from HomeActivity.mode in init.
     */
    int tabClickValue;
    /**
     * Source list for the current tab. Search and chip filtering build copies from it, while
     * hitServer removes or edits its entries after the server confirms.
     */
    private ArrayList<CallRecord> mItems;

    AppPreferences sessionManagement;
    /**
     * Calendar filled by the filter sheet's date-only picker.
     */
    Calendar date;
    /**
     * Date and time last picked in the edit dialog; Save formats it with format for the server.
     */
    Calendar globalCalendar;
    /**
     * Server sort code, "0" alphabetical and "1" by schedule date. It is null until the sheet's
     * Done runs, and getList then defaults it to "0".
     */
    String sortBy;
    LinearLayout searchOption;
    /**
     * format is the server form (yyyy-MM-dd HH:mm:ss) sent on Save, and format1 is the display
     * form written to tv_date.
     */
    SimpleDateFormat format;
    SimpleDateFormat format1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        
        view = inflater.inflate(R.layout.tab2, container, false);
        sessionManagement=new AppPreferences(getActivity());
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format1 = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        // init reads the call database through HomeActivity, which can throw SQLException; the
        // exception is only printed, so the view is still returned even if set-up stopped partway.
        try {
            init();
        }catch (SQLException ex){ex.printStackTrace();}

        return view;
    }

    /**
     * Finds the views, then picks the data source from HomeActivity.mode. Every branch casts
     * getActivity() to HomeActivity, so the fragment must be hosted there. Modes 2 and 3 load
     * synchronously from callDatabase. Modes 4 and 5 start a network fetch that fills mItems
     * later, so until it returns mItems stays null and search shows nothing.
     */
    private void init() throws SQLException {
        search = view.findViewById(R.id.search);
        filterView = view.findViewById(R.id.filterView);
        searchOption = view.findViewById(R.id.searchOption);
        listDataView = view.findViewById(R.id.listDataView);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        no_view_ = view.findViewById(R.id.no_view_);
        getttingLink = view.findViewById(R.id.getttingLink);
        horizonTabsRecycle = view.findViewById(R.id.horizonTabsRecycle);
        horizonTabsRecycle.setNestedScrollingEnabled(false);
        // Horizontal chip row. openFilterSheet later points this same field at the sheet's own
        // recycler.
        horizonTabsRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Opens the getting-started page with ACTION_VIEW; any failure, such as no app being able
        // to handle the intent, is swallowed silently.
        getttingLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dialerapp.example/getting-started"));
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });
        // The hint is the search_in text, a space, and the list name from preferences.
        search.setHint(getResources().getString(R.string.search_in) + " " + sessionManagement.getListName());

        ((HomeActivity) getActivity()).totalCallsText.setVisibility(View.VISIBLE);
        // Mode 2 shows records of type "list" from the local database, with no filter button and
        // no chip row.
        if (((HomeActivity) getActivity()).mode == 2) {
            tabClickValue = 2;
            filterView.setVisibility(View.GONE);
            listDataView.setVisibility(View.GONE);
            mItems = ((HomeActivity) getActivity()).callDatabase.getCallsByType("list");
            if (mItems != null && mItems.size() != 0) {
                no_view_.setVisibility(View.GONE);

            } else {
                no_view_.setVisibility(View.VISIBLE);
            }
            ((HomeActivity) getActivity()).totalCallsText.setText(mItems.size() + " " + getResources().getString(R.string.numbrs_));
            adapter=new CallListAdapter(getActivity(), mItems, null, tabClickValue);
            recyclerView.setAdapter(adapter);
        } else if (((HomeActivity) getActivity()).mode == 3) {
            tabClickValue = 3;
            filterView.setVisibility(View.GONE);
            listDataView.setVisibility(View.VISIBLE);
            mItems=((HomeActivity) getActivity()).callDatabase.getCallsByType("history");
            ((HomeActivity) getActivity()).totalCallsText.setText(mItems.size() + " " + getResources().getString(R.string.numbrs_));
            if (mItems != null && mItems.size() != 0) {
                no_view_.setVisibility(View.GONE);

            } else {
                no_view_.setVisibility(View.VISIBLE);

            }
            // The reload button appears only when PaidUnpaid is "Yes" and Redial is "1"; tapping
            // it opens callLoadDialog for the list stored in preferences.
            if (sessionManagement.getPaidUnpaid().equals("Yes")) {
                if (sessionManagement.getRedial().equals("1")) {
                    filterView.setVisibility(View.VISIBLE);
                    filterView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.reload));
                    filterView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callLoadDialog(sessionManagement.getListId(), sessionManagement.getListName());
                        }
                    });
                } else {
                    filterView.setVisibility(View.GONE);
                }
            } else {
                filterView.setVisibility(View.GONE);
            }
            adapter=new CallListAdapter(getActivity(), mItems, null, tabClickValue);
            recyclerView.setAdapter(adapter);
            if(sessionManagement.getPaidUnpaid().equals("Yes")){
                // List chips come from HomeActivity.lists, and their local tags decide
                // between local filtering and storing the id.
                horizonTabsRecycle.setAdapter(new CallListAdapter(getActivity(), null, ((HomeActivity)getActivity()).lists, 5));
            }else{horizonTabsRecycle.setVisibility(View.GONE);}


        }else if (((HomeActivity) getActivity()).mode == 4) {
            // Mode 4 shows scheduled records from the server. Paid users get the filter button,
            // which opens the sheet in its filter layout (type 1).
            tabClickValue = 4;
            if (sessionManagement.getPaidUnpaid().equals("Yes")) {
                filterView.setVisibility(View.VISIBLE);
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openFilterSheet(1);
                    }
                });
            } else {
                filterView.setVisibility(View.GONE);
            }
            listDataView.setVisibility(View.GONE);
            // An empty list id and empty dates fetch every scheduled record with the default sort.
            getList("","","",tabClickValue);
        }
        else if (((HomeActivity) getActivity()).mode == 5) {
            // Mode 5 maps to row viewType 6, the incoming-call rows.
            tabClickValue = 6;
            filterView.setVisibility(View.GONE);
            listDataView.setVisibility(View.GONE);
            getIncomingCalls("", "", "", tabClickValue);
        }

        searchOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SearchActivity receives the current mItems and the row mode. If a network fetch
                // has not returned yet, the list extra is null.
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("list", mItems).putExtra("tag", tabClickValue));
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The box is refiltered on every edit using its full text, so deleting back to
                // empty restores the whole list.
                filterData(search.getText().toString());
            }
        });
    }
    /**
     * Rebuilds the adapter from mItems for the search text. A record matches if its name contains
     * the text ignoring case, else if its phone number contains the text exactly as typed, else if
     * its notes contain it ignoring case. Because these are else-if checks, each record is added
     * at most once. For example, "ann" matches a record named "Joanne" through the name check,
     * whatever its number and notes hold.
     */
    private void filterData(String s_) {

        // Empty text restores the full list and its count.
        if(s_.equals("")){
            if(mItems!=null && getActivity()!=null) {
                ((HomeActivity) getActivity()).totalCallsText.setText(mItems.size() + " " + getResources().getString(R.string.numbrs_));
                adapter=new CallListAdapter(getActivity(), mItems, null, tabClickValue);
                recyclerView.setAdapter(adapter);
            }
        }else {
            ArrayList<CallRecord> filteredList = new ArrayList<>();
            if(mItems!=null) {
                for (CallRecord m : mItems) {
                    if (m.getContactName() != null && m.getContactName().toLowerCase().contains(s_.toLowerCase())) {
                        filteredList.add(m);
                    }else if (m.getPhoneNumber() != null && m.getPhoneNumber().contains(s_)) {
                        filteredList.add(m);
                    }else if (m.getNotes() != null && m.getNotes().toLowerCase().contains(s_.toLowerCase())) {
                        filteredList.add(m);
                    }
                }
                // A non-empty result gets a new adapter and its own count. An empty result clears
                // the adapter and shows a count of 0.
                if (filteredList.size() > 0) {
                    ((HomeActivity) getActivity()).totalCallsText.setText(filteredList.size() + " " + getResources().getString(R.string.numbrs_));
                    adapter=new CallListAdapter(getActivity(), filteredList, null, tabClickValue);
                    recyclerView.setAdapter(adapter);
                } else {
                    ((HomeActivity) getActivity()).totalCallsText.setText("0 " + getResources().getString(R.string.numbrs_));
                    recyclerView.setAdapter(null);
                }
            }

        }
    }
    /**
     * Fetches incoming calls for the user and replaces mItems with one record per entry of
     * IncomingCallList, shown with the given row mode. Each record keeps only the number, name,
     * call date and duration, with empty strings elsewhere.
     */
    private void getIncomingCalls(final String listId, String fromDateString, String toDateString, final int tab) {
        ((HomeActivity) getActivity()).loader.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).loader.start();
        String url = ApiEndpoints.incomingCallsUrl + "userid=" + sessionManagement.getUid();
        Ion.with(getActivity()).load(url).asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
            @Override
            public void onCompleted(Exception e, Response<String> result) {
                if (e == null) {
                    // Hiding the loader sits in its own try so that a detached fragment, where
                    // getActivity() is null, does not stop the parse.
                    if (result != null && !result.equals("")) {
                        try {
                            ((HomeActivity) getActivity()).loader.setVisibility(View.GONE);
                            ((HomeActivity) getActivity()).loader.stop();
                        } catch (Exception ex) {
                        }
                        try {
                            JSONObject incomingCallsResponse = new JSONObject(result.getResult());
                            // Only StatusCode "1" counts as success. Any other value, including a
                            // missing key, for which optString returns an empty string, hides the
                            // list and shows the empty view.
                            if (incomingCallsResponse.optString("StatusCode").equals("1")) {
                                recyclerView.setVisibility(View.VISIBLE);
                                no_view_.setVisibility(View.GONE);
                                mItems = new ArrayList<CallRecord>();
                                JSONArray incomingCallsList = incomingCallsResponse.optJSONArray("IncomingCallList");
                                for (int i = 0; i < incomingCallsList.length(); i++) {
                                    JSONObject incomingObj = incomingCallsList.optJSONObject(i);
                                    // CallDate goes in the same constructor slot that getList
                                    // fills with RescheduleDateTime, so the row binder prints it
                                    // where scheduled rows print their schedule.
                                    CallRecord callRecord = new CallRecord("", incomingObj.optString("Number"), incomingObj.optString("Name"), "", "", "", "", "", "", incomingObj.optString("CallDate"), "", "", incomingObj.optString("CallDuration"), "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                                    mItems.add(callRecord);
                                }
                                // The list is shown only while the fragment is attached and the
                                // activity's count view exists; mItems is replaced either way.
                                if (getActivity() != null) {
                                    if (((HomeActivity) getActivity()).totalCallsText != null) {
                                        ((HomeActivity) getActivity()).totalCallsText.setText(mItems.size() + " " + getResources().getString(R.string.numbrs_));
                                        adapter = new CallListAdapter(getActivity(), mItems, null, tab);
                                        recyclerView.setAdapter(adapter);
                                    }
                                }

                            } else {
                                recyclerView.setVisibility(View.GONE);
                                no_view_.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException ex) {
                            // A reply body that is not valid JSON ends here with the generic error
                            // toast.
                            ex.printStackTrace();
                            Toast.makeText(getActivity(), R.string.exception_occ, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.exception_occ, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A transport error shows the no-internet toast only while attached, because
                    // the toast needs a context.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Fetches call-feedback records for the scheduled tab and rebuilds mItems from CallListData,
     * one CallRecord per entry carrying id, mobile, name, status, feedback, notes, input notes,
     * schedule time, list id, creation date and email. An empty list id or empty dates are sent as
     * empty query parameters.
     */
    private void getList(String listId,String fromDateString, String toDateString, final int tab) {
        String url = "";
        ((HomeActivity) getActivity()).loader.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).loader.start();
        try {
            // A day-only date is widened to whole days: the start gets " 00:00" and the end "
            // 23:59", then each is URL-encoded. URLEncoder turns the space into "+" and the colon
            // into "%3A", so a from value year-3-5 is sent as year-3-5+00%3A00.
            if(!fromDateString.equals("")){
                fromDateString=URLEncoder.encode(fromDateString+" 00:00", "UTF-8");
            }
            if(!toDateString.equals("")){
                toDateString=URLEncoder.encode(toDateString+" 23:59", "UTF-8");
            }
            // sortBy stays null until the filter sheet's Done sets it, so the first fetch sends
            // "0".
            if (sortBy==null)
                sortBy="0";
            url = ApiEndpoints.callFeedbackUrl + "uid=" + sessionManagement.getUid() + "&listid=" + listId + "&from=" + fromDateString + "&to=" + toDateString + "&inputtype=&sortby="+sortBy;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Ion.with(getActivity()).load(url).asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
            @Override
            public void onCompleted(Exception e, Response<String> result) {
                if (e == null) {
                    if (result != null && !result.equals("")) {
                        try {
                            ((HomeActivity) getActivity()).loader.setVisibility(View.GONE);
                            ((HomeActivity) getActivity()).loader.stop();
                        } catch (Exception ex) {
                        }
                        try {
                            JSONObject callDetailsResponse = new JSONObject(result.getResult());
                            // This uses the same success rule as getIncomingCalls: StatusCode "1"
                            // replaces mItems, and anything else hides the list and shows the
                            // empty view.
                            if (callDetailsResponse.optString("StatusCode").equals("1")) {
                                recyclerView.setVisibility(View.VISIBLE);
                                no_view_.setVisibility(View.GONE);
                                mItems = new ArrayList<CallRecord>();
                                JSONArray callList = callDetailsResponse.optJSONArray("CallListData");
                                for (int i = 0; i < callList.length(); i++) {
                                    JSONObject callObj = callList.optJSONObject(i);
                                    // optString gives an empty string for a missing key but the
                                    // text "null" for a JSON null value, which is why the
                                    // called-row binder tests rescheduling text against "null".
                                    mItems.add(new CallRecord(callObj.optString("Id"), callObj.optString("mobile"), callObj.optString("firstname"), callObj.optString("Status"), "", "", callObj.optString("feedbackmessage"),callObj.optString("Notes"),callObj.optString("inputNotes"),callObj.optString("RescheduleDateTime"), callObj.optString("ListId"), callObj.optString("createdate"),"","","","","",callObj.optString("email"),"","","","","","","","",""));

                                }
                                if (getActivity() != null) {
                                    if (((HomeActivity) getActivity()).totalCallsText != null) {
                                        ((HomeActivity) getActivity()).totalCallsText.setText(mItems.size() + " " + getResources().getString(R.string.numbrs_));
                                        adapter=new CallListAdapter(getActivity(), mItems, null, tab);
                                        recyclerView.setAdapter(adapter);
                                    }
                                }

                            } else {
                                recyclerView.setVisibility(View.GONE);
                                no_view_.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            Toast.makeText(getActivity(), R.string.exception_occ, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.exception_occ, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Narrows the shown records to those whose list id equals the text, ignoring case. The text
     * "~" is a sentinel that restores the full list. mItems itself is never changed here.
     */
    private void filter(String text) {
        if(text.equals("~")){
            adapter=new CallListAdapter(getActivity(), mItems, null,tabClickValue);
            recyclerView.setAdapter(adapter);
        }else {
            ArrayList<CallRecord> filteredList = new ArrayList<>();
            // Records are matched by their getStartTime value, compared with the given text
            // ignoring case.
            for (CallRecord m : mItems) {
                if (m.getStartTime() != null && m.getStartTime().toLowerCase().equals(text.toLowerCase())) {
                    filteredList.add(m);
                } else {
                    recyclerView.setAdapter(null);
                }
            }
            // When at least one record matches, a new adapter over the matches replaces the
            // current one.
            if (filteredList.size() > 0) {
                adapter=new CallListAdapter(getActivity(), filteredList, null, tabClickValue);
                recyclerView.setAdapter(adapter);
            }
        }
    }
    /**
     * A single adapter for two kinds of row. With viewType 5 it shows chips from lists; otherwise
     * it shows call rows from items, and the list it does not use is passed as null. The row mode
     * is fixed for each instance, so switching modes means building a new adapter, as the fragment
     * does throughout.
     */
    public class CallListAdapter extends RecyclerView.Adapter<CallListAdapter.CallViewHolder> {
        private Context context;
        /**
         * Rows shown. This may be mItems itself or a filtered copy; hitServer removes deleted
         * records from it directly.
         */
        ArrayList<CallRecord> items;
        /**
         * Chips, each a CallerInfo carrying an id, a title and a description.
         */
        ArrayList<CallerInfo> lists;
        int viewType;
        public CallListAdapter(Context context, ArrayList<CallRecord> items, ArrayList<CallerInfo> lists,int viewType) {
            this.context = context;
            this.items = items;
            this.lists = lists;
            this.viewType = viewType;
        }

        @Override
        public CallListAdapter.CallViewHolder onCreateViewHolder(final ViewGroup parent, final int itemViewType) {
            View view_;
            // The layout depends on the adapter's viewType field, not on itemViewType, which here
            // is just the row position.
            if(viewType==5) {
                view_ = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_for_search, parent, false);
            }else{
                view_ = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_item_new, parent, false);
            }
            return new CallListAdapter.CallViewHolder(view_);
        }

        @Override
        public void onBindViewHolder(final CallListAdapter.CallViewHolder holder, final int position) {
        // Rows show "NA" after the label when name is an empty string or notes are empty or missing.
        if(viewType!=5) {
            // Every call-row mode first fills number, name, notes and time. The mode branches
            // below then adjust visibility, badge and extra lines.
            holder.numberView.setText(items.get(position).getPhoneNumber());
            // The name must be non-null here; both network loaders supply a string through
            // optString.
            if (items.get(position).getContactName().equals("")) {
                holder.nameView.setText(getResources().getString(R.string.name_) + " NA");
            } else {
                holder.nameView.setText(items.get(position).getContactName());
            }
            if (TextUtils.isEmpty(items.get(position).getNotes())) {
                holder.notesView.setText(getResources().getString(R.string.notes_) + " NA");
            } else {
                holder.notesView.setText(getResources().getString(R.string.notes_) + items.get(position).getNotes());
            }
            holder.emailView.setVisibility(View.GONE);
            // The time line defaults to a "Sch:" prefix for scheduled rows and to the incoming
            // label for all others. Called rows replace it below, and pending rows hide it.
            if(viewType==4) {
                holder.timeView.setText("Sch: " + items.get(position).getRescheduleInfo());
            }else{
                holder.timeView.setText(getResources().getString(R.string.incoming) + ": " + items.get(position).getRescheduleInfo());
            }

            // Pending rows get a grey "P" badge with no time or feedback line.
            if (viewType == 2) {
                holder.typeBadge.setText("P");
                holder.timeView.setVisibility(View.GONE);
                holder.feedbackView.setVisibility(View.GONE);
                holder.typeBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_color_circle_shape));
            } else if (viewType == 3) {
                holder.typeBadge.setText("C");
                if (sessionManagement.getPaidUnpaid().equals("Yes")) {
                    holder.timeView.setVisibility(View.VISIBLE);
                    holder.feedbackView.setVisibility(View.VISIBLE);
                    if (items.get(position).getRescheduleInfo() != null) {
                        if (!items.get(position).getRescheduleInfo().equals("null")) {
                            holder.timeView.setText(getResources().getString(R.string.dialled) + ": " + items.get(position).getRescheduleInfo());
                            holder.timeView.setVisibility(View.VISIBLE);
                        }else{
                            holder.timeView.setVisibility(View.GONE);
                        }
                    }else{
                        holder.timeView.setVisibility(View.GONE);
                    }
                    // Feedback is shown only when a feedback status exists. The text shown comes
                    // from getFeedbackDescription, not from the status.
                    if (items.get(position).getStatus() == null || items.get(position).getStatus().equals("")) {
                        holder.feedbackView.setVisibility(View.GONE);
                    } else {
                        holder.feedbackView.setVisibility(View.VISIBLE);
                        holder.feedbackView.setText(getResources().getString(R.string.feedback_) + items.get(position).getFeedbackDescription());
                    }
                }
                // Input notes appear with the call_notes label only when present and non-empty.
                // The same rule repeats for scheduled and incoming rows.
                if(items.get(position).getInputNotes()!=null && !items.get(position).getInputNotes().equals("")) {
                    holder.inputNotesView.setVisibility(View.VISIBLE);
                    holder.inputNotesView.setText(getResources().getString(R.string.call_notes)+": " + items.get(position).getInputNotes());
                }else{
                    holder.inputNotesView.setVisibility(View.GONE);
                }
                holder.typeBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.green_color_circle_shape));

            }else if (viewType == 4) {
                holder.typeBadge.setText("S");
                holder.timeView.setVisibility(View.VISIBLE);
                holder.typeBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.color_circle_shape));

                if (sessionManagement.getPaidUnpaid().equals("Yes")) {
                    holder.editButton.setVisibility(View.VISIBLE);
                    holder.feedbackView.setVisibility(View.VISIBLE);
                    // Unlike the called branch, this branch calls equals on the status directly,
                    // so it needs a non-null status; getList supplies one through optString.
                    if (items.get(position).getStatus().equals("")) {
                        holder.feedbackView.setVisibility(View.GONE);
                    } else {
                        holder.feedbackView.setVisibility(View.VISIBLE);
                        holder.feedbackView.setText(getResources().getString(R.string.feedback_) + items.get(position).getFeedbackDescription());
                    }
                    holder.editButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The edit dialog needs the record's index in mItems, not the row
                            // position, because items may be a filtered copy. indexOf finds the
                            // same record by equals; for example, row 0 of a filtered list might
                            // be index 4 in mItems.
                            openEditDialog(mItems.indexOf(items.get(position)));
                        }
                    });
                }
                if(items.get(position).getInputNotes()!=null && !items.get(position).getInputNotes().equals("")) {
                    holder.inputNotesView.setVisibility(View.VISIBLE);
                    holder.inputNotesView.setText(getResources().getString(R.string.call_notes)+": " + items.get(position).getInputNotes());
                }else{
                    holder.inputNotesView.setVisibility(View.GONE);
                }

            } else if (viewType == 6) {
                // Incoming rows get an "I" badge, and the edit button is hidden for paid users.
                holder.typeBadge.setText("I");
                holder.timeView.setVisibility(View.VISIBLE);
                holder.typeBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.incoming_cicle_shape));

                if (sessionManagement.getPaidUnpaid().equals("Yes")) {
                    holder.editButton.setVisibility(View.GONE);
                    holder.feedbackView.setVisibility(View.VISIBLE);
                    if (items.get(position).getStatus().equals("")) {
                        holder.feedbackView.setVisibility(View.GONE);
                    } else {
                        holder.feedbackView.setVisibility(View.VISIBLE);
                        holder.feedbackView.setText(getResources().getString(R.string.feedback_) + items.get(position).getFeedbackDescription());
                    }
                }
                if(items.get(position).getInputNotes()!=null && !items.get(position).getInputNotes().equals("")) {
                    holder.inputNotesView.setVisibility(View.VISIBLE);
                    holder.inputNotesView.setText(getResources().getString(R.string.call_notes)+": " + items.get(position).getInputNotes());
                }else{
                    holder.inputNotesView.setVisibility(View.GONE);
                }

            } else {
                // Any other mode hides the edit button and the time line.
                holder.editButton.setVisibility(View.GONE);
                holder.timeView.setVisibility(View.GONE);
            }

            // Tapping a row opens CallDetailsActivity with a one-element list holding that record.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<CallRecord> call = new ArrayList<>();
                    call.add(items.get(position));
                    startActivity(new Intent(getActivity(), CallDetailsActivity.class).putExtra("list", call));
                }
            });
            // Starting a call sets the quick flag to "1" in preferences and increments
            // HomeActivity's callsToday before showCallScreen. showCallScreen declares
            // SQLException, which is only printed.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sessionManagement.setQuick("1");
                    ((HomeActivity) getActivity()).callsToday += 1;
                    try {
                        ((HomeActivity) getActivity()).showCallScreen(items.get(position));
                    }catch (SQLException ex){ex.printStackTrace();}
                }
            });
        }else if(viewType==5){
            holder.listNameView.setText(lists.get(position).getTitle());
            holder.listNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting a chip highlights it and rebinds all chips so the previous one
                    // loses its highlight. An empty description stores the id for the next server
                    // fetch; any other description filters mItems locally at once.
                    selectedItemId=lists.get(position).getId();
                    notifyDataSetChanged();
                    if(lists.get(position).getDescription().equals("")){
                        listIdFromFilter=lists.get(position).getId();
                    }else {
                        filter(lists.get(position).getId());
                    }
                }
            });
            // Closing clears the selection and the stored list id, and restores the full list
            // through the "~" sentinel.
            holder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedItemId="";
                    notifyDataSetChanged();
                    listIdFromFilter="";
                    if(lists.get(position).getId()!=null) {
                        filter("~");
                    }
                }
            });
            // The selected chip gets the theme background, white text and a visible close button;
            // every other chip is outlined with black text.
            if(selectedItemId.equals(lists.get(position).getId())){
                holder.listLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.theme_color_more_curved));
                holder.listNameView.setTextColor(Color.WHITE);
                holder.closeButton.setVisibility(View.VISIBLE);
            }else{
                holder.listLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.grey_outline_curved));
                holder.listNameView.setTextColor(Color.BLACK);
                holder.closeButton.setVisibility(View.GONE);
            }
        }
        }
        @Override
        public int getItemCount() {
        // A null list counts as zero rows in either mode.
        if(viewType==5){
            if(lists!=null) {
                return lists.size();
            }else{
                return 0;
            }
        }else{
            if(items!=null) {
                return items.size();
            }else{
                return 0;
            }
        }

        }

        /**
         * Returning the position gives every row its own view type, so a holder is only reused for
         * the same position. onCreateViewHolder ignores this value.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }


        /**
         * Holds views for both layouts. Ids missing from the inflated layout leave null fields,
         * and each bind branch touches only the fields of its own layout.
         */
        public class CallViewHolder extends RecyclerView.ViewHolder {
            LightFontTextView numberView, notesView, timeView, feedbackView, emailView, inputNotesView;
            RobotoBold nameView, typeBadge;
            RelativeLayout contentLayout;
            ImageView editButton, callButton,closeButton;
            LightFontTextView listNameView;
            LinearLayout listLayout;

            public CallViewHolder(View v_) {
                super(v_);
                numberView = v_.findViewById(R.id.number);
                nameView = v_.findViewById(R.id.name);
                notesView = v_.findViewById(R.id.notes);
                feedbackView = v_.findViewById(R.id.feedback);
                timeView = v_.findViewById(R.id.time);
                contentLayout = v_.findViewById(R.id.view);
                typeBadge = v_.findViewById(R.id.typeView);
                callButton = v_.findViewById(R.id.callButton);
                editButton = v_.findViewById(R.id.editView);
                emailView = v_.findViewById(R.id.email);
                listNameView=v_.findViewById(R.id.nameView);
                closeButton=v_.findViewById(R.id.closeView);
                listLayout=v_.findViewById(R.id.viewLayout);
                inputNotesView = v_.findViewById(R.id.inputNotes);
            }
        }
    }
    /**
     * Shows the edit dialog for the record at the given mItems index. The date label opens the
     * date and time pickers, Delete sends a delete request, and Save sends the picked moment as a
     * custom schedule.
     */
    private void openEditDialog(final int position) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background lets only the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.edit_call_dialog);

        tv_date = dialog.findViewById(R.id.tv_date);
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateTimePicker();
            }
        });

        dialog.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hitServer("delete", position, mItems.get(position).getNumberId(), "", "");
            }
        });
        dialog.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save requires a picked date, detected by tv_date still showing the select_date
                // placeholder.
                if(tv_date.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_date))){
                    Toast.makeText(getActivity(), R.string.pls_selct_date, Toast.LENGTH_SHORT).show();
                }else {
                    dialog.dismiss();
                    // globalCalendar was set by showDateTimePicker at the moment the placeholder
                    // was replaced.
                    String scheduleDate = format.format(globalCalendar.getTime());
                    hitServer("update", position, mItems.get(position).getNumberId(), scheduleDate, "Custom");
                }
            }
        });
        dialog.show();
    }
    /**
     * Sends an update or delete for one record and, on StatusCode "1", applies the same change
     * locally before refreshing the adapter with notifyDataSetChanged. position is an index into
     * mItems. The schedule date is URL-encoded, while the id, action and time are appended as
     * given.
     */
    private void hitServer(final String action, final int position, String id, String date, String time) {
        // The activity is captured once here, so the callback uses the same reference for its
        // loader and its toasts.
        final HomeActivity home = (HomeActivity) getActivity();
        home.loader.setVisibility(View.VISIBLE);
        home.loader.start();
        String url = "";
        try {
            url = ApiEndpoints.updateOrDeleteUrl + "id=" + id + "&userId=" + sessionManagement.getUid() + "&type=" + action + "&scheduleDate=" + URLEncoder.encode(date, "UTF-8") + "&scheduleTime=" + time;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Ion.with(getActivity()).load(url).asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
            @Override
            public void onCompleted(Exception e, Response<String> result) {
                if (e == null) {
                    if (result != null && !result.equals("")) {
                        home.loader.setVisibility(View.GONE);
                        home.loader.stop();
                        try {
                            JSONObject updateOrDeleteResponse = new JSONObject(result.getResult());
                            if (updateOrDeleteResponse.optString("StatusCode").equals("1")) {
                                // Delete removes the record from mItems and passes the removed
                                // record to adapter.items.remove, which also takes it out of a
                                // filtered copy. When the adapter shows mItems itself, that second
                                // remove finds nothing left to remove.
                                if (action.contains("delete")) {
                                    adapter.items.remove(mItems.remove(position));
                                    adapter.notifyDataSetChanged();
                                    Toast.makeText(home, R.string.numbr_deleted_success, Toast.LENGTH_SHORT).show();

                                } else {
                                    // Update stores the sent schedule text on the record, so the
                                    // row shows it after the refresh.
                                    CallRecord record = mItems.get(position);
                                    record.setRescheduleInfo(date);
                                    mItems.set(position, record);
                                    adapter.notifyDataSetChanged();
                                    Toast.makeText(home, R.string.numbr_updated_success, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Any status other than "1" shows the maybe_deleted message and
                                // leaves the lists unchanged.
                                Toast.makeText(home, R.string.maybe_deleted, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            Toast.makeText(home, R.string.exception_occ, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(home, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(home, R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Chains a date picker into a time picker, both starting at the current moment, and stores the
     * result in globalCalendar and on tv_date. Only date, hour and minute are set, so seconds keep
     * the value from when the picker opened. The time picker uses the 12-hour style (false).
     * Cancelling either dialog leaves globalCalendar and tv_date as they were.
     */
    public void showDateTimePicker() {
        final Calendar currentDate = Calendar.getInstance();
        final Calendar date1 = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based like Calendar's, so the picked values go
                // straight into set.
                date1.set(year, month, day);
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        date1.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        date1.set(Calendar.MINUTE, minute);
                        globalCalendar=date1;
                        tv_date.setText(format1.format(globalCalendar.getTime()));
                    }
                }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE)).show();

    }
    /**
     * Shows the reload prompt. Its button dismisses the dialog and asks HomeActivity to reload the
     * list whose id and name are stored in preferences.
     */
    public void callLoadDialog(String listId,String listName){
        final Dialog dialog_=new Dialog(getActivity());
        dialog_.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog_.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_.setContentView(R.layout.load_contact_layout);
        // The dialog spans the full width, with its height fitted to its content.
        dialog_.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_.dismiss();
                if(getActivity()!=null) {
                    ((HomeActivity) getActivity()).updateList(sessionManagement.getListId(),sessionManagement.getListName());
                }
            }
        });
        dialog_.show();
    }
    /**
     * Prepares and toggles the filter bottom sheet. type 1 shows the date and sort controls, and
     * any other value shows the feedback view. Each call resets the date buttons, fetches the
     * user's lists into chips, and installs a Done handler that checks the dates and refetches
     * through getList with row mode 4.
     */
    public void openFilterSheet(final int type){
        bottom_sheet =view.findViewById(R.id.bottom_sheet_filter);
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        RelativeLayout filterLayout=bottom_sheet.findViewById(R.id.filterView);
        LinearLayout feedbackView=     bottom_sheet.findViewById(R.id.feedback_view);
        if(type==1){
            filterLayout.setVisibility(View.VISIBLE);
            feedbackView.setVisibility(View.GONE);
        }else{
            feedbackView.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.GONE);
        }
        RadioGroup radioGroup=bottom_sheet.findViewById(R.id.radioView);
        RobotoBold doneView=bottom_sheet.findViewById(R.id.doneView);
        fromDate=bottom_sheet.findViewById(R.id.fromDate);
        toDate=bottom_sheet.findViewById(R.id.toDate);
        // The buttons return to their placeholders on every opening, but the stored date strings
        // are not cleared. Done therefore uses the placeholder check to tell whether a date was
        // picked since this opening.
        fromDate.setText(getResources().getString(R.string.frm_date));
        toDate.setText(getResources().getString(R.string.to_date_));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The checked button is looked up through the fragment root, which contains the
                // sheet; its label drives the sort choice.
                RadioButton rd=   view.findViewById(id);
                typeOfRadioButton=rd.getText().toString();
            }
        });
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateTimePicker("0");
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateTimePicker("1");
            }
        });
        // Points horizonTabsRecycle at the sheet's own chip row, replacing the reference set in
        // init.
        horizonTabsRecycle =bottom_sheet.findViewById(R.id.horizonTabsRecycle);
        horizonTabsRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        if(getActivity()!=null) {
            ((HomeActivity) getActivity()).loader.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).loader.start();
        }
        String url=ApiEndpoints.listsUrl+"userid="+sessionManagement.getUid();
        Ion.with(getActivity()).load(url).asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
            @Override
            public void onCompleted(Exception e, Response<String> result) {
                if (e == null) {
                    if(getActivity()!=null) {
                        ((HomeActivity) getActivity()).loader.setVisibility(View.GONE);
                        ((HomeActivity) getActivity()).loader.stop();
                    }
                    if (result != null && !result.equals("")) {
                        try {
                            JSONObject listData = new JSONObject(result.getResult());
                            if (listData.optString("StatusCode").equals("1")) {
                                ArrayList<CallerInfo> lists = new ArrayList<>();
                                for (int i = 0; i < listData.optJSONArray("Data").length(); i++) {
                                    // Each list becomes a chip with an empty description, so
                                    // tapping one in this sheet stores its id for Done instead of
                                    // filtering locally.
                                    lists.add(new CallerInfo(listData.optJSONArray("Data").optJSONObject(i).optString("ListId"), listData.optJSONArray("Data").optJSONObject(i).optString("ListName"), ""));
                                }
                                listDataView.setVisibility(View.VISIBLE);
                                // The chip row is shown only for paid users; the list view itself
                                // becomes visible either way.
                                if(sessionManagement.getPaidUnpaid().equals("Yes")) {
                                    horizonTabsRecycle.setVisibility(View.VISIBLE);
                                }else {horizonTabsRecycle.setVisibility(View.GONE);}
                                horizonTabsRecycle.setAdapter(new CallListAdapter(getActivity(), null, lists, 5));
                            } else {
                                Toast.makeText(getActivity(), R.string.error_nolist, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            Toast.makeText(getActivity(), R.string.exception_occ, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sort label to server code: the schedule-date label gives "1", while the
                // alphabetical label and no choice both give "0".
                if(typeOfRadioButton.equals(getResources().getString(R.string.alphabat))){
                    sortBy="0";
                }else if(typeOfRadioButton.equals(getResources().getString(R.string.schdule_Date))){
                    sortBy="1";
                }else{
                    sortBy="0";
                }
                // Setting only one of the two dates is rejected with a toast naming the missing
                // one. For example, a picked from date with the to button still showing its
                // placeholder asks for the to date. Setting both or neither proceeds.
                if(fromDate.getText().toString().equals(getResources().getString(R.string.frm_date)) && !toDate.getText().toString().equals(getResources().getString(R.string.to_date_))){
                    Toast.makeText(getActivity(),R.string.slct_frm_date, Toast.LENGTH_SHORT).show();
                }else if(toDate.getText().toString().equals(getResources().getString(R.string.to_date_)) && !fromDate.getText().toString().equals(getResources().getString(R.string.frm_date))){
                    Toast.makeText(getActivity(), R.string.slct_to_date, Toast.LENGTH_SHORT).show();
                }else{
                    // A date is sent only if its button shows a picked value. With neither picked,
                    // getList fetches with no range, using the chosen sort and list id.
                    String fromDateString_="";
                    String toDateString_="";
                    if(!fromDate.getText().toString().equals(getResources().getString(R.string.frm_date))){
                        fromDateString_=fromDateString;
                    }
                    if(!toDate.getText().toString().equals(getResources().getString(R.string.to_date_))){
                        toDateString_=toDateString;
                    }
                    getList(listIdFromFilter,fromDateString_,toDateString_,4);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


                }

            }
        });
        // Each call toggles the sheet: it expands from any other state and collapses if it was
        // already expanded.
        if(sheetBehavior.getState()!=BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }else{
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    /**
     * Date-only picker for the filter sheet. "0" fills the from button and fromDateString, and any
     * other value fills the to button and toDateString. The button shows day-month-year and the
     * stored string is year-month-day, both with month+1 and no zero padding; picking day 5 in
     * month index 2 shows 5-3-<year> and stores <year>-3-5.
     */
    public void showDateTimePicker(final String type_) {
        final Calendar currentDate = Calendar.getInstance();
        date = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                date.set(year, month, day);
                if(type_.equals("0")){
                    fromDate.setText(day+"-"+(month+1)+"-"+year);
                    fromDateString=year+"-"+(month+1)+"-"+day;
                }else{
                    toDate.setText(day+"-"+(month+1)+"-"+year);
                    toDateString=year+"-"+(month+1)+"-"+day;
                }

            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE)).show();

    }
}
