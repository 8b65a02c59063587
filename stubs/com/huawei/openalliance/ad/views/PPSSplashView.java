// Stand-in for the Huawei PPS ad SDK's splash view, which the splash layout holds. It shows nothing:
// no ad fills here.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PPSSplashView extends FrameLayout {
    public PPSSplashView(Context context) {
        super(context);
    }

    public PPSSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
