// Stand-in for androidx.renderscript.Allocation (no RenderScript runtime here; see RenderScript,
// whose create fails, so no allocation is ever made).
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    public static final int USAGE_SCRIPT = 1;

    public enum MipmapControl {
        MIPMAP_NONE
    }

    private Allocation() {
    }

    /**
     * Always throws here; the support library instead returns an allocation made from the bitmap.
     */
    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mips, int usage) {
        throw new RSRuntimeException("RenderScript is not available");
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        throw new RSRuntimeException("RenderScript is not available");
    }

    public Type getType() {
        throw new RSRuntimeException("RenderScript is not available");
    }

    public void copyFrom(Bitmap bitmap) {
        throw new RSRuntimeException("RenderScript is not available");
    }

    public void copyTo(Bitmap bitmap) {
        throw new RSRuntimeException("RenderScript is not available");
    }
}
