/*
 * Inflates the anchor contribution list item layout, or wraps an already inflated tree, and holds
 * typed references to its LinearLayout root and five child views. inflate creates the tree and
 * hands it to bind. bind resolves each child by id and passes them to the constructor, which
 * stores them in final fields.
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
 * A view binding utility class that can inflate, bind and hold a layout
 */
public final class AnchorContributionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView rankingIcon;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  public AnchorContributionItemBinding(@NonNull LinearLayout root, @NonNull ImageView avatar,
      @NonNull ImageView rankingIcon, @NonNull TextView goldNum, @NonNull TextView idText,
      @NonNull TextView nameText) {
    this.root = root;
    this.avatar = avatar;
    this.rankingIcon = rankingIcon;
    this.goldNum = goldNum;
    this.idText = idText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnchorContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view. The addView below then attaches it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_layout_item_anchor_contribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorContributionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // view that was absent. For example, if mine_tv_gold_num is missing after both images were
    // found, the message ends in the resource name for mine_tv_gold_num.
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
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.mine_tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new AnchorContributionItemBinding((LinearLayout) rootView, avatar, rankingIcon,
          goldNum, idText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
