/* Stand-in for Google's ad view: the app only declares a field of this type. Not the real service. */
package com.google.android.gms.ads;

public class AdView {
}
