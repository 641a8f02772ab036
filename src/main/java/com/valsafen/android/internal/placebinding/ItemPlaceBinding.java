/*
 * Wraps the item_place layout's root view and its one required button, failing at bind time if the
 * button is absent. inflate never lets the inflater attach; it adds the root to the parent itself
 * when asked and then hands the root to bind, which finds the button by its id.
 */
package com.valsafen.android.internal.placebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;

/** View binding of item_place.xml. */
public final class ItemPlaceBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button placeButton;

  private ItemPlaceBinding(@NonNull View rootView, @NonNull Button placeButton) {
    this.rootView = rootView;
    this.placeButton = placeButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout's own root rather than the parent, so bind
    // searches the right view; when attachToParent is true, parent has to be given.
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    Button placeButton = rootView.findViewById(R.id.placeButton);
    if (placeButton == null) {
      // getResourceName puts the id's full resource name in the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.placeButton));
    }
    return new ItemPlaceBinding(rootView, placeButton);
  }
}
