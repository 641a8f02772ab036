/*
 * Binds fragment_custom_dev_home_page: a LinearLayout holding an included app bar, a progress bar,
 * a swipe-to-refresh container and a WebView. inflate is the only entry point and builds the
 * binding directly. The app bar is wrapped in HomePageAppBarBinding, which finds the nested
 * toolbar include by searching the app bar's children.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_custom_dev_home_page.xml. */
public final class FragmentCustomDevHomePageBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the app bar binding, not a Toolbar; the actual Toolbar is reached as
   * toolbar.toolbar.toolbarView.
   */
  @NonNull
  public final HomePageAppBarBinding toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebView webView;

  private FragmentCustomDevHomePageBinding(@NonNull LinearLayout rootView, @NonNull HomePageAppBarBinding toolbar,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDevHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_dev_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The app bar is bound first, and HomePageAppBarBinding.bind throws a NullPointerException if
    // none of its children holds R.id.toolbar; the progress bar, swipe layout and WebView are
    // looked up directly and passed to the constructor.
    return new FragmentCustomDevHomePageBinding((LinearLayout) root,
        HomePageAppBarBinding.bind(root.findViewById(R.id.toolbar)),
        root.findViewById(R.id.progressBar), root.findViewById(R.id.swipeRefresh), root.findViewById(R.id.webView));
  }
}
