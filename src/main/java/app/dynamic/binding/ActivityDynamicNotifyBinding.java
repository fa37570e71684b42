/*
 * Holds typed references to the views of the activity_dynamic_notify layout, so callers do not
 * repeat id lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up each required child by id, wraps the input section in its own RoomInputBinding, and
 * builds the instance through the constructor. Every field is final and set once, so an instance
 * stays tied to the one view tree it was bound to. A missing child makes bind throw instead of
 * returning a partial binding.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDynamicNotifyBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts whatever view it receives to
   * FrameLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFilterStatus;

  /**
   * Binding for the nested input section. It is built from the view found under
   * ll_dynamic_notify_input, not from a view stored directly in this class.
   */
  @NonNull
  public final RoomInputBinding dynamicNotifyInput;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final TextView tvTitle;

  public ActivityDynamicNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commonRecyclerview,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout, @NonNull ImageView imgBack,
      @NonNull ImageView imgFilterStatus, @NonNull RoomInputBinding dynamicNotifyInput,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView recyclerFilter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.imgBack = imgBack;
    this.imgFilterStatus = imgFilterStatus;
    this.dynamicNotifyInput = dynamicNotifyInput;
    this.llFilter = llFilter;
    this.recyclerFilter = recyclerFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by hand afterwards. The
    // parent is still passed so the inflater can build matching layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_dynamic_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicNotifyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id holds the first missing view. For
    // example, if img_back is absent, the two earlier lookups pass, id is left at R.id.img_back,
    // and the message ends in id/img_back.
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_filter_status;
      ImageView imgFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterStatus == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_notify_input;
      View llDynamicNotifyInput = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicNotifyInput == null) {
        break missingId;
      }
      RoomInputBinding dynamicNotifyInput = RoomInputBinding.bind(llDynamicNotifyInput);

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDynamicNotifyBinding((FrameLayout) rootView, commonRecyclerview,
          commonSmartRefreshLayout, imgBack, imgFilterStatus, dynamicNotifyInput, llFilter,
          recyclerFilter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
