/*
 * Binds the red packet record screen: a FrameLayout root with a back image, two text views and a
 * ViewPager2. Either inflate overload builds the tree and hands it to bind. bind resolves the four
 * children in order and returns the binding, or throws naming the first absent id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.liveroom.R;

public final class RedPacketRecordBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView ivBack;

  public final TextView liveTvIGet;

  public final TextView liveTvIPut;

  /**
   * The field is typed as AndroidX ViewPager2, so ViewPager2's API applies; for example,
   * setAdapter takes a RecyclerView.Adapter.
   */
  public final ViewPager2 mineViewPager2;

  public RedPacketRecordBinding(FrameLayout root, ImageView ivBack,
      TextView liveTvIGet, TextView liveTvIPut,
      ViewPager2 mineViewPager2) {
    this.root = root;
    this.ivBack = ivBack;
    this.liveTvIGet = liveTvIGet;
    this.liveTvIPut = liveTvIPut;
    this.mineViewPager2 = mineViewPager2;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the root element's layout_ attributes yield no LayoutParams and nothing is
   * attached. This form suits a screen that sets the root as its whole content.
   */
  public static RedPacketRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so the returned view is the layout root, then added only when
   * asked. A true attachToParent needs a non-null parent.
   */
  public static RedPacketRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_activity_red_packet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RedPacketRecordBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported.
    int id;
    // A break here leaves id holding the lookup that failed. Falling through to the return means
    // all four lookups succeeded.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.live_tv_i_get;
      TextView liveTvIGet = ViewBindings.findChildViewById(rootView, id);
      if (liveTvIGet == null) {
        break missingId;
      }

      id = R.id.live_tv_i_put;
      TextView liveTvIPut = ViewBindings.findChildViewById(rootView, id);
      if (liveTvIPut == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 mineViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mineViewPager2 == null) {
        break missingId;
      }

      return new RedPacketRecordBinding((FrameLayout) rootView, ivBack, liveTvIGet, liveTvIPut,
          mineViewPager2);
    }
    // If mine_view_pager2 is the only absent child, the three earlier lookups pass and this step
    // names mine_view_pager2 in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
