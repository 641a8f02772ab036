// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.util.lifecycle;

/** Gets the host's lifecycle changes. */
public interface LifeCycleListener {
}
