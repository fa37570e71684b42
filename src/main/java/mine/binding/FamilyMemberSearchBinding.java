/*
 * Binds the mine_activity_family_member_search layout, whose root is a LinearLayout holding a
 * RecyclerView, a SmartRefreshLayout, a TextView and an EditText. Either inflate overload ends in
 * bind, which resolves the four children in a fixed order and builds the binding from them, so
 * every field is non-null once construction succeeds through bind. A failed lookup stops at the
 * first absent ID and raises a NullPointerException carrying that resource name.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FamilyMemberSearchBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView commonRecyclerview;

  public final SmartRefreshLayout commonSmartRefreshLayout;

  public final TextView mineEtSearchCancel;

  public final EditText mineEtSearchContent;

  public FamilyMemberSearchBinding(LinearLayout rootView,
      RecyclerView commonRecyclerview,
      SmartRefreshLayout commonSmartRefreshLayout, TextView mineEtSearchCancel,
      EditText mineEtSearchContent) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.mineEtSearchCancel = mineEtSearchCancel;
    this.mineEtSearchContent = mineEtSearchContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent and never attaches, so the root gets no layout
   * params from a container and the caller must place getRoot() itself.
   */
  public static FamilyMemberSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FamilyMemberSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_family_member_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FamilyMemberSearchBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed;
    // with the recycler view present and the refresh layout absent, the message names
    // common_smart_refresh_layout.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mine_et_search_cancel;
      TextView mineEtSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (mineEtSearchCancel == null) {
        break missingId;
      }

      id = R.id.mine_et_search_content;
      EditText mineEtSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (mineEtSearchContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with a ClassCastException.
      return new FamilyMemberSearchBinding((LinearLayout) rootView, commonRecyclerview,
          commonSmartRefreshLayout, mineEtSearchCancel, mineEtSearchContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
