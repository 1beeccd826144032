/*
 * Turns an RxJava Observer into two callbacks: each emitted item goes to onSuccess and an error to
 * onFailure, while subscription and completion are ignored.
 */
package com.renvilio.digitalKey.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @ClassName: BaseObserver
 * @Description: 网络请求的回调，onSuccess 收到返回的数据，onFailure 收到请求的异常
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);
}
