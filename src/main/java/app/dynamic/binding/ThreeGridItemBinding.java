package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

/**
 * Binding for item_three_grid: a ConstraintLayout root with one required ImageView.
 */
public final class ThreeGridItemBinding implements ViewBinding {

    /**
     * root: 根布局控件
     * 对应布局中最外层的 ConstraintLayout（item_three_grid.xml 的根节点）
     * 注意：这是 ViewBinding 必须持有的字段，不可删除
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * image:
     * 对应布局控件：android:id="@+id/image"
     * 作用：    对应图像控件
     */
    @NonNull
    public final ImageView image;

    /**
     * 构造方法
     * 传参：接收 inflate/bind 过程中找到的所有控件，赋值给成员变量
     */
    public ThreeGridItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView image) {
        // 对应实现 ViewBinding 接口的 getRoot() 逻辑，赋值根布局
        this.root = rootView;
        this.image = image;
    }

    /**
     * 核心方法：inflate（通过 LayoutInflater 加载布局并生成 ViewBinding 实例）
     * 参数说明：
     * - inflater: 用于加载布局 xml（必须传入，通常是 activity.getLayoutInflater()）
     * 不指定父容器，也不添加到父容器
     */
    @NonNull
    public static ThreeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent until it is added
        // somewhere.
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
    public static ThreeGridItemBinding inflate(@NonNull LayoutInflater inflater, 
                                              @Nullable ViewGroup parent, 
                                              boolean attachToParent) {
        // 1. 通过 LayoutInflater 加载布局 xml（R.layout.item_three_grid 是布局资源 ID）
        View rootView = inflater.inflate(R.layout.item_three_grid, parent, false);

        // 2. 决定是否将 rootView 添加到父容器
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView is called on null.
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
    public static ThreeGridItemBinding bind(@NonNull View rootView) {
        // 定义一个临时变量，用于记录当前找到的控件 ID（后续报错时使用）
        int id;

        // The do/while(false) wraps a single lookup. A break jumps to the shared throw with id
        // still set to image.
        do {
            // 1. 查找图像控件 (ImageView)
            id = R.id.image;
            // The lookup searches the root's children and their descendants, never the root
            // itself. Giving the root the id image would not satisfy it.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break;

            // 2. 所有控件查找成功：构造 ThreeGridItemBinding 实例并返回
            return new ThreeGridItemBinding((ConstraintLayout) rootView, image);
        } while (false);

        // 3. 控件为空时：抛出空指针异常，提示哪个 ID 不存在（便于调试）
        // getResources().getResourceName(id) 会返回控件 ID 对应的资源名称
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * 重写 ViewBinding 接口的 getRoot() 方法
     * 作用：固定返回当前绑定的根布局控件（ThreeGridItemBinding 的 root）
     * 注意：该方法为 ViewBinding 接口的核心方法，不可修改逻辑
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // 此处 root 是 ConstraintLayout 类型（匹配布局根节点类型），返回当前绑定的根视图
        return root;
    }

}
