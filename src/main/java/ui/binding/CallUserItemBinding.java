/*
 * Binds one list item inflated from call_item_call_user, whose CardView root holds nine required
 * children: images, a tags row, an animated SVGAImageView, text views, a GenderWithAgeView and a
 * plain state view. inflate builds the tree with the parent's layout params and passes it to bind.
 * bind checks the nine ids one by one in a fixed order and only then calls the constructor. A
 * binding is created only when every child was found, and callers then reach each view through its
 * public final field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.call.R;
import com.valsafen.common.widget.GenderWithAgeView;
import com.opensource.svgaplayer.SVGAImageView;

public final class CallUserItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final SVGAImageView rankAnimation;

  @NonNull
  public final TextView name;

  @NonNull
  public final GenderWithAgeView genderView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final View stateView;

  public CallUserItemBinding(@NonNull CardView rootView, @NonNull ImageView avatar,
      @NonNull ImageView countryIcon, @NonNull ImageView startIcon,
      @NonNull LinearLayout tagsLayout, @NonNull SVGAImageView rankAnimation,
      @NonNull TextView name, @NonNull GenderWithAgeView genderView,
      @NonNull TextView stateText, @NonNull View stateView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.countryIcon = countryIcon;
    this.startIcon = startIcon;
    this.tagsLayout = tagsLayout;
    this.rankAnimation = rankAnimation;
    this.name = name;
    this.genderView = genderView;
    this.stateText = stateText;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done below; adapters usually
    // pass false. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.call_item_call_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallUserItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.call_iv_item_call_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.call_iv_item_call_country;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.call_iv_item_call_start;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.call_ll_tags1;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.call_svga_item_call_rank;
      SVGAImageView rankAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rankAnimation == null) {
        break missingId;
      }

      id = R.id.call_tv_item_call_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.call_tv_item_call_sex;
      // findChildViewById is generic, so a view of some other class under this id throws
      // ClassCastException at this assignment rather than producing null and the missing-id
      // report.
      GenderWithAgeView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.call_tv_item_call_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.call_view_item_call_state;
      // stateView is bound as a plain View, so any view class under call_view_item_call_state is
      // accepted.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new CallUserItemBinding((CardView) rootView, avatar, countryIcon, startIcon,
          tagsLayout, rankAnimation, name, genderView, stateText, stateView);
    }
    // Example: if avatar, countryIcon and startIcon are found but call_ll_tags1 is absent, id
    // still holds call_ll_tags1 when the block is left. The message names that entry, and the
    // remaining five ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
