/*
 * Wraps the message_item_view_type_share_business_card layout: a FrameLayout root whose children
 * form a left and a right side. Each side has a divider, an avatar ImageView, a RelativeLayout and
 * two TextViews. inflate builds the layout detached, adds it to the parent when asked, then
 * delegates to bind. bind resolves all ten child IDs in order and constructs the binding only if
 * every one is present; the first missing ID stops the lookups and is reported in a
 * NullPointerException.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

/**
 * A view binding implementation for R.layout.message_item_view_type_share_business_card
 */
@SuppressWarnings("unused")
public final class ShareBusinessCardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to FrameLayout, so a root of another type
   * throws ClassCastException.
   */
  public final @NonNull FrameLayout root;

  public final @NonNull View dividerLeft;

  public final @NonNull View dividerRight;

  public final @NonNull ImageView leftAvatarView;

  public final @NonNull ImageView rightAvatarView;

  public final @NonNull RelativeLayout leftItemLayout;

  public final @NonNull RelativeLayout rightItemLayout;

  /**
   * Bound to ID cs_item_share_tv_go_left, not to the title ID; the tv_title IDs fill leftItemValue
   * and rightItemValue.
   */
  public final @NonNull TextView leftItemTitle;

  public final @NonNull TextView rightItemTitle;

  public final @NonNull TextView leftItemValue;

  public final @NonNull TextView rightItemValue;

  private ShareBusinessCardItemBinding(@NonNull FrameLayout root, @NonNull View dividerLeft,
      @NonNull View dividerRight, @NonNull ImageView leftAvatarView,
      @NonNull ImageView rightAvatarView, @NonNull RelativeLayout leftItemLayout,
      @NonNull RelativeLayout rightItemLayout, @NonNull TextView leftItemTitle,
      @NonNull TextView rightItemTitle, @NonNull TextView leftItemValue,
      @NonNull TextView rightItemValue) {
    this.root = root;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.leftAvatarView = leftAvatarView;
    this.rightAvatarView = rightAvatarView;
    this.leftItemLayout = leftItemLayout;
    this.rightItemLayout = rightItemLayout;
    this.leftItemTitle = leftItemTitle;
    this.rightItemTitle = rightItemTitle;
    this.leftItemValue = leftItemValue;
    this.rightItemValue = rightItemValue;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return root;
  }

  public static @NonNull ShareBusinessCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated root, not the parent. addView
    // then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.message_item_view_type_share_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ShareBusinessCardItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it still names the one that failed. For
    // example, if both dividers and both avatars were found but the left layout was not, it holds
    // cs_item_share_rl_left.
    int id;
    missingId: {
      id = R.id.cs_item_share_divider_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.cs_item_share_divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.cs_item_share_iv_avatar_left;
      ImageView leftAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarView == null) {
        break missingId;
      }

      id = R.id.cs_item_share_iv_avatar_right;
      ImageView rightAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarView == null) {
        break missingId;
      }

      id = R.id.cs_item_share_rl_left;
      RelativeLayout leftItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftItemLayout == null) {
        break missingId;
      }

      id = R.id.cs_item_share_rl_right;
      RelativeLayout rightItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightItemLayout == null) {
        break missingId;
      }

      // The go IDs feed the Title fields and, just below, the title IDs feed the Value fields.
      id = R.id.cs_item_share_tv_go_left;
      TextView leftItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftItemTitle == null) {
        break missingId;
      }

      id = R.id.cs_item_share_tv_go_right;
      TextView rightItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTitle == null) {
        break missingId;
      }

      id = R.id.cs_item_share_tv_title_left;
      TextView leftItemValue = ViewBindings.findChildViewById(rootView, id);
      if (leftItemValue == null) {
        break missingId;
      }

      id = R.id.cs_item_share_tv_title_right;
      TextView rightItemValue = ViewBindings.findChildViewById(rootView, id);
      if (rightItemValue == null) {
        break missingId;
      }

      // All ten lookups succeeded; the arguments follow the constructor's parameter order, which
      // matches the field order.
      return new ShareBusinessCardItemBinding((FrameLayout) rootView, dividerLeft, dividerRight,
          leftAvatarView, rightAvatarView, leftItemLayout, rightItemLayout, leftItemTitle,
          rightItemTitle, leftItemValue, rightItemValue);
    }
    // Only reached by breaking out of the labeled block; getResourceName gives the readable name
    // of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
