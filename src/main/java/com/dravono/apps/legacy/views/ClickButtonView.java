/*
 * A RelativeLayout that inflates its own button layout, keeps the inner container and label, and
 * styles them. Each constructor runs initViews, which inflates, looks up both views, sets the
 * label typeface, registers a one-shot layout listener, then loads the default colour, background
 * resource and "Click" text and applies them. The public setters restyle the container background,
 * label text, colour and spacing later. setColor goes through the two-argument setBackDrawable,
 * while setSolidColor restyles the surrounding wrapper, margins, text colour and font together.
 * Click listeners go on the inner container, not on this view.
 */
package com.dravono.apps.legacy.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsafen.android.internal.e70.c1;
import com.valsafen.android.internal.l9.s1;
import com.valsafen.android.internal.m8.d;
import com.valsafen.android.internal.o8.i;
import com.valsafen.android.internal.ud0.a;

public class ClickButtonView
extends RelativeLayout {
    private int backDrawableRes;
    private RelativeLayout container;
    private int color;
    private TextView label;
    private String labelText;
    /**
     * Stays 0 until the first global layout pass has run; read it only after layout.
     */
    public int measuredWidth;

    public ClickButtonView(Context context) {
        super(context);
        this.initViews();
    }

    public ClickButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
    }

    public ClickButtonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initViews();
    }

    private void applyDefaults() {
        this.setBackDrawable(this.backDrawableRes);
        this.label.setText(this.labelText);
    }

    private void applyTextColor(int textColor) {
        this.label.setTextColor(textColor);
    }

    /**
     * Order matters: inflating must come before the findViewById calls, and loadDefaults must run
     * before applyDefaults and applyTextColor, which read the fields it fills (otherwise they see
     * 0 and null).
     */
    private void initViews() {
        View.inflate(this.getContext(), a.m.G, this);
        this.container = (RelativeLayout)this.findViewById(a.j.l3);
        TextView textView = (TextView)this.findViewById(a.j.w6);
        this.label = textView;
        textView.setTypeface(i.j(this.getContext(), a.i.g));
        // Records the laid-out width once, then stops listening.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            public void onGlobalLayout() {
                ClickButtonView clickButtonView = ClickButtonView.this;
                clickButtonView.measuredWidth = clickButtonView.getMeasuredWidth();
                // Because the listener removes itself, later size changes do not update
                // measuredWidth.
                ClickButtonView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        this.loadDefaults();
        this.applyDefaults();
        this.applyTextColor(this.color);
    }

    private void loadDefaults() {
        this.color = com.valsafen.android.internal.wd0.a.a.a(this.getContext(), a.d.Y4);
        this.backDrawableRes = a.h.zc;
        this.labelText = "Click";
    }

    public void setAllCaps() {
        this.label.setAllCaps(true);
    }

    /**
     * The stored id is what applyDefaults reapplies; the drawable itself is loaded from the
     * resource and handed to the helper with the container.
     */
    public void setBackDrawable(int drawableRes) {
        this.backDrawableRes = drawableRes;
        com.valsafen.android.internal.wd0.d.c(this.container, d.l(this.getContext(), drawableRes));
    }

    /**
     * Leaves backDrawableRes untouched. The dimension floats are truncated by the int cast and
     * used for both left/right and top/bottom padding, so padding is symmetric.
     */
    public void setBackDrawable(Drawable drawable, int textColor) {
        this.container.setBackground(drawable);
        int horizontalPadding = (int)this.getResources().getDimension(a.g.j1);
        int verticalPadding = (int)this.getResources().getDimension(a.g.k1);
        this.container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        this.label.setTextColor(textColor);
    }

    /**
     * The text colour is set here and again with the same value inside setBackDrawable; the
     * generated background is built from the same colour.
     */
    public void setColor(int color) {
        this.color = color;
        this.label.setTextColor(color);
        this.setBackDrawable(com.valsafen.android.internal.ae0.a.c(this.getContext(), color, 0), color);
    }

    public void setContainerListener(View.OnClickListener onClickListener) {
        this.container.setOnClickListener(onClickListener);
    }

    public void setLabelLetterSpacing(float f) {
        this.label.setLetterSpacing(f);
    }

    public void setLabelText(String text) {
        this.labelText = text;
        this.label.setText(text);
    }

    /**
     * Does not update the color field. Example: if padding comes out as 9, the wrapper gets
     * padding 9, 0, 9, 18, the container a bottom margin of 9, and s1.V1 receives 4 by integer
     * division.
     */
    public void setSolidColor(int color) {
        int padding = c1.z(this, 3.0f);
        ViewGroup viewGroup = (ViewGroup)this.findViewById(a.j.B9);
        viewGroup.setPadding(padding, 0, padding, padding * 2);
        // Without this, content drawn into the wrapper's padding would be clipped.
        viewGroup.setClipToPadding(false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.container.getLayoutParams();
        layoutParams.bottomMargin = padding;
        this.container.setLayoutParams(layoutParams);
        s1.V1(this.container, padding / 2);
        com.valsafen.android.internal.wd0.d.c(this.container, com.valsafen.android.internal.ae0.a.d(this.getContext(), color));
        // -1 is 0xFFFFFFFF as an ARGB int, opaque white.
        this.label.setTextColor(-1);
        this.label.setTypeface(i.j(this.getContext(), a.i.h));
        this.setLabelLetterSpacing(0.1f);
        this.setAllCaps();
    }

}
