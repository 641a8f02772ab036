/*
 * Binds fragment_contacts: the app bar header with its toolbar, the contact list, a loader, the
 * expandable action button, an animated empty image, the empty placeholder and the no-result
 * layout. Only the three-argument inflate exists, and it hands the tree to bind. Unlike the other
 * bindings here, bind resolves all views first and then checks them in one combined test. The
 * header and its toolbar are grouped in two nested holder classes that mirror how the toolbar sits
 * inside the app bar.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.dravono.apps.android.R;
import com.dravono.apps.android.ui.contacts.compose.ContactListView;
import com.dravono.apps.android.ui.contacts.expandablefabbutton.ExpandableFabContactMenuButton;
import com.dravono.apps.core.ui.compose.components.DravoNoLoaderComposeView;
import com.dravono.apps.core.ui.widget.ColorableLottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_contacts.xml. */
public final class FragmentContactsBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reach the toolbar through header.toolbarInclude.toolbarView; the header's root is the app bar
   * itself.
   */
  @NonNull
  public final Header header;

  @NonNull
  public final ContactListView contactList;

  @NonNull
  public final DravoNoLoaderComposeView loader;

  @NonNull
  public final ExpandableFabContactMenuButton expandableFabMenuButton;

  @NonNull
  public final ColorableLottieAnimationView coloredView;

  @NonNull
  public final LinearLayout emptyPlaceholder;

  @NonNull
  public final LinearLayout noResultLayout;

  private FragmentContactsBinding(@NonNull LinearLayout rootView, @NonNull Header header,
      @NonNull ContactListView contactList, @NonNull DravoNoLoaderComposeView loader,
      @NonNull ExpandableFabContactMenuButton expandableFabMenuButton, @NonNull ColorableLottieAnimationView coloredView,
      @NonNull LinearLayout emptyPlaceholder, @NonNull LinearLayout noResultLayout) {
    this.rootView = rootView;
    this.header = header;
    this.contactList = contactList;
    this.loader = loader;
    this.expandableFabMenuButton = expandableFabMenuButton;
    this.coloredView = coloredView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.noResultLayout = noResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Same inflate pattern as the other bindings: layout params come from the parent, attachment
    // only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // The toolbar is found by searching the whole fragment from its root, not only inside the app
    // bar, so the first view anywhere with R.id.contactsToolbar is the one bound.
    AppBarLayout header = rootView.findViewById(R.id.contactsHeader);
    Toolbar toolbar = rootView.findViewById(R.id.contactsToolbar);
    ContactListView contactList = rootView.findViewById(R.id.contactList);
    DravoNoLoaderComposeView loader = rootView.findViewById(R.id.contactsLoader);
    ExpandableFabContactMenuButton fab = rootView.findViewById(R.id.expandableFabMenuButton);
    ColorableLottieAnimationView coloredView = rootView.findViewById(R.id.contactsEmptyImage);
    LinearLayout emptyPlaceholder = rootView.findViewById(R.id.contactsEmptyPlaceholder);
    LinearLayout noResultLayout = rootView.findViewById(R.id.contactsNoResult);
    // One combined check covers all eight lookups; the message names the layout but not which id
    // was missing, so finding the absent view means checking each id in turn.
    if (header == null || toolbar == null || contactList == null || loader == null || fab == null
        || coloredView == null || emptyPlaceholder == null || noResultLayout == null) {
      throw new NullPointerException("Missing required view in fragment_contacts");
    }
    // The root must be a LinearLayout or the cast throws; the Header and ToolbarInclude holders
    // are built only here, since their constructors are package-private.
    return new FragmentContactsBinding((LinearLayout) rootView, new Header(header, new ToolbarInclude(toolbar)),
        contactList, loader, fab, coloredView, emptyPlaceholder, noResultLayout);
  }

  /** The included header: the app bar holding the toolbar. */
  public static final class Header {
    @NonNull
    public final AppBarLayout root;

    @NonNull
    public final ToolbarInclude toolbarInclude;

    /**
     * Package-private, so code outside this package cannot build a Header with references that
     * bind has not checked.
     */
    Header(@NonNull AppBarLayout root, @NonNull ToolbarInclude toolbarInclude) {
      this.root = root;
      this.toolbarInclude = toolbarInclude;
    }
  }

  /** The header's included toolbar. */
  public static final class ToolbarInclude {
    @NonNull
    public final Toolbar toolbarView;

    /**
     * Package-private like Header, so the toolbar reference always comes from bind.
     */
    ToolbarInclude(@NonNull Toolbar toolbarView) {
      this.toolbarView = toolbarView;
    }
  }
}
