/*
 * Implements flat-mapping for a Maybe-style source. When the source succeeds, its value is mapped
 * to a second MaybeProducer, whose success, completion or error is then forwarded downstream. An
 * empty source completes downstream without the mapper being called. The outer observer keeps the
 * source subscription in its upstream field and stores the inner subscription in itself as an
 * AtomicReference, so one dispose() reaches both stages.
 */
package com.hy.shucn;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFlatMapOperator<T, R> extends MaybeSourceOperator<T, R> {

         public final MapperFunction<? super T, ? extends MaybeProducer<? extends R>> mapper;

         public MaybeFlatMapOperator(MaybeProducer<T> source, MapperFunction<? super T, ? extends MaybeProducer<? extends R>> mapper) {
                 super(source);
                 this.mapper = mapper;
             }

         @Override
         public void subscribeActual(final MaybeConsumer<? super R> downstream) {
                // A fresh observer is created for each subscription, so no per-subscriber state is
                // shared.
                source.subscribe(new MaybeFlatMapObserver<>(downstream, mapper));
             }

         /**
          * Extending AtomicReference gives the inner subscription a slot that setOnce can fill.
          * serialVersionUID is declared because AtomicReference is Serializable.
          */
         public static final class MaybeFlatMapObserver<T, R> extends AtomicReference<DisposableHandle> implements MaybeConsumer<T>, DisposableHandle {

             public static final long serialVersionUID = 4375739915521278546L;

                 public final MaybeConsumer<? super R> downstream;

                 public final MapperFunction<? super T, ? extends MaybeProducer<? extends R>> mapper;

                 public DisposableHandle upstream;

                 public MaybeFlatMapObserver(MaybeConsumer<? super R> downstream, MapperFunction<? super T, ? extends MaybeProducer<? extends R>> mapper) {
                         this.downstream = downstream;
                         this.mapper = mapper;
                     }

                 @Override
                 public void dispose() {
                        DisposableHandles.dispose(this);
                         upstream.dispose();
                     }

                 @Override
                 public boolean isDisposed() {
                         // Looks only at the inner slot, which dispose() marks. onSuccess checks
                         // this before subscribing the inner producer.
                         return DisposableHandles.isDisposed(get());
                     }

                 @Override
                 public void onComplete() {
                         downstream.onComplete();
                     }

                 @Override
                 public void onError(Throwable e) {
                         downstream.onError(e);
                     }

                 @Override
                 public void onSubscribe(DisposableHandle d) {
                         // d is stored and this object is passed downstream as the handle for both
                         // stages only when DisposableHandles.validate accepts d against the
                         // current upstream.
                         if (DisposableHandles.validate(this.upstream, d)) {
                                 this.upstream = d;

                                 downstream.onSubscribe(this);
                             }
                     }

                 @Override
                 public void onSuccess(T value) {
                         MaybeProducer<? extends R> next;

                         try {
                                 // A mapper that returns null is turned into an exception with
                                 // this message, so it takes the same onError path as a mapper
                                 // that throws.
                                 next = NullChecks.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
                             } catch (Exception ex) {
                                // Fatal errors are rethrown instead of delivered. Any other
                                // exception ends the chain through downstream.onError, and no
                                // inner producer is subscribed.
                                FatalErrors.throwIfFatal(ex);
                                 downstream.onError(ex);
                                 return;
                             }

                         // If downstream disposed while the mapper ran, the inner producer is
                         // never subscribed and downstream hears nothing more.
                         if (!isDisposed()) {
                                 next.subscribe(new MaybeFlatMapInnerObserver());
                             }
                     }

                 /**
                  * Non-static, so it can reach the outer downstream and write its subscription
                  * into the outer reference. Every signal passes straight through.
                  */
                 public final class MaybeFlatMapInnerObserver implements MaybeConsumer<R> {
                         @Override
                         public void onComplete() {
                                 downstream.onComplete();
                             }

                         @Override
                         public void onError(Throwable e) {
                                 downstream.onError(e);
                             }

                         @Override
                         public void onSubscribe(DisposableHandle d) {
                                // setOnce stores the inner handle in the outer reference, so a
                                // later dispose() on the outer observer also cancels this inner
                                // subscription.
                                DisposableHandles.setOnce(MaybeFlatMapObserver.this, d);
                             }

                         @Override
                         public void onSuccess(R value) {
                                 downstream.onSuccess(value);
                             }
                     }
             }
     }
