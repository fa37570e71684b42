/*
 * Gives typed access to the voice recording view: a FrameLayout root with cancel and delete areas
 * laid out as ConstraintLayouts, arrow images for both, delete, play and record icons, and cancel,
 * count, delete and hint texts. inflate builds it from its layout and passes it to bind, and bind
 * can also wrap an existing view. bind looks the eleven children up one by one and returns a
 * holder only when all are present, so no field of the holder is null.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

/**
 * Voice recording view.
 */
public final class VoiceRecordBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * The two areas are bound as androidx ConstraintLayouts, so the layout must declare those ids
     * on that class or a subclass.
     */
    public final ConstraintLayout cancelRecordLayout;
    public final ConstraintLayout deleteRecordLayout;
    public final ImageView cancelArrow;
    public final ImageView deleteArrow;
    public final ImageView deleteIcon;
    public final ImageView playIcon;
    public final ImageView recordIcon;
    public final TextView cancelText;
    /**
     * countText is a plain TextView; any text shown there is set by callers, not by this holder.
     */
    public final TextView countText;
    public final TextView deleteText;
    public final TextView hintText;

    public VoiceRecordBinding(FrameLayout root, ConstraintLayout cancelRecordLayout,
                              ConstraintLayout deleteRecordLayout, ImageView cancelArrow,
                              ImageView deleteArrow, ImageView deleteIcon, ImageView playIcon,
                              ImageView recordIcon, TextView cancelText, TextView countText,
                              TextView deleteText, TextView hintText) {
        this.root = root;
        this.cancelRecordLayout = cancelRecordLayout;
        this.deleteRecordLayout = deleteRecordLayout;
        this.cancelArrow = cancelArrow;
        this.deleteArrow = deleteArrow;
        this.deleteIcon = deleteIcon;
        this.playIcon = playIcon;
        this.recordIcon = recordIcon;
        this.cancelText = cancelText;
        this.countText = countText;
        this.deleteText = deleteText;
        this.hintText = hintText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoiceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater is given attachToParent false so it returns the recording view itself;
        // parent, when non-null, still decides its layout params.
        View view = inflater.inflate(R.layout.message_layout_chat_voice_record, parent, false);
        // addView on parent needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VoiceRecordBinding bind(@NonNull View view) {
        // id is updated before each lookup and is still the failing id when the nest is left,
        // which is how the exception below knows which child was missing.
        int id;
        id = R.id.message_fl_cancel_record;
        // Each local's declared type is checked when findChildViewById's result is assigned, so a
        // view of the wrong class under this id throws ClassCastException instead of reaching the
        // missing-view path.
        ConstraintLayout cancelRecordLayout = ViewBindings.findChildViewById(view, id);
        if (cancelRecordLayout != null) {
            id = R.id.message_fl_delete_record;
            ConstraintLayout deleteRecordLayout = ViewBindings.findChildViewById(view, id);
            if (deleteRecordLayout != null) {
                id = R.id.message_voice_arrow_cancel;
                ImageView cancelArrow = ViewBindings.findChildViewById(view, id);
                if (cancelArrow != null) {
                    id = R.id.message_voice_arrow_delete;
                    ImageView deleteArrow = ViewBindings.findChildViewById(view, id);
                    if (deleteArrow != null) {
                        id = R.id.message_voice_iv_delete;
                        ImageView deleteIcon = ViewBindings.findChildViewById(view, id);
                        if (deleteIcon != null) {
                            id = R.id.message_voice_iv_play;
                            ImageView playIcon = ViewBindings.findChildViewById(view, id);
                            if (playIcon != null) {
                                // message_voice_record is read as an ImageView, not a layout; the
                                // view with this id must be an image.
                                id = R.id.message_voice_record;
                                ImageView recordIcon = ViewBindings.findChildViewById(view, id);
                                if (recordIcon != null) {
                                    id = R.id.message_voice_tv_cancel;
                                    TextView cancelText = ViewBindings.findChildViewById(view, id);
                                    if (cancelText != null) {
                                        id = R.id.message_voice_tv_count;
                                        TextView countText = ViewBindings.findChildViewById(view, id);
                                        if (countText != null) {
                                            id = R.id.message_voice_tv_delete;
                                            TextView deleteText = ViewBindings.findChildViewById(view, id);
                                            if (deleteText != null) {
                                                id = R.id.message_voice_tv_hint;
                                                TextView hintText = ViewBindings.findChildViewById(view, id);
                                                if (hintText != null) {
                                                    // All eleven children were found; the root must also
                                                    // be a FrameLayout for this cast.
                                                    return new VoiceRecordBinding(
                                                            (FrameLayout) view,
                                                            cancelRecordLayout,
                                                            deleteRecordLayout,
                                                            cancelArrow,
                                                            deleteArrow,
                                                            deleteIcon,
                                                            playIcon,
                                                            recordIcon,
                                                            cancelText,
                                                            countText,
                                                            deleteText,
                                                            hintText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with the cancel and delete areas and both arrows present but
        // message_voice_iv_delete absent, id still holds that id and the message ends with its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
