/*
 * Binds one list-item layout to typed fields: its LinearLayout root, an avatar ImageView and five
 * TextViews. inflate builds the layout and passes the root to bind. bind looks up each required
 * child by id and returns a binding only when all six are found. Otherwise it throws with the
 * resource name of the first id that was not found.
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

public final class AnchorLiveHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView diamondNumText;

  @NonNull
  public final TextView goldNumText;

  @NonNull
  public final TextView liveStartTimeText;

  @NonNull
  public final TextView liveTimeText;

  @NonNull
  public final TextView nameText;

  public AnchorLiveHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull TextView diamondNumText,
      @NonNull TextView goldNumText, @NonNull TextView liveStartTimeText,
      @NonNull TextView liveTimeText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.diamondNumText = diamondNumText;
    this.goldNumText = goldNumText;
    this.liveStartTimeText = liveStartTimeText;
    this.liveTimeText = liveTimeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so a given parent only supplies layout parameters
   * for the root; the root is then added by hand. A true attachToParent therefore needs a non-null
   * parent. This class offers no one-argument overload.
   */
  @NonNull
  public static AnchorLiveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_item_anchor_live_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorLiveHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves the id of the first absent view. For example, if the avatar and diamond views exist
    // but mine_tv_gold_num does not, the error names mine_tv_gold_num and the later lookups never
    // run.
    missingId: {
      id = R.id.mine_iv_avatar;
      // findChildViewById searches the root's descendants at any depth, so each id may sit
      // anywhere under the root but must not be the root's own id.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.mine_tv_diamond_num;
      TextView diamondNumText = ViewBindings.findChildViewById(rootView, id);
      if (diamondNumText == null) {
        break missingId;
      }

      id = R.id.mine_tv_gold_num;
      TextView goldNumText = ViewBindings.findChildViewById(rootView, id);
      if (goldNumText == null) {
        break missingId;
      }

      id = R.id.mine_tv_live_start_time;
      TextView liveStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (liveStartTimeText == null) {
        break missingId;
      }

      id = R.id.mine_tv_live_time;
      TextView liveTimeText = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeText == null) {
        break missingId;
      }

      id = R.id.mine_tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AnchorLiveHistoryItemBinding((LinearLayout) rootView, avatarImage, diamondNumText,
          goldNumText, liveStartTimeText, liveTimeText, nameText);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
