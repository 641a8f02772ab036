package com.valsafen.android.internal.ol0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valsafen.android.internal.bl0.a;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.xk0.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import javax.inject.Provider;

/**
 * Runs the relocated Hilt runtime (ol0, fl0, el0, zk0, xk0) against hand-written components that
 * follow the contract in notes-h/hilt-contract.md: one Application implementing ol0.c, and
 * components implementing the real Hilt entry points through their relocated names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HiltRuntimeContractTest.TestApp.class)
public class HiltRuntimeContractTest {

    /** The application: one object that is ol0.c and therefore the real GeneratedComponentManager. */
    public static class TestApp extends Application implements c<Object> {
        final SingletonC singleton = new SingletonC();

        @Override
        public Object S1() {
            return singleton;
        }
    }

    public interface Greeting {
        String greeting();
    }

    static final class SingletonC implements b, com.valsafen.android.internal.nl0.a,
            com.valsafen.android.internal.fl0.h, com.valsafen.android.internal.fl0.o.a,
            com.valsafen.android.internal.zk0.a.b, Greeting {
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new com.valsafen.android.internal.bl0.b() {
                private SavedStateHandleHolder holder;

                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    this.holder = holder;
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new RetainedC(holder);
                }
            };
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new com.valsafen.android.internal.bl0.d() {
                private Service service;

                @Override
                public ServiceComponentBuilder service(Service service) {
                    this.service = service;
                    return this;
                }

                @Override
                public ServiceComponent build() {
                    return new ServiceC(service);
                }
            };
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        @Override
        public String greeting() {
            return "hello";
        }
    }

    static final class RetainedC implements b, com.valsafen.android.internal.yk0.b,
            com.valsafen.android.internal.fl0.a.a_2, com.valsafen.android.internal.fl0.i {
        final SavedStateHandleHolder holder;
        final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        RetainedC(SavedStateHandleHolder holder) {
            this.holder = holder;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new a() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(activity);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    static final class ActivityC implements b, com.valsafen.android.internal.yk0.a,
            com.valsafen.android.internal.el0.a.a_2, com.valsafen.android.internal.el0.h, g.a,
            com.valsafen.android.internal.fl0.p.b, ActivityInjector {
        final Activity activity;

        ActivityC(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void inject(TestActivity target) {
            target.injectedBy = this;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    getViewModelKeys(), getViewModelComponentBuilder());
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return Collections.singletonMap(TestViewModel.class, true);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new com.valsafen.android.internal.bl0.f() {
                private SavedStateHandle handle;

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    this.handle = handle;
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    return new ViewModelC(handle);
                }
            };
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new com.valsafen.android.internal.bl0.c() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC(ActivityC.this, fragment);
                }
            };
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new com.valsafen.android.internal.bl0.e() {
                @Override
                public ViewComponentBuilder view(View view) {
                    return this;
                }

                @Override
                public ViewComponent build() {
                    return new ViewComponent() {
                    };
                }
            };
        }
    }

    static final class FragmentC implements b, com.valsafen.android.internal.yk0.c,
            com.valsafen.android.internal.el0.a.c, com.valsafen.android.internal.fl0.p.c, FragmentInjector {
        final ActivityC parent;
        final Fragment fragment;

        FragmentC(ActivityC parent, Fragment fragment) {
            this.parent = parent;
            this.fragment = fragment;
        }

        @Override
        public void inject(TestFragment target) {
            target.injectedBy = this;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return parent.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new com.valsafen.android.internal.bl0.g() {
                @Override
                public ViewWithFragmentComponentBuilder view(View view) {
                    return this;
                }

                @Override
                public ViewWithFragmentComponent build() {
                    return new ViewWithFragmentComponent() {
                    };
                }
            };
        }
    }

    static final class ViewModelC implements b, com.valsafen.android.internal.yk0.f,
            com.valsafen.android.internal.el0.d.d_2 {
        final SavedStateHandle handle;

        ViewModelC(SavedStateHandle handle) {
            this.handle = handle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Provider<ViewModel> provider = () -> new TestViewModel(handle);
            return Collections.singletonMap(TestViewModel.class, provider);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    static final class ServiceC implements b, com.valsafen.android.internal.yk0.d {
        final Service service;

        ServiceC(Service service) {
            this.service = service;
        }
    }

    public static final class TestViewModel extends ViewModel {
        final SavedStateHandle handle;

        TestViewModel(SavedStateHandle handle) {
            this.handle = handle;
        }
    }

    interface ActivityInjector {
        void inject(TestActivity target);
    }

    interface FragmentInjector {
        void inject(TestFragment target);
    }

    /** Shaped like the tree's obfuscated Hilt_ activities. */
    public static class TestActivity extends FragmentActivity implements d {
        private volatile com.valsafen.android.internal.fl0.a componentManager;
        private l holder;
        Object injectedBy;

        public TestActivity() {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    ((ActivityInjector) S1()).inject((TestActivity) i.a(TestActivity.this));
                }
            });
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getApplication() instanceof c) {
                holder = N0().b();
                if (holder.c()) {
                    holder.d(getDefaultViewModelCreationExtras());
                }
            }
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (holder != null) {
                holder.a();
            }
        }

        @Override
        public final Object S1() {
            return N0().S1();
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
        }

        @Override
        public final com.valsafen.android.internal.fl0.a N0() {
            if (componentManager == null) {
                componentManager = new com.valsafen.android.internal.fl0.a(this);
            }
            return componentManager;
        }
    }

    /** Shaped like the tree's obfuscated Hilt_ fragments. */
    public static class TestFragment extends Fragment implements d {
        private ContextWrapper contextWrapper;
        private volatile g component;
        Object injectedBy;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (contextWrapper == null) {
                contextWrapper = g.b(super.getContext(), this);
                // An empty flag set keeps Hilt's default: the fix is disabled.
                f.d(com.valsafen.android.internal.zk0.a.a(super.getContext()), "flag not at its default");
            }
            f.d(g.d(contextWrapper) == getActivity(), "onAttach called with a different Context");
            ((FragmentInjector) S1()).inject((TestFragment) i.a(this));
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
        }

        @Override
        public final Object S1() {
            return N0().S1();
        }

        @Override
        public final g N0() {
            if (component == null) {
                component = new g(this);
            }
            return component;
        }
    }

    public static class TestService extends Service implements d {
        private final com.valsafen.android.internal.fl0.o manager = new com.valsafen.android.internal.fl0.o(this);

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public Object S1() {
            return N0().S1();
        }

        @Override
        public c<?> N0() {
            return manager;
        }
    }

    @Test
    public void applicationIsEveryComponentManagerType() {
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof dagger.hilt.internal.GeneratedComponentManager);
        assertSame(app.singleton, app.generatedComponent());
        assertEquals("hello", e.d(app, Greeting.class).greeting());
    }

    @Test
    public void activityAndFragmentGetTheirComponentsAndViewModels() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        assertTrue(activity.injectedBy instanceof ActivityC);
        assertSame(activity, ((ActivityC) activity.injectedBy).activity);
        assertSame(activity.injectedBy, activity.generatedComponent());
        assertSame(activity.N0(), activity.componentManager());

        TestViewModel viewModel = new ViewModelProvider(activity).get(TestViewModel.class);
        assertNotNull(viewModel.handle);

        TestFragment fragment = new TestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        assertTrue(fragment.injectedBy instanceof FragmentC);
        assertSame(fragment, ((FragmentC) fragment.injectedBy).fragment);
        assertSame(activity.injectedBy, ((FragmentC) fragment.injectedBy).parent);
        assertNotNull(new ViewModelProvider(fragment).get(TestViewModel.class).handle);

        controller.pause().stop().destroy();
    }

    @Test
    public void serviceGetsItsComponent() {
        TestService service = Robolectric.buildService(TestService.class).create().get();
        Object component = service.S1();
        assertTrue(component instanceof ServiceC);
        assertSame(service, ((ServiceC) component).service);
    }
}
