/*
 * Declares a tree of seven nested component classes and seven one-method builder modules, with no
 * executable logic: every link between them is carried by annotation attributes. Each component
 * other than AppComponent holds a nested Builder that extends one bl0 interface. A matching
 * builder module names that component under subcomponents and declares a bind method from the
 * Builder to the same bl0 interface. A parent reaches a child by listing the child's builder
 * module in its own modules attribute: AppComponent lists those of ActivityRetainedComponent and
 * ServiceComponent, ActivityRetainedComponent lists those of ActivityComponent and
 * ViewModelComponent, ActivityComponent lists those of FragmentComponent and ViewComponent, and
 * FragmentComponent lists that of ViewWithFragmentComponent.
 */
package com.valsafen.android.internal.component;

import com.dravono.apps.core.ui.compose.components.SimpleEditTextComposeView;
import com.dravono.apps.core.ui.compose.components.TriStateCheckboxComposeView;
import com.dravono.apps.core.ui.compose.components.UnderlinedButtonComposeView;
import com.dravono.apps.core.ui.compose.components.lottie.LottieErrorComposeView;
import com.dravono.apps.core.ui.compose.components.multiperson.MultiPersonIconView;
import com.dravono.apps.core.ui.compose.components.timeprogress.TimeProgressBarCustomView;
import com.dravono.apps.core.ui.images.glide.GlideEntryPoint;
import com.dravono.apps.core.ui.widget.ErrorViewComposeView;
import com.dravono.apps.core.ui.widget.SwapTextView;
import com.dravono.apps.core.ui.widget.TimeProgressView;
import com.dravono.apps.feature.community.event.details.feedback.ui.FeedbackComponentComposeView;
import com.dravono.apps.feature.people.person.QualificationPromptComposeView;
import com.dravono.apps.feature.scan.qrcode.ui.ProfileScanComponentComposeView;
import com.valsafen.android.internal.community.event.e0;
import com.valsafen.android.internal.di.PreferencesModule;
import com.valsafen.android.internal.factory.FeatureFlagModule;
import com.valsafen.android.internal.factory.h0;

/**
 * Dependency injection component hierarchy: the application component, its subcomponents
 * and the modules that bind each subcomponent's builder.
 */
public final class ComponentHolder {

    /**
     * Private and empty, and the class is final, so ComponentHolder is never instantiated or
     * subclassed by other classes; it serves only as a namespace for the nested component and
     * module types.
     */
    private ComponentHolder() {
    }

    /**
     * A leaf: its uk0.k annotation has no modules attribute, so it lists no builder module and has
     * no child. It is reached only from FragmentComponent, whose modules attribute names
     * ViewWithFragmentBuilderModule. It shares ll0.f with ViewComponent, while the other five
     * subcomponents each carry a different ll0 annotation. The yk0.g it implements uses the same
     * letter as the bl0.g its Builder extends, a pairing every subcomponent here keeps.
     */
    @com.valsafen.android.internal.uk0.k
    @com.valsafen.android.internal.ll0.f
    public abstract static class ViewWithFragmentComponent implements
            com.valsafen.android.internal.yk0.g,
            com.valsafen.android.internal.ol0.b {
        /**
         * Extends bl0.g, the exact return type of ViewWithFragmentBuilderModule.bind, whose
         * parameter is this Builder; changing the supertype here means changing that bind
         * signature to match.
         */
        @com.valsafen.android.internal.uk0.k.a
        interface Builder extends com.valsafen.android.internal.bl0.g {
        }
    }

    /**
     * Its only module is ViewWithFragmentBuilderModule, which makes ViewWithFragmentComponent its
     * single child; it is itself a child of ActivityComponent, which lists FragmentBuilderModule.
     * The class is abstract and declares no members of its own, so every method from the long
     * implements list is left unimplemented in this source. Adding or removing an interface there
     * changes only this type's supertypes. It ends with yk0.c, matching its Builder's bl0.c, and
     * ol0.b, which every component in this holder implements.
     */
    @com.valsafen.android.internal.uk0.k(modules = ViewWithFragmentBuilderModule.class)
    @com.valsafen.android.internal.ll0.c
    public abstract static class FragmentComponent implements
            com.valsafen.android.internal.ez.a,
            com.valsafen.android.internal.mz.f,
            com.valsafen.android.internal.mz.u,
            com.valsafen.android.internal.mz.w,
            com.valsafen.android.internal.tz.c,
            com.valsafen.android.internal.xz.e,
            com.valsafen.android.internal.yz.k,
            com.valsafen.android.internal.a00.b,
            com.valsafen.android.internal.b00.m,
            com.valsafen.android.internal.j00.a,
            com.valsafen.android.internal.k00.b,
            com.valsafen.android.internal.d50.i,
            com.valsafen.android.internal.f50.m,
            com.valsafen.android.internal.o60.d,
            com.valsafen.android.internal.o60.j,
            com.valsafen.android.internal.p60.m,
            com.valsafen.android.internal.a70.b,
            com.valsafen.android.internal.k70.b,
            com.valsafen.android.internal.k70.d,
            com.valsafen.android.internal.p70.k,
            com.valsafen.android.internal.y70.m,
            com.valsafen.android.internal.y70.w,
            com.valsafen.android.internal.z70.g,
            com.valsafen.android.internal.b80.d,
            com.valsafen.android.internal.c80.b,
            com.valsafen.android.internal.d80.b,
            com.valsafen.android.internal.h80.f,
            com.valsafen.android.internal.j80.d,
            com.valsafen.android.internal.m80.f,
            com.valsafen.android.internal.n80.b,
            com.valsafen.android.internal.p80.b,
            com.valsafen.android.internal.q80.n,
            com.valsafen.android.internal.s80.c,
            com.valsafen.android.internal.s80.n,
            com.valsafen.android.internal.u80.c,
            com.valsafen.android.internal.u80.d,
            com.valsafen.android.internal.v80.c,
            com.valsafen.android.internal.z80.j,
            com.valsafen.android.internal.community.event.e,
            com.valsafen.android.internal.community.event.v,
            com.valsafen.android.internal.p90.a,
            com.valsafen.android.internal.q90.b,
            com.valsafen.android.internal.r90.a,
            com.valsafen.android.internal.t90.f,
            com.valsafen.android.internal.v90.f,
            com.valsafen.android.internal.z90.b,
            com.valsafen.android.internal.aa0.c,
            com.valsafen.android.internal.aa0.f,
            com.valsafen.android.internal.ba0.a,
            com.valsafen.android.internal.ca0.b,
            com.valsafen.android.internal.da0.b,
            com.valsafen.android.internal.ea0.b,
            com.valsafen.android.internal.ha0.k,
            com.valsafen.android.internal.ha0.s,
            com.valsafen.android.internal.ja0.p,
            com.valsafen.android.internal.ja0.q,
            com.valsafen.android.internal.ja0.v,
            com.valsafen.android.internal.oa0.e,
            com.valsafen.android.internal.pa0.n,
            com.valsafen.android.internal.xa0.a,
            com.valsafen.android.internal.ya0.d,
            com.valsafen.android.internal.za0.a,
            com.valsafen.android.internal.za0.v,
            com.valsafen.android.internal.bb0.a0,
            com.valsafen.android.internal.cb0.q,
            com.valsafen.android.internal.fb0.g,
            com.valsafen.android.internal.ib0.a,
            com.valsafen.android.internal.jb0.a,
            com.valsafen.android.internal.kb0.e,
            com.valsafen.android.internal.mb0.a,
            com.valsafen.android.internal.nb0.c,
            com.valsafen.android.internal.ob0.a,
            com.valsafen.android.internal.ob0.h,
            com.valsafen.android.internal.sb0.b,
            com.valsafen.android.internal.sb0.e,
            com.valsafen.android.internal.sb0.h,
            com.valsafen.android.internal.sb0.o,
            com.valsafen.android.internal.sb0.q,
            com.valsafen.android.internal.ub0.f,
            com.valsafen.android.internal.vb0.a,
            com.valsafen.android.internal.vb0.f,
            com.valsafen.android.internal.vb0.i,
            com.valsafen.android.internal.xb0.c,
            com.valsafen.android.internal.yb0.g,
            com.valsafen.android.internal.zb0.w,
            com.valsafen.android.internal.lc0.k,
            com.valsafen.android.internal.mc0.h,
            com.valsafen.android.internal.nc0.a,
            com.valsafen.android.internal.oc0.e,
            com.valsafen.android.internal.qc0.e,
            com.valsafen.android.internal.rc0.c,
            com.valsafen.android.internal.sc0.k,
            com.valsafen.android.internal.sc0.y,
            com.valsafen.android.internal.tc0.c,
            com.valsafen.android.internal.vc0.g,
            com.valsafen.android.internal.factory.i,
            com.valsafen.android.internal.factory.n,
            com.valsafen.android.internal.factory.v,
            com.valsafen.android.internal.factory.y,
            com.valsafen.android.internal.ad0.b,
            com.valsafen.android.internal.hd0.b,
            com.valsafen.android.internal.jd0.b,
            com.valsafen.android.internal.kd0.g,
            com.valsafen.android.internal.kd0.p,
            com.valsafen.android.internal.ld0.e,
            com.valsafen.android.internal.md0.b,
            com.valsafen.android.internal.zd0.g,
            com.valsafen.android.internal.zd0.p,
            com.valsafen.android.internal.zd0.s,
            com.valsafen.android.internal.xe0.g,
            com.valsafen.android.internal.yk0.c,
            com.valsafen.android.internal.el0.a.c,
            com.valsafen.android.internal.fl0.p.c,
            com.valsafen.android.internal.ol0.b {
        // Extends bl0.c, the return type of FragmentBuilderModule.bind; since that module is
        // listed only on ActivityComponent, this Builder belongs to the activity level of the
        // tree.
        @com.valsafen.android.internal.uk0.k.a
        interface Builder extends com.valsafen.android.internal.bl0.c {
        }
    }

    /**
     * Another leaf with no modules, reached through ViewBuilderModule on ActivityComponent rather
     * than on FragmentComponent. That makes it a sibling of FragmentComponent, one level above
     * ViewWithFragmentComponent, even though both view components carry the same ll0.f annotation.
     * It implements yk0.e, matching the bl0.e its Builder extends.
     */
    @com.valsafen.android.internal.uk0.k
    @com.valsafen.android.internal.ll0.f
    public abstract static class ViewComponent implements
            com.valsafen.android.internal.yk0.e,
            com.valsafen.android.internal.ol0.b {
        /**
         * Extends bl0.e, which ViewBuilderModule.bind returns when given this Builder; the two
         * types must stay in step.
         */
        @com.valsafen.android.internal.uk0.k.a
        interface Builder extends com.valsafen.android.internal.bl0.e {
        }
    }

    /**
     * Every entry written as X.a in this list, from u80.j.a through oa0.m.a, including e0.a,
     * FeatureFlagModule.a and h0.a, has a sibling X.b with the same outer class in the
     * ActivityRetainedComponent modules list. The only entry without such a counterpart is el0.i.
     * So adding or removing one half of a pair means checking the other list as well. No builder
     * module appears here, so ViewModelComponent has no child.
     */
    @com.valsafen.android.internal.uk0.k(modules = {
            com.valsafen.android.internal.u80.j.a.class,
            com.valsafen.android.internal.xa0.e.a.class,
            com.valsafen.android.internal.z70.l.a.class,
            com.valsafen.android.internal.c80.g.a.class,
            com.valsafen.android.internal.m80.k.a.class,
            com.valsafen.android.internal.ob0.d.a.class,
            com.valsafen.android.internal.r90.d.a.class,
            com.valsafen.android.internal.z80.r.a.class,
            com.valsafen.android.internal.j00.d.a.class,
            com.valsafen.android.internal.mz.l.a.class,
            com.valsafen.android.internal.tz.f.a.class,
            com.valsafen.android.internal.c50.i.a.class,
            com.valsafen.android.internal.ne0.r.a.class,
            com.valsafen.android.internal.qb0.g.a.class,
            com.valsafen.android.internal.p90.f.a.class,
            e0.a.class,
            com.valsafen.android.internal.ba0.e.a.class,
            com.valsafen.android.internal.da0.f.a.class,
            com.valsafen.android.internal.ea0.e.a.class,
            com.valsafen.android.internal.v90.l.a.class,
            com.valsafen.android.internal.aa0.j.a.class,
            com.valsafen.android.internal.ya0.h.a.class,
            com.valsafen.android.internal.f50.p.a.class,
            com.valsafen.android.internal.j80.j.a.class,
            com.valsafen.android.internal.b80.h.a.class,
            com.valsafen.android.internal.el0.i.class,
            com.valsafen.android.internal.q90.d.a.class,
            com.valsafen.android.internal.yz.r.a.class,
            com.valsafen.android.internal.z90.f.a.class,
            com.valsafen.android.internal.jd0.d.a.class,
            com.valsafen.android.internal.fe0.i.a.class,
            com.valsafen.android.internal.la0.f.a.class,
            com.valsafen.android.internal.vz.k.a.class,
            com.valsafen.android.internal.xz.k.a.class,
            com.valsafen.android.internal.k00.e.a.class,
            com.valsafen.android.internal.ib0.e.a.class,
            com.valsafen.android.internal.cb0.u.a.class,
            com.valsafen.android.internal.jb0.e.a.class,
            com.valsafen.android.internal.b00.r.a.class,
            com.valsafen.android.internal.oc0.i.a.class,
            com.valsafen.android.internal.uc0.k.a.class,
            com.valsafen.android.internal.tc0.h.a.class,
            com.valsafen.android.internal.sc0.t.a.class,
            com.valsafen.android.internal.vb0.d.a.class,
            com.valsafen.android.internal.vb0.o.a.class,
            com.valsafen.android.internal.ce0.i.a.class,
            com.valsafen.android.internal.yb0.k.a.class,
            com.valsafen.android.internal.zb0.b0.a.class,
            com.valsafen.android.internal.ha0.p.a.class,
            com.valsafen.android.internal.ad0.f.a.class,
            com.valsafen.android.internal.kd0.k.a.class,
            FeatureFlagModule.a.class,
            com.valsafen.android.internal.ld0.h.a.class,
            com.valsafen.android.internal.hd0.f.a.class,
            h0.a.class,
            com.valsafen.android.internal.vc0.j.a.class,
            com.dravono.apps.feature.qualifiers.j.a.class,
            com.valsafen.android.internal.h80.i.a.class,
            com.valsafen.android.internal.qc0.g.a.class,
            com.valsafen.android.internal.o50.k.a.class,
            com.valsafen.android.internal.ub0.i.a.class,
            com.valsafen.android.internal.oe0.m.a.class,
            com.valsafen.android.internal.md0.d.a.class,
            com.valsafen.android.internal.a00.f.a.class,
            com.valsafen.android.internal.mz.z.a.class,
            com.valsafen.android.internal.z50.f.a.class,
            com.valsafen.android.internal.p60.r.a.class,
            com.valsafen.android.internal.oa0.m.a.class,
    })
    @com.valsafen.android.internal.ll0.e
    public abstract static class ViewModelComponent implements
            com.valsafen.android.internal.yk0.f,
            com.valsafen.android.internal.el0.d.d_2,
            com.valsafen.android.internal.ol0.b {
        // Extends bl0.f, matched by ViewModelBuilderModule.bind. That module is listed on
        // ActivityRetainedComponent, not on ActivityComponent, so ViewModelComponent sits directly
        // under ActivityRetainedComponent beside ActivityComponent rather than below it.
        @com.valsafen.android.internal.uk0.k.a
        interface Builder extends com.valsafen.android.internal.bl0.f {
        }
    }

    /**
     * Combines hl0.f and el0.g with FragmentBuilderModule and ViewBuilderModule; the last two give
     * this component its two children. Each of those builder modules is listed nowhere else in
     * this holder, so removing one from this array leaves that child component reachable from no
     * component here.
     */
    @com.valsafen.android.internal.uk0.k(modules = {
            com.valsafen.android.internal.hl0.f.class,
            com.valsafen.android.internal.el0.g.class,
            FragmentBuilderModule.class,
            ViewBuilderModule.class,
    })
    @com.valsafen.android.internal.ll0.b
    public abstract static class ActivityComponent implements
            com.valsafen.android.internal.tz.a,
            com.valsafen.android.internal.vz.e,
            com.valsafen.android.internal.vz.o,
            com.valsafen.android.internal.wz.f,
            com.valsafen.android.internal.o00.b,
            com.valsafen.android.internal.p70.c,
            com.valsafen.android.internal.y70.i,
            com.valsafen.android.internal.d80.a,
            com.valsafen.android.internal.q80.x,
            com.valsafen.android.internal.community.event.h,
            com.valsafen.android.internal.t90.e,
            com.valsafen.android.internal.ha0.e,
            com.valsafen.android.internal.ja0.o,
            com.valsafen.android.internal.la0.i,
            com.valsafen.android.internal.la0.l,
            com.valsafen.android.internal.oa0.i,
            com.valsafen.android.internal.pa0.h,
            com.valsafen.android.internal.ua0.b,
            com.valsafen.android.internal.va0.b,
            com.valsafen.android.internal.va0.d,
            com.valsafen.android.internal.nb0.b,
            com.valsafen.android.internal.ob0.g,
            com.valsafen.android.internal.qb0.b,
            com.valsafen.android.internal.tb0.c,
            com.valsafen.android.internal.jc0.i,
            com.valsafen.android.internal.lc0.c,
            com.valsafen.android.internal.sc0.x,
            com.valsafen.android.internal.uc0.e,
            com.valsafen.android.internal.factory.k,
            com.valsafen.android.internal.kd0.n,
            com.valsafen.android.internal.yd0.g,
            com.valsafen.android.internal.be0.t,
            com.valsafen.android.internal.je0.d,
            com.valsafen.android.internal.yk0.a,
            com.valsafen.android.internal.el0.a.a_2,
            com.valsafen.android.internal.el0.h,
            com.valsafen.android.internal.fl0.g.a,
            com.valsafen.android.internal.fl0.p.b,
            com.valsafen.android.internal.ol0.b {
        // Extends bl0.a, the return type of ActivityBuilderModule.bind; ActivityRetainedComponent
        // lists that module, which places ActivityComponent under it.
        @com.valsafen.android.internal.uk0.k.a
        interface Builder extends com.valsafen.android.internal.bl0.a {
        }
    }

    /**
     * Holds the b halves of the pairs whose a halves sit on ViewModelComponent, plus me0.h, fl0.j
     * and fl0.k, which have no a counterpart. It also holds ActivityBuilderModule and
     * ViewModelBuilderModule, which give this component its two children, ActivityComponent and
     * ViewModelComponent. The two builder modules sit among the feature pairs rather than at
     * either end, so look for them mid-list when editing.
     */
    @com.valsafen.android.internal.uk0.k(modules = {
            com.valsafen.android.internal.u80.j.b.class,
            com.valsafen.android.internal.xa0.e.b.class,
            com.valsafen.android.internal.z70.l.b.class,
            com.valsafen.android.internal.c80.g.b.class,
            com.valsafen.android.internal.m80.k.b.class,
            com.valsafen.android.internal.ob0.d.b.class,
            com.valsafen.android.internal.r90.d.b.class,
            com.valsafen.android.internal.z80.r.b.class,
            com.valsafen.android.internal.j00.d.b.class,
            com.valsafen.android.internal.mz.l.b.class,
            com.valsafen.android.internal.tz.f.b.class,
            com.valsafen.android.internal.c50.i.b.class,
            com.valsafen.android.internal.ne0.r.b.class,
            com.valsafen.android.internal.qb0.g.b.class,
            com.valsafen.android.internal.p90.f.b.class,
            e0.b.class,
            com.valsafen.android.internal.ba0.e.b.class,
            com.valsafen.android.internal.da0.f.b.class,
            com.valsafen.android.internal.ea0.e.b.class,
            com.valsafen.android.internal.v90.l.b.class,
            com.valsafen.android.internal.aa0.j.b.class,
            com.valsafen.android.internal.me0.h.class,
            com.valsafen.android.internal.ya0.h.b.class,
            com.valsafen.android.internal.f50.p.b.class,
            com.valsafen.android.internal.j80.j.b.class,
            com.valsafen.android.internal.b80.h.b.class,
            com.valsafen.android.internal.fl0.j.class,
            com.valsafen.android.internal.fl0.k.class,
            com.valsafen.android.internal.q90.d.b.class,
            com.valsafen.android.internal.yz.r.b.class,
            com.valsafen.android.internal.z90.f.b.class,
            com.valsafen.android.internal.jd0.d.b.class,
            com.valsafen.android.internal.fe0.i.b.class,
            com.valsafen.android.internal.la0.f.b.class,
            com.valsafen.android.internal.vz.k.b.class,
            com.valsafen.android.internal.xz.k.b.class,
            com.valsafen.android.internal.k00.e.b.class,
            com.valsafen.android.internal.ib0.e.b.class,
            com.valsafen.android.internal.cb0.u.b.class,
            com.valsafen.android.internal.jb0.e.b.class,
            com.valsafen.android.internal.b00.r.b.class,
            com.valsafen.android.internal.oc0.i.b.class,
            com.valsafen.android.internal.uc0.k.b.class,
            com.valsafen.android.internal.tc0.h.b.class,
            com.valsafen.android.internal.sc0.t.b.class,
            com.valsafen.android.internal.vb0.d.b.class,
            com.valsafen.android.internal.vb0.o.b.class,
            com.valsafen.android.internal.ce0.i.b.class,
            com.valsafen.android.internal.yb0.k.b.class,
            com.valsafen.android.internal.zb0.b0.b.class,
            com.valsafen.android.internal.ha0.p.b.class,
            com.valsafen.android.internal.ad0.f.b.class,
            com.valsafen.android.internal.kd0.k.b.class,
            FeatureFlagModule.b.class,
            com.valsafen.android.internal.ld0.h.b.class,
            com.valsafen.android.internal.hd0.f.b.class,
            h0.b.class,
            com.valsafen.android.internal.vc0.j.b.class,
            com.dravono.apps.feature.qualifiers.j.b.class,
            com.valsafen.android.internal.h80.i.b.class,
            com.valsafen.android.internal.qc0.g.b.class,
            com.valsafen.android.internal.o50.k.b.class,
            com.valsafen.android.internal.ub0.i.b.class,
            com.valsafen.android.internal.oe0.m.b.class,
            com.valsafen.android.internal.md0.d.b.class,
            com.valsafen.android.internal.a00.f.b.class,
            ActivityBuilderModule.class,
            ViewModelBuilderModule.class,
            com.valsafen.android.internal.mz.z.b.class,
            com.valsafen.android.internal.z50.f.b.class,
            com.valsafen.android.internal.p60.r.b.class,
            com.valsafen.android.internal.oa0.m.b.class,
    })
    @com.valsafen.android.internal.ll0.a
    public abstract static class ActivityRetainedComponent implements
            com.valsafen.android.internal.yk0.b,
            com.valsafen.android.internal.fl0.a.a_2,
            com.valsafen.android.internal.fl0.i,
            com.valsafen.android.internal.ol0.b {
        // Extends bl0.b, matched by ActivityRetainedBuilderModule.bind. AppComponent lists that
        // module, which makes ActivityRetainedComponent a direct child of the root.
        @com.valsafen.android.internal.uk0.k.a
        interface Builder extends com.valsafen.android.internal.bl0.b {
        }
    }

    /**
     * A leaf with no modules, reached from AppComponent through ServiceBuilderModule. It therefore
     * hangs directly off the root, apart from the ActivityRetainedComponent branch. Besides yk0.d,
     * matching its Builder's bl0.d, and ol0.b, it implements kz.a.
     */
    @com.valsafen.android.internal.uk0.k
    @com.valsafen.android.internal.ll0.d
    public abstract static class ServiceComponent implements
            com.valsafen.android.internal.kz.a,
            com.valsafen.android.internal.yk0.d,
            com.valsafen.android.internal.ol0.b {
        /**
         * Extends bl0.d, the return type of ServiceBuilderModule.bind, whose parameter is this
         * Builder.
         */
        @com.valsafen.android.internal.uk0.k.a
        interface Builder extends com.valsafen.android.internal.bl0.d {
        }
    }

    /**
     * The root of the tree: it is the only class here annotated with tr0.f and uk0.d instead of
     * uk0.k, and the only component with no nested Builder. No builder module in this holder names
     * it under subcomponents. Its modules attribute mixes di, PreferencesModule and other modules
     * with ActivityRetainedBuilderModule and ServiceBuilderModule, which give it its two children.
     * Most of the imports at the top exist for its implements list: AppInjector, GlideEntryPoint
     * and interfaces nested in the imported view classes.
     */
    @com.valsafen.android.internal.tr0.f
    @com.valsafen.android.internal.uk0.d(modules = {
            com.valsafen.android.internal.di.a.class,
            com.valsafen.android.internal.di.c.class,
            com.valsafen.android.internal.hl0.c.class,
            com.valsafen.android.internal.ac0.a.class,
            com.valsafen.android.internal.w30.e.class,
            com.valsafen.android.internal.x30.b.class,
            com.valsafen.android.internal.i10.a.class,
            com.valsafen.android.internal.di.o.class,
            com.valsafen.android.internal.di.u.class,
            com.valsafen.android.internal.x30.i.class,
            com.valsafen.android.internal.f90.a.class,
            com.valsafen.android.internal.zk0.b.class,
            com.valsafen.android.internal.za.c.class,
            com.valsafen.android.internal.uz.c.class,
            com.valsafen.android.internal.di.w.class,
            com.valsafen.android.internal.di.x.class,
            com.valsafen.android.internal.i10.f.class,
            com.valsafen.android.internal.di.c0.class,
            com.valsafen.android.internal.bf0.e.class,
            com.valsafen.android.internal.w30.j.class,
            com.valsafen.android.internal.x30.q.class,
            PreferencesModule.class,
            ActivityRetainedBuilderModule.class,
            ServiceBuilderModule.class,
            com.valsafen.android.internal.b40.g.class,
            com.valsafen.android.internal.mf0.a.class,
    })
    public abstract static class AppComponent implements
            AppInjector,
            com.valsafen.android.internal.gz.a,
            com.valsafen.android.internal.b40.b,
            com.valsafen.android.internal.x40.n.a,
            com.valsafen.android.internal.k50.b.a,
            SimpleEditTextComposeView.AppColoringManagerEntryPoint,
            TriStateCheckboxComposeView.ColoringEntryPoint,
            UnderlinedButtonComposeView.ColoringManagerEntryPoint,
            LottieErrorComposeView.ColoringManagerEntryPoint,
            MultiPersonIconView.AppColoringManagerEntryPoint,
            TimeProgressBarCustomView.AppColoringManagerEntryPoint,
            GlideEntryPoint,
            ErrorViewComposeView.ColoringManagerEntryPoint,
            SwapTextView.LinkHandlerEntryPoint,
            TimeProgressView.TimeFormatterEntryPoint,
            FeedbackComponentComposeView.ColoringManagerEntryPoint,
            QualificationPromptComposeView.AppColoringManagerEntryPoint,
            ProfileScanComponentComposeView.AppColoringEntryPoint,
            com.valsafen.android.internal.fe0.c,
            com.valsafen.android.internal.zk0.a.b,
            com.valsafen.android.internal.fl0.h,
            com.valsafen.android.internal.fl0.o.a,
            com.valsafen.android.internal.nl0.a,
            com.valsafen.android.internal.ol0.b {
    }

    /**
     * Names ViewWithFragmentComponent under subcomponents and is listed only by FragmentComponent,
     * so this interface is the single link between those two levels. Like the other six builder
     * modules, it carries xl0.b.
     */
    @com.valsafen.android.internal.uk0.h(subcomponents = ViewWithFragmentComponent.class)
    @com.valsafen.android.internal.xl0.b
    interface ViewWithFragmentBuilderModule {
        /**
         * Abstract with no body; its parameter is ViewWithFragmentComponent.Builder and its return
         * type is bl0.g, the interface that Builder extends. Every bind method in this holder has
         * the same shape: its parameter is a component's nested Builder, and it returns that
         * Builder's direct supertype.
         */
        @com.valsafen.android.internal.uk0.a
        com.valsafen.android.internal.bl0.g bind(ViewWithFragmentComponent.Builder builder);
    }

    /**
     * Names FragmentComponent under subcomponents; ActivityComponent is the only component whose
     * modules attribute lists it.
     */
    @com.valsafen.android.internal.uk0.h(subcomponents = FragmentComponent.class)
    @com.valsafen.android.internal.xl0.b
    interface FragmentBuilderModule {
        /**
         * Takes FragmentComponent.Builder and returns bl0.c; if the Builder's supertype changes,
         * this return type must change with it.
         */
        @com.valsafen.android.internal.uk0.a
        com.valsafen.android.internal.bl0.c bind(FragmentComponent.Builder builder);
    }

    /**
     * Names ViewComponent under subcomponents and appears only in ActivityComponent's modules,
     * which is why ViewComponent sits at the activity level.
     */
    @com.valsafen.android.internal.uk0.h(subcomponents = ViewComponent.class)
    @com.valsafen.android.internal.xl0.b
    interface ViewBuilderModule {
        /**
         * Takes ViewComponent.Builder and returns bl0.e, the one interface that Builder extends.
         */
        @com.valsafen.android.internal.uk0.a
        com.valsafen.android.internal.bl0.e bind(ViewComponent.Builder builder);
    }

    /**
     * Names ViewModelComponent under subcomponents and is listed only by
     * ActivityRetainedComponent.
     */
    @com.valsafen.android.internal.uk0.h(subcomponents = ViewModelComponent.class)
    @com.valsafen.android.internal.xl0.b
    interface ViewModelBuilderModule {
        /**
         * Takes ViewModelComponent.Builder and returns bl0.f; like the others, it is marked uk0.a
         * and declared without a body.
         */
        @com.valsafen.android.internal.uk0.a
        com.valsafen.android.internal.bl0.f bind(ViewModelComponent.Builder builder);
    }

    /**
     * Names ActivityComponent under subcomponents and is listed only by ActivityRetainedComponent,
     * below which the fragment and view components hang.
     */
    @com.valsafen.android.internal.uk0.h(subcomponents = ActivityComponent.class)
    @com.valsafen.android.internal.xl0.b
    interface ActivityBuilderModule {
        /**
         * Takes ActivityComponent.Builder and returns bl0.a, the supertype declared on that
         * Builder.
         */
        @com.valsafen.android.internal.uk0.a
        com.valsafen.android.internal.bl0.a bind(ActivityComponent.Builder builder);
    }

    /**
     * Names ActivityRetainedComponent under subcomponents and is one of the two builder modules
     * listed on AppComponent.
     */
    @com.valsafen.android.internal.uk0.h(subcomponents = ActivityRetainedComponent.class)
    @com.valsafen.android.internal.xl0.b
    interface ActivityRetainedBuilderModule {
        /**
         * Takes ActivityRetainedComponent.Builder and returns bl0.b, its declared supertype.
         */
        @com.valsafen.android.internal.uk0.a
        com.valsafen.android.internal.bl0.b bind(ActivityRetainedComponent.Builder builder);
    }

    /**
     * Names ServiceComponent under subcomponents and is the other builder module listed on
     * AppComponent.
     */
    @com.valsafen.android.internal.uk0.h(subcomponents = ServiceComponent.class)
    @com.valsafen.android.internal.xl0.b
    interface ServiceBuilderModule {
        /**
         * Takes ServiceComponent.Builder and returns bl0.d, the interface that Builder extends,
         * completing the seven Builder-to-bl0 pairs declared in this holder.
         */
        @com.valsafen.android.internal.uk0.a
        com.valsafen.android.internal.bl0.d bind(ServiceComponent.Builder builder);
    }
}
