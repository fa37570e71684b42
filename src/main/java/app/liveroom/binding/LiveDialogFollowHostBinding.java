/*
 * Holds typed references to the FrameLayout root of the live_dialog_follow_host layout and five of
 * its children: avatar, country and sexBadge ImageViews plus name and followText TextViews.
 * inflate builds the view tree and hands it to bind. bind finds each child by resource id in a
 * fixed order and calls the constructor only after all five are found, so an instance from bind
 * has every field set.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveDialogFollowHostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView country;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sexBadge;

  /**
   * Arguments come in the order name, sexBadge, followText, which differs from the field
   * declaration order. name and followText are both TextView, so a swap between them would
   * compile.
   */
  public LiveDialogFollowHostBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView country, @NonNull TextView name, @NonNull ImageView sexBadge,
      @NonNull TextView followText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.country = country;
    this.followText = followText;
    this.name = name;
    this.sexBadge = sexBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogFollowHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false and attaching is done below. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_dialog_follow_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogFollowHostBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the message names the first absent view. For
    // example, if avatar and country are found but the name view is not, id still equals
    // R.id.live_iv_host_name at the throw.
    missingId: {
      id = R.id.live_iv_host_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.live_iv_host_country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.live_iv_host_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.live_iv_host_sexbg;
      ImageView sexBadge = ViewBindings.findChildViewById(rootView, id);
      if (sexBadge == null) {
        break missingId;
      }

      id = R.id.live_tv_host_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      return new LiveDialogFollowHostBinding((FrameLayout) rootView, avatar, country, name,
          sexBadge, followText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
