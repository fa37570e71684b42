/*
 * Binds the room_dialog_download layout, a LinearLayout root with an ImageView, a
 * RoundProgressView and a TextView, held in final fields. inflate inflates the layout and passes
 * the root to bind. bind looks up imgDownloadEnd, rpView and tvDialogCount in that order and
 * throws if any of them is absent.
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
import com.valsafen.liveroom.widget.RoundProgressView;

public final class RoomDialogDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgDownloadEnd;

  /**
   * Typed as RoundProgressView, so if a view of another class sits under room_rp_view, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundProgressView rpView;

  @NonNull
  public final TextView tvDialogCount;

  public RoomDialogDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDownloadEnd, @NonNull RoundProgressView rpView,
      @NonNull TextView tvDialogCount) {
    this.rootView = rootView;
    this.imgDownloadEnd = imgDownloadEnd;
    this.rpView = rpView;
    this.tvDialogCount = tvDialogCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is attached by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogDownloadBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's resource id.
    int id;
    // If room_img_download_end is absent, the first break fires, the other two ids are never
    // looked up, and the message names that first id.
    missingId: {
      id = R.id.room_img_download_end;
      ImageView imgDownloadEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadEnd == null) {
        break missingId;
      }

      id = R.id.room_rp_view;
      RoundProgressView rpView = ViewBindings.findChildViewById(rootView, id);
      if (rpView == null) {
        break missingId;
      }

      id = R.id.room_tv_dialog_count;
      TextView tvDialogCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RoomDialogDownloadBinding((LinearLayout) rootView, imgDownloadEnd, rpView,
          tvDialogCount);
    }
    // Resolves the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
