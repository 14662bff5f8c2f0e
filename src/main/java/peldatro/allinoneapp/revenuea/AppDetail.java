/*
 * Provides a connectivity check, plus static lists shared across the process that DataAdapter
 * reads by row index. Applink decides the row count, and Appname and Appicon must hold at least as
 * many entries.
 */
package peldatro.allinoneapp.revenuea;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class AppDetail {
    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the system
     * service or the info array is null, or when no network is connected.
     */
    public boolean isNetworkAvailable(Context cnt){
        ConnectivityManager manager = (ConnectivityManager)cnt.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(manager==null)
            return  false;

// null check
        NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
        if (networkInfo != null) {
            for (int i = 0; i < networkInfo.length; i++) {
                if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * These lists are filled elsewhere. Index i in each of them describes the same app.
     */
    public static ArrayList<String> Appname = new ArrayList<String>();
    public static ArrayList<String> Applink = new ArrayList<String>();
    public static ArrayList<String> Appicon = new ArrayList<String>();
    public static ArrayList<String> status = new ArrayList<String>();
    public static String ad_inter = "";

}
