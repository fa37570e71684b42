/*
 * Binds the main page layout: a FrameLayout root with five McNavigationTab children and a
 * ViewPager2. The one-argument inflate delegates to the three-argument form with no parent. That
 * form inflates the layout resource, optionally attaches it, and calls bind. bind resolves all six
 * children by id in a fixed order, and any absent one aborts with an exception. The resulting
 * fields are final, so they keep pointing at the same views for the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.main.R;
import com.valsafen.main.widget.McNavigationTab;

/**
 * {@link ViewBinding} 自动生成的主页绑定类。
 */
public final class MainPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final McNavigationTab tabCall;

  @NonNull
  public final McNavigationTab tabMessage;

  @NonNull
  public final McNavigationTab tabMine;

  @NonNull
  public final McNavigationTab tabMoment;

  @NonNull
  public final McNavigationTab tabRoom;

  @NonNull
  public final ViewPager2 vp;

  private MainPageBinding(@NonNull FrameLayout rootView, @NonNull McNavigationTab tabCall,
      @NonNull McNavigationTab tabMessage, @NonNull McNavigationTab tabMine,
      @NonNull McNavigationTab tabMoment, @NonNull McNavigationTab tabRoom,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tabCall = tabCall;
    this.tabMessage = tabMessage;
    this.tabMine = tabMine;
    this.tabMoment = tabMoment;
    this.tabRoom = tabRoom;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers that place the root themselves, for example as an activity content
    // view. With no parent, the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBinding bind(@NonNull View rootView) {
    // id 记录最后查找的视图，缺失时用于报错。
    int id;
    // Tabs are looked up as call, message, mine, moment, room and then the pager. A null from any
    // lookup breaks out with id still set to that lookup, so the exception names exactly that
    // view. For example, if only the pager is missing, all five tabs are found and the message
    // carries the pager's resource name.
    missingId: {
      id = R.id.main_tab_call;
      McNavigationTab tabCall = ViewBindings.findChildViewById(rootView, id);
      if (tabCall == null) {
        break missingId;
      }

      id = R.id.main_tab_message;
      McNavigationTab tabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      id = R.id.main_tab_mine;
      McNavigationTab tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.main_tab_moment;
      McNavigationTab tabMoment = ViewBindings.findChildViewById(rootView, id);
      if (tabMoment == null) {
        break missingId;
      }

      id = R.id.main_tab_room;
      McNavigationTab tabRoom = ViewBindings.findChildViewById(rootView, id);
      if (tabRoom == null) {
        break missingId;
      }

      id = R.id.main_vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException at
      // this line.
      return new MainPageBinding((FrameLayout) rootView, tabCall, tabMessage, tabMine, tabMoment,
          tabRoom, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
