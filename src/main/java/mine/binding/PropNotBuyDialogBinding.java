/*
 * Binds the mine_dialog_prop_not_buy dialog to a close icon, a cover icon, and remark and title
 * texts. inflate builds the view tree without attaching it and passes the root to bind. bind looks
 * up the four ids in turn and throws, naming the first one that is missing.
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

public final class PropNotBuyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView titleText;

  public PropNotBuyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView coverIcon, @NonNull TextView remarkText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.coverIcon = coverIcon;
    this.remarkText = remarkText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropNotBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the dialog root. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.mine_dialog_prop_not_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropNotBuyDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null lookup jump to the throw below with id still set. So if
    // mine_tv_remark is missing, the close and cover icons resolve and the message names
    // mine_tv_remark.
    missingId: {
      id = R.id.mine_iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_cover;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.mine_tv_remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PropNotBuyDialogBinding((LinearLayout) rootView, closeIcon, coverIcon, remarkText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
