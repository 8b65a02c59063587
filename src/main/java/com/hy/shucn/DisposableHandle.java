package com.hy.shucn;

/**
 * The subscription handed to a {@link MaybeConsumer}.
 */
public interface DisposableHandle extends RxDisposable {
}
