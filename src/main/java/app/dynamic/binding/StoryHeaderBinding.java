package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

/**
 * StoryHeaderBinding:
 * 头部布局（view_header_story_user_list.xml）的 ViewBinding 封装类
 */
public final class StoryHeaderBinding implements ViewBinding {

    /**
     * root: 根布局控件
     * 对应布局中最外层的 LinearLayout（view_header_story_user_list.xml 的根节点）
     * 作用：是 ViewBinding 固定返回的核心视图
     * 注意：这是 ViewBinding 必须持有的字段，不可删除
     */
    @NonNull
    public final LinearLayout root;

    // 与 root 是同一个 View（布局最外层的 LinearLayout）
    public final LinearLayout container;

    /**
     * dynamicIvStoryAdd:
     * 对应布局控件：android:id="@+id/dynamic_iv_story_add"
     */
    @NonNull
    public final ImageView dynamicIvStoryAdd;

    /**
     * dynamicIvStoryAvatar:
     * 对应布局控件：android:id="@+id/dynamic_iv_story_avatar"
     * 作用：    对应的是头像
     */
    @NonNull
    public final ImageView dynamicIvStoryAvatar;

    /**
     * ivStoryCheck:
     * 对应布局控件：android:id="@+id/dynamic_iv_story_check"
     */
    @NonNull
    public final ImageView ivStoryCheck;

    /**
     * llAddStory:
     * 对应布局控件：android:id="@+id/dynamic_ll_add_story"
     * 作用：    对应的是添加 Story 的容器
     */
    @NonNull
    public final FrameLayout llAddStory;

    public final RecyclerView rvHeaderUserList;

    /**
     * 构造方法
     * 传参：接收 inflate/bind 过程中找到的所有控件，赋值给成员变量
     */
    public StoryHeaderBinding(@NonNull LinearLayout rootView,
                              @NonNull ImageView dynamicIvStoryAdd,
                              @NonNull ImageView dynamicIvStoryAvatar,
                              @NonNull ImageView ivStoryCheck,
                              @NonNull FrameLayout llAddStory,
                              @NonNull LinearLayout container,
                              @NonNull RecyclerView rvHeaderUserList) {
        // 对应实现 ViewBinding 接口的 getRoot() 逻辑，赋值根布局
        this.root = rootView;
        this.dynamicIvStoryAdd = dynamicIvStoryAdd;
        this.dynamicIvStoryAvatar = dynamicIvStoryAvatar;
        this.ivStoryCheck = ivStoryCheck;
        this.llAddStory = llAddStory;
        // container is the same object as root, because bind passes one LinearLayout for both
        // parameters.
        this.container = container;
        this.rvHeaderUserList = rvHeaderUserList;
    }

    /**
     * 核心方法：inflate（通过 LayoutInflater 加载布局并生成 ViewBinding 实例）
     * 参数说明：
     * - inflater: 用于加载布局 xml（必须传入，通常是 activity.getLayoutInflater()）
     * 不指定父容器，也不添加到父容器
     */
    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent is safe only together with false, since the overload below uses
        // parent only to attach.
        return inflate(inflater, null, false);
    }

    /**
     * 重载的 inflate 方法：支持自定义父容器和是否添加到父容器
     * 内部逻辑：
     * 1. 通过 LayoutInflater 加载布局 xml，生成原始布局 View（rootView）
     * 2. 根据 attachToParent 决定是否将 rootView 添加到 parent 中
     * 3. 调用 bind() 方法，将 rootView 转换为 ViewBinding 实例
     */
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // 1. 通过 LayoutInflater 加载布局 xml（R.layout.view_header_story_user_list 是布局资源 ID）
        final View rootView = inflater.inflate(R.layout.view_header_story_user_list, parent, false);

        // 2. 决定是否将 rootView 添加到父容器
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The view is inflated detached
            // with parent's layout params and then added here.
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
    public static StoryHeaderBinding bind(@NonNull View rootView) {
        // 定义一个临时变量，用于记录当前找到的控件 ID（后续报错时使用）
        int id;

        // Lookups run add icon, avatar, check, add-story container, then user list. A break leaves
        // id at the first missing one, and only that name is reported.
        do {
            // 1. 查找添加 Story 控件 (ImageView)
            // 对应布局中 ID：dynamic_iv_story_add
            id = R.id.dynamic_iv_story_add;
            ImageView dynamicIvStoryAdd = ViewBindings.findChildViewById(rootView, id);
            if (dynamicIvStoryAdd == null) break;

            // 2. 查找头像控件 (ImageView)
            // 对应布局中 ID：dynamic_iv_story_avatar
            id = R.id.dynamic_iv_story_avatar;
            ImageView dynamicIvStoryAvatar = ViewBindings.findChildViewById(rootView, id);
            if (dynamicIvStoryAvatar == null) break;

            // 3. 查找 dynamic_iv_story_check 控件 (ImageView)
            // 对应布局中 ID：dynamic_iv_story_check
            id = R.id.dynamic_iv_story_check;
            ImageView ivStoryCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivStoryCheck == null) break;

            // 4. 查找添加 Story 的容器控件 (FrameLayout)
            // 对应布局中 ID：dynamic_ll_add_story
            id = R.id.dynamic_ll_add_story;
            FrameLayout llAddStory = ViewBindings.findChildViewById(rootView, id);
            if (llAddStory == null) break;

            // This cast runs before the RecyclerView lookup. A root that is not a LinearLayout
            // throws ClassCastException here even if dynamic_rv_header_user_list is also missing.
            LinearLayout container = (LinearLayout) rootView;

            // 5. 查找用户列表控件 (RecyclerView)
            id = R.id.dynamic_rv_header_user_list;
            RecyclerView rvHeaderUserList = ViewBindings.findChildViewById(rootView, id);
            if (rvHeaderUserList == null) break;

            // 6. 所有控件查找成功：构造 StoryHeaderBinding 实例并返回
            return new StoryHeaderBinding(container, dynamicIvStoryAdd, dynamicIvStoryAvatar, ivStoryCheck, llAddStory, container, rvHeaderUserList);
        } while (false);

        // 7. 控件为空时：抛出空指针异常，提示哪个 ID 不存在（便于调试）
        // getResources().getResourceName(id) 会返回控件 ID 对应的资源名称
        final String missingId = rootView.getResources().getResourceName(id);
        // The message holds the resource name in package:id/name form, so the failing view can be
        // identified without mapping numbers.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * 重写 ViewBinding 接口的 getRoot() 方法
     * 作用：固定返回当前绑定的根布局控件（view_header_story_user_list.xml 的根节点 LinearLayout）
     * 注意：该方法为 ViewBinding 接口的核心方法，不可修改逻辑
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // 此处 root 是 LinearLayout 类型（匹配布局根节点类型），返回当前绑定的根视图
        return root;
    }
}
