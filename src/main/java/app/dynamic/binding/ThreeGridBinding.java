package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

/**
 * ThreeGridBinding:
 * 布局 view_new_dynamic_three_grid.xml 的 ViewBinding 封装类
 */
public final class ThreeGridBinding implements ViewBinding{

    /**
     * root: 根布局控件
     * 对应布局中最外层的 LinearLayout（view_new_dynamic_three_grid.xml 的根节点）
     * 作用：是 ViewBinding 固定返回的核心视图
     * 注意：这是 ViewBinding 必须持有的字段，不可删除
     */
    @NonNull
    public final LinearLayout root;

    /**
     * recyclerContent:
     * 对应布局控件：android:id="@+id/recycler_content"
     * 作用：    对应的是子容器:RecyclerView
     */
    @NonNull
    public final RecyclerView recyclerContent;

    /**
     * roundedImage:
     * 对应布局控件：android:id="@+id/roundedImage"
     */
    @NonNull
    public final ImageView roundedImage;

    /**
     * roundedImage2:
     * 对应布局控件：android:id="@+id/roundedImage2"
     */
    @NonNull
    public final ImageView roundedImage2;

    /**
     * 构造方法
     * 传参：接收 inflate/bind 过程中找到的所有控件，赋值给成员变量
     */
    public ThreeGridBinding(@NonNull LinearLayout rootView,
                            @NonNull RecyclerView recycler_content,
                            @NonNull ImageView roundedImage,
                            @NonNull ImageView roundedImage2) {
        // 对应实现 ViewBinding 接口的 getRoot() 逻辑，赋值根布局
        this.root = rootView;
        this.recyclerContent = recycler_content;
        this.roundedImage = roundedImage;
        this.roundedImage2 = roundedImage2;
    }

    /**
     * 核心方法：inflate（通过 LayoutInflater 加载布局并生成 ViewBinding 实例）
     * 参数说明：
     * - inflater: 用于加载布局 xml（必须传入，通常是 activity.getLayoutInflater()）
     * - parent: 布局的父容器
     * - attachToParent: 是否将布局添加到父容器
     */
    public static ThreeGridBinding inflate(@NonNull LayoutInflater inflater, 
                                           @NonNull ViewGroup parent, 
                                           boolean attachToParent) {
        // 1. 通过 LayoutInflater 加载布局 xml（R.layout.view_new_dynamic_three_grid 是布局资源 ID）
        final View rootView = inflater.inflate(R.layout.view_new_dynamic_three_grid, parent, false);

        // 2. 决定是否将 rootView 添加到父容器
        if (attachToParent) {
            // This is the only inflate, and parent is declared non-null, so the root always gets
            // parent's layout params. Whether to add it stays with attachToParent.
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
    public static ThreeGridBinding bind(@NonNull View rootView) {
        // 定义一个临时变量，用于记录当前找到的控件 ID（后续报错时使用）
        int id;

        // Lookups run recycler_content, roundedImage, roundedImage2. The first one missing is the
        // only one named in the thrown message.
        do {
            // 1. 查找子容器(RecyclerView)控件
            // 对应布局中的 ID：recycler_content
            id = R.id.recycler_content;
            // findViewById descends into every ViewGroup, RecyclerView included. Right after
            // inflation the RecyclerView has no item views, so the later ids can only match views
            // of this layout.
            RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContent == null) break;

            // 2. 查找第一个图片控件
            // 对应布局中 ID：roundedImage
            id = R.id.roundedImage;
            ImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
            if (roundedImage == null) break;

            // 3. 查找第二个图片控件
            // 对应布局中 ID：roundedImage2
            id = R.id.roundedImage2;
            ImageView roundedImage2 = ViewBindings.findChildViewById(rootView, id);
            // The cast of rootView to LinearLayout comes after this check, so a wrong root type
            // surfaces only once all three views exist.
            if (roundedImage2 == null) break;

            // 4. 所有控件查找成功：构造 ThreeGridBinding 实例并返回
            return new ThreeGridBinding((LinearLayout) rootView, recyclerContent, roundedImage, roundedImage2);
        } while (false);

        // 5. 控件为空时：抛出空指针异常，提示哪个 ID 不存在（便于调试）
        // getResources().getResourceName(id) 会返回控件 ID 对应的资源名称
        final String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:id/name form of the id left by the failed lookup.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * 重写 ViewBinding 接口的 getRoot() 方法
     * 作用：固定返回当前绑定的根布局控件（ThreeGridBinding 的 root）
     * 注意：该方法为 ViewBinding 接口的核心方法，不可修改逻辑
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // 此处 root 是 LinearLayout 类型（匹配布局根节点类型），返回当前绑定的根视图
        return root;
    }
}
