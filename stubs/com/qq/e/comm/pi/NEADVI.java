// Stand-in for the Tencent GDT ad SDK's native express ad view core (the members NativeExpressADView
// calls). The stand-in manager never initialises, so no core is ever made.
package com.qq.e.comm.pi;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public interface NEADVI {
    void destroy();

    void reportAdNegative();

    void preloadVideo();

    void render();

    void setAdSize(ADSize size);

    void setAdListener(NativeExpressAD.ADListenerAdapter listener);
}
