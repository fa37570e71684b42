package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.trimwidget.VideoTrimmerView;

/**
 * VideoTrimBinding:
 * Activity 布局的 ViewBinding 封装类
 * 作用：通过持有布局中的所有 View 引用，让 Activity 无需手动调用 findViewById 即可安全访问控件
 * 使用方式：setContentView(binding.getRoot()) + 直接通过 binding.xxx 访问控件
 */
public final class VideoTrimBinding implements ViewBinding {
    /**
     * root: 根布局控件
     * 对应布局中最外层的 LinearLayout（xml的根节点）
     * 作用：用于 Activity 的 setContentView，是 ViewBinding 固定返回的核心视图
     * 注意：这是 ViewBinding 必须持有的字段，不可删除
     */
    @NonNull
    public final LinearLayout root;

    /**
     * trimmerView:
     * 对应布局控件：android:id="@+id/trimmer_view"
     * 作用：    对应视频剪辑控件
     */
    @NonNull
    public final VideoTrimmerView trimmerView;

    /**
     * 构造方法
     * 传参：接收 inflate/bind 过程中找到的所有控件，赋值给成员变量
     */
    public VideoTrimBinding(@NonNull LinearLayout rootView,
                            @NonNull VideoTrimmerView trimmerView) {
        // 对应实现 ViewBinding 接口的 getRoot() 逻辑，赋值根布局
        this.root = rootView;
        this.trimmerView = trimmerView;
    }

    /**
     * 核心方法：inflate（通过 LayoutInflater 加载布局并生成 ViewBinding 实例）
     * 参数说明：
     * - inflater: 用于加载布局 xml（必须传入，通常是 activity.getLayoutInflater()）
     * 不指定父容器，也不添加到父容器
     */
    @NonNull
    public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent is safe here because the overload below calls addView only when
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
    public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater, 
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // 1. 通过 LayoutInflater 加载布局 xml（R.layout.activity_video_trim 是 Activity 布局资源 ID）
        View rootView = inflater.inflate(R.layout.activity_video_trim, parent, false);
        
        // 2. 决定是否将 rootView 添加到父容器
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The inflated layout is added
            // here, not by the inflater, so rootView stays the returned root.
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
    public static VideoTrimBinding bind(@NonNull View rootView) {
        // 定义一个临时变量，用于记录当前找到的控件 ID（后续报错时使用）
        int id;

        // 1. 查找视频剪辑控件 (VideoTrimmerView)
        id = R.id.trimmer_view;
        // The VideoTrimmerView type comes from the variable, so a view with this id of another
        // class fails with ClassCastException. A rootView that is not a ViewGroup makes the lookup
        // return null.
        VideoTrimmerView trimmerView = ViewBindings.findChildViewById(rootView, id);
        // With only one view there is no break-out block, so the throw sits inline and id is
        // always trimmer_view.
        if (trimmerView == null) {
            // 控件为空时：抛出空指针异常，提示哪个 ID 不存在（便于调试）
            // getResources().getResourceName(id) 会返回控件 ID 对应的资源名称
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // 2. 所有控件查找成功：构造 VideoTrimBinding 实例并返回
        return new VideoTrimBinding((LinearLayout) rootView, trimmerView);
    }

    /**
     * 重写 ViewBinding 接口的 getRoot() 方法
     * 作用：固定返回当前绑定的根布局控件（activity_video_trim.xml 的根节点 LinearLayout）
     * 注意：该方法为 ViewBinding 接口的核心方法，不可修改逻辑
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // A root of another type never produces a binding, because the cast in bind throws
        // ClassCastException first.
        return root;
    }
}
