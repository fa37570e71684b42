/*
 * Wraps the live_item_team_pk layout, a FrameLayout holding a TextureView and a value TextView, as
 * typed fields. inflate builds the tree and delegates to bind. bind checks the TextureView, then
 * the TextView, and builds the holder only when both exist.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Holder with one final field per required view plus the root. Instances come only from bind,
 * since the constructor is private.
 */
public final class TeamPkItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextureView teamPkTexture;

  @NonNull
  public final TextView teamPkValue;

  private TeamPkItemBinding(@NonNull FrameLayout root, @NonNull TextureView teamPkTexture,
      @NonNull TextView teamPkValue) {
    this.root = root;
    this.teamPkTexture = teamPkTexture;
    this.teamPkValue = teamPkValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeamPkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation, so bind receives the inflated root; passing true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_item_team_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPkItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The TextureView is checked first. If both views are missing, only its id appears in the
    // exception, because the break skips the second lookup.
    missingId: {
      id = R.id.live_texture_team_pk;
      TextureView teamPkTexture = ViewBindings.findChildViewById(rootView, id);
      if (teamPkTexture == null) {
        break missingId;
      }

      id = R.id.live_tv_team_pk_value;
      TextView teamPkValue = ViewBindings.findChildViewById(rootView, id);
      if (teamPkValue == null) {
        break missingId;
      }

      return new TeamPkItemBinding((FrameLayout) rootView, teamPkTexture, teamPkValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
