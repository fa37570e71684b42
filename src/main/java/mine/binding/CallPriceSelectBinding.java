/*
 * Resolves the views of the mine_dialog_call_price_select layout (a LinearLayout root holding an
 * ImageView, a FrameLayout, six TextViews and two plain Views) into public final fields. inflate
 * produces the view tree and passes the root to bind. bind checks ten child ids in alphabetical
 * order of their names and builds the binding only when every one is found. A missing view ends
 * bind with a NullPointerException that carries that view's resource name, so a partly filled
 * binding is never returned. getRoot returns the LinearLayout root.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class CallPriceSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class carrying base_view_dialog_ver satisfies bind; only
   * its presence is checked.
   */
  @NonNull
  public final View baseViewDialogVer;

  @NonNull
  public final FrameLayout mineFlSelectPrice;

  @NonNull
  public final ImageView mineIvSelectAvatar;

  @NonNull
  public final TextView mineTvSelectCancel;

  @NonNull
  public final TextView mineTvSelectConfirm;

  @NonNull
  public final TextView mineTvSelectLevel;

  @NonNull
  public final TextView mineTvSelectNickname;

  @NonNull
  public final TextView mineTvSelectPrice;

  @NonNull
  public final TextView mineTvSelectUid;

  /**
   * Also a plain View: bind requires that mine_view_price_divider exists but assumes no subclass.
   */
  @NonNull
  public final View mineViewPriceDivider;

  /**
   * Parameters follow bind's lookup order. Several share the TextView type, so swapping two of
   * them still compiles but wires the wrong views into the fields.
   */
  public CallPriceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull View baseViewDialogVer,
      @NonNull FrameLayout mineFlSelectPrice, @NonNull ImageView mineIvSelectAvatar,
      @NonNull TextView mineTvSelectCancel, @NonNull TextView mineTvSelectConfirm,
      @NonNull TextView mineTvSelectLevel, @NonNull TextView mineTvSelectNickname,
      @NonNull TextView mineTvSelectPrice, @NonNull TextView mineTvSelectUid,
      @NonNull View mineViewPriceDivider) {
    this.rootView = rootView;
    this.baseViewDialogVer = baseViewDialogVer;
    this.mineFlSelectPrice = mineFlSelectPrice;
    this.mineIvSelectAvatar = mineIvSelectAvatar;
    this.mineTvSelectCancel = mineTvSelectCancel;
    this.mineTvSelectConfirm = mineTvSelectConfirm;
    this.mineTvSelectLevel = mineTvSelectLevel;
    this.mineTvSelectNickname = mineTvSelectNickname;
    this.mineTvSelectPrice = mineTvSelectPrice;
    this.mineTvSelectUid = mineTvSelectUid;
    this.mineViewPriceDivider = mineViewPriceDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPriceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself, which bind needs; parent, when given, still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.mine_dialog_call_price_select, parent, false);
    // parent must be non-null when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPriceSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base_view_dialog_ver;
      View baseViewDialogVer = ViewBindings.findChildViewById(rootView, id);
      if (baseViewDialogVer == null) {
        break missingId;
      }

      id = R.id.mine_fl_select_price;
      FrameLayout mineFlSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (mineFlSelectPrice == null) {
        break missingId;
      }

      id = R.id.mine_iv_select_avatar;
      ImageView mineIvSelectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvSelectAvatar == null) {
        break missingId;
      }

      id = R.id.mine_tv_select_cancel;
      TextView mineTvSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (mineTvSelectCancel == null) {
        break missingId;
      }

      id = R.id.mine_tv_select_confirm;
      TextView mineTvSelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mineTvSelectConfirm == null) {
        break missingId;
      }

      id = R.id.mine_tv_select_level;
      TextView mineTvSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (mineTvSelectLevel == null) {
        break missingId;
      }

      id = R.id.mine_tv_select_nickname;
      TextView mineTvSelectNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineTvSelectNickname == null) {
        break missingId;
      }

      // Example: with both mine_tv_select_price and mine_tv_select_uid absent, the break happens
      // here, so the message names only mine_tv_select_price and the uid lookup never runs.
      id = R.id.mine_tv_select_price;
      TextView mineTvSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (mineTvSelectPrice == null) {
        break missingId;
      }

      id = R.id.mine_tv_select_uid;
      TextView mineTvSelectUid = ViewBindings.findChildViewById(rootView, id);
      if (mineTvSelectUid == null) {
        break missingId;
      }

      id = R.id.mine_view_price_divider;
      View mineViewPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (mineViewPriceDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root element is not a LinearLayout.
      return new CallPriceSelectBinding((LinearLayout) rootView, baseViewDialogVer,
          mineFlSelectPrice, mineIvSelectAvatar, mineTvSelectCancel,
          mineTvSelectConfirm, mineTvSelectLevel, mineTvSelectNickname, mineTvSelectPrice,
          mineTvSelectUid, mineViewPriceDivider);
    }
    // getResourceName resolves id, which still holds the failed lookup's value, into a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
