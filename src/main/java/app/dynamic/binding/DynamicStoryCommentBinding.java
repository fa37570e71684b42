/*
 * Binds the eight required child views of the item_dynamic_story_comment layout, under a
 * LinearLayout root, to final fields. There is no one-argument inflate here, so callers always
 * pass a parent and say whether to attach. inflate inflates the layout, optionally adds the root,
 * and calls bind. bind looks up each id in order inside a labeled block and builds the object only
 * when every id is found; otherwise it throws NullPointerException naming the first missing id's
 * resource.
 */
package app.dynamic.binding;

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

public final class DynamicStoryCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dynamicIvAvatar;

  @NonNull
  public final ImageView dynamicIvDel;

  @NonNull
  public final ImageView dynamicIvLike;

  @NonNull
  public final ImageView dynamicIvReply;

  @NonNull
  public final LinearLayout dynamicLlCommentContainer;

  @NonNull
  public final LinearLayout dynamicLlMoreContainer;

  @NonNull
  public final TextView dynamicTvComment;

  @NonNull
  public final TextView dynamicTvTitle;

  /**
   * Copies each argument into its field without checks. bind supplies the arguments in this
   * parameter order after confirming that each was found.
   */
  public DynamicStoryCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dynamicIvAvatar, @NonNull ImageView dynamicIvDel,
      @NonNull ImageView dynamicIvLike, @NonNull ImageView dynamicIvReply,
      @NonNull LinearLayout dynamicLlCommentContainer,
      @NonNull LinearLayout dynamicLlMoreContainer, @NonNull TextView dynamicTvComment,
      @NonNull TextView dynamicTvTitle) {
    this.rootView = rootView;
    this.dynamicIvAvatar = dynamicIvAvatar;
    this.dynamicIvDel = dynamicIvDel;
    this.dynamicIvLike = dynamicIvLike;
    this.dynamicIvReply = dynamicIvReply;
    this.dynamicLlCommentContainer = dynamicLlCommentContainer;
    this.dynamicLlMoreContainer = dynamicLlMoreContainer;
    this.dynamicTvComment = dynamicTvComment;
    this.dynamicTvTitle = dynamicTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When parent is non-null, LayoutInflater uses it to build the root's LayoutParams.
   * attachToParent true additionally adds the root to parent, in which case parent must not be
   * null or addView throws.
   */
  @NonNull
  public static DynamicStoryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root rather than parent, so
    // bind receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.item_dynamic_story_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicStoryCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block before the return, so the code after the block runs only on a
    // failed lookup, with id set to that lookup's value.
    missingId: {
      id = R.id.dynamic_iv_avatar;
      ImageView dynamicIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicIvAvatar == null) {
        break missingId;
      }

      id = R.id.dynamic_iv_del;
      ImageView dynamicIvDel = ViewBindings.findChildViewById(rootView, id);
      if (dynamicIvDel == null) {
        break missingId;
      }

      id = R.id.dynamic_iv_like;
      ImageView dynamicIvLike = ViewBindings.findChildViewById(rootView, id);
      if (dynamicIvLike == null) {
        break missingId;
      }

      id = R.id.dynamic_iv_reply;
      ImageView dynamicIvReply = ViewBindings.findChildViewById(rootView, id);
      if (dynamicIvReply == null) {
        break missingId;
      }

      id = R.id.dynamic_ll_comment_container;
      LinearLayout dynamicLlCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLlCommentContainer == null) {
        break missingId;
      }

      id = R.id.dynamic_ll_more_container;
      LinearLayout dynamicLlMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLlMoreContainer == null) {
        break missingId;
      }

      id = R.id.dynamic_tv_comment;
      TextView dynamicTvComment = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTvComment == null) {
        break missingId;
      }

      id = R.id.dynamic_tv_title;
      TextView dynamicTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout gets through all eight lookups and only then fails here
      // with ClassCastException.
      return new DynamicStoryCommentBinding((LinearLayout) rootView, dynamicIvAvatar, dynamicIvDel,
          dynamicIvLike, dynamicIvReply, dynamicLlCommentContainer, dynamicLlMoreContainer,
          dynamicTvComment, dynamicTvTitle);
    }
    // If dynamic_iv_del is the first missing id, the lookups from dynamic_iv_like onward never run
    // and the message names dynamic_iv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
