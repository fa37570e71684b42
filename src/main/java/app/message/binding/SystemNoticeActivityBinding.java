/*
 * Wraps the system notice screen, whose layout root is itself a MessageRecyclerView, so bind has
 * no child lookups and both fields refer to that one list view. The one-argument inflate builds it
 * with no parent and leaves it detached.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.valsafen.message.R;
import com.valsafen.message.widget.MessageRecyclerView;

public final class SystemNoticeActivityBinding implements ViewBinding {
  public final MessageRecyclerView rootView;

  public final MessageRecyclerView systemNoticeRecyclerView;

  public SystemNoticeActivityBinding(MessageRecyclerView rootView,
      MessageRecyclerView systemNoticeRecyclerView) {
    this.rootView = rootView;
    this.systemNoticeRecyclerView = systemNoticeRecyclerView;
  }

  @Override
  public MessageRecyclerView getRoot() {
    return rootView;
  }

  public static SystemNoticeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SystemNoticeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_activity_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SystemNoticeActivityBinding bind(View rootView) {
    // With no id lookup that could fail, a null root is the one error checked here, and it is
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    MessageRecyclerView systemNoticeRecyclerView = (MessageRecyclerView) rootView;

    return new SystemNoticeActivityBinding((MessageRecyclerView) rootView,
        systemNoticeRecyclerView);
  }
}
