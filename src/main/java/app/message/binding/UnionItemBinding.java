/*
 * Binds a union message list item: a FrameLayout root holding two content rows, a layout with
 * start and end buttons, a divider, and text views for union details, user details and time.
 * inflate builds the item and passes it to bind, which resolves fifteen children in a fixed order
 * and throws on the first id it cannot find. Every field of a built binding therefore points to a
 * live view in the same tree as rootView.
 */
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

public final class UnionItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView endButton;

  public final LinearLayout buttonLayout;

  public final LinearLayout unionLayout1;

  public final LinearLayout unionLayout2;

  public final TextView startButton;

  public final TextView time;

  public final TextView unionContent;

  public final TextView unionId;

  public final TextView unionIdentity;

  public final TextView unionName;

  public final TextView unionTitle;

  public final TextView unionUserAmount;

  public final TextView unionUserName;

  public final TextView unionUserUid;

  /**
   * Typed only as View, so any view class placed at its id is accepted without a narrower cast.
   */
  public final View divider;

  /**
   * Eleven of these parameters are TextView, so a misordered argument compiles but binds the wrong
   * text. bind's call has to follow this exact sequence.
   */
  public UnionItemBinding(FrameLayout rootView, TextView endButton,
      LinearLayout buttonLayout, LinearLayout unionLayout1,
      LinearLayout unionLayout2, TextView startButton, TextView time,
      TextView unionContent, TextView unionId,
      TextView unionIdentity, TextView unionName,
      TextView unionTitle, TextView unionUserAmount,
      TextView unionUserName, TextView unionUserUid,
      View divider) {
    this.rootView = rootView;
    this.endButton = endButton;
    this.buttonLayout = buttonLayout;
    this.unionLayout1 = unionLayout1;
    this.unionLayout2 = unionLayout2;
    this.startButton = startButton;
    this.time = time;
    this.unionContent = unionContent;
    this.unionId = unionId;
    this.unionIdentity = unionIdentity;
    this.unionName = unionName;
    this.unionTitle = unionTitle;
    this.unionUserAmount = unionUserAmount;
    this.unionUserName = unionUserName;
    this.unionUserUid = unionUserUid;
    this.divider = divider;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UnionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when present, lends its layout parameters. Attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnionItemBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups stop at the first gap. If both the time text and the divider are missing, the
      // error names only the time id, because it is checked earlier.
      id = R.id.message_end_tv_btn;
      TextView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.message_layout_btn;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.message_ll_union_layout1;
      LinearLayout unionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (unionLayout1 == null) {
        break missingId;
      }

      id = R.id.message_ll_union_layout2;
      LinearLayout unionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (unionLayout2 == null) {
        break missingId;
      }

      id = R.id.message_start_tv_btn;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.message_tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Each TextView assignment is type-checked, so a different view class at one of these ids
      // throws ClassCastException rather than reaching the missing-view error.
      id = R.id.message_tv_union_content;
      TextView unionContent = ViewBindings.findChildViewById(rootView, id);
      if (unionContent == null) {
        break missingId;
      }

      id = R.id.message_tv_union_id;
      TextView unionId = ViewBindings.findChildViewById(rootView, id);
      if (unionId == null) {
        break missingId;
      }

      id = R.id.message_tv_union_identity;
      TextView unionIdentity = ViewBindings.findChildViewById(rootView, id);
      if (unionIdentity == null) {
        break missingId;
      }

      id = R.id.message_tv_union_name;
      TextView unionName = ViewBindings.findChildViewById(rootView, id);
      if (unionName == null) {
        break missingId;
      }

      id = R.id.message_tv_union_title;
      TextView unionTitle = ViewBindings.findChildViewById(rootView, id);
      if (unionTitle == null) {
        break missingId;
      }

      id = R.id.message_tv_union_user_amount;
      TextView unionUserAmount = ViewBindings.findChildViewById(rootView, id);
      if (unionUserAmount == null) {
        break missingId;
      }

      id = R.id.message_tv_union_user_name;
      TextView unionUserName = ViewBindings.findChildViewById(rootView, id);
      if (unionUserName == null) {
        break missingId;
      }

      id = R.id.message_tv_union_user_uid;
      TextView unionUserUid = ViewBindings.findChildViewById(rootView, id);
      if (unionUserUid == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new UnionItemBinding((FrameLayout) rootView, endButton, buttonLayout, unionLayout1,
          unionLayout2, startButton, time, unionContent, unionId, unionIdentity,
          unionName, unionTitle, unionUserAmount, unionUserName, unionUserUid, divider);
    }
    // getResourceName gives the id's package:type/name form, so the exception names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
