/*
 * Binds an EditText, a RecyclerView and a TextView from the red packet user selection dialog
 * layout, R.layout.live_dialog_red_packet_select_user, whose root is a LinearLayout. inflate
 * builds the tree and calls bind. bind resolves the three children by id in that order, returns a
 * binding holding all of them, or throws with the name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RedPacketSelectUserDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText liveEtContent;

  /**
   * The RecyclerView is only looked up here. This binding sets neither an adapter nor a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView liveRvAudiencesAll;

  @NonNull
  public final TextView liveTvSearch;

  public RedPacketSelectUserDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText liveEtContent, @NonNull RecyclerView liveRvAudiencesAll,
      @NonNull TextView liveTvSearch) {
    this.rootView = rootView;
    this.liveEtContent = liveEtContent;
    this.liveRvAudiencesAll = liveRvAudiencesAll;
    this.liveTvSearch = liveTvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketSelectUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent supplying the layout params. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_dialog_red_packet_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketSelectUserDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.live_et_content;
      EditText liveEtContent = ViewBindings.findChildViewById(rootView, id);
      if (liveEtContent == null) {
        break missingId;
      }

      // If the EditText lookup has already failed, this line is never reached, so only one missing
      // id is ever reported.
      id = R.id.live_rv_audiences_all;
      RecyclerView liveRvAudiencesAll = ViewBindings.findChildViewById(rootView, id);
      if (liveRvAudiencesAll == null) {
        break missingId;
      }

      id = R.id.live_tv_search;
      TextView liveTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new RedPacketSelectUserDialogBinding((LinearLayout) rootView, liveEtContent,
          liveRvAudiencesAll, liveTvSearch);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
