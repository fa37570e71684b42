/*
 * Holds the live_pop_message_item_click layout's LinearLayout root and three ImageViews: atIcon,
 * copyIcon and reportIcon. A one-argument inflate covers the case with no parent. The
 * three-argument form inflates, optionally attaches and hands the root to bind. bind resolves the
 * three icons and throws on the first absent one.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LivePopMessageItemClickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView atIcon;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView reportIcon;

  public LivePopMessageItemClickBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView atIcon, @NonNull ImageView copyIcon, @NonNull ImageView reportIcon) {
    this.rootView = rootView;
    this.atIcon = atIcon;
    this.copyIcon = copyIcon;
    this.reportIcon = reportIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePopMessageItemClickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root
    // has none until it is added somewhere. Passing false keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePopMessageItemClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_pop_message_item_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePopMessageItemClickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_pop_img_at;
      ImageView atIcon = ViewBindings.findChildViewById(rootView, id);
      if (atIcon == null) {
        break missingId;
      }

      // These lookups are typed by their targets. A view under these ids that is not an ImageView
      // throws ClassCastException at the assignment instead of returning null.
      id = R.id.live_pop_tv_copy;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.live_pop_tv_report;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      return new LivePopMessageItemClickBinding((LinearLayout) rootView, atIcon, copyIcon,
          reportIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
