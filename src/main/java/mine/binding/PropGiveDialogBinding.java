/*
 * Binds the prop-giving dialog layout mine_dialog_prop_give: a days EditText, add, minus and cover
 * ImageViews, and four TextViews. inflate builds the tree and hands the root to bind. bind
 * resolves all eight children in a fixed order and returns a binding only when each one exists.
 * Otherwise it throws with the name of the first missing id.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class PropGiveDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final EditText daysInput;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final TextView giveText;

  @NonNull
  public final TextView surplusDayText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView vipGiveHintText;

  /**
   * The parameter order differs from the field order, with daysInput right after rootView. Three
   * ImageView and four TextView parameters share types, so a swapped pair would still compile and
   * bind the wrong views.
   */
  public PropGiveDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText daysInput,
      @NonNull ImageView addIcon, @NonNull ImageView coverIcon, @NonNull ImageView minusIcon,
      @NonNull TextView giveText, @NonNull TextView surplusDayText, @NonNull TextView titleText,
      @NonNull TextView vipGiveHintText) {
    this.rootView = rootView;
    this.daysInput = daysInput;
    this.addIcon = addIcon;
    this.coverIcon = coverIcon;
    this.minusIcon = minusIcon;
    this.giveText = giveText;
    this.surplusDayText = surplusDayText;
    this.titleText = titleText;
    this.vipGiveHintText = vipGiveHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropGiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the dialog's root, not parent. Attaching
    // happens only if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.mine_dialog_prop_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropGiveDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id left on the view being sought. If mine_iv_minus were
    // absent, daysInput, addIcon and coverIcon would be found and the message would name
    // mine_iv_minus.
    missingId: {
      id = R.id.mine_edt_days;
      EditText daysInput = ViewBindings.findChildViewById(rootView, id);
      if (daysInput == null) {
        break missingId;
      }

      id = R.id.mine_iv_add;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_cover;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_minus;
      ImageView minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.mine_tv_give;
      TextView giveText = ViewBindings.findChildViewById(rootView, id);
      if (giveText == null) {
        break missingId;
      }

      id = R.id.mine_tv_surplus_day;
      TextView surplusDayText = ViewBindings.findChildViewById(rootView, id);
      if (surplusDayText == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mine_tv_vip_give_hint;
      TextView vipGiveHintText = ViewBindings.findChildViewById(rootView, id);
      if (vipGiveHintText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new PropGiveDialogBinding((LinearLayout) rootView, daysInput, addIcon, coverIcon,
          minusIcon, giveText, surplusDayText, titleText, vipGiveHintText);
    }
    // This is reached only through a break above, and id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
