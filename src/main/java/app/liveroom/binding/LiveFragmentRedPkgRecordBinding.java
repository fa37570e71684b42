/*
 * Exposes the live_fragment_red_pkg_record layout: a FrameLayout root containing a
 * SmartRefreshLayout, an avatar ImageView and a coin LinearLayout. It also holds coin, diamond and
 * nickname TextViews and a record RecyclerView. bind resolves the seven children in sequence and
 * passes them to the constructor, whose parameter order differs from the field order. Any absent
 * child ends the sequence with a NullPointerException naming it.
 */
package app.liveroom.binding;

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

import com.valsafen.liveroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LiveFragmentRedPkgRecordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * refreshLayout comes second, ahead of avatar. The three TextView parameters coinText,
   * diamondText and nicknameText sit together, so reordering among them compiles unnoticed.
   */
  public LiveFragmentRedPkgRecordBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView avatar,
      @NonNull LinearLayout coinLayout, @NonNull TextView coinText, @NonNull TextView diamondText,
      @NonNull TextView nicknameText, @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coinLayout = coinLayout;
    this.coinText = coinText;
    this.diamondText = diamondText;
    this.nicknameText = nicknameText;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentRedPkgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself. With true it
    // would return parent instead, and bind's FrameLayout cast and lookups would act on the wrong
    // view.
    View root = inflater.inflate(R.layout.live_fragment_red_pkg_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentRedPkgRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup is typed by its assignment target. A view with this id but a different
      // class throws ClassCastException here instead of yielding null.
      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.live_iv_red_packet_record_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.live_ll_coin;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.live_tv_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.live_tv_diamond;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.live_tv_red_packet_record_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      return new LiveFragmentRedPkgRecordBinding((FrameLayout) rootView, refreshLayout, avatar,
          coinLayout, coinText, diamondText, nicknameText, recordList);
    }
    // For example, if the first six lookups succeed and rv_record is absent, id holds
    // R.id.rv_record and the message ends with its id/rv_record resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
