/*
 * Gives typed access to the gift message item, a LinearLayout root with an icon image and two text
 * views. bind resolves the iconIv, contentTv and giftAtTv children by id and stores the root
 * twice, as root and as container. inflate creates the view detached, optionally attaches it, then
 * calls bind.
 */
package app.message.binding;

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

import com.valsafen.message.R;

public final class GiftItemBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView giftAtTv;

  /**
   * The container view, the same view as the root.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Parameter order puts container before giftAtTv, unlike the field order; bind passes the same
   * LinearLayout for root and container.
   */
  public GiftItemBinding(@NonNull LinearLayout root, @NonNull ImageView iconIv,
      @NonNull TextView contentTv, @NonNull LinearLayout container,
      @NonNull TextView giftAtTv) {
    this.root = root;
    this.iconIv = iconIv;
    this.contentTv = contentTv;
    this.giftAtTv = giftAtTv;
    this.container = container;
  }

  /**
   * Bind view.
   */
  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.cs_item_gift_iv_icon;
    ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
    if (iconIv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_item_gift_tv_content;
    TextView contentTv = ViewBindings.findChildViewById(rootView, id);
    if (contentTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // container is rootView cast again, so in a binding built by bind it and root are the same
    // instance; a root that is not a LinearLayout throws ClassCastException here, before giftAtTv
    // is looked up.
    LinearLayout container = (LinearLayout) rootView;
    // Looked up after the container cast, so a missing giftAtTv is reported only when the root is
    // already a LinearLayout.
    id = R.id.message_tv_gift_at;
    TextView giftAtTv = ViewBindings.findChildViewById(rootView, id);
    if (giftAtTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return new GiftItemBinding((LinearLayout) rootView, iconIv, contentTv, container, giftAtTv);
  }

  /**
   * Inflate with parent.
   */
  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.message_item_view_type_gift, parent, false);
    // Requires a non-null parent when attachToRoot is true, since addView is called on it.
    if (attachToRoot) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
