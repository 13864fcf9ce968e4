/*
 * Reports whether an active network is connected or connecting, and keeps a static slot for one
 * listener of network changes.
 */
package upud.urban.schememonitoring.Const;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import upud.urban.schememonitoring.Applicationcontroller;

/**
 * Tells whether the device has a network connection; holds the one connectivity listener that
 * Applicationcontroller.setConnectivityListener registers.
 */
public class ConnectivityReceiver {

    /**
     * Static, so a second assignment replaces the first listener.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) Applicationcontroller.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network at all gives false, as does one that is neither connected nor
        // connecting.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
