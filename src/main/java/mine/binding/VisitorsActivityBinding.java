/*
 * Binds the visitors screen: a LinearLayout root with back and stealth images, a title bar
 * FrameLayout, a TabLayout and a ViewPager2. inflate passes the inflated top view to bind. bind
 * resolves the five children in order and builds the holder, or throws a NullPointerException
 * naming the first id it could not find. The back, title bar, tab and pager ids are the same ones
 * the wallet holder looks up.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.mine.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("CanBeFinal")
public final class VisitorsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView stealth;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public VisitorsActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView stealth, @NonNull FrameLayout titleBarLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.stealth = stealth;
    this.titleBarLayout = titleBarLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's top view, which bind needs; the manual
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.mine_activity_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorsActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that after a break it names the missing view. For example, a
    // layout without mine_iv_stealth fails on the second lookup with id equal to
    // R.id.mine_iv_stealth.
    missingId: {
      id = R.id.mine_iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mine_iv_stealth;
      ImageView stealth = ViewBindings.findChildViewById(rootView, id);
      if (stealth == null) {
        break missingId;
      }

      id = R.id.mine_layout_title_bar;
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new VisitorsActivityBinding((LinearLayout) rootView, back, stealth, titleBarLayout,
          tabLayout, viewPager);
    }
    // Resolves the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
