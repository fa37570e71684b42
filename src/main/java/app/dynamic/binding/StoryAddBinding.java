package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * StoryAddBinding:
 * Activity 布局的 ViewBinding 封装类
 * 作用：通过持有布局中的所有 View 引用，让 Activity 无需手动调用 findViewById 即可安全访问控件
 * 使用方式：setContentView(binding.getRoot()) + 直接通过 binding.xxx 访问控件
 */
public final class StoryAddBinding implements ViewBinding {
    /**
     * root: 根布局控件
     * 对应布局中最外层的 LinearLayout（xml的根节点）
     * 作用：用于 Activity 的 setContentView，是 ViewBinding 固定返回的核心视图
     * 注意：这是 ViewBinding 必须持有的字段，不可删除
     */
    @NonNull
    public final LinearLayout root;

    /**
     * ivBack: 返回按钮
     * 对应布局控件：android:id="@+id/dynamic_iv_back"
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * ivFilter: 滤镜按钮
     * 对应布局控件：android:id="@+id/dynamic_iv_filter"
     */
    @NonNull
    public final ImageView ivFilter;

    /**
     * ivText: 文字编辑按钮
     * 对应布局控件：android:id="@+id/dynamic_iv_text"
     */
    @NonNull
    public final ImageView ivText;

    /**
     * tvPost: 发布按钮
     * 对应布局控件：android:id="@+id/dynamic_tv_post"
     */
    @NonNull
    public final TextView tvPost;

    /**
     * imageView: 图片预览控件
     * 对应布局控件：android:id="@+id/image_view"
     */
    @NonNull
    public final ImageView imageView;

    /**
     * 视频相关控件绑定
     * 对应布局控件：android:id="@+id/video_container" 与 android:id="@+id/video_view"
     */
    @NonNull
    public final FrameLayout videoContainer;
    /**
     * videoView is looked up from the root by itself, not inside videoContainer, so bind does not
     * check that video_view sits within video_container. Any position under the root passes.
     */
    @NonNull
    public final PrepareView videoView;

    /**
     * 构造方法
     * 传参：接收 inflate/bind 过程中找到的所有控件，赋值给成员变量
     */
    public StoryAddBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView ivBack,
                           @NonNull ImageView ivFilter,
                           @NonNull ImageView iv_text,
                           @NonNull TextView tv_post,
                           @NonNull ImageView image_view,
                           @NonNull FrameLayout videoContainer,
                           @NonNull PrepareView videoView) {
        // 对应实现 ViewBinding 接口的 getRoot() 逻辑，赋值根布局
        this.root = rootView;
        // The constructor does no lookup or null check. Only bind guarantees that every field
        // refers to a view found under this root.
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.ivText = iv_text;
        this.tvPost = tv_post;
        this.imageView = image_view;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    /**
     * 核心方法：inflate（通过 LayoutInflater 加载布局并生成 ViewBinding 实例）
     * 参数说明：
     * - inflater: 用于加载布局 xml（必须传入，通常是 activity.getLayoutInflater()）
     * 不指定父容器，也不添加到父容器
     */
    @NonNull
    public static StoryAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent is safe here because the other overload touches parent only when
        // attachToParent is true.
        return inflate(inflater, null, false);
    }

    /**
     * 重载的 inflate 方法：支持自定义父容器和是否添加到父容器
     * 内部逻辑：
     * 1. 通过 LayoutInflater 加载布局 xml，生成原始布局 View（rootView）
     * 2. 根据 attachToParent 决定是否将 rootView 添加到 parent 中
     * 3. 调用 bind() 方法，将 rootView 转换为 ViewBinding 实例
     */
    @NonNull
    public static StoryAddBinding inflate(@NonNull LayoutInflater inflater, 
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // 1. 通过 LayoutInflater 加载布局 xml（R.layout.activity_story_add 是 Activity 布局资源 ID）
        View rootView = inflater.inflate(R.layout.activity_story_add, parent, false);
        
        // 2. 决定是否将 rootView 添加到父容器
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The layout is inflated with
            // attachToRoot false and then added here, so rootView stays the layout's own root and
            // gets layout params built from parent.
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
    public static StoryAddBinding bind(@NonNull View rootView) {
        // 定义一个临时变量，用于记录当前找到的控件 ID（后续报错时使用）
        int id;

        // The do/while(false) gives every failed lookup one shared exit. A break skips the return
        // and falls through to the throw, and id still holds the failing lookup. The message
        // therefore names the first missing view in this order.
        do {
            // 1. 查找返回按钮控件 (ImageView)
            id = R.id.dynamic_iv_back;
            // The result type is taken from the variable. If a view has this id but is another
            // class, it fails here with ClassCastException instead of the missing-view message.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break;  // 控件为空时跳出循环，抛出异常

            // 2. 查找滤镜按钮控件 (ImageView)
            id = R.id.dynamic_iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) break;

            // 3. 查找文字编辑按钮控件 (ImageView)
            id = R.id.dynamic_iv_text;
            ImageView ivText = ViewBindings.findChildViewById(rootView, id);
            if (ivText == null) break;

            // 4. 查找发布按钮控件 (TextView)
            id = R.id.dynamic_tv_post;
            TextView tvPost = ViewBindings.findChildViewById(rootView, id);
            if (tvPost == null) break;

            // 5. 查找图片预览控件 (ImageView)
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break;

            // 6. 查找视频相关控件 (FrameLayout + PrepareView)
            id = R.id.video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) break;

            id = R.id.video_view;
            PrepareView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) break;

            // 7. 所有控件查找成功：构造 StoryAddBinding 实例并返回
            return new StoryAddBinding((LinearLayout) rootView, ivBack, ivFilter, ivText,
                                      tvPost, imageView, videoContainer, videoView);
        } while (false);

        // 8. 控件为空时：抛出空指针异常，提示哪个 ID 不存在（便于调试）
        // getResources().getResourceName(id) 会返回控件 ID 对应的资源名称
        String missingId = rootView.getResources().getResourceName(id);
        // The cast of rootView to LinearLayout runs only after all seven lookups succeed, so a
        // missing view is reported before a wrong root type.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * 重写 ViewBinding 接口的 getRoot() 方法
     * 作用：固定返回当前绑定的根布局控件（activity_story_add.xml 的根节点 LinearLayout）
     * 注意：该方法为 ViewBinding 接口的核心方法，不可修改逻辑
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
