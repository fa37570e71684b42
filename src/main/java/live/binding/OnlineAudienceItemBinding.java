/*
 * Wraps the live_item_room_online_audience layout, a FrameLayout holding one avatar ImageView.
 * inflate builds the tree and delegates to bind, which checks that the ImageView exists before
 * creating the immutable holder.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * 在线观众头像Item布局
 */
public final class OnlineAudienceItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView avatar;

  private OnlineAudienceItemBinding(@NonNull FrameLayout root, @NonNull ImageView avatar) {
    this.root = root;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineAudienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to the parent only on request, so bind always gets the item
    // root itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_item_room_online_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineAudienceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, any failure reports the avatar id.
    missingId: {
      id = R.id.live_item_audience_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new OnlineAudienceItemBinding((FrameLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
