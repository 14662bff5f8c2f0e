package peldatro.allinoneapp.revenuea;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the installed apps from the PackageManager: the packages that have a launcher activity,
 * and each one's label and icon.
 */
public class ExtractorApkInfo {
    Context context;

    public ExtractorApkInfo(Context context) {
        this.context = context;
    }

    /**
     * Package names of the apps with a launcher activity, each once, in the PackageManager's order.
     */
    public List<String> GetAllInstalledApkInfo() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> ApkPackageName = new ArrayList<>();
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (!ApkPackageName.contains(packageName)) {
                ApkPackageName.add(packageName);
            }
        }
        return ApkPackageName;
    }

    /**
     * The app's label, or an empty string when the package is not installed.
     */
    public String GetAppName(String ApkPackageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(ApkPackageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The app's icon, or null when the package is not installed.
     */
    public Drawable getAppIconByPackageName(String ApkPackageName) {
        try {
            return context.getPackageManager().getApplicationIcon(ApkPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
