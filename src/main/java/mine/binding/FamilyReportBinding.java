/*
 * Gives the report page typed access to its layout: an EditText, an ImageView, a LinearLayout, a
 * RecyclerView and two TextViews under a LinearLayout root. Both inflate paths finish in bind. A
 * layout that lacks one of the six IDs therefore fails as soon as the binding is made, not later
 * when a field is used. The constructor only stores its arguments and checks nothing.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

/**
 * Binds mine_activity_family_report. Field names follow the IDs in that layout, and bind sets
 * every field to a found view.
 */
public final class FamilyReportBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout.
   */
  public final LinearLayout rootView;

  /**
   * Must be an EditText in the layout, or bind fails with ClassCastException.
   */
  public final EditText liveEdtReportLiveReason;

  /**
   * Bound from live_iv_report_live_add_pic; the lookup accepts any ImageView subclass.
   */
  public final ImageView liveIvReportLiveAddPic;

  /**
   * Must be a LinearLayout in the layout, or the typed lookup throws.
   */
  public final LinearLayout liveLlReportLivePicContainer;

  /**
   * Bound from live_rv_report_live_type; the binding sets no adapter or layout manager on it.
   */
  public final RecyclerView liveRvReportLiveType;

  public final TextView liveTvReportLivePic;

  /**
   * Bound from the ID tv_mine_tv_report_submit.
   */
  public final TextView tvMineTvReportSubmit;

  /**
   * Stores the views as given without any check, so null arguments end up in the fields.
   */
  public FamilyReportBinding(LinearLayout rootView,
      EditText liveEdtReportLiveReason, ImageView liveIvReportLiveAddPic,
      LinearLayout liveLlReportLivePicContainer,
      RecyclerView liveRvReportLiveType, TextView liveTvReportLivePic,
      TextView tvMineTvReportSubmit) {
    this.rootView = rootView;
    this.liveEdtReportLiveReason = liveEdtReportLiveReason;
    this.liveIvReportLiveAddPic = liveIvReportLiveAddPic;
    this.liveLlReportLivePicContainer = liveLlReportLivePicContainer;
    this.liveRvReportLiveType = liveRvReportLiveType;
    this.liveTvReportLivePic = liveTvReportLivePic;
    this.tvMineTvReportSubmit = tvMineTvReportSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the same root on every call; the binding creates no views after bind.
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are dropped. Callers embedding this root
   * must supply layout params.
   */
  public static FamilyReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FamilyReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, because that would return the parent and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.mine_activity_family_report, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FamilyReportBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The six IDs are checked in order, and the first absent one ends the search.
    missingId: {
      // Found views are held as locals until all six exist, so nothing is stored when a lookup
      // fails.
      id = R.id.live_edt_report_live_reason;
      EditText liveEdtReportLiveReason = ViewBindings.findChildViewById(rootView, id);
      if (liveEdtReportLiveReason == null) {
        break missingId;
      }

      id = R.id.live_iv_report_live_add_pic;
      ImageView liveIvReportLiveAddPic = ViewBindings.findChildViewById(rootView, id);
      if (liveIvReportLiveAddPic == null) {
        break missingId;
      }

      id = R.id.live_ll_report_live_pic_container;
      LinearLayout liveLlReportLivePicContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveLlReportLivePicContainer == null) {
        break missingId;
      }

      id = R.id.live_rv_report_live_type;
      // Lookups search below the root, so an ID set on the root view itself is not found.
      RecyclerView liveRvReportLiveType = ViewBindings.findChildViewById(rootView, id);
      if (liveRvReportLiveType == null) {
        break missingId;
      }

      id = R.id.live_tv_report_live_pic;
      TextView liveTvReportLivePic = ViewBindings.findChildViewById(rootView, id);
      if (liveTvReportLivePic == null) {
        break missingId;
      }

      id = R.id.tv_mine_tv_report_submit;
      TextView tvMineTvReportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTvReportSubmit == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new FamilyReportBinding((LinearLayout) rootView, liveEdtReportLiveReason,
          liveIvReportLiveAddPic, liveLlReportLivePicContainer, liveRvReportLiveType,
          liveTvReportLivePic, tvMineTvReportSubmit);
    }
    // Looks up the readable name of the ID that was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when live_rv_report_live_type is absent, three lookups pass, id holds that ID, and
    // the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
