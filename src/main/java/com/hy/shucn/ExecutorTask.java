package com.hy.shucn;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * A task that computes one value; it keeps the executor it is meant to run on (null: the
 * caller's thread).
 */
public abstract class ExecutorTask<T> implements Callable<T> {
    public final ExecutorService executor;

    public ExecutorTask() {
        this(null);
    }

    public ExecutorTask(ExecutorService executor) {
        this.executor = executor;
    }

    public abstract T compute() throws Exception;

    @Override
    public T call() throws Exception {
        return compute();
    }
}
