package com.hy.shucn;

/**
 * {@link DisposableHelper} under the name the Maybe operators use.
 */
public final class DisposableHandles extends DisposableHelper {
    private DisposableHandles() {
    }
}
