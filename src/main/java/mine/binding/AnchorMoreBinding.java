/*
 * Binds the LinearLayout root of R.layout.mine_activity_anchor_cneter_more to its three
 * RelativeLayout children and one TextView. inflate creates the tree and hands it to bind. bind
 * resolves the four ids in order and either builds the binding from them or throws, naming the
 * first missing one.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class AnchorMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mineRlLiveCallRecord;

  @NonNull
  public final RelativeLayout mineRlLiveLeaveAgency;

  @NonNull
  public final RelativeLayout mineRlLiveTransAgency;

  @NonNull
  public final TextView mineTvContact;

  /**
   * Parameter order matches bind's call; three arguments share the RelativeLayout type, so
   * swapping two still compiles yet wires the wrong view.
   */
  public AnchorMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mineRlLiveCallRecord, @NonNull RelativeLayout mineRlLiveLeaveAgency,
      @NonNull RelativeLayout mineRlLiveTransAgency, @NonNull TextView mineTvContact) {
    this.rootView = rootView;
    this.mineRlLiveCallRecord = mineRlLiveCallRecord;
    this.mineRlLiveLeaveAgency = mineRlLiveLeaveAgency;
    this.mineRlLiveTransAgency = mineRlLiveTransAgency;
    this.mineTvContact = mineTvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.mine_activity_anchor_cneter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the view being searched, so when mine_rl_live_leave_agency is absent, the
    // break leaves that id for the message even though mine_rl_live_call_record was found.
    missingId: {
      id = R.id.mine_rl_live_call_record;
      RelativeLayout mineRlLiveCallRecord = ViewBindings.findChildViewById(rootView, id);
      if (mineRlLiveCallRecord == null) {
        break missingId;
      }

      id = R.id.mine_rl_live_leave_agency;
      RelativeLayout mineRlLiveLeaveAgency = ViewBindings.findChildViewById(rootView, id);
      if (mineRlLiveLeaveAgency == null) {
        break missingId;
      }

      id = R.id.mine_rl_live_trans_agency;
      RelativeLayout mineRlLiveTransAgency = ViewBindings.findChildViewById(rootView, id);
      if (mineRlLiveTransAgency == null) {
        break missingId;
      }

      id = R.id.mine_tv_contact;
      TextView mineTvContact = ViewBindings.findChildViewById(rootView, id);
      if (mineTvContact == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException even
      // after all four children were found.
      return new AnchorMoreBinding((LinearLayout) rootView, mineRlLiveCallRecord,
          mineRlLiveLeaveAgency, mineRlLiveTransAgency, mineTvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
