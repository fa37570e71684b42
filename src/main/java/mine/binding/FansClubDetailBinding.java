/*
 * Binds the views of the mine_item_fans_club_detail row layout, which include a living-state
 * layout, a name view, an avatar, level and checkbox images, and a progress bar with its text.
 * inflate creates the root against an optional parent and passes it to bind. bind looks up the
 * eight children in a fixed order and either returns a binding holding all of them or throws,
 * naming the first id it could not find. getRoot returns the LinearLayout root.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.LivingStateLayout;
import com.valsafen.mine.R;
import com.valsafen.widget.UserNameAndGenderTextView;

public final class FansClubDetailBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LivingStateLayout livingStateLayout;

  /**
   * Looked up under R.id.fans_club_name and typed as UserNameAndGenderTextView, so callers can use
   * that widget's own methods without a cast.
   */
  @NonNull
  public final UserNameAndGenderTextView nameView;

  @NonNull
  public final TextView joinTimeText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * Bound from R.id.mine_group_fans_checkbox but typed as ImageView, so it carries no checked
   * state of its own.
   */
  @NonNull
  public final ImageView checkboxImage;

  /**
   * Keeps references only; it neither checks nor inflates anything.
   */
  public FansClubDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LivingStateLayout livingStateLayout,
      @NonNull UserNameAndGenderTextView nameView, @NonNull TextView joinTimeText,
      @NonNull ImageView avatarImage, @NonNull ImageView levelImage,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull ImageView checkboxImage) {
    this.rootView = rootView;
    this.livingStateLayout = livingStateLayout;
    this.nameView = nameView;
    this.joinTimeText = joinTimeText;
    this.avatarImage = avatarImage;
    this.levelImage = levelImage;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.checkboxImage = checkboxImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansClubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so a parent, when given, only shapes the root's
    // layout parameters. attachToParent true needs a non-null parent, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.mine_item_fans_club_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansClubDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The eight lookups run in the listed order. If mine_fans_club_progress is missing, id is left
    // at R.id.mine_fans_club_progress after the break, and the lookups for
    // mine_fans_club_tv_progress and mine_group_fans_checkbox never run.
    missingId: {
      id = R.id.fans_club_living_state;
      LivingStateLayout livingStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (livingStateLayout == null) {
        break missingId;
      }

      id = R.id.fans_club_name;
      UserNameAndGenderTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.fans_club_tv_join_time;
      TextView joinTimeText = ViewBindings.findChildViewById(rootView, id);
      if (joinTimeText == null) {
        break missingId;
      }

      id = R.id.fans_img_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.mine_fans_club_img_level;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.mine_fans_club_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mine_fans_club_tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.mine_group_fans_checkbox;
      ImageView checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root passed in to be a
      // LinearLayout, or it throws ClassCastException.
      return new FansClubDetailBinding((LinearLayout) rootView, livingStateLayout, nameView,
          joinTimeText, avatarImage, levelImage, progressBar, progressText, checkboxImage);
    }
    // Resolves the failing id to its resource name so the exception names the missing view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
