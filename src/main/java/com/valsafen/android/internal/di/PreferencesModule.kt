/*
 * Provides two SharedPreferences singletons of the same type, told apart only by the
 * LegacyPreferences and ProvidedPreferences qualifiers. Every injection site must name one of
 * them.
 */
package com.valsafen.android.internal.di

import android.content.Context
import android.content.SharedPreferences
import com.valsafen.android.internal.preferences.LegacyPreferences
import com.valsafen.android.internal.preferences.PreferencesProvider
import com.valsafen.android.internal.preferences.ProvidedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class PreferencesModule {

    /**
     * Opens the file named by PREFERENCES_NAME in MODE_PRIVATE, so only this app can read it.
     */
    @Singleton
    @LegacyPreferences
    @Provides
    fun providePreferences(
        context: Context,
    ): SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Whatever PreferencesProvider.sharedPreferences() returns is cached for the whole process.
     */
    @Singleton
    @ProvidedPreferences
    @Provides
    fun providePreferencesFromProvider(
        provider: PreferencesProvider,
    ): SharedPreferences = provider.sharedPreferences()

    private companion object {
        // Renaming this constant points the legacy binding at a new, empty file.
        const val PREFERENCES_NAME = "preferences"
    }
}
