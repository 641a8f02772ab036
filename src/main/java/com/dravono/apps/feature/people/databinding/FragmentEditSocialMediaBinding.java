/*
 * Inflates fragment_edit_social_media and holds its root with one swap text field for each of
 * fourteen social networks, plus the previous and next buttons. The constructor finds all sixteen
 * views by id in the root once. inflate builds the binding right after inflating and can first add
 * the root to a parent.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.core.ui.compose.components.SwapEditTextComposeView;
import com.dravono.apps.core.ui.compose.components.UnderlinedButtonComposeView;
import com.dravono.apps.feature.people.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_edit_social_media.xml (EditSocialMediaFragment): one field per social network. */
public final class FragmentEditSocialMediaBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwapEditTextComposeView dribbble;

  @NonNull
  public final SwapEditTextComposeView facebook;

  @NonNull
  public final SwapEditTextComposeView flickr;

  @NonNull
  public final SwapEditTextComposeView foursquare;

  @NonNull
  public final SwapEditTextComposeView github;

  @NonNull
  public final SwapEditTextComposeView instagram;

  @NonNull
  public final SwapEditTextComposeView linkedin;

  @NonNull
  public final SwapEditTextComposeView pinterest;

  @NonNull
  public final SwapEditTextComposeView skype;

  @NonNull
  public final SwapEditTextComposeView soundcloud;

  @NonNull
  public final SwapEditTextComposeView tumblr;

  @NonNull
  public final SwapEditTextComposeView twitter;

  @NonNull
  public final SwapEditTextComposeView vimeo;

  @NonNull
  public final SwapEditTextComposeView youtube;

  /**
   * These two buttons share their ids with the buttons of FragmentEditContactBinding.
   */
  @NonNull
  public final UnderlinedButtonComposeView navPrev;

  @NonNull
  public final UnderlinedButtonComposeView navNext;

  /**
   * Fields are filled in declaration order, and each keeps what findViewById returns for its id
   * inside this root.
   */
  private FragmentEditSocialMediaBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.dribbble = rootView.findViewById(R.id.dribbble);
    this.facebook = rootView.findViewById(R.id.facebook);
    this.flickr = rootView.findViewById(R.id.flickr);
    this.foursquare = rootView.findViewById(R.id.foursquare);
    this.github = rootView.findViewById(R.id.github);
    this.instagram = rootView.findViewById(R.id.instagram);
    this.linkedin = rootView.findViewById(R.id.linkedin);
    this.pinterest = rootView.findViewById(R.id.pinterest);
    this.skype = rootView.findViewById(R.id.skype);
    this.soundcloud = rootView.findViewById(R.id.soundcloud);
    this.tumblr = rootView.findViewById(R.id.tumblr);
    this.twitter = rootView.findViewById(R.id.twitter);
    this.vimeo = rootView.findViewById(R.id.vimeo);
    this.youtube = rootView.findViewById(R.id.youtube);
    this.navPrev = rootView.findViewById(R.id.navPrev);
    this.navNext = rootView.findViewById(R.id.navNext);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the inflated root, which still takes its layout
    // parameters from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_edit_social_media, parent, false);
    // The root is added to parent only when asked; a caller that adds it itself passes false, and
    // true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentEditSocialMediaBinding(root);
  }
}
