// Stand-in for a link movement method library (BetterLinkMovementMethod-like), which no registry
// serves: linkifies a TextView and hands clicked URLs to a listener, falling back to the span's
// own click when the listener does not handle the URL.
package com.valsafen.android.internal.xx0;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.widget.TextView;
import kotlin.jvm.functions.Function2;

public class a extends LinkMovementMethod {

    private Function2<? super TextView, ? super String, Boolean> clickListener;

    /** Linkifies the kinds in {@code linkifyMask} and installs a new instance on {@code textView}. */
    public static a k(int linkifyMask, TextView textView) {
        a method = new a();
        Linkify.addLinks(textView, linkifyMask);
        textView.setMovementMethod(method);
        return method;
    }

    /** Installs a new instance on {@code textView}, whose links are the URL spans already in its text (HTML). */
    public static a n(TextView textView) {
        a method = new a();
        textView.setMovementMethod(method);
        return method;
    }

    /** Sets the listener that gets a clicked URL first; true means it handled the click. */
    public a s(Function2<? super TextView, ? super String, Boolean> listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        android.text.Layout layout = widget.getLayout();
        if (layout == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        ClickableSpan span = spans[0];
        if (span instanceof URLSpan && clickListener != null
                && Boolean.TRUE.equals(clickListener.invoke(widget, ((URLSpan) span).getURL()))) {
            return true;
        }
        span.onClick(widget);
        return true;
    }
}
