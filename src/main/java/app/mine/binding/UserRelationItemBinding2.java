/*
 * Binds a relation row layout whose root is a RelativeLayout, exposing its avatar, charm and
 * wealth icons, a picture container and two text views. Only the three-argument inflate is
 * offered, so callers always state a parent and whether to attach. bind then resolves all six
 * children by id and throws if any is absent.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class UserRelationItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView mineIvAvatar;

  @NonNull
  public final ImageView mineIvCharm;

  @NonNull
  public final ImageView mineIvWealth;

  @NonNull
  public final LinearLayout mineLayoutPic;

  @NonNull
  public final TextView mineTvGive;

  @NonNull
  public final TextView mineTvNickname;

  /**
   * Private, so the only route to an instance is bind after every lookup has succeeded.
   */
  private UserRelationItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView mineIvAvatar, @NonNull ImageView mineIvCharm,
      @NonNull ImageView mineIvWealth, @NonNull LinearLayout mineLayoutPic,
      @NonNull TextView mineTvGive, @NonNull TextView mineTvNickname) {
    this.rootView = rootView;
    this.mineIvAvatar = mineIvAvatar;
    this.mineIvCharm = mineIvCharm;
    this.mineIvWealth = mineIvWealth;
    this.mineLayoutPic = mineLayoutPic;
    this.mineTvGive = mineTvGive;
    this.mineTvNickname = mineTvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRelationItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout params come from parent. The
    // addView call below is the only way the row gets attached, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_layout_item_user_relation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRelationItemBinding2 bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The first null lookup breaks out with id holding that view's id. Only when all six views are
    // found does control reach the return.
    missingId: {
      // This id constant is also used by the store screen binding, but the lookup searches only
      // beneath this row's root.
      id = R.id.mine_iv_avatar;
      ImageView mineIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_charm;
      ImageView mineIvCharm = ViewBindings.findChildViewById(rootView, id);
      if (mineIvCharm == null) {
        break missingId;
      }

      id = R.id.mine_iv_wealth;
      ImageView mineIvWealth = ViewBindings.findChildViewById(rootView, id);
      if (mineIvWealth == null) {
        break missingId;
      }

      id = R.id.mine_layout_pic;
      LinearLayout mineLayoutPic = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPic == null) {
        break missingId;
      }

      id = R.id.mine_tv_give;
      TextView mineTvGive = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGive == null) {
        break missingId;
      }

      id = R.id.mine_tv_nickname;
      TextView mineTvNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineTvNickname == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new UserRelationItemBinding2((RelativeLayout) rootView, mineIvAvatar, mineIvCharm,
          mineIvWealth, mineLayoutPic, mineTvGive, mineTvNickname);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
