/*
 * Shows language choices in a RecyclerView, one row per SelectableItem, with the item's key as the
 * label and a check icon when it is selected. Tapping a label passes the row position back to the
 * context, which must be a LanguageSelectionActivity. The adapter itself changes no selection
 * state; it only reflects what the items hold at bind time.
 */
package com.solderel.calleyvoip.calley.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.activity.LanguageSelectionActivity;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;
import com.solderel.calleyvoip.calley.model.SelectableItem;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    ArrayList<SelectableItem> languages;
    private Context context;

    public LanguageAdapter(Context context, ArrayList<SelectableItem> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder,  int position) {
        holder.nameView.setText(languages.get(position).getKey());
        // Visibility is set in both branches so a rebound holder never keeps an icon state from an
        // earlier bind.
        if(languages.get(position).getSelected()){
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }
        else
            holder.selectedIcon.setVisibility(View.GONE);
        // A fresh listener is attached on each bind and captures the bound position, so
        // selectLanguage receives the index the row had when it was bound.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LanguageSelectionActivity)context).selectLanguage(position);
            }
        });

    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.lang_select_view, parent, false);
        LanguageViewHolder vhItem = new LanguageViewHolder(view);
        return vhItem;
    }


    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returning the position gives every row its own view type, so RecyclerView's pool never
        // hands one row's holder to a different row.
        return position;
    }


    public class LanguageViewHolder extends RecyclerView.ViewHolder{
        RobotoBold nameView;
        ImageView selectedIcon;
        public LanguageViewHolder(View itemView) {
            super(itemView);
            // The langName view in lang_select_view must be a RobotoBold.
            nameView = itemView.findViewById(R.id.langName);
            selectedIcon = itemView.findViewById(R.id.selectedImg);
        }
    }

}
