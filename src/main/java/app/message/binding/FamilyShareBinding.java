/*
 * Gives typed access to a family share card: a LinearLayout root with a cover image, content text
 * and a title. inflate builds it from its layout and passes it to bind, which throws unless all
 * three children are found.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

/**
 * Family share card.
 */
public final class FamilyShareBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView cover;
    public final TextView content;
    public final TextView title;

    public FamilyShareBinding(LinearLayout root, ImageView cover, TextView content, TextView title) {
        this.root = root;
        this.cover = cover;
        this.content = content;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FamilyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated unattached so the card itself is returned; with attachToParent true the parent
        // must be non-null for the addView below.
        View view = inflater.inflate(R.layout.message_item_family_share, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FamilyShareBinding bind(@NonNull View view) {
        int id;
        // These ids also appear in the dynamic share card; each lookup only searches under the
        // view passed in, so the same id in another layout does not interfere.
        id = R.id.message_img_cover;
        ImageView cover = ViewBindings.findChildViewById(view, id);
        if (cover != null) {
            id = R.id.message_tv_content;
            TextView content = ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.message_tv_title;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The root must be a LinearLayout for this cast.
                    return new FamilyShareBinding((LinearLayout) view, cover, content, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
