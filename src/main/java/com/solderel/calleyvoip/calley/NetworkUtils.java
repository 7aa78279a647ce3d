/*
 * Reports whether any network on the device is in the CONNECTED state, choosing the
 * ConnectivityManager API by platform level.
 */
package com.solderel.calleyvoip.calley;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtils {

    /**
     * Set by each constructor call, with the last one winning; isNetworkAvailable ignores it and
     * uses its own argument.
     */
    public static Context appContext;

    public NetworkUtils(Context context) {

        appContext = context;
    }

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From API 21 each Network is looked up individually; older levels read the whole
        // NetworkInfo array at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Network[] networks = cm.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network mNetwork : networks) {
                networkInfo = cm.getNetworkInfo(mNetwork);
                // Returns true on the first connected network of any type. A network gone
                // before its info is read has none and is skipped.
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        }else{

            if (cm != null) {

                NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                if (netInfo != null){
                    for (NetworkInfo ni : netInfo) {
                        // CONNECTING and other states do not count.
                        if (ni.getState()==NetworkInfo.State.CONNECTED) {
                            return true;
                        }

                    }
                }

            }

        }




        // Reached when no network, or none connected, was found.
        return false;
    }

}
