/*
 * Binds the more-tools panel layout, a LinearLayout root, to its first tool row, its game and more
 * RecyclerViews, and its title text. inflate builds the view with parent used only for layout
 * params, adds it to parent when asked, then calls bind. bind fetches the four children in order
 * and throws a NullPointerException naming the first one missing.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveToolMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolLine1;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final RecyclerView moreList;

  @NonNull
  public final TextView titleText;

  public LiveToolMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolLine1,
      @NonNull RecyclerView gameList, @NonNull RecyclerView moreList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolLine1 = toolLine1;
    this.gameList = gameList;
    this.moreList = moreList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveToolMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the check below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_liveroom_more_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveToolMoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // id is reassigned before each lookup so that, after a break, it holds the id that came back
    // null; for example, a missing title leaves id at R.id.room_tv_title after the first three
    // lookups succeed.
    missingId: {
      id = R.id.live_ll_tool_line1;
      LinearLayout toolLine1 = ViewBindings.findChildViewById(rootView, id);
      if (toolLine1 == null) {
        break missingId;
      }

      id = R.id.live_rv_tool_game;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.live_rv_tool_more;
      RecyclerView moreList = ViewBindings.findChildViewById(rootView, id);
      if (moreList == null) {
        break missingId;
      }

      id = R.id.room_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only when all four lookups found a view; the root must be a LinearLayout for this
      // cast.
      return new LiveToolMoreBinding((LinearLayout) rootView, toolLine1, gameList, moreList,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
