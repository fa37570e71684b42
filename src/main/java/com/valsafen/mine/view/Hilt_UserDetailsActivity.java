package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import jf.e;

/**
 * Activity base class that injects its fields once a context is available and wraps the default
 * view model factory.
 */
public abstract class Hilt_UserDetailsActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB>
    implements jf.c_2 {
  /**
   * Volatile so the double-checked creation below hands other threads a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the inject call, so repeated context callbacks inject only once.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.f viewModelComponentManager;

  public Hilt_UserDetailsActivity() {
    // The listener must exist before the context becomes available, hence the constructor, not
    // onCreate.
    registerContextListener();
  }

  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // The second null check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  // Hands the view model creation extras over once the application provides components.
  private void initViewModelComponent() {
    // Any other application type leaves viewModelComponentManager null, and onDestroy then skips
    // it.
    if (getApplication() instanceof jf.b_2) {
      viewModelComponentManager = getComponentManager().b();
      if (viewModelComponentManager.b()) {
        viewModelComponentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This is null when initViewModelComponent found no matching application.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.a();
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((UserDetailsInjector) i()).injectUserDetailsActivity((UserDetailsActivity) e.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory goes to hf.a_2.a; the factory it returns builds this activity's view
    // models.
    return hf.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
