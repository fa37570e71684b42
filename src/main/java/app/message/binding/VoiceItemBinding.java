/*
 * Gives typed access to the voice message item: a LinearLayout root holding left and right voice
 * images and a time text view. bind resolves the three children by id and stores the root a second
 * time as container; inflate creates the view detached, optionally attaches it, then calls bind.
 */
package app.message.binding;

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

import com.valsafen.message.R;

public final class VoiceItemBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView leftVoiceIv;

  @NonNull
  public final ImageView rightVoiceIv;

  /**
   * The container view, the same view as the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView timeTv;

  /**
   * Stores the views unchecked; bind passes the same LinearLayout as both root and container.
   */
  public VoiceItemBinding(@NonNull LinearLayout root, @NonNull ImageView leftVoiceIv,
      @NonNull ImageView rightVoiceIv, @NonNull LinearLayout container,
      @NonNull TextView timeTv) {
    this.root = root;
    this.leftVoiceIv = leftVoiceIv;
    this.rightVoiceIv = rightVoiceIv;
    this.container = container;
    this.timeTv = timeTv;
  }

  /**
   * Bind view.
   */
  @NonNull
  public static VoiceItemBinding bind(@NonNull View rootView) {
    // id is reused for each lookup so the failure message names the id that was missing.
    int id;
    id = R.id.cs_iv_left_voice;
    ImageView leftVoiceIv = ViewBindings.findChildViewById(rootView, id);
    if (leftVoiceIv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_iv_right_voice;
    ImageView rightVoiceIv = ViewBindings.findChildViewById(rootView, id);
    if (rightVoiceIv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // Casts the root between lookups, so a root that is not a LinearLayout throws
    // ClassCastException before timeTv is looked up.
    LinearLayout container = (LinearLayout) rootView;
    id = R.id.cs_tv_voice_item_time;
    TextView timeTv = ViewBindings.findChildViewById(rootView, id);
    if (timeTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // Argument order matters because leftVoiceIv and rightVoiceIv share a type, so swapping them
    // would still compile.
    return new VoiceItemBinding((LinearLayout) rootView, leftVoiceIv, rightVoiceIv, container, timeTv);
  }

  /**
   * Inflate with parent.
   */
  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.message_cs_item_viewtype_voice, parent, false);
    // attachToRoot true needs a non-null parent, as addView is called on it.
    if (attachToRoot) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
