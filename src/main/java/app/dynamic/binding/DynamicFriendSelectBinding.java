/*
 * Binds the five required child views of activity_dynamic_friend_select, under a LinearLayout
 * root, to final fields. inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up the ids in order and builds the object only when all are found;
 * the first missing id becomes a NullPointerException naming that resource.
 */
package app.dynamic.binding;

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

public final class DynamicFriendSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the arguments without checks; bind is the path that ensures each one was found before
   * calling this.
   */
  public DynamicFriendSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout, @NonNull EditText etContent,
      @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFriendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFriendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts to
    // LinearLayout; parent only lends LayoutParams.
    View root = inflater.inflate(R.layout.activity_dynamic_friend_select, parent, false);
    // A true flag combined with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFriendSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return below, so the code after this block runs only when a lookup
    // returned null, with id naming that lookup.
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

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and only then throws
      // ClassCastException here.
      return new DynamicFriendSelectBinding((LinearLayout) rootView, commonRecyclerview,
          commonSmartRefreshLayout, etContent, tvCancel, tvSubmit);
    }
    // For example, if tv_cancel is absent, id still holds R.id.tv_cancel, tv_submit is never
    // looked up, and the message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
