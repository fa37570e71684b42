/*
 * Binds the PK history header layout and exposes the text views stored under live_tv_pk_count and
 * live_tv_pk_win_rate. Besides the usual three-argument inflate, it offers a one-argument form
 * that inflates with no parent. Both forms end in bind, which requires both views and throws with
 * the missing id's resource name if either is absent.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class PkHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView pkCountText;

  @NonNull
  public final TextView pkWinRateText;

  public PkHistoryHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pkCountText, @NonNull TextView pkWinRateText) {
    this.rootView = rootView;
    this.pkCountText = pkCountText;
    this.pkWinRateText = pkWinRateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_header_pk_history, parent, false);
    // Attaching requires a non-null parent; only the one-argument overload guarantees the null
    // parent is never used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The count view is checked before the win-rate view, so if both are absent the message
      // names live_tv_pk_count.
      id = R.id.live_tv_pk_count;
      TextView pkCountText = ViewBindings.findChildViewById(rootView, id);
      if (pkCountText == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_win_rate;
      TextView pkWinRateText = ViewBindings.findChildViewById(rootView, id);
      if (pkWinRateText == null) {
        break missingId;
      }

      // The FrameLayout cast needs the root to be that class and happens only once both views are
      // found.
      return new PkHistoryHeaderBinding((FrameLayout) rootView, pkCountText,
          pkWinRateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
