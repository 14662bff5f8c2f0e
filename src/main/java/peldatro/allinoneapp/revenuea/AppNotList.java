/*
 * Mutable record for an app entry: display name, drawable resource id, package name and web URL.
 * AppsAdapter shows the name and icon, and a tap opens the URL. The empty constructor leaves the
 * strings null and the icon 0 until the setters fill them.
 */
package peldatro.allinoneapp.revenuea;

public class AppNotList {

    String appname;
    String url;
    int appicon;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    /**
     * The argument order is name, icon, package name, URL. The icon comes before the package name,
     * so two string arguments are not adjacent.
     */
    public AppNotList(String appname, int appicon, String packagename, String url) {
        this.appname = appname;
        this.appicon = appicon;
        this.packagename = packagename;
        this.url = url;
    }

    public int getAppicon() {
        return appicon;
    }

    public void setAppicon(int appicon) {
        this.appicon = appicon;
    }

    String packagename;

    public AppNotList() {

    }







    public String getPackagename() {
        return packagename;
    }
}
