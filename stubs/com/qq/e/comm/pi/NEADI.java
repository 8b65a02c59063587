// Stand-in for the Tencent GDT ad SDK's native express ad interface (passed through by
// NativeExpressADView).
package com.qq.e.comm.pi;

public interface NEADI {
}
