// Stand-in for the Tencent GDT ad SDK's video-event listener of a native express ad (held by
// NativeExpressADView; a stand-in ad has no video, so nothing calls it).
package com.qq.e.ads.nativ;

public interface NativeExpressMediaListener {
}
