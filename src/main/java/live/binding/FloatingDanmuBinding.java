/*
 * Wraps the live_floating_danmu layout so callers get its avatar, headwear, emoji content and
 * nickname views as typed final fields. inflate builds the tree and hands its root to bind. bind
 * looks the four views up in a fixed order and only then calls the private constructor. getRoot
 * returns the LinearLayout root for adding to a container.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.liveroom.R;
import com.valsafen.widget.emoji.EmojiTextView;

/**
 * 弹幕布局
 */
public final class FloatingDanmuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final UserHeadWearView headwear;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final TextView nickname;

  private FloatingDanmuBinding(@NonNull LinearLayout root, @NonNull ImageView avatar,
      @NonNull UserHeadWearView headwear, @NonNull EmojiTextView content,
      @NonNull TextView nickname) {
    this.root = root;
    this.avatar = avatar;
    this.headwear = headwear;
    this.content = content;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FloatingDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to resolve the root's layout params, and attaching is done
    // separately, so the returned binding always wraps the new root, never the parent.
    View root = inflater.inflate(R.layout.live_floating_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingDanmuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run avatar, headwear, content, nickname, and the first failure stops the rest. For
    // example, if content is absent, id already holds live_tv_danmu_content when the break
    // happens. The message then names that id, and the avatar and headwear already found are
    // discarded.
    missingId: {
      id = R.id.live_iv_danmu_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.live_iv_danmu_avatar_headwear;
      UserHeadWearView headwear = ViewBindings.findChildViewById(rootView, id);
      if (headwear == null) {
        break missingId;
      }

      id = R.id.live_tv_danmu_content;
      EmojiTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.live_tv_danmu_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here rather than the missing-view exception.
      return new FloatingDanmuBinding((LinearLayout) rootView, avatar, headwear, content, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
