/*
 * Binds the header layout call_layout_tab_header, whose LinearLayout root holds three
 * CallTopUserView children kept in fields topUser1 to topUser3 in lookup order. A one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates the tree and
 * passes it to bind, which checks each child before building the binding. If one is absent, no
 * binding is created.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.call.R;
import com.ixsafen.call.widget.CallTopUserView;

public final class CallTabHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CallTopUserView topUser1;

  @NonNull
  public final CallTopUserView topUser2;

  @NonNull
  public final CallTopUserView topUser3;

  public CallTabHeaderBinding(@NonNull LinearLayout rootView, @NonNull CallTopUserView topUser1,
      @NonNull CallTopUserView topUser2, @NonNull CallTopUserView topUser3) {
    this.rootView = rootView;
    this.topUser1 = topUser1;
    this.topUser2 = topUser2;
    this.topUser3 = topUser3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and with attachToParent
    // false it stays detached; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_layout_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallTabHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.call_fl_user_top1;
      CallTopUserView topUser1 = ViewBindings.findChildViewById(rootView, id);
      if (topUser1 == null) {
        break missingId;
      }

      id = R.id.call_fl_user_top2;
      CallTopUserView topUser2 = ViewBindings.findChildViewById(rootView, id);
      if (topUser2 == null) {
        break missingId;
      }

      id = R.id.call_fl_user_top3;
      CallTopUserView topUser3 = ViewBindings.findChildViewById(rootView, id);
      if (topUser3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree whose root is another class throws
      // ClassCastException instead of returning a binding.
      return new CallTabHeaderBinding((LinearLayout) rootView, topUser1, topUser2, topUser3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
