/*
 * Binds the label rank list screen under a RelativeLayout root. Inflate builds the
 * mine_activity_personal_label_rank_list layout, and bind finds seven required children and stores
 * them in final fields. They are two RecyclerViews, two plain views, an AppCompatImageView, a
 * title layout and a save text.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class PersonalLabelRankListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, as is topEmpty, so any view class with these ids passes the lookup.
   */
  @NonNull
  public final View bottomEmpty;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final RelativeLayout rlTitleInfo;

  /**
   * rvBottom and rvTop are only located; nothing in this class gives them adapters or layout
   * managers.
   */
  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final View topEmpty;

  @NonNull
  public final TextView tvSave;

  public PersonalLabelRankListBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomEmpty, @NonNull AppCompatImageView ivLeft,
      @NonNull RelativeLayout rlTitleInfo, @NonNull RecyclerView rvBottom,
      @NonNull RecyclerView rvTop, @NonNull View topEmpty, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.bottomEmpty = bottomEmpty;
    this.ivLeft = ivLeft;
    this.rlTitleInfo = rlTitleInfo;
    this.rvBottom = rvBottom;
    this.rvTop = rvTop;
    this.topEmpty = topEmpty;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLabelRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLabelRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind. Attaching happens
    // below only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_personal_label_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLabelRankListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups go alphabetically by field name, from bottom_empty to tv_save. The first null result
    // breaks out with id naming that lookup, so a layout missing both rv_top and tv_save reports
    // rv_top.
    missingId: {
      id = R.id.bottom_empty;
      View bottomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmpty == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rl_title_info;
      RelativeLayout rlTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleInfo == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.top_empty;
      View topEmpty = ViewBindings.findChildViewById(rootView, id);
      if (topEmpty == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all seven lookups succeed; any other root type
      // throws ClassCastException here.
      return new PersonalLabelRankListBinding((RelativeLayout) rootView, bottomEmpty, ivLeft,
          rlTitleInfo, rvBottom, rvTop, topEmpty, tvSave);
    }
    // The numeric id becomes its package:type/entry resource name for the message, and no binding
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
