/*
 * Static, mutable settings for the whole app: a Play Store developer-page link and a show flag
 * that starts as true.
 */
package peldatro.allinoneapp.revenuea;

public class Const {
    public  static  String MoreApp="https://play.google.com/store/apps/developer?id=Sample+Studio";

    public static boolean isShow =true;
}
