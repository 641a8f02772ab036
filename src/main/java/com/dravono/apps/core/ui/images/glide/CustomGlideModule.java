package com.dravono.apps.core.ui.images.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Its dependencies come from the singleton component through
 * {@link GlideModuleEntryPoint}, since Glide creates the module itself.
 */
public class CustomGlideModule extends AppGlideModule {

    /** Entry point of the module's dependencies; implemented by the singleton component. */
    public interface GlideModuleEntryPoint {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Only errors from Glide's own log tags.
        builder.setLogLevel(android.util.Log.ERROR);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // No library modules are declared in manifests.
        return false;
    }
}
