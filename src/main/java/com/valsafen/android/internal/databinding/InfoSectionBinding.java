/*
 * Binds info_section, the header of an exhibitor's screen, using the exhibitors module's
 * resources: logo, bookmark and meeting action buttons, a spark bookmark button, a main button,
 * name, group and booth texts, a map link, a banner card with a video player and an image, logo
 * spacing and border views, and a share button. Only bind is offered, so the view must be inflated
 * elsewhere first, for example as part of an including layout. The private constructor resolves
 * every view through the required helper, which throws on the first missing id.
 */
package com.valsafen.android.internal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dravono.apps.core.ui.utils.SparkButton;
import com.dravono.apps.feature.exhibitors.R;
import com.dravono.apps.feature.videos.base.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of info_section.xml, the header of an exhibitor's screen. */
public final class InfoSectionBinding implements HasRootView {
  /**
   * The root must be a LinearLayout; bind casts to it before the constructor runs.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView logoImage;
  @NonNull public final FloatingActionButton bookmarkFabButton;
  @NonNull public final FloatingActionButton meetingFabButton;
  @NonNull public final SparkButton bookmarkSparkButton;
  @NonNull public final MaterialButton mainButton;
  @NonNull public final TextView name;
  @NonNull public final TextView group;
  @NonNull public final TextView location;
  @NonNull public final ImageView seeOnMap;
  @NonNull public final View bannerCard;
  @NonNull public final PlayerView playerView;
  @NonNull public final ImageView bannerImage;
  @NonNull public final View logoSpace;
  @NonNull public final View logoBorder;
  @NonNull public final ImageView shareButton;

  /**
   * All 15 views are resolved in this order, and the first missing one throws; the field names
   * differ from their ids, so location comes from R.id.exhibitorBooth and logoImage from
   * R.id.exhibitorLogo.
   */
  private InfoSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    logoImage = required(rootView, R.id.exhibitorLogo);
    bookmarkFabButton = required(rootView, R.id.exhibitorBookmarkFab);
    meetingFabButton = required(rootView, R.id.exhibitorMeetingFab);
    bookmarkSparkButton = required(rootView, R.id.exhibitorBookmarkSpark);
    mainButton = required(rootView, R.id.exhibitorMainButton);
    name = required(rootView, R.id.exhibitorName);
    group = required(rootView, R.id.exhibitorGroup);
    location = required(rootView, R.id.exhibitorBooth);
    seeOnMap = required(rootView, R.id.exhibitorSeeOnMap);
    bannerCard = required(rootView, R.id.exhibitorBannerCard);
    playerView = required(rootView, R.id.exhibitorPlayer);
    bannerImage = required(rootView, R.id.exhibitorBanner);
    logoSpace = required(rootView, R.id.exhibitorLogoSpace);
    logoBorder = required(rootView, R.id.exhibitorLogoBorder);
    shareButton = required(rootView, R.id.exhibitorShare);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast comes first, so a root of the wrong type throws ClassCastException before any child
   * lookup.
   */
  @NonNull
  public static InfoSectionBinding bind(@NonNull View rootView) {
    return new InfoSectionBinding((LinearLayout) rootView);
  }

  /**
   * The return type is inferred from each field's declared type, so a view of another class under
   * a valid id throws ClassCastException at that field's assignment in the constructor.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
