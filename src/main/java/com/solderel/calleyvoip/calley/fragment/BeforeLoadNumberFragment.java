/*
 * Hosts a chip navigation bar over the pagerSection container and changes that container's content
 * as the user picks tabs. On creation, and again whenever home is picked, it shows GraphFragment
 * if the preferences report a loaded state and Tab1 otherwise. The history, contacts, schedule and
 * incoming tabs each set their own mode number on HomeActivity and add a Tab2. Every tab also
 * toggles HomeActivity's refreshLayout and upgradeText. The fragment must therefore be hosted by
 * HomeActivity, and onCreateView must set view and sessionManagement before init runs.
 */
package com.solderel.calleyvoip.calley.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

public class BeforeLoadNumberFragment extends Fragment {


    View view;

    ChipNavigationBar menuView;
    LightFontTextView homeText;
    LinearLayout homeView;
    AppPreferences sessionManagement;


    /**
     * Loads the first content before wiring the bar. The loaded branch uses replace, which removes
     * whatever fragments sit in pagerSection, while the other branch uses add, which puts Tab1 on
     * top of any fragment already there.
     */
    private void init() {

        if(sessionManagement.getLoaded())
        {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.pagerSection, new GraphFragment()).commit();
        }
        else
        {
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pagerSection, new Tab1()).commit();
        }

        menuView = view.findViewById(R.id.menuView);
        homeView = view.findViewById(R.id.homeView);
        homeText = view.findViewById(R.id.homeText);


        // Home is selected before the listener is attached, so this call only highlights the chip
        // and cannot run the home case below.
        menuView.setItemSelected(R.id.home, true);
        menuView.setOnItemSelectedListener(new ChipNavigationBar.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Mode values are 3 for history, 2 for contacts, 4 for schedule and 5 for
                // incoming. Each of these cases disables refreshLayout and stops its spinner,
                // while home leaves mode unchanged and re-enables refreshLayout.
                switch (i) {
                    case R.id.history:
                        ((HomeActivity)getActivity()).upgradeText.setVisibility(View.GONE);
                        ((HomeActivity)getActivity()).mode=3;
                        ((HomeActivity)getActivity()).refreshLayout.setEnabled(false);
                        ((HomeActivity)getActivity()).refreshLayout.setRefreshing(false);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pagerSection, new Tab2()).commit();
                        break;
                    case R.id.home:
                        ((HomeActivity)getActivity()).refreshLayout.setEnabled(true);
                        ((HomeActivity)getActivity()).totalCallsText.setVisibility(View.GONE);
                        ((HomeActivity)getActivity()).upgradeText.setVisibility(View.VISIBLE);
                        // The final visibility comes from this check, so upgradeText stays visible
                        // only for the user type "B2B Personal". If getUserTypePaid returns null,
                        // the equals call throws.
                        if(sessionManagement.getUserTypePaid().equals("B2B Personal")) {
                            ((HomeActivity)getActivity()).upgradeText.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ((HomeActivity)getActivity()).upgradeText.setVisibility(View.GONE);
                        }
                        // This is the same choice init makes, so picking home again rebuilds the
                        // content from the current loaded flag.
                        if(sessionManagement.getLoaded())
                        {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.pagerSection, new GraphFragment()).commit();
                        }
                        else
                        {
                            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pagerSection, new Tab1()).commit();
                        }
                        break;
                    case R.id.contacts:
                        ((HomeActivity)getActivity()).mode=2;
                        ((HomeActivity)getActivity()).refreshLayout.setEnabled(false);
                        ((HomeActivity)getActivity()).refreshLayout.setRefreshing(false);
                        ((HomeActivity)getActivity()).upgradeText.setVisibility(View.GONE);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pagerSection, new Tab2()).commit();
                        break;
                    case R.id.schedule:
                        ((HomeActivity)getActivity()).upgradeText.setVisibility(View.GONE);
                        ((HomeActivity)getActivity()).mode=4;
                        ((HomeActivity)getActivity()).refreshLayout.setEnabled(false);
                        ((HomeActivity)getActivity()).refreshLayout.setRefreshing(false);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pagerSection, new Tab2()).commit();
                        break;
                    case R.id.incoming:
                        ((HomeActivity)getActivity()).upgradeText.setVisibility(View.GONE);
                        ((HomeActivity)getActivity()).mode=5;
                        ((HomeActivity)getActivity()).refreshLayout.setEnabled(false);
                        ((HomeActivity)getActivity()).refreshLayout.setRefreshing(false);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pagerSection, new Tab2()).commit();
                        break;

                }
            }
        });


    }


    /**
     * The inflate and the AppPreferences setup must come before init, because init reads both view
     * and sessionManagement.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home, container, false);
        sessionManagement=new AppPreferences(getActivity());
        init();
        return view;
    }
}
