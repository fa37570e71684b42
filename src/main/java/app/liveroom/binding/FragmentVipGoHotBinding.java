/*
 * Wraps the go-hot dialog layout in typed fields for its hot count, the two tips and the cancel
 * and next buttons. inflate inflates the layout detached, optionally adds it to parent and calls
 * bind. bind looks the five text views up in order and either builds the holder or throws, naming
 * the first one absent.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Binding for the VIP go-hot dialog: the hot count, two tip lines and the cancel and next buttons.
 */
public final class FragmentVipGoHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hotCountText;

  @NonNull
  public final TextView tipsDesc2Text;

  @NonNull
  public final TextView tipsDesc3Text;

  /**
   * cancelButton and nextButton are typed TextView, so the views at these ids must be TextView or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView nextButton;

  /**
   * The constructor is public, so an instance can be built from any views without bind's checks.
   * The five TextView parameters share one type, so swapping two of them still compiles.
   */
  public FragmentVipGoHotBinding(@NonNull LinearLayout rootView, @NonNull TextView hotCountText,
      @NonNull TextView tipsDesc2Text, @NonNull TextView tipsDesc3Text,
      @NonNull TextView cancelButton, @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.hotCountText = hotCountText;
    this.tipsDesc2Text = tipsDesc2Text;
    this.tipsDesc3Text = tipsDesc3Text;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipGoHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_go_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipGoHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id: with both the count and the next button missing,
      // live_tv_hot_count is named.
      id = R.id.live_tv_hot_count;
      TextView hotCountText = ViewBindings.findChildViewById(rootView, id);
      if (hotCountText == null) break missingId;
      id = R.id.live_tv_hot_tips_desc2;
      TextView tipsDesc2Text = ViewBindings.findChildViewById(rootView, id);
      if (tipsDesc2Text == null) break missingId;
      id = R.id.live_tv_hot_tips_desc3;
      TextView tipsDesc3Text = ViewBindings.findChildViewById(rootView, id);
      if (tipsDesc3Text == null) break missingId;
      id = R.id.live_tv_hot_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) break missingId;
      id = R.id.live_tv_hot_next;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) break missingId;
      // This line is reached only when all five children were found; the root must also be a
      // LinearLayout, or the cast throws.
      return new FragmentVipGoHotBinding((LinearLayout) rootView, hotCountText, tipsDesc2Text,
          tipsDesc3Text, cancelButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
