/*
 * Inflates or wraps the web view layout, a FrameLayout holding a WebView, a SwipeRefreshLayout and
 * a ProgressBar. Both inflate overloads end in bind, which requires all three children and only
 * then calls the private constructor, so every field of a binding is a found view.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of web_view.xml. */
public final class WebViewBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ProgressBar progressBar;

  private WebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.swipeRefresh = swipeRefresh;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view, with no parent to lend layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Children are checked in field order, so when several are absent the exception names the
    // first one: webView, then swipeRefresh, then progressBar.
    WebView webView = rootView.findViewById(R.id.webView);
    if (webView == null) {
      // getResourceName turns the int id into its readable name for the message, for example
      // package:id/webView.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.webView));
    }
    SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    if (swipeRefresh == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipeRefresh));
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
    }
    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new WebViewBinding((FrameLayout) rootView, webView, swipeRefresh, progressBar);
  }
}
