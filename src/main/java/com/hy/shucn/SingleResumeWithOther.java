/*
 * A Single operator that passes on the source's success or error. When the source completes
 * without a value, it subscribes to other and passes on whatever other signals instead.
 * ResumeMainObserver keeps the current upstream disposable as its own AtomicReference value. The
 * inner observer later stores its disposable in that same reference, so one dispose call cancels
 * whichever source is active.
 */
package com.hy.shucn;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleResumeWithOther<T> extends Single<T, T>
{

    public final SingleSource<? extends T> other;

    public SingleResumeWithOther(SingleSource<T> source, SingleSource<? extends T> other)
    {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer)
    {
        source.subscribe(new ResumeMainObserver<T>(observer, other));
    }

    public static final class ResumeMainObserver<T> extends AtomicReference<RxDisposable> implements SingleObserver<T>, RxDisposable
    {

        public static final long serialVersionUID = -2223459372976438024L;

        public final SingleObserver<? super T> downstream;
        public final SingleSource<? extends T> other;

        public ResumeMainObserver(SingleObserver<? super T> downstream, SingleSource<? extends T> other)
        {
            this.downstream = downstream;
            this.other = other;
        }

        @Override
        public void onSubscribe(RxDisposable d)
        {
            // Downstream receives this observer only once, when the first upstream disposable is
            // stored, so disposing from downstream acts on this reference.
            if (DisposableHelper.setOnce(this, d))
            {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value)
        {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e)
        {
            downstream.onError(e);
        }

        @Override
        public void onComplete()
        {
            // The reference is cleared with compareAndSet unless it already holds DISPOSED. If a
            // dispose happens in between, compareAndSet fails and other is never subscribed. The
            // null left behind lets the inner observer store other's disposable.
            RxDisposable d = get();
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, null))
            {
                other.subscribe(new ResumeInnerObserver<T>(downstream, this));
            }
        }

        @Override
        public void dispose()
        {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed()
        {
            return DisposableHelper.isDisposed(get());
        }

        public static final class ResumeInnerObserver<T> implements SingleObserver<T>
        {

            public final SingleObserver<? super T> downstream;
            public final AtomicReference<RxDisposable> parent;

            public ResumeInnerObserver(SingleObserver<? super T> downstream, AtomicReference<RxDisposable> parent)
            {
                this.downstream = downstream;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(RxDisposable d)
            {
                // Stores other's disposable in the parent reference, so a later dispose of
                // ResumeMainObserver cancels other. Nothing is sent downstream here, because
                // downstream already received the parent.
                DisposableHelper.setOnce(parent, d);
            }

            @Override
            public void onSuccess(T value)
            {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e)
            {
                downstream.onError(e);
            }

            @Override
            public void onComplete()
            {
                downstream.onComplete();
            }
        }
    }
}
