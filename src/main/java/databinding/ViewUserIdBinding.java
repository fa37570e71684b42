/*
 * Exposes the views of a user id block whose FrameLayout root holds two containers. One is a
 * RelativeLayout with background, icon and decoration images, an id text and a copy image; the
 * other is a LinearLayout with its own id text and image. inflate builds the tree and hands the
 * root to bind, which resolves all nine children by id in field order. The binding is built only
 * when every child is present, so every field is non-null once a caller holds an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.common.R;

/** Binds layout common_layout_userid. */
public final class ViewUserIdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout nobleContainer;

  @NonNull
  public final ImageView baseColorImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView decorationImage;

  @NonNull
  public final TextView nobleIdText;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final LinearLayout normalContainer;

  @NonNull
  public final TextView normalIdText;

  @NonNull
  public final ImageView idButton;

  /**
   * Arguments are stored as given. The constructor does no lookups, so it does not check whether
   * the views belong to rootView.
   */
  public ViewUserIdBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout nobleContainer, @NonNull ImageView baseColorImage, @NonNull ImageView iconImage, @NonNull ImageView decorationImage, @NonNull TextView nobleIdText, @NonNull ImageView copyButton, @NonNull LinearLayout normalContainer, @NonNull TextView normalIdText, @NonNull ImageView idButton) {
    this.rootView = rootView;
    this.nobleContainer = nobleContainer;
    this.baseColorImage = baseColorImage;
    this.iconImage = iconImage;
    this.decorationImage = decorationImage;
    this.nobleIdText = nobleIdText;
    this.copyButton = copyButton;
    this.normalContainer = normalContainer;
    this.normalIdText = normalIdText;
    this.idButton = idButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout params come from parent. Parent must be
    // non-null when attachToParent is true, since it is then used to add the root.
    View root = inflater.inflate(R.layout.common_layout_userid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets any failed lookup jump straight to the error path, with id holding
      // the id that failed. The nine lookups run in field order, so the message names the first
      // missing view; for example, if both tv_id and ll_normal are absent, tv_id is reported.
      id = R.id.rl_pretty;
      RelativeLayout nobleContainer = ViewBindings.findChildViewById(rootView, id);
      if (nobleContainer == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView baseColorImage = ViewBindings.findChildViewById(rootView, id);
      if (baseColorImage == null) {
        break missingId;
      }

      id = R.id.img_id;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img_fancy_number_decoration;
      ImageView decorationImage = ViewBindings.findChildViewById(rootView, id);
      if (decorationImage == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView nobleIdText = ViewBindings.findChildViewById(rootView, id);
      if (nobleIdText == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.tv_id_normal;
      TextView normalIdText = ViewBindings.findChildViewById(rootView, id);
      if (normalIdText == null) {
        break missingId;
      }

      // idButton takes the view with id img_copy_normal, while copyButton took img_copy.
      id = R.id.img_copy_normal;
      ImageView idButton = ViewBindings.findChildViewById(rootView, id);
      if (idButton == null) {
        break missingId;
      }

      return new ViewUserIdBinding((FrameLayout) rootView, nobleContainer, baseColorImage, iconImage, decorationImage, nobleIdText, copyButton, normalContainer, normalIdText, idButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
