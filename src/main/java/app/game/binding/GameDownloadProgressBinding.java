/*
 * Binds the game download progress dialog layout. It exposes the seek bar, the progress text and
 * the loading image. inflate loads the layout unattached, optionally adds it to the given parent,
 * and hands it to bind. bind resolves the three child views in order and wraps them with the root
 * frame. Only the three-argument inflate exists here, so callers must always pass a parent choice.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.game.R;

/**
 * 游戏下载进度dialog
 */
public final class GameDownloadProgressBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SeekBar gameDownloadProgress;

  @NonNull
  public final TextView gameDownloadProgressTv;

  @NonNull
  public final ImageView gameLoadingIv;

  public GameDownloadProgressBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar gameDownloadProgress, @NonNull TextView gameDownloadProgressTv,
      @NonNull ImageView gameLoadingIv) {
    this.rootView = rootView;
    this.gameDownloadProgress = gameDownloadProgress;
    this.gameDownloadProgressTv = gameDownloadProgressTv;
    this.gameLoadingIv = gameLoadingIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps parent-derived layout params.
    // attachToParent true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.businessbase_dialog_game_download_progress_game_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order, and the first miss breaks out with id still set to it. So if
    // only game_loading_iv is absent, the error names that ID even though the seek bar and text
    // were found.
    missingId: {
      id = R.id.game_download_progress;
      SeekBar gameDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (gameDownloadProgress == null) {
        break missingId;
      }

      id = R.id.game_download_progress_tv;
      TextView gameDownloadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (gameDownloadProgressTv == null) {
        break missingId;
      }

      id = R.id.game_loading_iv;
      ImageView gameLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (gameLoadingIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after all
      // three lookups succeed.
      return new GameDownloadProgressBinding((FrameLayout) rootView, gameDownloadProgress,
          gameDownloadProgressTv, gameLoadingIv);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
