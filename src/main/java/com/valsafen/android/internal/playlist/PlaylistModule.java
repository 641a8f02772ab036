/*
 * Holds two Hilt modules tied to ProgramPlaylistViewModel. PresenterBindingModule is installed in
 * the ViewModel component and binds the ViewModel into the Hilt ViewModel map. FeatureFlagModule
 * is installed in the activity-retained component and adds a boolean entry to the key-set map. The
 * outer class and both modules have private constructors, so none of them is instantiated, and
 * only their methods are used.
 */
package com.valsafen.android.internal.playlist;

import com.dravono.apps.feature.sessions.playlist.ProgramPlaylistViewModel;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import com.valsafen.android.internal.multibinding.ContributesTo;
import dagger.multibindings.IntoMap;
import androidx.lifecycle.ViewModel;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProgramPlaylistViewModel.class
)
public final class PlaylistModule {
  private PlaylistModule() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class PresenterBindingModule {
    private PresenterBindingModule() {
    }

    // Adds the ViewModel to the Hilt ViewModel map under its class key.
    @Binds
    @ContributesTo(ProgramPlaylistViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindPresenter(ProgramPlaylistViewModel impl);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class FeatureFlagModule {
    private FeatureFlagModule() {
    }

    @ContributesTo(ProgramPlaylistViewModel.class)
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Returns a constant, so the entry contributed for ProgramPlaylistViewModel is always true.
      return true;
    }
  }
}
