/*
 * Binds the room_activity_blacklist layout, a LinearLayout root with a SmartRefreshLayout, two
 * ImageViews and a RecyclerView. A one-argument inflate covers use without a parent and forwards
 * to the three-argument form. Both end in bind, which finds the four children by id and throws a
 * NullPointerException naming the first one missing.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RoomActivityBlacklistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvBlacklist;

  public RoomActivityBlacklistBinding(@NonNull LinearLayout root,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView imgAdd,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvBlacklist) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.imgAdd = imgAdd;
    this.ivBack = ivBack;
    this.rvBlacklist = rvBlacklist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached
    // anywhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent generate layout parameters while the
    // returned view stays the layout root. Attaching is done separately, so bind always receives
    // that root.
    View root = inflater.inflate(R.layout.room_activity_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomActivityBlacklistBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The refresh layout is looked up first. If it is absent, the exception names
    // common_smart_refresh_layout and the other three ids are never checked.
    missingId: {
      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_blacklist;
      RecyclerView rvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rvBlacklist == null) {
        break missingId;
      }

      return new RoomActivityBlacklistBinding((LinearLayout) rootView, refreshLayout, imgAdd,
          ivBack, rvBlacklist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
