/*
 * String constant for the app's own C2D_MESSAGE permission name.
 */
package peldatro.allinoneapp.revenuea;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "peldatro.allinoneapp.revenuea.permission.C2D_MESSAGE";
    }
}
