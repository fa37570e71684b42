/*
 * Binds the live preview dialog layout: an editable preview text, a time selector row with its
 * icon and selected-time label, a character count, a title, a create action, a right icon and a
 * red-dot marker. inflate builds the FrameLayout root without attaching it, optionally adds it to
 * parent, then calls bind. bind resolves ten children under live_-prefixed ids in a fixed order.
 * It returns a holder only when all are present and otherwise throws with the first missing id.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

public final class LivePreviewDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The one editable field here, found at live_et_preview_content.
   */
  @NonNull
  public final EditText previewContent;

  /**
   * An ImageView found at live_iv_selected_time, paired with the selectedTime text found at
   * live_tv_selected_time.
   */
  @NonNull
  public final ImageView selectedTimeIcon;

  @NonNull
  public final TextView openLiveTime;

  /**
   * Held as a plain View, so callers get only View methods such as visibility, not text or image
   * setters.
   */
  @NonNull
  public final View previewRedDot;

  /**
   * Found at live_right_btn but typed as ImageView.
   */
  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final RelativeLayout timeSelector;

  @NonNull
  public final TextView charCount;

  @NonNull
  public final TextView createPreview;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final TextView selectedTime;

  /**
   * Stores the root and ten children unchecked. Several parameters share TextView or ImageView
   * types, so a reordered call would still compile; keep it aligned with bind.
   */
  public LivePreviewDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText previewContent, @NonNull ImageView selectedTimeIcon,
      @NonNull TextView openLiveTime, @NonNull View previewRedDot, @NonNull ImageView rightButton,
      @NonNull RelativeLayout timeSelector, @NonNull TextView charCount,
      @NonNull TextView createPreview, @NonNull TextView previewTitle,
      @NonNull TextView selectedTime) {
    this.rootView = rootView;
    this.previewContent = previewContent;
    this.selectedTimeIcon = selectedTimeIcon;
    this.openLiveTime = openLiveTime;
    this.previewRedDot = previewRedDot;
    this.rightButton = rightButton;
    this.timeSelector = timeSelector;
    this.charCount = charCount;
    this.createPreview = createPreview;
    this.previewTitle = previewTitle;
    this.selectedTime = selectedTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params; the flag below
    // decides whether addView runs.
    View root = inflater.inflate(R.layout.live_dialog_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePreviewDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.live_et_preview_content;
      EditText previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.live_iv_selected_time;
      ImageView selectedTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeIcon == null) {
        break missingId;
      }

      id = R.id.live_open_live_time;
      TextView openLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (openLiveTime == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup, since the target type is View.
      id = R.id.live_preview_red_dot;
      View previewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (previewRedDot == null) {
        break missingId;
      }

      id = R.id.live_right_btn;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The time selector is a RelativeLayout containing, or beside, the icon and label checked
      // just before and after it; each is required separately.
      id = R.id.live_rl_time_selector;
      RelativeLayout timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      id = R.id.live_tv_char_count;
      TextView charCount = ViewBindings.findChildViewById(rootView, id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.live_tv_create_preview;
      TextView createPreview = ViewBindings.findChildViewById(rootView, id);
      if (createPreview == null) {
        break missingId;
      }

      id = R.id.live_tv_preview_title;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.live_tv_selected_time;
      TextView selectedTime = ViewBindings.findChildViewById(rootView, id);
      if (selectedTime == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only once all ten children are found, so a root of another
      // type throws ClassCastException here.
      return new LivePreviewDialogBinding((FrameLayout) rootView, previewContent, selectedTimeIcon,
          openLiveTime, previewRedDot, rightButton, timeSelector, charCount, createPreview,
          previewTitle, selectedTime);
    }
    // id holds the lookup that broke out. For example, if live_tv_char_count is absent, the six
    // earlier lookups succeeded and that name is reported. Later gaps stay unreported until it is
    // fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
