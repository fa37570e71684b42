/*
 * Binds the live-remind float layout, made up of a LinearLayout root with an avatar image and a
 * name text. inflate creates the view tree, optionally attaches it, and passes the root to bind.
 * bind looks up both children by id and throws if either is missing.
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
 * {@link ViewBinding} 自动生成的开播提醒浮窗绑定类。
 */
public final class LiveRemindFloatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemindAvatar;

  @NonNull
  public final TextView tvRemindName;

  private LiveRemindFloatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemindAvatar, @NonNull TextView tvRemindName) {
    this.rootView = rootView;
    this.ivRemindAvatar = ivRemindAvatar;
    this.tvRemindName = tvRemindName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRemindFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_float_live_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRemindFloatBinding bind(@NonNull View rootView) {
    // id 记录最后查找的视图，缺失时用于报错。
    int id;
    missingId: {
      id = R.id.main_iv_remind_avatar;
      ImageView ivRemindAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindAvatar == null) {
        break missingId;
      }

      id = R.id.main_tv_remind_name;
      TextView tvRemindName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new LiveRemindFloatBinding((LinearLayout) rootView, ivRemindAvatar, tvRemindName);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns that id into a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
