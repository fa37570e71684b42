/*
 * Holds the views of the big-gift float layout. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind looks up five required
 * children by id and stores them with the LinearLayout root in final fields, so callers reach each
 * child without further lookups. A missing child stops binding with an exception, so no partly
 * filled instance is ever returned.
 */
package app.binding;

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

import com.valsafen.main.R;

/**
 * {@link ViewBinding} 自动生成的大礼物浮窗绑定类。
 */
public final class BigGiftFloatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fromAvatar;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView toAvatar;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private BigGiftFloatBinding(@NonNull LinearLayout rootView, @NonNull ImageView fromAvatar,
      @NonNull ImageView giftIcon, @NonNull ImageView toAvatar, @NonNull TextView tvGiftCount,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.fromAvatar = fromAvatar;
    this.giftIcon = giftIcon;
    this.toAvatar = toAvatar;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigGiftFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so it only supplies layout params. Attaching
    // happens below, which keeps bind working on the layout's own root. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.main_float_big_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigGiftFloatBinding bind(@NonNull View rootView) {
    // id 记录最后查找的视图，缺失时用于报错。
    int id;
    // Each lookup sets id before searching and breaks out on the first null, so the error names
    // the first missing view in lookup order. For example, if from-avatar is found but the gift
    // icon is absent, the message carries the gift icon's resource name.
    missingId: {
      id = R.id.main_iv_float_from_avatar;
      ImageView fromAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fromAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.main_iv_float_to_avatar;
      ImageView toAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toAvatar == null) {
        break missingId;
      }

      id = R.id.main_tv_float_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.main_tv_float_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new BigGiftFloatBinding((LinearLayout) rootView, fromAvatar, giftIcon, toAvatar,
          tvGiftCount, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
