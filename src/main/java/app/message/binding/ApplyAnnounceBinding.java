/*
 * Binds a form layout of checkboxes, text fields, an upload area and time, pay and rule texts to
 * typed public fields. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves thirteen child views by id in a fixed order and reaches the constructor only when every
 * one is present. Callers then work through the fields and getRoot, and no view is looked up
 * again.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class ApplyAnnounceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText anNounceEdit;

  public final FrameLayout flPublishUploadFile;

  public final ImageView ivUploadImg;

  public final LinearLayout llPay;

  public final TextView tvEndTime;

  public final TextView tvPay;

  public final TextView tvRule;

  public final TextView tvStartTime;

  public final TextView tvUploadImg;

  public final CheckBox type1;

  public final CheckBox type2;

  public final CheckBox type3;

  public final EditText titleEdit;

  /**
   * The parameters run in a different order from the field declarations. Several share a type
   * (three CheckBox, two EditText, five TextView), so a misordered call still compiles and
   * silently swaps views. A new view must go into this list and into bind's call at matching
   * positions.
   */
  public ApplyAnnounceBinding(LinearLayout rootView, CheckBox type1,
      CheckBox type2, CheckBox type3, EditText anNounceEdit,
      EditText titleEdit, FrameLayout flPublishUploadFile,
      ImageView ivUploadImg, LinearLayout llPay, TextView tvEndTime,
      TextView tvPay, TextView tvRule, TextView tvStartTime,
      TextView tvUploadImg) {
    this.rootView = rootView;
    this.anNounceEdit = anNounceEdit;
    this.flPublishUploadFile = flPublishUploadFile;
    this.ivUploadImg = ivUploadImg;
    this.llPay = llPay;
    this.tvEndTime = tvEndTime;
    this.tvPay = tvPay;
    this.tvRule = tvRule;
    this.tvStartTime = tvStartTime;
    this.tvUploadImg = tvUploadImg;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.titleEdit = titleEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApplyAnnounceBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and it stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static ApplyAnnounceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point. Attaching happens
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_apply_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyAnnounceBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap. For example, if both the type2
      // checkbox and titleEdit are absent, the message names only the type2 id.
      id = R.id.cs_cb_publish_notice_check_banner;
      CheckBox type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.cs_cb_publish_notice_check_post;
      CheckBox type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.cs_cb_publish_notice_check_screen;
      CheckBox type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.message_et_announce;
      // The declared variable type is checked on assignment. A view at this id that is not an
      // EditText therefore throws ClassCastException here instead of breaking out to the
      // missing-view error.
      EditText anNounceEdit = ViewBindings.findChildViewById(rootView, id);
      if (anNounceEdit == null) {
        break missingId;
      }

      id = R.id.message_et_title;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.message_fl_publish_upload_file;
      FrameLayout flPublishUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (flPublishUploadFile == null) {
        break missingId;
      }

      id = R.id.message_iv_upload_img;
      ImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.message_ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.message_tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.message_tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.message_tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.message_tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.message_tv_upload_img;
      TextView tvUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImg == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ApplyAnnounceBinding((LinearLayout) rootView, type1, type2, type3, anNounceEdit,
          titleEdit, flPublishUploadFile, ivUploadImg, llPay, tvEndTime, tvPay, tvRule, tvStartTime,
          tvUploadImg);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
