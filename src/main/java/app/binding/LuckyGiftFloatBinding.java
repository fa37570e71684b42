/*
 * Binds the lucky-gift float layout, a FrameLayout root holding an avatar image and an amount
 * text. inflate produces the tree, attaches it only on request, and hands it to bind. bind fetches
 * both children by id and throws naming the first one it cannot find.
 */
package app.binding;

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

import com.valsafen.main.R;

/**
 * {@link ViewBinding} 自动生成的幸运礼物浮窗绑定类。
 */
public final class LuckyGiftFloatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLuckyGiftAvatar;

  @NonNull
  public final TextView tvLuckyGiftAmount;

  private LuckyGiftFloatBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLuckyGiftAvatar, @NonNull TextView tvLuckyGiftAmount) {
    this.rootView = rootView;
    this.ivLuckyGiftAvatar = ivLuckyGiftAvatar;
    this.tvLuckyGiftAmount = tvLuckyGiftAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyGiftFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so the result is always the layout root. Attaching is a
    // separate addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_float_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyGiftFloatBinding bind(@NonNull View rootView) {
    // id 记录最后查找的视图，缺失时用于报错。
    int id;
    // The avatar is checked before the amount text. If both are absent, the exception names only
    // the avatar id, because the first break ends the block.
    missingId: {
      id = R.id.main_iv_float_lucky_gift_avatar;
      ImageView ivLuckyGiftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyGiftAvatar == null) {
        break missingId;
      }

      id = R.id.main_tv_float_lucky_gift_amount;
      TextView tvLuckyGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftAmount == null) {
        break missingId;
      }

      return new LuckyGiftFloatBinding((FrameLayout) rootView, ivLuckyGiftAvatar,
          tvLuckyGiftAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
