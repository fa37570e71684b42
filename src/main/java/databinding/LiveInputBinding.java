/*
 * Gives typed access to the main_item_pk layout: two mirrored sides, red and blue. Each side has a
 * background, an avatar, a flag, title, heat and audience texts, a captain FrameLayout and a
 * RecyclerView. inflate builds the tree and always passes it to bind, which resolves all sixteen
 * views or throws. The constructor is private, so every instance has every field found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.main.R;

/**
 * Binds main_item_pk (PkAdapter): the red and the blue captain of a PK, each with background, avatar, flag, title, heat, audience count and a row of team members.
 */
public final class LiveInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The red fields and the blue fields below match one for one, and each pair is bound to ids that
   * differ only in red versus blue, for example main_iv_pk_red_bg and main_iv_pk_blue_bg.
   */
  @NonNull
  public final ImageView redBackground;

  @NonNull
  public final ImageView redAvatar;

  @NonNull
  public final ImageView redFlag;

  @NonNull
  public final TextView redTitle;

  @NonNull
  public final TextView redHeat;

  @NonNull
  public final TextView redAudience;

  /**
   * Captain container for the red side. It is typed FrameLayout, so the view under
   * main_fl_pk_red_captain must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout redCaptainView;

  /**
   * redRecycler holds the red side's member row from main_rv_pk_red; bind finds it but sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView redRecycler;

  @NonNull
  public final ImageView blueBackground;

  @NonNull
  public final ImageView blueAvatar;

  @NonNull
  public final ImageView blueFlag;

  @NonNull
  public final TextView blueTitle;

  @NonNull
  public final TextView blueHeat;

  @NonNull
  public final TextView blueAudience;

  @NonNull
  public final FrameLayout blueCaptainView;

  @NonNull
  public final RecyclerView blueRecycler;

  private LiveInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView redBackground, @NonNull ImageView redAvatar, @NonNull ImageView redFlag, @NonNull TextView redTitle, @NonNull TextView redHeat, @NonNull TextView redAudience, @NonNull FrameLayout redCaptainView, @NonNull RecyclerView redRecycler, @NonNull ImageView blueBackground, @NonNull ImageView blueAvatar, @NonNull ImageView blueFlag, @NonNull TextView blueTitle, @NonNull TextView blueHeat, @NonNull TextView blueAudience, @NonNull FrameLayout blueCaptainView, @NonNull RecyclerView blueRecycler) {
    this.rootView = rootView;
    this.redBackground = redBackground;
    this.redAvatar = redAvatar;
    this.redFlag = redFlag;
    this.redTitle = redTitle;
    this.redHeat = redHeat;
    this.redAudience = redAudience;
    this.redCaptainView = redCaptainView;
    this.redRecycler = redRecycler;
    this.blueBackground = blueBackground;
    this.blueAvatar = blueAvatar;
    this.blueFlag = blueFlag;
    this.blueTitle = blueTitle;
    this.blueHeat = blueHeat;
    this.blueAudience = blueAudience;
    this.blueCaptainView = blueCaptainView;
    this.blueRecycler = blueRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_item_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveInputBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id holding the lookup that failed. The red side is checked
    // fully before the blue, so if main_rv_pk_red and main_iv_pk_blue_bg are both missing, the
    // message names main_rv_pk_red.
    missingId: {
      id = R.id.main_iv_pk_red_bg;
      ImageView redBackground = ViewBindings.findChildViewById(rootView, id);
      if (redBackground == null) {
        break missingId;
      }

      id = R.id.main_iv_pk_red_avatar;
      ImageView redAvatar = ViewBindings.findChildViewById(rootView, id);
      if (redAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_pk_red_flag;
      ImageView redFlag = ViewBindings.findChildViewById(rootView, id);
      if (redFlag == null) {
        break missingId;
      }

      // The titles, heat and audience on each side are taken as TextView; another view type under
      // those ids throws ClassCastException rather than the missing-view exception.
      id = R.id.main_tv_pk_red_title;
      TextView redTitle = ViewBindings.findChildViewById(rootView, id);
      if (redTitle == null) {
        break missingId;
      }

      id = R.id.main_tv_pk_red_heat;
      TextView redHeat = ViewBindings.findChildViewById(rootView, id);
      if (redHeat == null) {
        break missingId;
      }

      id = R.id.main_tv_pk_red_audience;
      TextView redAudience = ViewBindings.findChildViewById(rootView, id);
      if (redAudience == null) {
        break missingId;
      }

      id = R.id.main_fl_pk_red_captain;
      FrameLayout redCaptainView = ViewBindings.findChildViewById(rootView, id);
      if (redCaptainView == null) {
        break missingId;
      }

      id = R.id.main_rv_pk_red;
      RecyclerView redRecycler = ViewBindings.findChildViewById(rootView, id);
      if (redRecycler == null) {
        break missingId;
      }

      // The blue lookups start here and mirror the eight red ones in the same order.
      id = R.id.main_iv_pk_blue_bg;
      ImageView blueBackground = ViewBindings.findChildViewById(rootView, id);
      if (blueBackground == null) {
        break missingId;
      }

      id = R.id.main_iv_pk_blue_avatar;
      ImageView blueAvatar = ViewBindings.findChildViewById(rootView, id);
      if (blueAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_pk_blue_flag;
      ImageView blueFlag = ViewBindings.findChildViewById(rootView, id);
      if (blueFlag == null) {
        break missingId;
      }

      id = R.id.main_tv_pk_blue_title;
      TextView blueTitle = ViewBindings.findChildViewById(rootView, id);
      if (blueTitle == null) {
        break missingId;
      }

      id = R.id.main_tv_pk_blue_heat;
      TextView blueHeat = ViewBindings.findChildViewById(rootView, id);
      if (blueHeat == null) {
        break missingId;
      }

      id = R.id.main_tv_pk_blue_audience;
      TextView blueAudience = ViewBindings.findChildViewById(rootView, id);
      if (blueAudience == null) {
        break missingId;
      }

      id = R.id.main_fl_pk_blue_captain;
      FrameLayout blueCaptainView = ViewBindings.findChildViewById(rootView, id);
      if (blueCaptainView == null) {
        break missingId;
      }

      id = R.id.main_rv_pk_blue;
      RecyclerView blueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (blueRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a main_item_pk root of another type throws
      // ClassCastException after all sixteen children were found.
      return new LiveInputBinding((LinearLayout) rootView, redBackground, redAvatar, redFlag, redTitle, redHeat, redAudience, redCaptainView, redRecycler, blueBackground, blueAvatar, blueFlag, blueTitle, blueHeat, blueAudience, blueCaptainView, blueRecycler);
    }
    // getResourceName returns the full package:id/entry name of the failed id, so the message
    // reads like Missing required view with ID: package:id/main_rv_pk_red.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
