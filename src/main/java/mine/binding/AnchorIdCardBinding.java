/*
 * Gives typed, direct access to the views of the R.layout.mine_fragment_anchor_id_card tree
 * through public final fields, so callers skip repeated id lookups. Control runs from either
 * inflate overload into bind and then into the constructor. inflate builds the tree, and bind
 * looks up each required child by id and either builds the binding or throws, naming the first id
 * it could not find. Instances share no state; each one only points into the tree it was bound to.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

/**
 * All fields are final and set once, so a binding never follows a reinflated tree; call inflate or
 * bind again to get a new one.
 */
public final class AnchorIdCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etUserIdCard;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView mineIvFrontCamera;

  @NonNull
  public final ImageView mineIvFrontDelete;

  @NonNull
  public final ImageView mineIvIdCardFront;

  @NonNull
  public final ImageView mineIvIdCardReverse;

  @NonNull
  public final ImageView mineIvReverseCamera;

  @NonNull
  public final ImageView mineIvReverseDelete;

  @NonNull
  public final ImageView mineStepBaseline;

  @NonNull
  public final TextView mineTvConfirm;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserCounty;

  public AnchorIdCardBinding(@NonNull FrameLayout rootView, @NonNull EditText etUserIdCard,
      @NonNull EditText etUserName, @NonNull ImageView mineIvFrontCamera,
      @NonNull ImageView mineIvFrontDelete, @NonNull ImageView mineIvIdCardFront,
      @NonNull ImageView mineIvIdCardReverse, @NonNull ImageView mineIvReverseCamera,
      @NonNull ImageView mineIvReverseDelete, @NonNull ImageView mineStepBaseline,
      @NonNull TextView mineTvConfirm, @NonNull ScrollView scrollView,
      @NonNull TextView tvUserBirthday, @NonNull TextView tvUserCounty) {
    this.rootView = rootView;
    this.etUserIdCard = etUserIdCard;
    this.etUserName = etUserName;
    this.mineIvFrontCamera = mineIvFrontCamera;
    this.mineIvFrontDelete = mineIvFrontDelete;
    this.mineIvIdCardFront = mineIvIdCardFront;
    this.mineIvIdCardReverse = mineIvIdCardReverse;
    this.mineIvReverseCamera = mineIvReverseCamera;
    this.mineIvReverseDelete = mineIvReverseDelete;
    this.mineStepBaseline = mineStepBaseline;
    this.mineTvConfirm = mineTvConfirm;
    this.scrollView = scrollView;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserCounty = tvUserCounty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is left unattached for the
   * caller to place.
   */
  @NonNull
  public static AnchorIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the parent
    // without attaching it; attaching is done by hand below. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mine_fragment_anchor_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so if a view is missing, the exception leaves
    // the root attached.
    return bind(root);
  }

  @NonNull
  public static AnchorIdCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that failed, and
    // the check order decides which view is named. Example: et_user_id_card is found but
    // et_user_name is absent, so the second check breaks with id equal to R.id.et_user_name.
    missingId: {
      id = R.id.et_user_id_card;
      // The lookup covers views below rootView and casts the result to the declared type, so a
      // matching id on another view class throws ClassCastException instead of breaking out.
      EditText etUserIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etUserIdCard == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.mine_iv_front_camera;
      ImageView mineIvFrontCamera = ViewBindings.findChildViewById(rootView, id);
      if (mineIvFrontCamera == null) {
        break missingId;
      }

      id = R.id.mine_iv_front_delete;
      ImageView mineIvFrontDelete = ViewBindings.findChildViewById(rootView, id);
      if (mineIvFrontDelete == null) {
        break missingId;
      }

      id = R.id.mine_iv_id_card_front;
      ImageView mineIvIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (mineIvIdCardFront == null) {
        break missingId;
      }

      id = R.id.mine_iv_id_card_reverse;
      ImageView mineIvIdCardReverse = ViewBindings.findChildViewById(rootView, id);
      if (mineIvIdCardReverse == null) {
        break missingId;
      }

      id = R.id.mine_iv_reverse_camera;
      ImageView mineIvReverseCamera = ViewBindings.findChildViewById(rootView, id);
      if (mineIvReverseCamera == null) {
        break missingId;
      }

      id = R.id.mine_iv_reverse_delete;
      ImageView mineIvReverseDelete = ViewBindings.findChildViewById(rootView, id);
      if (mineIvReverseDelete == null) {
        break missingId;
      }

      id = R.id.mine_step_baseline;
      ImageView mineStepBaseline = ViewBindings.findChildViewById(rootView, id);
      if (mineStepBaseline == null) {
        break missingId;
      }

      id = R.id.mine_tv_confirm;
      TextView mineTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mineTvConfirm == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_user_birthday;
      TextView tvUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBirthday == null) {
        break missingId;
      }

      id = R.id.tv_user_county;
      TextView tvUserCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCounty == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root itself must be a FrameLayout or
      // this cast throws ClassCastException.
      return new AnchorIdCardBinding((FrameLayout) rootView, etUserIdCard, etUserName,
          mineIvFrontCamera, mineIvFrontDelete, mineIvIdCardFront, mineIvIdCardReverse,
          mineIvReverseCamera, mineIvReverseDelete, mineStepBaseline, mineTvConfirm, scrollView,
          tvUserBirthday, tvUserCounty);
    }
    // getResourceName yields a name of the form package:id/entry, so the example above reports an
    // id ending in id/et_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
