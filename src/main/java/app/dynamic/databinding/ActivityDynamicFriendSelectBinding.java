/*
 * View binding for the activity_dynamic_friend_select layout, whose root is a LinearLayout:
 * inflate builds the view tree and passes it to bind, which finds five required children by id and
 * stores them in final fields. Lookups run in a fixed order and stop at the first missing id. That
 * id is reported by its resource name in a NullPointerException.
 */
package app.dynamic.databinding;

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

import com.ixsafen.dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDynamicFriendSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from their ids: recyclerView is common_recyclerview, refreshLayout is
   * common_smart_refresh_layout, contentInput is et_content, cancelButton is tv_cancel and
   * submitButton is tv_submit.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView submitButton;

  private ActivityDynamicFriendSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EditText contentInput, @NonNull TextView cancelButton,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.contentInput = contentInput;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicFriendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicFriendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root stays the layout's own root; attaching is then done
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_friend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicFriendSelectBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null; for example, if tv_cancel
    // is absent, the message names it and tv_submit is never checked.
    int id;
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityDynamicFriendSelectBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, contentInput, cancelButton, submitButton);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
