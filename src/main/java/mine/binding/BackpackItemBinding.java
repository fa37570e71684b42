/*
 * Binds the backpack row layout R.layout.mine_layout_item_backpack. inflate creates the tree and
 * hands it to bind. bind resolves eleven child views by id in a fixed order and wraps them, with
 * the RelativeLayout root, in a holder whose fields are final and set once. A binding therefore
 * reflects the views found at bind time. Any missing child aborts with a NullPointerException
 * naming that child's resource.
 */
package mine.binding;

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

import com.valsafen.common.widget.UserIdView;
import com.valsafen.mine.R;

public final class BackpackItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView mineItemBg;

  @NonNull
  public final ImageView mineItemCover;

  @NonNull
  public final TextView mineItemExpireTime;

  @NonNull
  public final ImageView mineItemImgCpAvatar1;

  @NonNull
  public final ImageView mineItemImgCpAvatar2;

  @NonNull
  public final ImageView mineItemPropSelect;

  @NonNull
  public final RelativeLayout mineItemRlCp;

  @NonNull
  public final TextView mineItemTry;

  @NonNull
  public final FrameLayout mineItemUsed;

  @NonNull
  public final UserIdView mineItemUserId;

  @NonNull
  public final ImageView mineItemVip;

  /**
   * The constructor stores its arguments unchecked. Only bind ensures each one was found under the
   * same root, so code that calls the constructor directly must supply views from one tree itself.
   */
  public BackpackItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mineItemBg,
      @NonNull ImageView mineItemCover, @NonNull TextView mineItemExpireTime,
      @NonNull ImageView mineItemImgCpAvatar1, @NonNull ImageView mineItemImgCpAvatar2,
      @NonNull ImageView mineItemPropSelect, @NonNull RelativeLayout mineItemRlCp,
      @NonNull TextView mineItemTry, @NonNull FrameLayout mineItemUsed,
      @NonNull UserIdView mineItemUserId, @NonNull ImageView mineItemVip) {
    this.rootView = rootView;
    this.mineItemBg = mineItemBg;
    this.mineItemCover = mineItemCover;
    this.mineItemExpireTime = mineItemExpireTime;
    this.mineItemImgCpAvatar1 = mineItemImgCpAvatar1;
    this.mineItemImgCpAvatar2 = mineItemImgCpAvatar2;
    this.mineItemPropSelect = mineItemPropSelect;
    this.mineItemRlCp = mineItemRlCp;
    this.mineItemTry = mineItemTry;
    this.mineItemUsed = mineItemUsed;
    this.mineItemUserId = mineItemUserId;
    this.mineItemVip = mineItemVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackpackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater apply the parent's layout
    // parameters to the row root without adding it yet.
    View root = inflater.inflate(R.layout.mine_layout_item_backpack, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and then parent must be non-null. RecyclerView-style
      // callers pass false so the container can add the row itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackpackItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mine_item_bg;
      // Lookups run in the listed order, so when several views are absent the error reports the
      // earliest one in this sequence. With none found at all, that is the background.
      ImageView mineItemBg = ViewBindings.findChildViewById(rootView, id);
      if (mineItemBg == null) {
        break missingId;
      }

      id = R.id.mine_item_cover;
      ImageView mineItemCover = ViewBindings.findChildViewById(rootView, id);
      if (mineItemCover == null) {
        break missingId;
      }

      id = R.id.mine_item_expire_time;
      TextView mineItemExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (mineItemExpireTime == null) {
        break missingId;
      }

      id = R.id.mine_item_img_cp_avatar1;
      ImageView mineItemImgCpAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (mineItemImgCpAvatar1 == null) {
        break missingId;
      }

      id = R.id.mine_item_img_cp_avatar2;
      ImageView mineItemImgCpAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (mineItemImgCpAvatar2 == null) {
        break missingId;
      }

      id = R.id.mine_item_prop_select;
      ImageView mineItemPropSelect = ViewBindings.findChildViewById(rootView, id);
      if (mineItemPropSelect == null) {
        break missingId;
      }

      id = R.id.mine_item_rl_cp;
      // Even a container such as this RelativeLayout must exist for binding to succeed. A layout
      // variant without it fails here and never binds the views after it.
      RelativeLayout mineItemRlCp = ViewBindings.findChildViewById(rootView, id);
      if (mineItemRlCp == null) {
        break missingId;
      }

      id = R.id.mine_item_try;
      TextView mineItemTry = ViewBindings.findChildViewById(rootView, id);
      if (mineItemTry == null) {
        break missingId;
      }

      id = R.id.mine_item_used;
      FrameLayout mineItemUsed = ViewBindings.findChildViewById(rootView, id);
      if (mineItemUsed == null) {
        break missingId;
      }

      id = R.id.mine_item_user_id;
      // UserIdView is a project widget. The generic lookup's result is cast to the declared local
      // type, so a view with this id but of another class fails with ClassCastException instead of
      // the missing-view message.
      UserIdView mineItemUserId = ViewBindings.findChildViewById(rootView, id);
      if (mineItemUserId == null) {
        break missingId;
      }

      id = R.id.mine_item_vip;
      ImageView mineItemVip = ViewBindings.findChildViewById(rootView, id);
      if (mineItemVip == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many share a type, so a swap
      // would still compile.
      return new BackpackItemBinding((RelativeLayout) rootView, mineItemBg, mineItemCover,
          mineItemExpireTime, mineItemImgCpAvatar1, mineItemImgCpAvatar2, mineItemPropSelect,
          mineItemRlCp, mineItemTry, mineItemUsed, mineItemUserId, mineItemVip);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
