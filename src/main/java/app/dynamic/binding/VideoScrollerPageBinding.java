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
 * Binding for activity_video_scroller_page: a FrameLayout root, a FrameLayout that holds a
 * fragment, and a back ImageView.
 */
public final class VideoScrollerPageBinding implements ViewBinding {

    /**
     * root: 根布局控件
     * 对应布局中最外层的 FrameLayout（activity_video_scroller_page.xml 的根节点）
     * 注意：这是 ViewBinding 必须持有的字段，不可删除
     */
    @NonNull
    public final FrameLayout root;

    /**
     * scroller:
     * 对应布局控件：android:id="@+id/dynamic_fragment_scroller"
     * 作用：    对应承载 Fragment 的容器
     */
    @NonNull
    public final FrameLayout scroller;

    /**
     * imgBack:
     * 对应布局控件：android:id="@+id/img_back"
     * 作用：    对应返回按钮
     */
    @NonNull
    public final ImageView imgBack;

    /**
     * 构造方法
     * 传参：接收 inflate/bind 过程中找到的所有控件，赋值给成员变量
     */
    public VideoScrollerPageBinding(@NonNull FrameLayout rootView,
                                    @NonNull FrameLayout scroller,
                                    @NonNull ImageView imgBack) {
        // 对应实现 ViewBinding 接口的 getRoot() 逻辑，赋值根布局
        this.root = rootView;
        this.scroller = scroller;
        this.imgBack = imgBack;
    }

    /**
     * 核心方法：inflate（通过 LayoutInflater 加载布局并生成 ViewBinding 实例）
     * 参数说明：
     * - inflater: 用于加载布局 xml（必须传入，通常是 activity.getLayoutInflater()）
     * 不指定父容器，也不添加到父容器
     */
    @NonNull
    public static VideoScrollerPageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false never reaches addView in the overload below.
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
    public static VideoScrollerPageBinding inflate(@NonNull LayoutInflater inflater, 
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // 1. 通过 LayoutInflater 加载布局 xml（R.layout.activity_video_scroller_page 是 Activity 布局资源 ID）
        View rootView = inflater.inflate(R.layout.activity_video_scroller_page, parent, false);
        
        // 2. 决定是否将 rootView 添加到父容器
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The returned root is always
            // the inflated layout, not parent.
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
    public static VideoScrollerPageBinding bind(@NonNull View rootView) {
        // 定义一个临时变量，用于记录当前找到的控件 ID（后续报错时使用）
        int id;

        // Lookups run in a fixed order, scroller then back button. If both are missing, only
        // dynamic_fragment_scroller is reported.
        do {
            // 1. 查找 Fragment 容器控件 (FrameLayout)
            id = R.id.dynamic_fragment_scroller;
            // The cast of rootView happens only at the return. A root that is not a FrameLayout
            // throws ClassCastException only after both children are found.
            FrameLayout scroller = ViewBindings.findChildViewById(rootView, id);
            if (scroller == null) break;  // 控件为空时跳出循环，抛出异常

            // 2. 查找返回按钮控件 (ImageView)
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) break;

            // 3. 所有控件查找成功：构造 VideoScrollerPageBinding 实例并返回
            return new VideoScrollerPageBinding((FrameLayout) rootView, scroller, imgBack);
        } while (false);

        // 4. 控件为空时：抛出空指针异常，提示哪个 ID 不存在（便于调试）
        // getResources().getResourceName(id) 会返回控件 ID 对应的资源名称
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name in package:id/name form, which tells one missing
        // view apart from another.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * 重写 ViewBinding 接口的 getRoot() 方法
     * 作用：固定返回当前绑定的根布局控件（activity_video_scroller_page.xml 的根节点 FrameLayout）
     * 注意：该方法为 ViewBinding 接口的核心方法，不可修改逻辑
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // 此处 root 是 FrameLayout 类型（匹配布局根节点类型），返回当前绑定的根视图
        return root;
    }

}
