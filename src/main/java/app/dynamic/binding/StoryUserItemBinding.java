package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

/**
 * Binding for item_story_user_list, with a LinearLayout root and three required child views.
 * Building one through inflate or bind either yields every view or throws.
 */
public final class StoryUserItemBinding implements ViewBinding {

    /**
     * root: 根布局控件
     * 对应布局中最外层的 LinearLayout（item_story_user_list.xml 的根节点）
     * 注意：这是 ViewBinding 必须持有的字段，不可删除
     */
    @NonNull
    public final LinearLayout root;

    /**
     * ivCheck: 勾选框控件
     * 对应布局控件：android:id="@+id/dynamic_iv_check"
     */
    @NonNull
    public final ImageView ivCheck;

    /**
     * tvUserName: 用户名文本控件
     * 对应布局控件：android:id="@+id/dynamic_tv_user_name"
     * 作用：    对应用户名文本
     */
    @NonNull
    public final TextView tvUserName;

    /**
     * ivAvatar:
     * 对应布局控件：android:id="@+id/mine_iv_avatar"
     * 作用：    对应的是用户的头像
     */
    @NonNull
    public final ImageView ivAvatar;

    /**
     * 构造方法
     * 传参：接收 inflate/bind 过程中找到的所有控件，赋值给成员变量
     */
    public StoryUserItemBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView ivCheck,
                                @NonNull TextView tvUserName,
                                @NonNull ImageView ivAvatar) {
        // 对应实现 ViewBinding 接口的 getRoot() 逻辑，赋值根布局
        this.root = rootView;
        this.ivCheck = ivCheck;
        this.tvUserName = tvUserName;
        this.ivAvatar = ivAvatar;
    }

    /**
     * 核心方法：inflate（通过 LayoutInflater 加载布局并生成 ViewBinding 实例）
     * 参数说明：
     * - inflater: 用于加载布局 xml（必须传入，通常是 activity.getLayoutInflater()）
     * - parent: 布局的父容器
     * - attachToParent: 是否将布局添加到父容器
     */
    @NonNull
    public static StoryUserItemBinding inflate(@NonNull LayoutInflater inflater, 
                                              @NonNull ViewGroup parent, 
                                              boolean attachToParent) {
        // 1. 通过 LayoutInflater 加载布局 xml（R.layout.item_story_user_list 是布局资源 ID）
        View rootView = inflater.inflate(R.layout.item_story_user_list, parent, false);

        // 2. 决定是否将 rootView 添加到父容器
        if (attachToParent) {
            // This is the only inflate, and its parent is declared non-null, so the root always
            // gets layout params from that parent. When attachToParent is false, adding the view
            // is left to the caller.
            parent.addView(rootView);
        }

        // 3. 调用 bind() 方法，将原始 View 转换为 ViewBinding 实例
        return bind(rootView);
    }

    /**
     * 核心方法：bind（将原始 View 绑定到 ViewBinding 实例）
     * 作用：通过 ViewBindings.findChildViewById() 找到布局中的对应控件，赋值给成员变量
     * 注意：必须保证 ID 与布局文件中的 android:id 完全一致！
     */
    @NonNull
    public static StoryUserItemBinding bind(@NonNull View rootView) {
        // 定义一个临时变量，用于记录当前找到的控件 ID（后续报错时使用）
        int id;

        // Lookups run in the order check box, user name, avatar. If several are missing, id is
        // left at the first one and only that name is reported.
        do {
            // 1. 查找勾选框控件 (ImageView)
            id = R.id.dynamic_iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) break;

            // 2. 查找用户名文本控件 (TextView)
            id = R.id.dynamic_tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) break;

            // 3. 查找头像控件 (ImageView)
            id = R.id.mine_iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) break;

            // 4. 所有控件查找成功：构造 StoryUserItemBinding 实例并返回
            return new StoryUserItemBinding((LinearLayout) rootView, ivCheck, tvUserName, ivAvatar);
        } while (false);

        // 5. 控件为空时：抛出空指针异常，提示哪个 ID 不存在（便于调试）
        // getResources().getResourceName(id) 会返回控件 ID 对应的资源名称
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into the form package:id/name, so the message names
        // the view instead of a raw number.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * 重写 ViewBinding 接口的 getRoot() 方法
     * 作用：固定返回当前绑定的根布局控件（StoryUserItemBinding 的 root）
     * 注意：该方法为 ViewBinding 接口的核心方法，不可修改逻辑
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // 此处 root 是 LinearLayout 类型（匹配布局根节点类型），返回当前绑定的根视图
        return root;
    }

}
