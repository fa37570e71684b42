/*
 * Holds typed references to the views of one blacklist row: an avatar image, a nickname text, an
 * operation text and the row's LinearLayout root. inflate builds the view tree without attaching
 * it and hands it to bind. bind looks each child up by id, stops at the first one that is not
 * found and throws with its name; otherwise it returns a holder whose fields never change.
 */
package mine.binding;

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

import com.valsafen.mine.R;

/**
 * View binding for the layout file mine_layout_item_blacklist.xml.
 */
public final class BlacklistItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  /**
   * Not looked up by id: bind fills this with the root view itself, so llContainer and root are
   * the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvBlackOperation;

  public BlacklistItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivAvatar,
      @NonNull TextView tvNickName, @NonNull LinearLayout llContainer,
      @NonNull TextView tvBlackOperation) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.llContainer = llContainer;
    this.tvBlackOperation = tvBlackOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The parent is passed only so the root gets layout params that fit it, and the view is added by
   * hand afterwards; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlacklistItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed, and the
    // order of lookups decides which missing id is reported.
    missingId: {
      id = R.id.mine_iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.mine_tv_black_operation;
      TextView tvBlackOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackOperation == null) {
        break missingId;
      }

      return new BlacklistItemBinding((LinearLayout) rootView, ivAvatar, tvNickName, llContainer,
          tvBlackOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
