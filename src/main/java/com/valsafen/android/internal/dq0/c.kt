package com.valsafen.android.internal.dq0

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer

/**
 * RxJava 3 [CompositeDisposable] under its relocated name; the real class is final, so this one
 * delegates to it.
 */
class c : Disposable, DisposableContainer {
    private val disposables = CompositeDisposable()

    /** add */
    fun c(disposable: Disposable): Boolean = disposables.add(disposable)

    /** clear */
    fun e() = disposables.clear()

    override fun add(disposable: Disposable): Boolean = disposables.add(disposable)

    override fun remove(disposable: Disposable): Boolean = disposables.remove(disposable)

    override fun delete(disposable: Disposable): Boolean = disposables.delete(disposable)

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
