/*
 * Adapts a Callable into an ExecutorTask: compute simply delegates to the Callable's call method.
 * Both constructors reject a null Callable before storing it, and the second one also passes an
 * ExecutorService up to the parent.
 */
package com.hy.shucn;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class CallableTask<T> extends ExecutorTask<T>{
    public final Callable<T> callable;

    public CallableTask(final Callable<T>callable){
        checkCallable(callable);
        this.callable=callable;
    }

    private void checkCallable(final Callable<T>callable){
        if (callable==null){
            throw new IllegalArgumentException("Callable must not be null!");
        }
    }

    @Override
    public T compute()throws Exception{
        // Any exception thrown by call propagates unchanged to the caller of compute.
        return this.callable.call();
    }

    public CallableTask(final Callable<T>callable,ExecutorService executor){
        super(executor);
        checkCallable(callable);
        this.callable=callable;
    }
}
