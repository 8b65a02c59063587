// Stand-in for androidx.renderscript.RenderScript (the support RenderScript, which no registry
// serves). There is no RenderScript runtime here: create always throws, so callers take their own
// software path (BlurringConstrainLayout blurs with BitmapUtils).
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        throw new RSRuntimeException("RenderScript is not available");
    }

    public void destroy() {
    }
}
