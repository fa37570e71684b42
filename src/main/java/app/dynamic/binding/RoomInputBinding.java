/*
 * Wraps an already-inflated chat input bar so callers get typed references to its input field,
 * emoji container, @ icon and emoji icon. bind looks up each child by ID in a fixed order, stops
 * at the first one it cannot find, and throws a NullPointerException naming that ID. The outer
 * LinearLayout is stored twice, as root and as container, so both fields point to the same view.
 * There is no inflate method here, so callers must obtain the layout themselves and pass its root
 * view to bind.
 */
package app.dynamic.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

/**
 * ViewBinding 核心类（聊天输入栏）
 *
 * 作用：替代 findViewById，避免 ID 冲突
 *
 * 使用方式：
 * RoomInputBinding binding = RoomInputBinding.bind(view);
 *
 * view -> 该布局的根 View
 */
public final class RoomInputBinding implements ViewBinding {

    // 根布局（必须和布局匹配：顶层布局为 LinearLayout）
    @NonNull
    public final LinearLayout root;

    // ================== 控件定义 ==================

    /** 输入框：dynamic_edt_room_input */
    @NonNull
    public final EditText dynamicEdtRoomInput;

    /** 表情Fragment容器：dynamic_fragment_emoji */
    @NonNull
    public final FrameLayout emojiContainer;

    /** @ 图标：dynamic_img_at */
    @NonNull
    public final ImageView imgAt;

    /** 表情图标：dynamic_iv_room_emoji */
    @NonNull
    public final ImageView ivRoomEmoji;

    /**
     * 整个输入栏父容器
     *
     * 即布局最外层的 LinearLayout（与 root 是同一个 View）
     *
     * 作用：
     * 统一控制整个输入栏（显示 / 隐藏 / 设置背景等）
     */
    @NonNull
    public final LinearLayout container;

    // 构造方法：接收 bind 过程中找到的所有控件
    public RoomInputBinding(
            @NonNull LinearLayout rootView,
            EditText dynamicEdtRoomInput,
            FrameLayout emojiContainer,
            ImageView imgAt,
            ImageView ivRoomEmoji,
            LinearLayout container
    ) {
        // Stores the references exactly as given; when bind builds the object, rootView and
        // container are the same LinearLayout.
        this.root = rootView;
        this.dynamicEdtRoomInput = dynamicEdtRoomInput;
        this.emojiContainer = emojiContainer;
        this.imgAt = imgAt;
        this.ivRoomEmoji = ivRoomEmoji;
        this.container = container;
    }

    /**
     * 核心方法：把传进来的 View 转成 RoomInputBinding 对象，
     * 直接拿到关联的 View（如 EditText、ImageView），从而操作输入栏
     */
    @NonNull
    public static RoomInputBinding bind(@NonNull View rootView) {

        // 定义一个变量，用来记录：当前正在找哪个控件
        // 方便后面报错时知道错在哪
        int id;

        // The block runs once. Each break skips the return and falls through to the throw below,
        // with id still holding the ID whose lookup failed. For example, if the input field is
        // found but the emoji container is not, id equals R.id.dynamic_fragment_emoji and the
        // message names that ID.
        do {

            // ---------------- 1 找输入框 ----------------

            // 当前要找的是输入框
            id = R.id.dynamic_edt_room_input;

            // 根据ID去布局里找这个控件
            EditText dynamicEdtRoomInput =
                    ViewBindings.findChildViewById(rootView, id);

            // 找不到就直接退出（抛异常）
            if (dynamicEdtRoomInput == null) {
                break;
            }

            // ---------------- 2 找表情Fragment容器 ----------------

            // 当前要找的是表情窗口容器
            id = R.id.dynamic_fragment_emoji;

            // The order of these lookups decides which ID is reported when several views are
            // missing: only the first missing one in this sequence is named.
            FrameLayout emojiContainer =
                    ViewBindings.findChildViewById(rootView, id);

            // 找不到就报错
            if (emojiContainer == null) {
                break;
            }

            // ---------------- 3 找 @ 图标 ----------------

            id = R.id.dynamic_img_at;

            ImageView imgAt =
                    ViewBindings.findChildViewById(rootView, id);

            if (imgAt == null) {
                break;
            }

            // ---------------- 4 找表情图标 ----------------

            id = R.id.dynamic_iv_room_emoji;

            // This is the last child lookup. rootView is cast to LinearLayout only after all four
            // children are found, so a layout with missing children reports the missing ID before
            // any ClassCastException can occur.
            ImageView ivRoomEmoji =
                    ViewBindings.findChildViewById(rootView, id);

            if (ivRoomEmoji == null) {
                break;
            }

            // ---------------- 5 根容器LinearLayout 就是最外层布局 ----------------
            /*
             * rootView 就是布局XML最外层
             * 在布局是LinearLayout
             * 所以这里直接强转即可
             */
            LinearLayout container = (LinearLayout) rootView;

            // ---------------- 6 全部拿到 → 返回ViewBinding本体 ----------------

            // 这里就真正生成了 RoomInputBinding 对象
            // 拿到这个对象后，就可以直接使用:binding.xxx
            return new RoomInputBinding(
                    container,
                    dynamicEdtRoomInput,
                    emojiContainer,
                    imgAt,
                    ivRoomEmoji,
                    container
            );

        } while (false);

        // ---------------- 7 如果走到这里，说明某个ID没找到 ----------------

        // 根据ID反推名字（方便调试）
        String missingId =
                rootView.getResources().getResourceName(id);

        // Execution reaches this point only through a break. The message uses the full resource
        // name of whichever id was assigned last.
        throw new NullPointerException(
                "Missing required view with ID: " + missingId
        );
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same view held in container.
        return root;
    }
}
