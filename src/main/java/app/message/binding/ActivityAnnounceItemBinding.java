/*
 * Builds or wraps the announcement item layout and keeps typed references to its picture, content,
 * time and title views. inflate creates the view tree and passes it to bind, which finds each
 * child by resource id and calls the constructor only when all are found. As a result a finished
 * binding never holds a null view, and callers read its public fields and getRoot without looking
 * anything up again.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class ActivityAnnounceItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivPic;

  public final TextView tvContent;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  public final LinearLayout container;

  public ActivityAnnounceItemBinding(LinearLayout rootView, ImageView ivPic,
      TextView tvContent, TextView tvTime, TextView tvTitle,
      LinearLayout container) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAnnounceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the new root, but attaching is done
    // by hand below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.message_item_view_type_activity_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAnnounceItemBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.message_item_activity_announce_iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.message_item_activity_announce_tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.message_item_activity_announce_tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.message_item_activity_announce_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityAnnounceItemBinding((LinearLayout) rootView, ivPic, tvContent, tvTime,
          tvTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
