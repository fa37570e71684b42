package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

/**
 * AddImgDialogBinding:
 * 对话框布局（dialog_dynamic_add_img.xml）的 ViewBinding 封装类
 */
public final class AddImgDialogBinding implements ViewBinding {

    /**
     * root: 根布局控件
     * 对应布局中最外层的 LinearLayout（dialog_dynamic_add_img.xml 的根节点）
     * 作用：是 ViewBinding 固定返回的核心视图
     * 注意：这是 ViewBinding 必须持有的字段，不可删除
     */
    @NonNull
    public final LinearLayout root;

    /**
     * tvAlbum:
     * 对应布局控件：android:id="@+id/tv_album"
     * 作用：    对应的是"从相册获取"
     */
    @NonNull
    public final TextView tvAlbum;

    /**
     * tvCamera:
     * 对应布局控件：android:id="@+id/tv_camera"
     * 作用：    对应的是"拍摄"
     */
    @NonNull
    public final TextView tvCamera;

    /**
     * tvCancel:
     * 对应布局控件：android:id="@+id/tv_cancel"
     * 作用：    对应的是"取消"
     */
    @NonNull
    public final TextView tvCancel;

    /**
     * 构造方法
     * 传参：接收 inflate/bind 过程中找到的所有控件，赋值给成员变量
     */
    public AddImgDialogBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView tvAlbum,
                               @NonNull TextView tvCamera,
                               @NonNull TextView tvCancel) {
        // 对应实现 ViewBinding 接口的 getRoot() 逻辑，赋值根布局
        this.root = rootView;
        this.tvAlbum = tvAlbum;
        this.tvCamera = tvCamera;
        this.tvCancel = tvCancel;
    }

    /**
     * 核心方法：inflate（通过 LayoutInflater 加载布局并生成 ViewBinding 实例）
     * 参数说明：
     * - inflater: 用于加载布局 xml（必须传入，通常是 activity.getLayoutInflater()）
     * 不指定父容器，也不添加到父容器
     */
    @NonNull
    public static AddImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false never reaches addView below.
        return inflate(inflater, null, false);
    }

    /**
     * 重载的 inflate 方法：支持自定义父容器和是否添加到父容器
     * 内部逻辑：
     * 1. 通过 LayoutInflater 加载布局 xml，生成原始布局 View（rootView）
     * 2. 根据 attachToParent 决定是否将 rootView 添加到 parent 中
     * 3. 调用 bind() 方法，将 rootView 转换为 ViewBinding 实例
     */
    public static AddImgDialogBinding inflate(@NonNull LayoutInflater inflater, 
                                              @Nullable ViewGroup parent, 
                                              boolean attachToParent) {
        // 1. 通过 LayoutInflater 加载布局 xml（R.layout.dialog_dynamic_add_img 是布局资源 ID）
        final View rootView = inflater.inflate(R.layout.dialog_dynamic_add_img, parent, false);

        // 2. 决定是否将 rootView 添加到父容器
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. Adding the view here keeps
            // rootView, not parent, as the binding's root.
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
    public static AddImgDialogBinding bind(@NonNull View rootView) {
        // 定义一个临时变量，用于记录当前找到的控件 ID（后续报错时使用）
        int id;

        // Lookups run tv_album, tv_camera, tv_cancel. If tv_camera and tv_cancel are both missing,
        // the message names tv_camera only.
        do {
            // 1. 查找"从相册获取"控件 (TextView)
            id = R.id.tv_album;
            // The TextView type is taken from the variable. A view with this id that is not a
            // TextView fails with ClassCastException instead of the missing-view message.
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) break;

            // 2. 查找"拍摄"控件 (TextView)
            id = R.id.tv_camera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) break;

            // 3. 查找"取消"控件 (TextView)
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            // Only after all three views are found is rootView cast to LinearLayout, so a missing
            // view is reported before a wrong root type.
            if (tvCancel == null) break;

            // 4. 所有控件查找成功：构造 AddImgDialogBinding 实例并返回
            return new AddImgDialogBinding((LinearLayout) rootView, tvAlbum, tvCamera, tvCancel);
        } while (false);

        // 5. 控件为空时：抛出空指针异常，提示哪个 ID 不存在（便于调试）
        // getResources().getResourceName(id) 会返回控件 ID 对应的资源名称
        final String missingId = rootView.getResources().getResourceName(id);
        // getResourceName builds the package:id/name text from the id the failed lookup left
        // behind.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * 重写 ViewBinding 接口的 getRoot() 方法
     * 作用：固定返回当前绑定的根布局控件（dialog_dynamic_add_img.xml 的根节点 LinearLayout）
     * 注意：该方法为 ViewBinding 接口的核心方法，不可修改逻辑
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // 此处 root 是 LinearLayout 类型（匹配布局根节点类型），返回当前绑定的根视图
        return root;
    }
}
