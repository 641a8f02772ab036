package com.valsafen.android.internal.components2;

import com.valsafen.android.internal.program.ProgramPresenter;
import com.valsafen.android.internal.program.ProgramRouter;

/** A program component: its model with the router and presenter it works with. */
public final class Component {
    private final Model model;
    private final ProgramRouter router;
    private final ProgramPresenter presenter;

    public Component(Model model, ProgramRouter router, ProgramPresenter presenter) {
        this.model = model;
        this.router = router;
        this.presenter = presenter;
    }
}
