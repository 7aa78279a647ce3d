/*
 * Backs a country picker: each entry pairs a region code with a calling code and a display name.
 * The closed view and the drop-down rows use different layouts and text orders. addCountry fills
 * the list one region at a time and looks up the calling code through the RegisterActivity held in
 * context, so only adapters built with the three-argument constructor can add entries. sortEntries
 * reorders the list in place, and setSelectedPosition marks which drop-down row shows as checked.
 */
package com.solderel.calleyvoip.calley.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.solderel.calleyvoip.calley.activity.RegisterActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Adapter listing countries together with their calling codes.
 */
public class CountryCodeAdapter extends BaseAdapter {

  /**
   * The four-argument constructor keeps the caller's list by reference, so addCountry and
   * sortEntries change that same list.
   */
  private final List<CountryEntry> entries;
  private final LayoutInflater inflater;
  private final int layoutRes;
  private final int dropDownLayoutRes;
    /**
     * Set only by the three-argument constructor; addCountry casts it to RegisterActivity.
     */
    Context context;
    /**
     * Compared with each drop-down row's position to set its checked state; it starts at 0, so the
     * first row shows as checked until a position is set.
     */
    private int selectedPosition;


  public CountryCodeAdapter(Context context, List<CountryEntry> entryList, int listLayout,
      int dropDownLayout) {
    inflater = LayoutInflater.from(context);
    entries = entryList;
    layoutRes = listLayout;
    dropDownLayoutRes = dropDownLayout;
  }

    public CountryCodeAdapter(Context context, int listLayout, int dropDownLayout) {
        this(context, new ArrayList<CountryEntry>(), listLayout, dropDownLayout);
        this.context = context;
    }

  /**
   * Adds an entry for the given region.
   * @param countryCode Region code of the country to add
   */
  public void addCountry(String countryCode) {
    CountryEntry entry = new CountryEntry();
    entry.regionCode = countryCode;
      entry.callingCode = ((RegisterActivity)context).phoneUtil.getCountryCodeForRegion(countryCode);
    // The name follows the device's default locale, so the same region can read differently on
    // different devices.
    entry.countryName = getCountryName(entry.regionCode, Locale.getDefault());
    entries.add(entry);
  }

  public int indexOfEntry(final CountryEntry entry) {
    // indexOf relies on CountryEntry.equals, so any entry with the same region code is found, not
    // only the same object.
    return entry != null ? entries.indexOf(entry) : -1;
  }

  public String getCountryName(String regionCode, Locale locale) {
    // Example: "FR" with an English locale gives "France"; null, "ZZ" and "001" give an empty
    // name.
    if (regionCode == null || regionCode.equals("ZZ") || regionCode.equals("001")) {
      return "";
    }
    return new Locale("", regionCode).getDisplayCountry(locale);
  }

  public void setSelectedPosition(final int position){
    selectedPosition = position;
  }

  /**
   * Sorts the data set.
   *
   * @param comparator Comparator used to sort the data set.
   */
  public void sortEntries(final Comparator<? super CountryEntry> comparator) {
    Collections.sort(entries, comparator);
  }

  @Override
  public int getCount() {
    return entries.size();
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    CheckedTextView view;

    if (convertView == null) {
      convertView = inflater.inflate(dropDownLayoutRes, parent, false);
      view = convertView.findViewById(android.R.id.text1);
      // The text view is kept as the tag so reused rows skip findViewById; the cast on reuse
      // expects text1 in the drop-down layout to be a CheckedTextView.
      convertView.setTag(view);
    } else {
      view = (CheckedTextView) convertView.getTag();
    }

    final CountryEntry entry = entries.get(position);


    // Example: name France with calling code 33 shows "France (+33)"; the builder grows past its
    // initial capacity of 5 as needed.
    view.setText(new StringBuilder(5)
          .append(entry.countryName)
          .append(" (")
          .append('+')
          .append(entry.callingCode)
          .append(')'));
    view.setChecked(selectedPosition == position);
    return convertView;
  }

  @Override
  public Object getItem(int position) {
    return entries.get(position);
  }

  @Override
  public long getItemId(int position) {
    final CountryEntry entry = entries.get(position);
    // The id is the calling code, so two entries with the same calling code report the same id.
    return entry != null ? entry.callingCode : -1;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView view;
    if (convertView == null) {
      convertView = inflater.inflate(layoutRes, parent, false);
      view = convertView.findViewById(android.R.id.text1);
      convertView.setTag(view);
    } else {
      view = (TextView) convertView.getTag();
    }
    final CountryEntry entry = entries.get(position);
    // The closed view puts the code first, as in "+33 (France)".
    view.setText(new StringBuilder(3)
        .append('+')
        .append(entry.callingCode)
        .append(" (")
        .append(entry.countryName)
        .append(')'));
    return convertView;
  }

  public static final class CountryEntry implements Comparable<String> {

    public int callingCode;
    public String countryName;
    public String regionCode;

    @Override
    public int compareTo(String other) {
      // Compares this entry's region code with a plain string, not with another entry, and returns
      // 1 when either side is null.
      return regionCode != null && other != null ? regionCode.compareTo(other) : 1;
    }

    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (other == null || !(other instanceof CountryEntry)) {
        return false;
      }
        CountryEntry entry = (CountryEntry) other;
      // Equality rests on the region code alone; an entry whose region code is null equals only
      // itself.
      return regionCode != null && regionCode.equals(entry.regionCode);
    }

    /**
     * @return Country code
     */
    @Override
    public String toString() {
      return regionCode;
    }
  }

}
