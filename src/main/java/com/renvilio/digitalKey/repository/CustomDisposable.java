/*
 * Runs database Completables and Flowables on the io scheduler and delivers their results on the
 * Android main thread. Every subscription goes into one static CompositeDisposable that all
 * callers share.
 */
package com.renvilio.digitalKey.repository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName: CustomDisposable
 * @Description: 数据库操作在io线程执行，结果回到主线程
 */
public class CustomDisposable {

    private static final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 查询，consumer 只收到一次当前结果，之后不再跟随数据变化
     */
    public static <T> void addDisposable(Flowable<T> flowable, Consumer<T> consumer) {
        // take(1) cancels the Room stream after its first item; with findByUserId, where an empty
        // result emits nothing, the consumer is not called until a matching row exists.
        compositeDisposable.add(flowable
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer));
    }

    /**
     * 增、删、改，完成后调用 action
     */
    public static void addDisposable(Completable completable, Action action) {
        compositeDisposable.add(completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action));
    }
}
