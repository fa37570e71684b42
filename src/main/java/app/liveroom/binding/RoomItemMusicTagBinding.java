/*
 * Wraps the room_item_music_tag layout: a LinearLayout root, which also serves as container, and
 * one TextView, tagText. bind casts the root and looks up tagText by id. If tagText is absent,
 * bind throws NullPointerException with that id's resource name.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomItemMusicTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tagText;

  public RoomItemMusicTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.container = container;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomItemMusicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_item_music_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemMusicTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast to LinearLayout, not a separate child, so rootView and
      // container are the same view. This cast sits outside any lookup, so the tagText check is
      // the only way to break out.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.room_tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new RoomItemMusicTagBinding((LinearLayout) rootView, container, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
