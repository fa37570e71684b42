/*
 * Turns the mine_layout_item_anchor_contribution_list layout into a typed holder of its root
 * LinearLayout and five child views. inflate builds the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only once all five
 * are found. Each field is final and set once, so an instance keeps the views that bind found.
 */
package app.mine.binding;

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

public final class AnchorContributionItem implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView rankingIcon;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  private AnchorContributionItem(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView rankingIcon, @NonNull TextView goldNum, @NonNull TextView userId,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rankingIcon = rankingIcon;
    this.goldNum = goldNum;
    this.userId = userId;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorContributionItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.mine_layout_item_anchor_contribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorContributionItem bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed. Control falls through to the return only when every lookup
    // succeeds.
    missingId: {
      id = R.id.mine_iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_ranking;
      ImageView rankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingIcon == null) {
        break missingId;
      }

      id = R.id.mine_tv_gold_num;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      id = R.id.mine_tv_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.mine_tv_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new AnchorContributionItem((LinearLayout) rootView, avatar, rankingIcon, goldNum,
          userId, userName);
    }
    // Reached only via break. Example: if avatar is found but mine_iv_ranking is not, id still
    // equals R.id.mine_iv_ranking, so the message ends with that id's full resource name in
    // package:id/mine_iv_ranking form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
