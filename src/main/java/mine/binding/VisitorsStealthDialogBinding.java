/*
 * Binds the mine_dialog_visitors_stealth layout, a RelativeLayout root with a background image, a
 * close icon, a container and a text view. inflate builds the tree under an optional parent and
 * passes it to bind. bind resolves the four children by id in order and returns a holder, or
 * throws naming the first one it could not find.
 */
package mine.binding;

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

public final class VisitorsStealthDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout stealthLayout;

  @NonNull
  public final TextView stealthText;

  /**
   * Argument order matches both the field declarations and the call in bind: root, bgImage,
   * closeIcon, stealthLayout, stealthText.
   */
  public VisitorsStealthDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView closeIcon,
      @NonNull LinearLayout stealthLayout, @NonNull TextView stealthText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeIcon = closeIcon;
    this.stealthLayout = stealthLayout;
    this.stealthText = stealthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorsStealthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that attaching is controlled by attachToParent below,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_dialog_visitors_stealth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorsStealthDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break always leaves the missing view's id in id, for
    // example mine_iv_close if only the background image was found.
    missingId: {
      id = R.id.mine_iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.mine_iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.mine_layout_visitors_stealth;
      LinearLayout stealthLayout = ViewBindings.findChildViewById(rootView, id);
      if (stealthLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_visitors_stealth;
      TextView stealthText = ViewBindings.findChildViewById(rootView, id);
      if (stealthText == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a RelativeLayout.
      return new VisitorsStealthDialogBinding((RelativeLayout) rootView, bgImage, closeIcon,
          stealthLayout, stealthText);
    }
    // Runs only after a break; the exception message carries the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
