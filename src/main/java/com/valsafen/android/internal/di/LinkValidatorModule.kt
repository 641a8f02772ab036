/*
 * Builds one app-wide LinkValidator from string resources. Six allowed link prefixes and eleven
 * blocked sub-links are read through the Application, handed to LinkValidatorGenerator.generate,
 * and its result is wrapped in the validator.
 */
package com.valsafen.android.internal.di

import android.app.Application
import com.valsafen.android.internal.app.R
import com.valsafen.android.internal.links.LinkValidator
import com.valsafen.android.internal.links.LinkValidatorGenerator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class LinkValidatorModule {

    /**
     * Singleton, so the resources are read once, on first injection, using the locale in effect at
     * that moment; a later locale change does not rebuild the lists.
     */
    @Provides
    @Singleton
    fun provideLinkValidator(
        app: Application,
        linkValidatorGenerator: LinkValidatorGenerator,
    ): LinkValidator {
        // listOf keeps resource order, so generate receives the prefixes in the order 1 to 6.
        val validLinkPrefixes =
            listOf(
                app.getString(R.string.valid_link_prefix_1),
                app.getString(R.string.valid_link_prefix_2),
                app.getString(R.string.valid_link_prefix_3),
                app.getString(R.string.valid_link_prefix_4),
                app.getString(R.string.valid_link_prefix_5),
                app.getString(R.string.valid_link_prefix_6),
            )

        val blockedSubLinks =
            listOf(
                app.getString(R.string.blocked_sub_link_1),
                app.getString(R.string.blocked_sub_link_2),
                app.getString(R.string.blocked_sub_link_3),
                app.getString(R.string.blocked_sub_link_4),
                app.getString(R.string.blocked_sub_link_5),
                app.getString(R.string.blocked_sub_link_6),
                app.getString(R.string.blocked_sub_link_7),
                app.getString(R.string.blocked_sub_link_8),
                app.getString(R.string.blocked_sub_link_9),
                app.getString(R.string.blocked_sub_link_10),
                app.getString(R.string.blocked_sub_link_11),
            )
        // The validator receives only what generate returns, not the raw lists.
        return LinkValidator(linkValidatorGenerator.generate(validLinkPrefixes, blockedSubLinks))
    }
}
