/*
 * Binds the main_layout_tab_item layout: a FrameLayout root holding a tab icon ImageView and an
 * unread marker. inflate builds the tree and passes it to bind. bind finds both children by id and
 * returns an instance or throws naming the missing one.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  /**
   * Typed as plain View, so a child of any view class with the main_iv_unread id satisfies bind.
   */
  @NonNull
  public final View unreadDot;

  public TabItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView tabIcon,
      @NonNull View unreadDot) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.unreadDot = unreadDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root with parent's layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.main_iv_tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.main_iv_unread;
      View unreadDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new TabItemBinding((FrameLayout) rootView, tabIcon, unreadDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
