// Stand-in for androidx.renderscript.ScriptIntrinsicBlur (no RenderScript runtime here; see
// RenderScript, whose create fails, so no script is ever made).
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        throw new RSRuntimeException("RenderScript is not available");
    }

    public void setRadius(float radius) {
        throw new RSRuntimeException("RenderScript is not available");
    }

    public void setInput(Allocation input) {
        throw new RSRuntimeException("RenderScript is not available");
    }

    public void forEach(Allocation output) {
        throw new RSRuntimeException("RenderScript is not available");
    }
}
