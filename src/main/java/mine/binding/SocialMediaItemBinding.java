/*
 * Binds one social-media list row from mine_layout_item_social_media to its icon, check icon and
 * name text. inflate builds the row unattached and passes its root to bind. bind looks up the
 * three ids in order and throws, naming the first one that is missing.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class SocialMediaItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView socialMediaIcon;

  @NonNull
  public final ImageView socialMediaCheck;

  @NonNull
  public final TextView socialMediaName;

  public SocialMediaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView socialMediaIcon, @NonNull ImageView socialMediaCheck,
      @NonNull TextView socialMediaName) {
    this.rootView = rootView;
    this.socialMediaIcon = socialMediaIcon;
    this.socialMediaCheck = socialMediaCheck;
    this.socialMediaName = socialMediaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row's root, while parent still supplies layout
    // params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_layout_item_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id set to that view. So if mine_iv_social_media_check
    // is absent, the icon resolves and the message names mine_iv_social_media_check.
    missingId: {
      id = R.id.mine_iv_social_media;
      ImageView socialMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_social_media_check;
      ImageView socialMediaCheck = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaCheck == null) {
        break missingId;
      }

      id = R.id.mine_iv_social_media_name;
      TextView socialMediaName = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaName == null) {
        break missingId;
      }

      // The row root must be a RelativeLayout, or the cast throws ClassCastException.
      return new SocialMediaItemBinding((RelativeLayout) rootView, socialMediaIcon, socialMediaCheck,
          socialMediaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
