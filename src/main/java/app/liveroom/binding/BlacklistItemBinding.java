/*
 * Holds direct references to a blacklist row layout: a LinearLayout root with an avatar image and
 * three text views. inflate builds the view tree and passes it to bind, which looks up each child
 * by id and either builds the binding or throws. Callers then read the public final fields or
 * getRoot.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class BlacklistItemBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivAvatar;

  public final TextView tvId;

  public final TextView tvNickname;

  public final TextView tvRemove;

  public BlacklistItemBinding(LinearLayout root, ImageView ivAvatar,
      TextView tvId, TextView tvNickname, TextView tvRemove) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvRemove = tvRemove;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated with attachToParent forced to false, so the returned view is the
   * layout's own root, which is what bind needs. The parent, when given, still supplies layout
   * params. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static BlacklistItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlacklistItemBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout. Any other root type
      // fails here with ClassCastException.
      return new BlacklistItemBinding((LinearLayout) rootView, ivAvatar, tvId, tvNickname,
          tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
