/*
 * A LinearLayout that shows one small View per page and marks one of them as selected. Settings
 * come from XML attributes through j() or from a b object through l(). Either way, l() fixes the
 * sizes, the backgrounds, the four animators, the orientation and the gravity. i(count, position)
 * rebuilds the children and snaps them to their states, while b(position) animates a change of
 * selection. e, f, m and n change the backgrounds or tints and repaint through d(). l() must run
 * before b(), i() or d(), since they use the animators it creates. Every constructor does this
 * through k().
 */
package me.relex.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.valsafen.android.internal.l9.s1;
import com.valsafen.android.internal.m8.d;
import com.valsafen.android.internal.n.l;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.n.v;

class a extends LinearLayout {

    // Default indicator size and margin in dp
    private static final int F0 = 5;

    // Indicator margin
    protected int f = -1;

    // Indicator width
    protected int s = -1;

    // Indicator height
    protected int A = -1;

    // Selected background resource and tint
    protected int f0;

    /**
     * When null, c() gives the selected indicator its plain background resource with no tint.
     */
    protected ColorStateList x0;

    // Unselected background resource and tint
    protected int w0;

    /**
     * When null, the unselected indicators get their plain background with no tint.
     */
    protected ColorStateList y0;

    // Deselect animators; the second one has no duration
    protected Animator A0, C0;

    // Select animators; the second one has no duration
    protected Animator z0, B0;

    // Currently selected position
    protected int D0 = -1;

    /**
     * Called by i() for each indicator it lays out; may be null.
     */
    @q0
    private a_2 E0;

    /**
     * Each constructor runs k() right after super, so sizes and animators exist before any public
     * method is called.
     */
    public a(Context context) {
        super(context);
        k(context, null);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        k(context, attrs);
    }

    public a(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        k(context, attrs);
    }

    @TargetApi(21)
    public a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        k(context, attrs);
    }

    // Sets the background, tinted when colors are given
    private void c(View indicator, @v int backgroundRes, @q0 ColorStateList colors) {
        // mutate() gives this drawable its own state, so the changes made to it here do not reach
        // other drawables loaded from the same resource.
        if (colors != null) {
            Drawable drawable = d.l(getContext(), backgroundRes).mutate();
            drawable = com.valsafen.android.internal.s8.c.r(drawable);
            com.valsafen.android.internal.s8.c.o(drawable, colors);
            s1.P1(indicator, drawable);
        } else {
            // With no colors the plain resource replaces whatever drawable, tinted or not, the
            // view had before.
            indicator.setBackgroundResource(backgroundRes);
        }
    }

    // Reads the config from the XML attributes
    private me.relex.circleindicator.b j(Context context, AttributeSet attrs) {
        me.relex.circleindicator.b config = new me.relex.circleindicator.b();
        // Without attributes the config keeps b's field defaults.
        if (attrs == null) {
            return config;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, c.o.z4);
        // A fallback of -1 keeps the "use default" marker, which l() turns into the dp-based
        // default.
        config.a = typedArray.getDimensionPixelSize(c.o.I4, -1);
        config.b_4 = typedArray.getDimensionPixelSize(c.o.F4, -1);
        config.c_3 = typedArray.getDimensionPixelSize(c.o.G4, -1);
        config.d = typedArray.getResourceId(c.o.A4, c.b.o);
        config.e = typedArray.getResourceId(c.o.B4, 0);
        config.f = typedArray.getResourceId(c.o.C4, c.g.t1);
        // The unselected background defaults to the selected one read just above, so this read
        // must come after it.
        config.g_3 = typedArray.getResourceId(c.o.D4, config.f);

        // -1 makes l() pick horizontal orientation and center gravity.
        config.h = typedArray.getInt(c.o.H4, -1);
        config.i = typedArray.getInt(c.o.E4, -1);
        typedArray.recycle();
        return config;
    }

    private void k(Context context, AttributeSet attrs) {
        me.relex.circleindicator.b config = j(context, attrs);
        l(config);

        // The layout editor preview shows three indicators with the second one selected.
        if (isInEditMode()) {
            i(3, 1);
        }
    }

    /**
     * Every new indicator gets margin f on both sides along the axis, so neighbours sit 2f apart.
     * With f = 10 px the gap is 20 px.
     */
    protected void a(int orientation) {
        View indicator = new View(getContext());
        LayoutParams params = generateDefaultLayoutParams();
        params.width = this.s;
        params.height = this.A;
        if (orientation == HORIZONTAL) {
            params.rightMargin = params.leftMargin = this.f;
        } else { // VERTICAL
            params.bottomMargin = params.topMargin = this.f;
        }

        addView(indicator, params);
    }

    // Moves the selection to the given position with animation
    public void b(int position) {
        // Reselecting the current position does nothing, so its animation is not restarted.
        if (D0 == position) return;

        // end() then cancel() puts a running animation at its final values before the animator is
        // given a new target.
        if (A0.isRunning()) {
            A0.end();
            A0.cancel();
        }
        if (z0.isRunning()) {
            z0.end();
            z0.cancel();
        }

        View currentIndicator;
        // D0 is -1 before any selection, and getChildAt returns null if i() removed that child, so
        // the old indicator is skipped in both cases.
        if (D0 >= 0 && (currentIndicator = getChildAt(D0)) != null) {
            c(currentIndicator, this.w0, this.y0);
            A0.setTarget(currentIndicator);
            A0.start();
        }

        // If position is out of range, nothing animates but D0 still takes the value.
        View selectedIndicator = getChildAt(position);
        if (selectedIndicator != null) {
            c(selectedIndicator, this.f0, this.x0);
            z0.setTarget(selectedIndicator);
            z0.start();
        }

        D0 = position;
    }

    /**
     * Reapplies the background and tint of every child from D0 with no animation, after a resource
     * or color change.
     */
    protected void d() {
        int count = getChildCount();
        if (count <= 0) return;

        int index = 0;
        View indicator;
        while (index <  count) {
            indicator = getChildAt(index);
            if (index == D0) {
                c(indicator, this.f0, this.x0);
            } else {
                c(indicator, this.w0, this.y0);
            }
            index++;
        }
    }

    public void e(@v int resId) {
        f(resId, resId);
    }

    /**
     * Stores both resources, then repaints the indicators that already exist.
     */
    public void f(@v int selectedResId, @v int unselectedResId) {
        this.f0 = selectedResId;
        this.w0 = unselectedResId;

        d();
    }

    // Deselect animator; reverses the select animator unless a separate one is set
    protected Animator g(me.relex.circleindicator.b config) {
        final Animator animatorOut;
        // With no separate deselect animator, the select animator is loaded again and run
        // backwards by interpolator b.
        if (config.e == 0) {
            animatorOut = AnimatorInflater.loadAnimator(getContext(), config.d);
            animatorOut.setInterpolator(new b());
        } else {
            animatorOut = AnimatorInflater.loadAnimator(getContext(), config.e);
        }
        return animatorOut;
    }

    // Select animator
    protected Animator h(me.relex.circleindicator.b config) {
        // loadAnimator inflates a new instance on each call, so z0 and B0 are separate objects and
        // B0's zero duration does not affect z0.
        return AnimatorInflater.loadAnimator(getContext(), config.d);
    }

    // Creates the given number of indicators and selects one without animation
    public void i(int count, int position) {
        if (B0.isRunning()) {
            B0.end();
            B0.cancel();
        }
        if (C0.isRunning()) {
            C0.end();
            C0.cancel();
        }

        int currentCount = getChildCount();
        if (count < currentCount) {
            removeViews(count, currentCount - count);
        } else if (count > currentCount) {
            int addCount = count - currentCount;
            int orientation = getOrientation();
            for (int i = 0; i < addCount; i++) {
                a(orientation);
            }
        }

        int index = 0;
        View indicator;
        while (index < count) {
            indicator = getChildAt(index);
            if (position == index) {
                c(indicator, this.f0, this.x0);
                // With duration 0, start() followed by end() applies the animator's final values
                // at once.
                B0.setTarget(indicator);
                B0.start();
                B0.end();
            } else {
                c(indicator, this.w0, this.y0);
                C0.setTarget(indicator);
                C0.start();
                C0.end();
            }

            // The listener is called for every indicator, including ones kept from an earlier
            // call.
            if (E0 != null) {
                E0.a(indicator, index);
            }
            index++;
        }
        // D0 is set even when position matches no child, so no indicator is drawn as selected.
        D0 = position;
    }

    /**
     * Each missing size (negative) falls back to the density-based default. Both animators of each
     * pair are built here.
     */
    public void l(me.relex.circleindicator.b config) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int defaultSize = (int) (F0 * metrics.density + 0.5f);
        this.s = config.a < 0 ? defaultSize : config.a;
        this.A = config.b_4 < 0 ? defaultSize : config.b_4;
        this.f = config.c_3 < 0 ? defaultSize : config.c_3;

        z0 = h(config);
        B0 = h(config);
        B0.setDuration(0);
        A0 = g(config);
        C0 = g(config);
        C0.setDuration(0);

        // A zero selected background falls back to c.g.t1, and a zero unselected one falls back to
        // the selected resource from the config.
        this.f0 = config.f == 0 ? c.g.t1 : config.f;
        this.w0 = config.g_3 == 0 ? config.f : config.g_3;

        // Any orientation value other than VERTICAL gives HORIZONTAL.
        setOrientation(config.h == VERTICAL ? VERTICAL : HORIZONTAL);
        // A negative gravity gives Gravity.CENTER.
        setGravity(config.i >= 0 ? config.i : Gravity.CENTER);
    }

    public void m(@l int color) {
        n(color, color);
    }

    public void n(@l int selectedColor, @l int unselectedColor) {
        // valueOf builds a list with one color for every state.
        x0 = ColorStateList.valueOf(selectedColor);
        y0 = ColorStateList.valueOf(unselectedColor);

        d();
    }

    public void setIndicatorCreatedListener(@q0 a_2 indicatorCreatedListener) {
        this.E0 = indicatorCreatedListener;
    }

    /**
     * Maps t to |1 − t|: 0 gives 1, 0.25 gives 0.75 and 1 gives 0, so an animator using it plays
     * in reverse.
     */
    protected static class b implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }
    }

    /**
     * Receives each indicator view and its index from i().
     */
    public interface a_2 {
        void a(View view, int position);
    }
}
