package com.valsafen.android.internal.component

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dravono.apps.android.ui.main.SessionExpiredActivity
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsActivity
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsActivityMembersInjector
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsFactoryFactory
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsViewModel
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.core.ui.base.MainViewModel
import com.dravono.apps.feature.login.LoginWebViewActivity
import com.dravono.apps.feature.login.RegistrationWebViewActivity
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import com.dravono.apps.feature.login.welcome.WelcomeViewModel
import com.valsafen.android.internal.bm0.l
import com.valsafen.android.internal.injection.MvvmActivityMembersInjector
import com.valsafen.android.internal.la0.LoginSession
import com.valsafen.android.internal.la0.LoginWebViewInjector
import com.valsafen.android.internal.la0.LoginWebViewMembersInjector
import com.valsafen.android.internal.la0.RegistrationWebViewInjector
import com.valsafen.android.internal.la0.RegistrationWebViewMembersInjector
import com.valsafen.android.internal.na0.LoginLinkGenerator
import com.valsafen.android.internal.na0.RegistrationLinkGenerator
import com.valsafen.android.internal.welcome.WelcomeActivityInjector
import com.valsafen.android.internal.welcome.WelcomeActivityMembersInjector
import com.valsafen.android.internal.wz.f
import com.valsafen.android.internal.wz.g
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/** One activity's component: injects the activity and builds its fragments' and view models' components. */
internal class ActivityComponentImpl(private val app: AppComponent, private val activity: Activity) :
    ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    com.valsafen.android.internal.o00.b,
    com.valsafen.android.internal.main.o,
    f,
    WelcomeActivityInjector,
    LoginWebViewInjector,
    RegistrationWebViewInjector {

    override fun I(activity: SplashActivity) {
        MvvmActivityMembersInjector.injectAppColoringManager(activity, app.coloring)
        MvvmActivityMembersInjector.injectAccessRepository(activity, app.accessRepository)
        MvvmActivityMembersInjector.injectCoreUINavigator(activity, app.navigator)
        activity.dataPreloader = app.dataPreloader
        activity.preferencesManager = app.preferencesManager
        activity.firebaseAnalytics = app.firebaseAnalytics
        activity.feedbackSessionCounter = app.feedbackSessionCounter
    }

    override fun e(activity: SessionExpiredActivity) {
        MvvmActivityMembersInjector.injectAppColoringManager(activity, app.coloring)
        MvvmActivityMembersInjector.injectAccessRepository(activity, app.accessRepository)
        MvvmActivityMembersInjector.injectCoreUINavigator(activity, app.navigator)
    }

    override fun r(activity: TermsAndConditionsActivity) {
        val viewModels = g { TermsAndConditionsViewModel(app.screenDependencies, app.preferencesManager, app.accessRepository) }
        TermsAndConditionsActivityMembersInjector.create(
            l.a(app.coloring), l.a(app.accessRepository), l.a(app.navigator),
            TermsAndConditionsFactoryFactory.createFactoryProvider(viewModels),
        ).injectMembers(activity)
    }

    override fun inject(activity: WelcomeActivity) {
        WelcomeActivityMembersInjector.create(
            l.a(app.coloring), l.a(app.accessRepository), l.a(app.navigator), l.a(app.navigator),
        ).injectMembers(activity)
    }

    override fun inject(activity: LoginWebViewActivity) {
        LoginWebViewMembersInjector.create(
            l.a(app.coloring), l.a(app.accessRepository), l.a(app.navigator), l.a(LoginLinkGenerator()), l.a(app.navigator),
        ).injectMembers(activity)
    }

    override fun inject(activity: RegistrationWebViewActivity) {
        RegistrationWebViewMembersInjector.create(
            l.a(app.coloring), l.a(app.accessRepository), l.a(app.navigator), l.a(RegistrationLinkGenerator()), l.a(app.navigator),
        ).injectMembers(activity)
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(VIEW_MODEL_KEYS, viewModelComponentBuilder(app))

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private lateinit var fragment: Fragment

        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

        override fun build() = FragmentComponentImpl(app, fragment)
    }

    companion object {
        /** Every view model that the view-model component creates. */
        val VIEW_MODEL_KEYS: Map<Class<*>, Boolean> = listOf(
            MainViewModel::class.java,
            WelcomeViewModel::class.java,
            LoginSession::class.java,
        ).associateWith { true }

        fun viewModelComponentBuilder(app: AppComponent): ViewModelComponentBuilder = ViewModelComponentImpl.Builder(app)
    }
}
