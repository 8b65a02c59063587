// Stand-in for androidx.renderscript.Type (no RenderScript runtime here; see RenderScript).
package androidx.renderscript;

public class Type {
    private Type() {
    }
}
