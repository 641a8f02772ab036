package com.valsafen.android.internal.uk0;

/** Members injector of the relocated Dagger runtime: the real dagger.MembersInjector. */
public interface g<T> extends dagger.MembersInjector<T> {
}
