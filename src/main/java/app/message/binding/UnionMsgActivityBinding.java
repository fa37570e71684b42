/*
 * Wraps the union message screen, whose layout root is a MessageRecyclerView. bind has no children
 * to look up, and both fields hold that same list view. The one-argument inflate creates it with
 * no parent and leaves attaching to the caller.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.valsafen.message.R;
import com.valsafen.message.widget.MessageRecyclerView;

public final class UnionMsgActivityBinding implements ViewBinding {
  public final MessageRecyclerView rootView;

  public final MessageRecyclerView unionMsgRecyclerView;

  public UnionMsgActivityBinding(MessageRecyclerView rootView,
      MessageRecyclerView unionMsgRecyclerView) {
    this.rootView = rootView;
    this.unionMsgRecyclerView = unionMsgRecyclerView;
  }

  @Override
  public MessageRecyclerView getRoot() {
    return rootView;
  }

  public static UnionMsgActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UnionMsgActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_activity_union_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnionMsgActivityBinding bind(View rootView) {
    // A null root is rejected with the parameter name, since no later lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a MessageRecyclerView.
    MessageRecyclerView unionMsgRecyclerView = (MessageRecyclerView) rootView;

    return new UnionMsgActivityBinding((MessageRecyclerView) rootView, unionMsgRecyclerView);
  }
}
