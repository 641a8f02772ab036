/*
 * Fills the injectable fields of a WebViewFragment from six providers. The three shared fragment
 * fields are set through MvvmFragmentMembersInjector's static helpers. Then this class's own
 * static setters fill the cookie manager, link validator and app state manager fields that the
 * fragment itself declares. Each provider is stored at construction and asked for a value on every
 * injectMembers call, in the order the calls appear.
 */
package com.valsafen.android.internal.webview.inject;

import com.dravono.apps.core.ui.web.web.WebViewFragment;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import dagger.MembersInjector;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.links.LinkValidator;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.valsafen.android.internal.links.PersonDataSource;
import com.valsafen.android.internal.session.SessionDataSource;
import com.valsafen.android.internal.webtoken.WebTokenCookieManager;

@QualifierMetadata
@DaggerGenerated
public final class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
    /**
     * Provider for the EventConfigProvider handed to injectAppColoringManager. The next two
     * providers feed injectCoreUINavigator and injectLinkHandler in the same way.
     */
    private final javax.inject.Provider<EventConfigProvider> dispatcherProvider;

    private final javax.inject.Provider<ConfigurationProvider> settingsProvider;

    private final javax.inject.Provider<PersonDataSource> sessionProvider;

    /**
     * Providers for the three fields declared on WebViewFragment itself. Each is read once per
     * injection.
     */
    private final javax.inject.Provider<WebTokenCookieManager> webTokenCookieManagerProvider;

    private final javax.inject.Provider<LinkValidator> linkValidatorProvider;

    private final javax.inject.Provider<SessionDataSource> appStateManagerProvider;

    public WebViewFragmentMembersInjector(
            javax.inject.Provider<EventConfigProvider> dispatcherProvider,
            javax.inject.Provider<ConfigurationProvider> settingsProvider,
            javax.inject.Provider<PersonDataSource> sessionProvider,
            javax.inject.Provider<WebTokenCookieManager> webTokenCookieManagerProvider,
            javax.inject.Provider<LinkValidator> linkValidatorProvider,
            javax.inject.Provider<SessionDataSource> appStateManagerProvider
    ) {
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.webTokenCookieManagerProvider = webTokenCookieManagerProvider;
        this.linkValidatorProvider = linkValidatorProvider;
        this.appStateManagerProvider = appStateManagerProvider;
    }

    /**
     * Static factory that forwards the six providers unchanged, and in the same order, to the
     * constructor, returning the injector typed as a MembersInjector.
     */
    public static MembersInjector<WebViewFragment> create(
            javax.inject.Provider<EventConfigProvider> dispatcherProvider,
            javax.inject.Provider<ConfigurationProvider> settingsProvider,
            javax.inject.Provider<PersonDataSource> sessionProvider,
            javax.inject.Provider<WebTokenCookieManager> webTokenCookieManagerProvider,
            javax.inject.Provider<LinkValidator> linkValidatorProvider,
            javax.inject.Provider<SessionDataSource> appStateManagerProvider
    ) {
        return new WebViewFragmentMembersInjector(dispatcherProvider, settingsProvider, sessionProvider, webTokenCookieManagerProvider, linkValidatorProvider, appStateManagerProvider);
    }

    @Override
    public void injectMembers(WebViewFragment instance) {
        // Shared fragment fields come first. The fragment's own fields follow in cookie manager,
        // link validator, app state manager order, which differs from the order of the setter
        // methods below.
        MvvmFragmentMembersInjector.injectAppColoringManager(instance, dispatcherProvider.get());
        MvvmFragmentMembersInjector.injectCoreUINavigator(instance, settingsProvider.get());
        MvvmFragmentMembersInjector.injectLinkHandler(instance, sessionProvider.get());
        injectWebTokenCookieManager(instance, webTokenCookieManagerProvider.get());
        injectLinkValidator(instance, linkValidatorProvider.get());
        injectAppStateManager(instance, appStateManagerProvider.get());
    }

    /**
     * Direct field write, so linkValidator and the two fields set below must be public, since
     * WebViewFragment lives in another package. Each setter can also be used alone to set a single
     * field.
     */
    @InjectedFieldSignature("com.dravono.apps.core.ui.web.web.WebViewFragment.linkValidator")
    public static void injectLinkValidator(WebViewFragment instance, LinkValidator linkValidator) {
        instance.linkValidator = linkValidator;
    }

    @InjectedFieldSignature("com.dravono.apps.core.ui.web.web.WebViewFragment.webTokenCookieManager")
    public static void injectWebTokenCookieManager(WebViewFragment instance,
            WebTokenCookieManager webTokenCookieManager) {
        instance.webTokenCookieManager = webTokenCookieManager;
    }

    /**
     * Last field written by injectMembers, after the link validator. It takes the value from
     * appStateManagerProvider.
     */
    @InjectedFieldSignature("com.dravono.apps.core.ui.web.web.WebViewFragment.appStateManager")
    public static void injectAppStateManager(WebViewFragment instance,
            SessionDataSource appStateManager) {
        instance.appStateManager = appStateManager;
    }
}
