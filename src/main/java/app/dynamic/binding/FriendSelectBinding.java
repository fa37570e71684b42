package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

/**
 * Binding for view_dynamic_friend_select: a FrameLayout root with three required avatar
 * ImageViews, img_user1 to img_user3.
 */
public final class FriendSelectBinding implements ViewBinding {
    /**
     * root: 根布局控件
     * 对应布局中最外层的 FrameLayout（view_dynamic_friend_select.xml 的根节点）
     * 注意：这是 ViewBinding 必须持有的字段，不可删除
     */
    @NonNull
    public final FrameLayout root;

    /**
     * imgUser1:
     * 对应布局控件：android:id="@+id/img_user1"
     * 作用：    对应第一个用户的头像
     */
    @NonNull
    public final ImageView imgUser1;

    /**
     * imgUser2:
     * 对应布局控件：android:id="@+id/img_user2"
     * 作用：    对应第二个用户的头像
     */
    @NonNull
    public final ImageView imgUser2;

    /**
     * imgUser3:
     * 对应布局控件：android:id="@+id/img_user3"
     * 作用：    对应第三个用户的头像
     */
    @NonNull
    public final ImageView imgUser3;

    /**
     * 构造方法
     * 传参：接收 inflate/bind 过程中找到的所有控件，赋值给成员变量
     */
    public FriendSelectBinding(@NonNull FrameLayout rootView,
                               @NonNull ImageView imgUser1,
                               @NonNull ImageView imgUser2,
                               @NonNull ImageView imgUser3) {
        /*
         * 对应实现 ViewBinding 接口的 getRoot() 逻辑，赋值根布局
         * 下面同理，分别赋值第一、二、三个用户信息的头像
         */
        this.root = rootView;
        // No check runs here. Each field matches its id only when the binding is built through
        // bind, which passes the views in lookup order.
        this.imgUser1 = imgUser1;
        this.imgUser2 = imgUser2;
        this.imgUser3 = imgUser3;
    }

    /**
     * 核心方法：inflate（通过 LayoutInflater 加载布局并生成 ViewBinding 实例）
     * 参数说明：
     * - inflater: 用于加载布局 xml（必须传入，通常是 activity.getLayoutInflater()）
     * - parent: 布局的父容器
     * - attachToParent: 是否将布局添加到父容器
     */
    @NonNull
    public static FriendSelectBinding inflate(@NonNull LayoutInflater inflater, 
                                              @Nullable ViewGroup parent, 
                                              boolean attachToParent) {
        // 1. 通过 LayoutInflater 加载布局 xml（R.layout.view_dynamic_friend_select 是布局资源 ID）
        View rootView = inflater.inflate(R.layout.view_dynamic_friend_select, parent, false);

        // 2. 决定是否将 rootView 添加到父容器
        if (attachToParent) {
            // This is the only inflate. parent may be null, but it must be non-null whenever
            // attachToParent is true.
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
    public static FriendSelectBinding bind(@NonNull View rootView) {
        // 定义一个临时变量，用于记录当前找到的控件 ID（后续报错时使用）
        int id;

        // Lookups run img_user1, img_user2, img_user3. With only img_user3 missing, the message
        // names img_user3. With img_user2 and img_user3 missing, it names img_user2.
        do {
            // 1. 查找第一个用户的头像控件 (ImageView)
            id = R.id.img_user1;
            // If several views share an id, the first match wins, scanning the root's children in
            // index order, each depth-first.
            ImageView imgUser1 = ViewBindings.findChildViewById(rootView, id);
            if (imgUser1 == null) break;

            // 2. 查找第二个用户的头像控件 (ImageView)
            id = R.id.img_user2;
            ImageView imgUser2 = ViewBindings.findChildViewById(rootView, id);
            if (imgUser2 == null) break;

            // 3. 查找第三个用户的头像控件 (ImageView)
            id = R.id.img_user3;
            ImageView imgUser3 = ViewBindings.findChildViewById(rootView, id);
            if (imgUser3 == null) break;

            // 4. 所有控件查找成功：构造 FriendSelectBinding 实例并返回
            return new FriendSelectBinding((FrameLayout) rootView, imgUser1, imgUser2, imgUser3);
        } while (false);

        // 5. 控件为空时：抛出空指针异常，提示哪个 ID 不存在（便于调试）
        // getResources().getResourceName(id) 会返回控件 ID 对应的资源名称
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * 重写 ViewBinding 接口的 getRoot() 方法
     * 作用：固定返回当前绑定的根布局控件（FriendSelectBinding 的 root）
     * 注意：该方法为 ViewBinding 接口的核心方法，不可修改逻辑
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // 此处 root 是 FrameLayout 类型（匹配布局根节点类型），返回当前绑定的根视图
        return root;
    }
}
