/*
 * Inflates the scan-error layout and binds its toolbar and two error panels: the unknown-code
 * panel with dismiss and retry buttons, and the not-available panel with a title, a message, a
 * help button and a dismiss button. Each nested binding looks up its own views inside its panel's
 * root, so a child's id only has to be found within that panel. Callers set the texts through
 * MessageBinding's setters and wire the buttons through the public fields.
 */
package com.dravono.apps.feature.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_scan_error.xml: the unknown-code view and the scan-not-available view. */
public final class FragmentScanErrorBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ErrorBinding errorView;

  @NonNull
  public final UntrackedErrorBinding untrackedErrorView;

  /**
   * Every lookup is done once, here, so each field holds the same view object for the binding's
   * whole life.
   */
  private FragmentScanErrorBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.toolbar = new ToolbarBinding(rootView.findViewById(R.id.scan_error_toolbar));
    this.errorView = new ErrorBinding(rootView.findViewById(R.id.scan_error_unknown_code));
    // Each panel's root is found by id, and its buttons are then searched for only inside that
    // panel's subtree.
    this.untrackedErrorView = new UntrackedErrorBinding(rootView.findViewById(R.id.scan_error_not_available));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentScanErrorBinding(root);
  }

  public static final class ToolbarBinding {
    @NonNull
    public final Toolbar toolbarView;

    ToolbarBinding(@NonNull Toolbar toolbarView) {
      this.toolbarView = toolbarView;
    }
  }

  /** The unknown-code view: dismiss and retry. */
  public static final class ErrorBinding {
    @NonNull
    private final View root;

    @NonNull
    public final Button dismissButton;

    @NonNull
    public final Button retryButton;

    /**
     * dismissButton and retryButton must be descendants of the root passed in, since the lookups
     * start from it.
     */
    ErrorBinding(@NonNull View root) {
      this.root = root;
      this.dismissButton = root.findViewById(R.id.scan_error_dismiss);
      this.retryButton = root.findViewById(R.id.scan_error_retry);
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }

  /** The scan-not-available view: its message, help and dismiss. */
  public static final class UntrackedErrorBinding {
    @NonNull
    private final View root;

    @NonNull
    public final MessageBinding errorView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button dismissButton;

    UntrackedErrorBinding(@NonNull View root) {
      this.root = root;
      // The title and the message are the only views kept private; text reaches them only through
      // setTitle and setMessage.
      this.errorView = new MessageBinding(root.findViewById(R.id.scan_error_title), root.findViewById(R.id.scan_error_message));
      // The field named backButton holds the view with id scan_error_help.
      this.backButton = root.findViewById(R.id.scan_error_help);
      this.dismissButton = root.findViewById(R.id.scan_error_untracked_dismiss);
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }

  /** A title over a message. */
  public static final class MessageBinding {
    private final TextView title;

    private final TextView message;

    MessageBinding(@NonNull TextView title, @NonNull TextView message) {
      this.title = title;
      this.message = message;
    }

    /**
     * The text replaces whatever the title showed before; the message is left unchanged.
     */
    public void setTitle(@NonNull String text) {
      title.setText(text);
    }

    public void setMessage(@NonNull String text) {
      message.setText(text);
    }
  }
}
