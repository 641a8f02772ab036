/*
 * Declares one void operation taking a LinkedProgramListFragment, the counterpart for this
 * fragment of the operation ExpoFpMapActivityInjector declares for the map activity.
 */
package com.valsafen.android.internal.sessions;

import com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment;

/**
 * Generated injector for LinkedProgramListFragment
 */
@com.valsafen.android.internal.ml0.a(topLevelClass = LinkedProgramListFragment.class)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface LinkedProgramListFragmentInjector {

    void injectLinkedProgramListFragment(LinkedProgramListFragment fragment);
}
