/*
 * Mutable record for one grid cell: display name, web URL and drawable resource id. AdapterAllApps
 * reads all three fields. The constructor takes name, URL and icon in that order, which differs
 * from the order the fields are declared.
 */
package peldatro.allinoneapp.revenuea;

public class AppListModelClass {
    String AppliName;


    /**
     * Holds an Android drawable resource id, which is handed to Glide unchanged.
     */
    int appicon;

    public String getAppliName() {
        return AppliName;
    }

    public void setAppliName(String appliName) {
        AppliName = appliName;
    }

    public int getAppicon() {
        return appicon;
    }

    public void setAppicon(int appicon) {
        this.appicon = appicon;
    }

    public AppListModelClass(String appliName, String urlsocial, int appicon) {
        AppliName = appliName;
        this.appicon = appicon;
        this.urlsocial = urlsocial;
    }
    String urlsocial;

    public String getUrlsocial() {
        return urlsocial;
    }

    public void setUrlsocial(String urlsocial) {
        this.urlsocial = urlsocial;
    }
}
