/*
 * Provides typed access to the rename dialog's title, its two edit sections, the counter and the
 * buttons. The one-argument inflate delegates to the three-argument one with no parent. That one
 * inflates the layout detached, attaches it only on request and calls bind. bind either builds the
 * holder from eight children or throws, naming the first id not found.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Views of the room rename / announcement dialog: one edit area per type, a counter and two buttons.
 */
public final class RenameDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The room-name section and its EditText are separate fields, so code can hide the whole section
   * and still read or set the text.
   */
  @NonNull
  public final LinearLayout layoutRoomName;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final LinearLayout layoutAnnouncement;

  @NonNull
  public final EditText etAnnouncement;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind calls this. It takes three LinearLayout, two EditText and four TextView parameters,
   * so swapped arguments of the same type still compile and bind the wrong views.
   */
  private RenameDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull LinearLayout layoutRoomName, @NonNull EditText etRoomName, @NonNull LinearLayout layoutAnnouncement, @NonNull EditText etAnnouncement, @NonNull TextView tvCount, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.layoutRoomName = layoutRoomName;
    this.etRoomName = etRoomName;
    this.layoutAnnouncement = layoutAnnouncement;
    this.etAnnouncement = etAnnouncement;
    this.tvCount = tvCount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // false is required here, because attaching with the null parent would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static RenameDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_title and tv_confirm are both absent, only tv_title is reported, because the block
      // is left at the first miss.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layout_room_name;
      LinearLayout layoutRoomName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomName == null) {
        break missingId;
      }

      id = R.id.et_room_name;
      EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.layout_announcement;
      LinearLayout layoutAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncement == null) {
        break missingId;
      }

      id = R.id.et_announcement;
      EditText etAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (etAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All eight children were found; the root must still be a LinearLayout, or the cast throws
      // ClassCastException.
      return new RenameDialogBinding((LinearLayout) rootView, tvTitle, layoutRoomName, etRoomName, layoutAnnouncement, etAnnouncement, tvCount, tvCancel, tvConfirm);
    }
    // getResourceName expands the int id into package:id/name form, e.g. one ending in
    // id/et_announcement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
