/*
 * Builds Component objects from a Model, a ProgramRouter and a ProgramPresenter. Each get call
 * asks the three held sources for a value and passes them to newComponent, which calls the
 * Component constructor. The static create and newComponent methods let callers build the factory,
 * or a Component, without calling a constructor themselves.
 */
package com.valsafen.android.internal.components2;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.program.ProgramPresenter;
import com.valsafen.android.internal.program.ProgramRouter;
import com.valsafen.android.internal.tr0.c;

@e
@w
@x
public final class ComponentFactory implements h<Component> {
    private final c<Model> firstProvider;

    private final c<ProgramRouter> secondProvider;

    private final c<ProgramPresenter> thirdProvider;

    public ComponentFactory(c<Model> firstProvider,
            c<ProgramRouter> secondProvider,
            c<ProgramPresenter> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ComponentFactory create(c<Model> firstProvider,
            c<ProgramRouter> secondProvider, c<ProgramPresenter> thirdProvider) {
        return new ComponentFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static Component newComponent(Model model, ProgramRouter router,
            ProgramPresenter presenter) {
        return new Component(model, router, presenter);
    }

    /**
     * Java evaluates arguments left to right, so firstProvider is asked before secondProvider and
     * thirdProvider. Nothing is cached, so each call yields a new Component.
     */
    @Override
    public Component get() {
        return newComponent(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
