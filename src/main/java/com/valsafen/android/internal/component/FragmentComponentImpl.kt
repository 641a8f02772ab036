package com.valsafen.android.internal.component

import androidx.fragment.app.Fragment
import com.dravono.apps.feature.login.welcome.LottiePagerFragment
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector
import com.valsafen.android.internal.welcome.LottiePagerFragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent

/** One fragment's component: injects the fragment. */
internal class FragmentComponentImpl(private val app: AppComponent, private val fragment: Fragment) :
    FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    LottiePagerFragmentInjector {

    override fun inject(fragment: LottiePagerFragment) {
        MvvmFragmentMembersInjector.injectAppColoringManager(fragment, app.coloring)
        MvvmFragmentMembersInjector.injectCoreUINavigator(fragment, app.navigator)
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ActivityComponentImpl.VIEW_MODEL_KEYS,
            ActivityComponentImpl.viewModelComponentBuilder(app),
        )
}
