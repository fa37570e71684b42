/*
 * Wraps the inflated admin-list layout, whose root must be a LinearLayout, and exposes its add
 * image, back image and recycler view as final fields. Callers either inflate the layout through
 * one of the inflate overloads or hand an existing view to bind. Both routes end in bind, which
 * looks up every child by ID and builds the instance only when all are found. A missing child
 * stops construction with a NullPointerException naming that ID, so a binding returned by bind
 * never holds a null field.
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

/**
 * ViewBinding for R.layout.room_activity_admin_list.
 */
public final class AdminListActivityBinding implements ViewBinding {
  /**
   * The same view the layout was inflated into; getRoot returns it, and bind obtains it by casting
   * the passed view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAdminList;

  public AdminListActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAdminList) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.ivBack = ivBack;
    this.rvAdminList = rvAdminList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_activity_admin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminListActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block so that its ID can be reported.
    int id;
    missingId: {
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

      id = R.id.rv_admin_list;
      RecyclerView rvAdminList = ViewBindings.findChildViewById(rootView, id);
      if (rvAdminList == null) {
        break missingId;
      }

      return new AdminListActivityBinding((LinearLayout) rootView, imgAdd, ivBack, rvAdminList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
