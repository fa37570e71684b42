/*
 * Binds the main_float_lucky_gift layout: a FrameLayout root holding background and avatar
 * ImageViews, amount and user-name TextViews and a UserLabelLayout. inflate builds the tree and
 * hands it to bind. bind resolves the five children by id in field order. It returns a complete
 * instance or throws naming the first one not found.
 */
package app.main.binding;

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

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.main.R;

public final class LuckyGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final UserLabelLayout userLabel;

  public LuckyGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull ImageView avatar, @NonNull TextView amountText, @NonNull TextView userNameText,
      @NonNull UserLabelLayout userLabel) {
    this.rootView = rootView;
    this.background = background;
    this.avatar = avatar;
    this.amountText = amountText;
    this.userNameText = userNameText;
    this.userLabel = userLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false applies parent's layout params to the root yet returns
    // the root itself; addView then runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_float_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.main_iv_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.main_iv_float_lucky_gift_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.main_tv_float_lucky_gift_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // A missing tv_user_name breaks out with id left at this value, so the message names it and
      // user_label is never checked.
      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_label;
      // findChildViewById is generic, so the result is cast to UserLabelLayout at this assignment;
      // a child with this id of a different view class throws ClassCastException.
      UserLabelLayout userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a FrameLayout for the cast.
      return new LuckyGiftBinding((FrameLayout) rootView, background, avatar, amountText,
          userNameText, userLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
