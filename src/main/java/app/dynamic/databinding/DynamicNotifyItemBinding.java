/*
 * Binds nine child views of a list item whose root is a LinearLayout. inflate builds
 * R.layout.item_dynamic_notify and passes the root to bind. bind checks each id in turn and
 * returns only when all nine are found; otherwise it throws, naming the first missing one. The
 * fields then stay fixed for the life of the binding.
 */
package app.dynamic.databinding;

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

import com.ixsafen.dynamic.R;
import com.valsafen.widget.emoji.EmojiTextView;

public final class DynamicNotifyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout controlLayout;

  /**
   * Typed as EmojiTextView, so the view under tv_content in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView time;

  private DynamicNotifyItemBinding(@NonNull LinearLayout root, @NonNull ImageView avatar,
      @NonNull ImageView cover, @NonNull ImageView deleteImage, @NonNull ImageView likeImage,
      @NonNull LinearLayout controlLayout, @NonNull EmojiTextView content, @NonNull TextView name,
      @NonNull TextView reply, @NonNull TextView time) {
    this.root = root;
    this.avatar = avatar;
    this.cover = cover;
    this.deleteImage = deleteImage;
    this.likeImage = likeImage;
    this.controlLayout = controlLayout;
    this.content = content;
    this.name = name;
    this.reply = reply;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the item root rather than parent; attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicNotifyItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run from img_avatar to tv_time, so the exception reports the earliest missing id.
    // For example, with img_del and tv_reply both missing, the img_del name is reported.
    missingId: {
      id = R.id.img_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // Assigning the found view to EmojiTextView casts it, so a plain TextView under tv_content
      // fails with ClassCastException rather than returning null.
      EmojiTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a LinearLayout for the cast
      // to pass.
      return new DynamicNotifyItemBinding((LinearLayout) rootView, avatar, cover, deleteImage,
          likeImage, controlLayout, content, name, reply, time);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
