package com.valsafen.android.internal.playlist;

import com.dravono.apps.feature.sessions.playlist.ProgramPlaylistFragment;
import com.valsafen.android.internal.components.FragmentComponent;
import com.valsafen.android.internal.entrypoint.GeneratedEntryPoint;
import com.valsafen.android.internal.install.InstallIn;
import com.valsafen.android.internal.origin.OriginatingElement;

/**
 * Entry point in the fragment component for injecting ProgramPlaylistFragment.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ProgramPlaylistFragment.class
)
@GeneratedEntryPoint
public abstract interface ProgramPlaylistInjector {
  // Fills the injected fields of the given fragment.
  public abstract void injectFragment(ProgramPlaylistFragment programPlaylistFragment);
}
