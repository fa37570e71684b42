package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsafen.dynamic.R;

/**
 * Binding for activity_story_detail: a FrameLayout root holding one required ViewPager2.
 */
public final class  StoryDetailBinding implements ViewBinding {

    /**
     * root: 根布局控件
     * 对应布局中最外层的 FrameLayout（activity_story_detail.xml 的根节点）
     * 注意：这是 ViewBinding 必须持有的字段，不可删除
     */
    @NonNull
    public final FrameLayout root;

    /**
     * viewPager:
     * 对应布局控件：android:id="@+id/dynamic_vp_story"
     * 作用：    对应翻页组件
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * 构造方法
     * 传参：接收 inflate/bind 过程中找到的所有控件，赋值给成员变量
     */
    public StoryDetailBinding(@NonNull FrameLayout rootView,
                              @NonNull ViewPager2 viewPager) {
        // 对应实现 ViewBinding 接口的 getRoot() 逻辑，赋值根布局
        this.root = rootView;
        this.viewPager = viewPager;
    }

    /**
     * 核心方法：inflate（通过 LayoutInflater 加载布局并生成 ViewBinding 实例）
     * 参数说明：
     * - inflater: 用于加载布局 xml（必须传入，通常是 activity.getLayoutInflater()）
     * 不指定父容器，也不添加到父容器
     */
    @NonNull
    public static StoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent is safe only because attachToParent is false here.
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
    public static StoryDetailBinding inflate(@NonNull LayoutInflater inflater, 
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // 1. 通过 LayoutInflater 加载布局 xml（R.layout.activity_story_detail 是 Activity 布局资源 ID）
        View rootView = inflater.inflate(R.layout.activity_story_detail, parent, false);
        
        // 2. 决定是否将 rootView 添加到父容器
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The root is inflated detached
            // and then added, so the binding's root is the inflated layout, never parent.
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
    public static StoryDetailBinding bind(@NonNull View rootView) {
        // 定义一个临时变量，用于记录当前找到的控件 ID（后续报错时使用）
        int id = R.id.dynamic_vp_story;
        // A single view needs no break-out block, so the check and throw sit inline. If rootView
        // is not a ViewGroup, the lookup returns null and this throws for dynamic_vp_story.
        ViewPager2 vptStory = ViewBindings.findChildViewById(rootView, id);
        if (vptStory == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // 所有控件查找成功：构造 StoryDetailBinding 实例并返回
        return new StoryDetailBinding((FrameLayout) rootView, vptStory);
    }

    /**
     * 重写 ViewBinding 接口的 getRoot() 方法
     * 作用：固定返回当前绑定的根布局控件（activity_story_detail.xml 的根节点 FrameLayout）
     * 注意：该方法为 ViewBinding 接口的核心方法，不可修改逻辑
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // 此处 root 是 FrameLayout 类型（匹配布局根节点类型），返回当前绑定的根视图
        return root;
    }

}
