/*
 * Gives tests and manual runs a fake device: install() registers a package the way
 * ExtractorApkInfo looks for it, settle() gives background image loading time to finish, and
 * start() boots one activity, lets its delayed work run, prints its view tree and draws it to a
 * PNG. Native graphics mode makes the drawn bitmap hold real pixels.
 */
package peldatro.allinoneapp.revenuea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app on Robolectric: mvn test -Dtest=StartApp -Dactivity=MainActivity
 * -Dinstalled=com.whatsapp,com.skype.raider. Installs the given packages, each with a launcher
 * activity, starts the activity, prints the texts on its screen and the number of items in each
 * list, and saves a screenshot to target/ACTIVITY.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Installs a package with a launcher activity, the given label and an icon on the phone. */
    static void install(String packageName, String label) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageManager.installPackage(packageInfo);
        // OR-ing in 0xff000000 makes the alpha byte opaque, so each package gets a visible solid
        // color from its hash: a hash of 0x12345678 gives 0xff345678.
        packageManager.setApplicationIcon(packageName, new ColorDrawable(0xff000000 | packageName.hashCode()));
        // The class name is the package plus .Main; tests that remove a launcher must build the
        // same name.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addActivityIfNotPresent(launcher);
        // The MAIN/LAUNCHER filter is what makes queryIntentActivities return the activity, so the
        // package is listed as installed.
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    /** Lets Glide decode the icons on its own threads and set them on the main looper. */
    static void settle() throws InterruptedException {
        // Ten rounds of 100 ms give background threads about a second of real time, idling the
        // main looper after each so results they post are applied.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws Exception {
        for (String packageName : System.getProperty("installed", "").split(",")) {
            if (!packageName.isEmpty()) {
                // The label is the part after the last dot, so com.example.app shows as app;
                // without a dot lastIndexOf gives -1 and the whole name is kept. The empty default
                // splits to one empty string, which is skipped.
                install(packageName, packageName.substring(packageName.lastIndexOf('.') + 1));
            }
        }
        String name = System.getProperty("activity", "MainActivity");
        Activity activity = Robolectric.buildActivity(
                Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(Activity.class)).setup().get();
        // Two seconds of looper time run delayed callbacks, such as timed dismissals, before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // A zero width or height, from a view not laid out, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist.
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof WebView) {
            System.out.println("page: " + ((WebView) view).getUrl());
        }
        if (view instanceof RecyclerView) {
            // Each RecyclerView needs an id; one without makes the entry-name lookup throw.
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
