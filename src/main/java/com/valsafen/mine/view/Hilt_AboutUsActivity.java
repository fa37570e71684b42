/*
 * Base for AboutUsActivity that performs its Hilt injection and supplies Hilt's ViewModel factory.
 * The constructor registers a context-available listener, which ComponentActivity fires during
 * onCreate; that listener gets the component through componentManager() and injects the activity
 * once. After super.onCreate, attachComponentManager gives the manager's SavedStateHandleHolder
 * the ViewModel creation extras, and onDestroy clears the holder. The component manager is created
 * lazily and shared by injection and generatedComponent().
 */
package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection casts UnsafeCasts.unsafeCast(this) to AboutUsActivity and generatedComponent() to AboutUsInjector, so a mismatch throws
 * ClassCastException.
 */
public abstract class Hilt_AboutUsActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {

    // 保存ViewModel创建参数的持有者，销毁时清理
    public SavedStateHandleHolder extrasHolder;

    // 活动组件管理器（volatile保证可见性）
    public volatile ActivityComponentManager activityComponentManager;

    // 组件管理器的锁对象（用于同步）
    public final Object componentManagerLock = new Object();

    // 标记是否已经完成注入
    public boolean injected = false;

    // 构造时注册上下文监听器
    public Hilt_AboutUsActivity() {
        // Registered in the constructor so injection is wired up before onCreate runs.
        registerContextListener();
    }

    // 注册上下文监听器，确保在Activity上下文可用时进行注入
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Fires inside ComponentActivity.onCreate, so injected fields are ready once a
                // subclass's super.onCreate call returns.
                injectActivity();  // 在上下文准备好时，执行注入
            }
        });
    }

    // 获取activity的组件管理器
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {  // 防止多线程问题
                // The second check under the lock stops two threads that both saw null from
                // building two managers; volatile makes the unlocked first read see a finished
                // one.
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();  // 创建新的组件管理器
                }
            }
        }
        return activityComponentManager;
    }

    // 创建活动组件管理器
    public ActivityComponentManager createComponentManager() {
        // Called only from componentManager, under the lock; the manager keeps this activity in
        // order to build its component.
        return new ActivityComponentManager(this);  // 返回新的活动组件管理器
    }

    // 执行注入操作
    public void injectActivity() {
        if (!injected) {
            // Set before injecting, so a repeated context callback does nothing and a failed
            // injection is not retried.
            injected = true;
            // 获取生成的组件并注入到当前Activity
            ((AboutUsInjector) generatedComponent()).injectAboutUsActivity((AboutUsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // 获取默认的ViewModel工厂，支持依赖注入
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels known to Hilt get their dependencies, while
        // others still come from the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // 获取生成的组件，用于依赖注入
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // 在activity创建时调用，执行组件管理器的附加
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected the
        // activity.
        attachComponentManager();
    }

    // 应用支持注入时获取持有者，并在其失效时设置ViewModel创建参数
    private void attachComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                // An invalid holder gets the current creation extras; a valid one keeps the extras
                // it already holds.
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // 在Activity销毁时调用，清理持有者
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a GeneratedComponentManager, so nothing is released then.
        if (extrasHolder != null) {
            // Clearing lets the holder drop the extras it was given once the activity is gone.
            extrasHolder.clear();
        }
    }
}
