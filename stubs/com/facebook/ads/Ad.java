/* Stand-in for the ad network's SDK: serves a test ad without any network. Not the real service. */
package com.facebook.ads;

public interface Ad {
    void loadAd();

    /** Drops the listener, so a load still on its way reports to no one. */
    void destroy();
}
