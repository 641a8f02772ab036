/*
 * Short-named extensions on RxJava 3 Observable, Single, Maybe and Completable, each returning the
 * Disposable from RxKotlin's subscribeBy, which the caller must keep to cancel. v and q, r and w,
 * and n and subscribeBy have identical bodies, so either name of a pair behaves the same. The
 * single-value defaults reuse onNextStub: an (Any) -> Unit accepts any T, because function types
 * take wider parameter types. Any handler left out falls back to the private stubs below.
 */
package com.valsafen.android.internal.yq0

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.kotlin.subscribeBy as realSubscribeBy
import io.reactivex.rxjava3.plugins.RxJavaPlugins

// RxKotlin 3 subscribeBy under its relocated names; each forwards to the real subscribeBy.
// The stubs match RxKotlin's: a missing onError goes to RxJavaPlugins.

private val onNextStub: (Any) -> Unit = {}
/**
 * Wrapping in OnErrorNotImplementedException tells the global handler that the failure had no
 * onError, rather than letting it vanish silently.
 */
private val onErrorStub: (Throwable) -> Unit = { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }
/**
 * Completion needs no default action, so a stream that ends without a handler simply ends.
 */
private val onCompleteStub: () -> Unit = {}

/** Observable.subscribeBy */
fun <T : Any> Observable<T>.v(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub,
): Disposable = realSubscribeBy(onError, onComplete, onNext)

/** Observable.subscribeBy */
fun <T : Any> Observable<T>.q(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub,
): Disposable = realSubscribeBy(onError, onComplete, onNext)

/** Single.subscribeBy */
fun <T : Any> Single<T>.r(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub,
): Disposable = realSubscribeBy(onError, onSuccess)

/** Single.subscribeBy */
fun <T : Any> Single<T>.w(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub,
): Disposable = realSubscribeBy(onError, onSuccess)

/** Maybe.subscribeBy */
fun <T : Any> Maybe<T>.u(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onSuccess: (T) -> Unit = onNextStub,
): Disposable = realSubscribeBy(onError, onComplete, onSuccess)

/** Completable.subscribeBy */
fun Completable.n(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
): Disposable = realSubscribeBy(onError, onComplete)

/** Completable.subscribeBy, under its readable name */
fun Completable.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
): Disposable = realSubscribeBy(onError, onComplete)
