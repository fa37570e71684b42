/*
 * Binds the views of the mine_layout_item_anchor_rewards layout to public final fields, so a
 * caller reaches them without doing its own id lookups. inflate builds the view tree and passes
 * its root to bind; bind can also be called alone on a root already inflated from this layout.
 * bind finds each required child by id and builds the binding only when all of them are present;
 * otherwise it throws, naming the first missing id. getRoot returns the RelativeLayout root, the
 * view a caller places in its container.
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

import com.valsafen.mine.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class AnchorRewardsItemBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; bind throws ClassCastException if the
   * layout's root element is another type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView mineIvRewards;

  @NonNull
  public final FrameLayout mineLayoutRewardsImg;

  @NonNull
  public final SVGAImageView mineSvgaRewards;

  @NonNull
  public final TextView mineTvRewardsDays;

  @NonNull
  public final TextView mineTvRewardsName;

  public AnchorRewardsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mineIvRewards,
      @NonNull FrameLayout mineLayoutRewardsImg, @NonNull SVGAImageView mineSvgaRewards,
      @NonNull TextView mineTvRewardsDays, @NonNull TextView mineTvRewardsName) {
    this.rootView = rootView;
    this.mineIvRewards = mineIvRewards;
    this.mineLayoutRewardsImg = mineLayoutRewardsImg;
    this.mineSvgaRewards = mineSvgaRewards;
    this.mineTvRewardsDays = mineTvRewardsDays;
    this.mineTvRewardsName = mineTvRewardsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, and bind needs
    // that root; the parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.mine_layout_item_anchor_rewards, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorRewardsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mine_iv_rewards;
      ImageView mineIvRewards = ViewBindings.findChildViewById(rootView, id);
      if (mineIvRewards == null) {
        break missingId;
      }

      // Example: if mine_iv_rewards is found but this lookup returns null, id already holds
      // mine_layout_rewards_img when the break runs, so the message names this view.
      id = R.id.mine_layout_rewards_img;
      FrameLayout mineLayoutRewardsImg = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutRewardsImg == null) {
        break missingId;
      }

      id = R.id.mine_svga_rewards;
      SVGAImageView mineSvgaRewards = ViewBindings.findChildViewById(rootView, id);
      if (mineSvgaRewards == null) {
        break missingId;
      }

      id = R.id.mine_tv_rewards_days;
      TextView mineTvRewardsDays = ViewBindings.findChildViewById(rootView, id);
      if (mineTvRewardsDays == null) {
        break missingId;
      }

      id = R.id.mine_tv_rewards_name;
      TextView mineTvRewardsName = ViewBindings.findChildViewById(rootView, id);
      if (mineTvRewardsName == null) {
        break missingId;
      }

      return new AnchorRewardsItemBinding((RelativeLayout) rootView, mineIvRewards,
          mineLayoutRewardsImg, mineSvgaRewards, mineTvRewardsDays, mineTvRewardsName);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
