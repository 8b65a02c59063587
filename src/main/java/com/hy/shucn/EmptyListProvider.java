/*
 * A single enum instance hands out a new empty ArrayList on each call, both as a Callable and as a
 * function that ignores its argument. The static helpers cast that instance to the caller's
 * generic types.
 */
package com.hy.shucn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public enum EmptyListProvider implements Callable<List<Object>>,ThrowingFunction<Object,List<Object>>{
    INSTANCE;

    public static <T> Callable<List<T>> asCallable(){
        return (Callable)INSTANCE;
    }

    public static <T,O>ThrowingFunction<O,List<T>>asFunction(){
        return (ThrowingFunction) INSTANCE;
    }

    @Override
    public List<Object>apply(Object o)throws Exception{
        return new ArrayList();
    }

    @Override
    public List<Object>call()throws Exception{
        return new ArrayList();
    }
}
