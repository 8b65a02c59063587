// Stand-in for the Tencent GDT ad SDK's ad data interface (NativeExpressADView holds one).
package com.qq.e.comm.pi;

public interface AdData {
}
