/* Stand-in for the ad network's SDK: serves a test ad without any network. Not the real service. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, Ad ad, boolean expandable) {
        super(context);
    }
}
