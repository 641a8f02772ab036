/*
 * Declares a Hilt entry point in the fragment component; callers pass a ProgramPlaylistFragment to
 * injectFragment to have its members injected.
 */
package com.valsafen.android.internal.playlist;

import com.dravono.apps.feature.sessions.playlist.ProgramPlaylistFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ProgramPlaylistFragment.class
)
@GeneratedEntryPoint
public abstract interface ProgramPlaylistInjector {
  public abstract void injectFragment(ProgramPlaylistFragment programPlaylistFragment);
}
