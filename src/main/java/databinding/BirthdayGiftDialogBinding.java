/*
 * Binds modulemain_dialog_birthday_gift_layout, taken from com.valsafen.widget.R, to twelve typed
 * fields: the LinearLayout root and eleven required children. inflate creates the tree and hands
 * it to bind, which resolves each child by id in field order. The first absent id aborts with a
 * NullPointerException naming it. The fields are final, so a binding never switches to another
 * tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.widget.R;

/** Binds layout modulemain_dialog_birthday_gift_layout. */
public final class BirthdayGiftDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The ids here are short and unprefixed, such as iv_avatar; lookup is scoped to this root, so
   * same-named ids elsewhere are never matched.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUid;

  /**
   * A FrameLayout bound to layout_shine; ivShineBackground, ivShineIcon and tvShineId follow it in
   * lookup order.
   */
  @NonNull
  public final FrameLayout layoutShine;

  @NonNull
  public final ImageView ivShineBackground;

  @NonNull
  public final ImageView ivShineIcon;

  @NonNull
  public final TextView tvShineId;

  @NonNull
  public final TextView tvContent;

  /**
   * bind only locates the list; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvGift;

  /**
   * btnClaim and btnShare are TextViews, bound to btn_claim and btn_share.
   */
  @NonNull
  public final TextView btnClaim;

  @NonNull
  public final TextView btnShare;

  /**
   * Public and unchecked: the fields take the arguments exactly as passed.
   */
  public BirthdayGiftDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvUid, @NonNull FrameLayout layoutShine, @NonNull ImageView ivShineBackground, @NonNull ImageView ivShineIcon, @NonNull TextView tvShineId, @NonNull TextView tvContent, @NonNull RecyclerView rvGift, @NonNull TextView btnClaim, @NonNull TextView btnShare) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvUid = tvUid;
    this.layoutShine = layoutShine;
    this.ivShineBackground = ivShineBackground;
    this.ivShineIcon = ivShineIcon;
    this.tvShineId = tvShineId;
    this.tvContent = tvContent;
    this.rvGift = rvGift;
    this.btnClaim = btnClaim;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching. A parent still shapes layout params, and
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.modulemain_dialog_birthday_gift_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set and reaches the error path below.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.layout_shine;
      FrameLayout layoutShine = ViewBindings.findChildViewById(rootView, id);
      if (layoutShine == null) {
        break missingId;
      }

      id = R.id.iv_shine_background;
      ImageView ivShineBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivShineBackground == null) {
        break missingId;
      }

      id = R.id.iv_shine_icon;
      ImageView ivShineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShineIcon == null) {
        break missingId;
      }

      id = R.id.tv_shine_id;
      TextView tvShineId = ViewBindings.findChildViewById(rootView, id);
      if (tvShineId == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.btn_claim;
      TextView btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Reached only when all eleven children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BirthdayGiftDialogBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvUid, layoutShine, ivShineBackground, ivShineIcon, tvShineId, tvContent, rvGift, btnClaim, btnShare);
    }
    // If only tv_uid is missing, id is R.id.tv_uid and the message ends in that resource's name,
    // because iv_avatar and tv_nickname were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
