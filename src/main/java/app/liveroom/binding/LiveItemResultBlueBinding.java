/*
 * Gives field access to the live_item_result_blue layout: a LinearLayout root with an avatar
 * ImageView and two TextViews, nameText and valueText. bind looks up the three children by id and
 * builds the binding only when each is found. Otherwise it throws NullPointerException carrying
 * the resource name of the first absent view.
 */
package app.liveroom.binding;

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

import com.valsafen.liveroom.R;

public final class LiveItemResultBlueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  /**
   * nameText and valueText are both TextView, so their order here must match bind's call or each
   * field would point at the other view.
   */
  public LiveItemResultBlueBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nameText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemResultBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_result_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemResultBlueBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw site serve every lookup. break leaves id at the failing
    // entry, for example live_tv_blue_value when only the value text is absent.
    missingId: {
      id = R.id.live_iv_blue_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.live_tv_blue_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.live_tv_blue_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new LiveItemResultBlueBinding((LinearLayout) rootView, avatar, nameText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
