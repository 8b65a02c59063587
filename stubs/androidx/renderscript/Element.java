// Stand-in for androidx.renderscript.Element (no RenderScript runtime here; see RenderScript).
package androidx.renderscript;

public class Element {
    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        throw new RSRuntimeException("RenderScript is not available");
    }
}
