/*
 * Binds the layout R.layout.mine_activity_family_admin_set to typed fields. The one-argument
 * inflate delegates with no parent and no attachment. The three-argument form inflates the tree
 * and calls bind, which resolves a RecyclerView, a SmartRefreshLayout, an EditText and two
 * TextViews under a LinearLayout root. A missing child stops binding with a NullPointerException
 * naming its id, and a root of another class fails the cast with ClassCastException.
 */
package mine.binding;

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

import com.valsafen.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FamilyAdminSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final TextView mineEtSearchCancel;

  @NonNull
  public final EditText mineEtSearchContent;

  @NonNull
  public final TextView mineTvConfirm;

  public FamilyAdminSetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout, @NonNull TextView mineEtSearchCancel,
      @NonNull EditText mineEtSearchContent, @NonNull TextView mineTvConfirm) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.mineEtSearchCancel = mineEtSearchCancel;
    this.mineEtSearchContent = mineEtSearchContent;
    this.mineTvConfirm = mineTvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyAdminSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout parameters from, so the
    // root receives none until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyAdminSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_family_admin_set, parent, false);
    if (attachToParent) {
      // The view is added only after inflation so the same root is returned whether or not it is
      // attached. A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAdminSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_recyclerview;
      // Ids carrying the common_ prefix are still looked up under this root only. A view outside
      // the inflated tree is never found and counts as missing.
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_smart_refresh_layout;
      // SmartRefreshLayout comes from an external library. The declared local type decides the
      // runtime cast applied to the found view.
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

      id = R.id.mine_tv_confirm;
      TextView mineTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mineTvConfirm == null) {
        break missingId;
      }

      // Control reaches this call only after all five lookups return non-null views.
      return new FamilyAdminSetBinding((LinearLayout) rootView, commonRecyclerview,
          commonSmartRefreshLayout, mineEtSearchCancel, mineEtSearchContent, mineTvConfirm);
    }
    // The message reports the first id, in lookup order, that returned null; later ids are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
