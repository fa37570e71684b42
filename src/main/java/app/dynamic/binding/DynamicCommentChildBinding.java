/*
 * Binds the views of the item_dynamic_comment_child layout to typed final fields, so callers reach
 * each child without doing their own lookups. Either static inflate builds the layout and passes
 * its root to bind, or a caller hands bind a root that is already inflated. bind resolves nine
 * children in a fixed order and stops at the first one it cannot find. The object holds only view
 * references, and getRoot returns the RelativeLayout that was given as the root.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.valsafen.widget.emoji.EmojiTextView;

public final class DynamicCommentChildBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout for this field. A layout whose root is another
   * class fails with ClassCastException, but only after all nine child lookups have succeeded.
   */
  public final RelativeLayout rootView;

  public final ImageView imgChildAvatar;

  public final ImageView imgChildDel;

  public final ImageView imgChildLike;

  public final TextView tvAndReply;

  public final EmojiTextView tvChildComment;

  public final TextView tvChildReply;

  public final TextView tvReplyName;

  public final TextView tvTime;

  public final TextView tvUserName;

  /**
   * Stores each reference as given, with no checks. bind calls this only after every lookup
   * returned non-null, but a direct caller could still pass null.
   */
  public DynamicCommentChildBinding(RelativeLayout rootView, ImageView imgChildAvatar,
      ImageView imgChildDel, ImageView imgChildLike, TextView tvAndReply,
      EmojiTextView tvChildComment, TextView tvChildReply, TextView tvReplyName,
      TextView tvTime, TextView tvUserName) {
    this.rootView = rootView;
    this.imgChildAvatar = imgChildAvatar;
    this.imgChildDel = imgChildDel;
    this.imgChildLike = imgChildLike;
    this.tvAndReply = tvAndReply;
    this.tvChildComment = tvChildComment;
    this.tvChildReply = tvChildReply;
    this.tvReplyName = tvReplyName;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  // Looks up every required child view; the first missing one is reported by its resource name.
  public static DynamicCommentChildBinding bind(View view) {
    // id is reassigned before each lookup. When a check fails, id still holds the ID that was not
    // found, and the code after the nested ifs uses it to build the message.
    int id = R.id.img_child_avatar;
    ImageView imgChildAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
    if (imgChildAvatar != null) {
      id = R.id.img_child_del;
      ImageView imgChildDel = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imgChildDel != null) {
        id = R.id.img_child_like;
        ImageView imgChildLike = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgChildLike != null) {
          id = R.id.tv_and_reply;
          TextView tvAndReply = (TextView) ViewBindings.findChildViewById(view, id);
          if (tvAndReply != null) {
            id = R.id.tv_child_comment;
            // This cast needs the layout to declare an EmojiTextView, or a subclass of it, under
            // tv_child_comment. A plain TextView there throws ClassCastException rather than the
            // missing-view exception.
            EmojiTextView tvChildComment = (EmojiTextView) ViewBindings.findChildViewById(view, id);
            if (tvChildComment != null) {
              id = R.id.tv_child_reply;
              TextView tvChildReply = (TextView) ViewBindings.findChildViewById(view, id);
              if (tvChildReply != null) {
                id = R.id.tv_reply_name;
                TextView tvReplyName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvReplyName != null) {
                  id = R.id.tv_time;
                  TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
                  if (tvTime != null) {
                    id = R.id.tv_user_name;
                    TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, id);
                    // Reached only when all nine lookups are non-null. Any single null skips the
                    // rest of the chain and drops to the throw below.
                    if (tvUserName != null)
                      return new DynamicCommentChildBinding((RelativeLayout) view, imgChildAvatar, imgChildDel, imgChildLike, tvAndReply, tvChildComment, tvChildReply, tvReplyName, tvTime, tvUserName);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if tv_reply_name is absent, the first six lookups succeed, id equals
    // R.id.tv_reply_name, and the exception message carries that resource's full name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static DynamicCommentChildBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated without layout
    // parameters from any parent.
    return inflate(inflater, null, false);
  }

  public static DynamicCommentChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item root itself rather than the
    // parent, which bind needs. Attaching is done separately just below.
    View view = inflater.inflate(R.layout.item_dynamic_comment_child, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so a bind exception leaves it in parent.
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
