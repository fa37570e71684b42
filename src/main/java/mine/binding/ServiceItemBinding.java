/*
 * Holds the RelativeLayout root of R.layout.mine_item_service together with two ImageViews and
 * four TextViews found inside it. Only the three-argument inflate is offered, so callers always
 * state the parent and whether to attach. It inflates the tree and passes it to bind, which checks
 * six ids in order and either builds the binding or throws naming the first one missing.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView mineIvServiceAvatar;

  @NonNull
  public final ImageView mineIvServiceContact;

  /**
   * Typed TextView despite the mineIv prefix; the layout must use a TextView for this id or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView mineIvServiceId;

  @NonNull
  public final TextView mineIvServiceLanguage;

  @NonNull
  public final TextView mineIvServiceNickname;

  @NonNull
  public final TextView mineTvServiceTime;

  /**
   * Values are stored unchecked; bind has already found each one, so direct callers carry that
   * duty.
   */
  public ServiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mineIvServiceAvatar, @NonNull ImageView mineIvServiceContact,
      @NonNull TextView mineIvServiceId, @NonNull TextView mineIvServiceLanguage,
      @NonNull TextView mineIvServiceNickname, @NonNull TextView mineTvServiceTime) {
    this.rootView = rootView;
    this.mineIvServiceAvatar = mineIvServiceAvatar;
    this.mineIvServiceContact = mineIvServiceContact;
    this.mineIvServiceId = mineIvServiceId;
    this.mineIvServiceLanguage = mineIvServiceLanguage;
    this.mineIvServiceNickname = mineIvServiceNickname;
    this.mineTvServiceTime = mineTvServiceTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only provides LayoutParams and the caller adds the
    // view itself; true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.mine_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break carries the failing view's id; if
    // mine_iv_service_avatar is missing, no later id is checked.
    missingId: {
      id = R.id.mine_iv_service_avatar;
      ImageView mineIvServiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvServiceAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_service_contact;
      ImageView mineIvServiceContact = ViewBindings.findChildViewById(rootView, id);
      if (mineIvServiceContact == null) {
        break missingId;
      }

      id = R.id.mine_iv_service_id;
      TextView mineIvServiceId = ViewBindings.findChildViewById(rootView, id);
      if (mineIvServiceId == null) {
        break missingId;
      }

      id = R.id.mine_iv_service_language;
      TextView mineIvServiceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (mineIvServiceLanguage == null) {
        break missingId;
      }

      id = R.id.mine_iv_service_nickname;
      TextView mineIvServiceNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineIvServiceNickname == null) {
        break missingId;
      }

      id = R.id.mine_tv_service_time;
      TextView mineTvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (mineTvServiceTime == null) {
        break missingId;
      }

      // Only reached with all six views present; the root must itself be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ServiceItemBinding((RelativeLayout) rootView, mineIvServiceAvatar,
          mineIvServiceContact, mineIvServiceId, mineIvServiceLanguage, mineIvServiceNickname,
          mineTvServiceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
