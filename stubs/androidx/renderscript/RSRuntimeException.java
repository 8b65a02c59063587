// Stand-in for androidx.renderscript (the support RenderScript, which no registry serves): the error
// RenderScript.create throws here.
package androidx.renderscript;

public class RSRuntimeException extends RuntimeException {
    public RSRuntimeException(String message) {
        super(message);
    }
}
