/*
 * Binds the mine_activity_edit_text_user_info layout's EditText, ImageView and four TextViews to
 * public final fields under a LinearLayout root. The single-argument inflate forwards to the
 * three-argument form with no parent; that form inflates the layout, optionally attaches it, and
 * hands the root to bind. bind resolves six children by id in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class EditTextUserInfoBinding implements ViewBinding {
  /**
   * Holds bind's argument cast to LinearLayout; the inflated root element must be of that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText mineEditInfo;

  @NonNull
  public final ImageView mineIvBack;

  @NonNull
  public final TextView mineTextNum;

  @NonNull
  public final TextView mineTextTotalNum;

  @NonNull
  public final TextView mineTvSave;

  @NonNull
  public final TextView mineTvTitle;

  public EditTextUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText mineEditInfo,
      @NonNull ImageView mineIvBack, @NonNull TextView mineTextNum,
      @NonNull TextView mineTextTotalNum, @NonNull TextView mineTvSave,
      @NonNull TextView mineTvTitle) {
    this.rootView = rootView;
    this.mineEditInfo = mineEditInfo;
    this.mineIvBack = mineIvBack;
    this.mineTextNum = mineTextNum;
    this.mineTextTotalNum = mineTextTotalNum;
    this.mineTvSave = mineTvSave;
    this.mineTvTitle = mineTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so the root's
    // layout_ attributes have no effect until it is added to a container; false also keeps the
    // addView branch away from the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.mine_activity_edit_text_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mine_edit_info;
      EditText mineEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineEditInfo == null) {
        break missingId;
      }

      id = R.id.mine_iv_back;
      ImageView mineIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mineIvBack == null) {
        break missingId;
      }

      // Example: when mine_edit_info and mine_iv_back are present but this view is not, id equals
      // mine_text_num at the break and the message names it.
      id = R.id.mine_text_num;
      TextView mineTextNum = ViewBindings.findChildViewById(rootView, id);
      if (mineTextNum == null) {
        break missingId;
      }

      id = R.id.mine_text_total_num;
      TextView mineTextTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (mineTextTotalNum == null) {
        break missingId;
      }

      id = R.id.mine_tv_save;
      TextView mineTvSave = ViewBindings.findChildViewById(rootView, id);
      if (mineTvSave == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView mineTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvTitle == null) {
        break missingId;
      }

      return new EditTextUserInfoBinding((LinearLayout) rootView, mineEditInfo, mineIvBack,
          mineTextNum, mineTextTotalNum, mineTvSave, mineTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
