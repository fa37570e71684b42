package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

/**
 * Binding for message_item_union: a FrameLayout root with fifteen required child views.
 */
public final class UnionItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView endButton;

  public final LinearLayout layoutBtn;

  public final LinearLayout llUnionLayout1;

  public final LinearLayout llUnionLayout2;

  public final TextView startButton;

  public final TextView tvTime;

  public final TextView tvUnionContent;

  public final TextView tvUnionId;

  public final TextView tvUnionIdentity;

  public final TextView tvUnionName;

  public final TextView tvUnionTitle;

  public final TextView tvUnionUserAmount;

  public final TextView tvUnionUserName;

  public final TextView tvUnionUserUid;

  /**
   * Typed as plain View, so any widget carrying view_line satisfies it.
   */
  public final View viewLine;

  /**
   * Parameter order follows field order with rootView first; most parameters share the TextView
   * type, so swapped arguments still compile.
   */
  public UnionItemBinding(FrameLayout rootView, TextView endButton,
      LinearLayout layoutBtn, LinearLayout llUnionLayout1,
      LinearLayout llUnionLayout2, TextView startButton, TextView tvTime,
      TextView tvUnionContent, TextView tvUnionId,
      TextView tvUnionIdentity, TextView tvUnionName,
      TextView tvUnionTitle, TextView tvUnionUserAmount,
      TextView tvUnionUserName, TextView tvUnionUserUid,
      View viewLine) {
    this.rootView = rootView;
    this.endButton = endButton;
    this.layoutBtn = layoutBtn;
    this.llUnionLayout1 = llUnionLayout1;
    this.llUnionLayout2 = llUnionLayout2;
    this.startButton = startButton;
    this.tvTime = tvTime;
    this.tvUnionContent = tvUnionContent;
    this.tvUnionId = tvUnionId;
    this.tvUnionIdentity = tvUnionIdentity;
    this.tvUnionName = tvUnionName;
    this.tvUnionTitle = tvUnionTitle;
    this.tvUnionUserAmount = tvUnionUserAmount;
    this.tvUnionUserName = tvUnionUserName;
    this.tvUnionUserUid = tvUnionUserUid;
    this.viewLine = viewLine;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UnionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the item root; adding to parent is done separately, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnionItemBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Each failed lookup leaves id on that view's resource, so the exception names the first
    // missing view in this order.
    missingId: {
      id = R.id.message_end_tv_btn;
      TextView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.message_layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.message_ll_union_layout1;
      LinearLayout llUnionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llUnionLayout1 == null) {
        break missingId;
      }

      id = R.id.message_ll_union_layout2;
      LinearLayout llUnionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llUnionLayout2 == null) {
        break missingId;
      }

      id = R.id.message_start_tv_btn;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.message_tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.message_tv_union_content;
      TextView tvUnionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionContent == null) {
        break missingId;
      }

      id = R.id.message_tv_union_id;
      TextView tvUnionId = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionId == null) {
        break missingId;
      }

      id = R.id.message_tv_union_identity;
      TextView tvUnionIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionIdentity == null) {
        break missingId;
      }

      id = R.id.message_tv_union_name;
      TextView tvUnionName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionName == null) {
        break missingId;
      }

      id = R.id.message_tv_union_title;
      TextView tvUnionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionTitle == null) {
        break missingId;
      }

      id = R.id.message_tv_union_user_amount;
      TextView tvUnionUserAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionUserAmount == null) {
        break missingId;
      }

      id = R.id.message_tv_union_user_name;
      TextView tvUnionUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionUserName == null) {
        break missingId;
      }

      id = R.id.message_tv_union_user_uid;
      TextView tvUnionUserUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionUserUid == null) {
        break missingId;
      }

      // Unlike the other ids this one has no message_ prefix; it still must exist under rootView
      // or bind fails.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException instead of the missing-view error.
      return new UnionItemBinding((FrameLayout) rootView, endButton, layoutBtn, llUnionLayout1,
          llUnionLayout2, startButton, tvTime, tvUnionContent, tvUnionId, tvUnionIdentity,
          tvUnionName, tvUnionTitle, tvUnionUserAmount, tvUnionUserName, tvUnionUserUid, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
