package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import jf.e;

/**
 * Activity base class; it injects fields once the context exists and wraps the view model factory.
 */
public abstract class Hilt_VisitorsActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB>
    implements jf.c_2 {
  /**
   * Volatile for the double-checked lazy creation, so readers see a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Set ahead of injection so further context callbacks skip it.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.f viewModelComponentManager;

  public Hilt_VisitorsActivity() {
    // Registering here, not in onCreate, guarantees the listener precedes context availability.
    registerContextListener();
  }

  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // Rechecked inside the lock so concurrent callers create exactly one manager.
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
    // Any other application type keeps viewModelComponentManager null, and onDestroy skips it.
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
    // Null when the application check in initViewModelComponent did not pass.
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
      ((VisitorsInjector) i()).injectVisitorsActivity((VisitorsActivity) e.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // hf.a_2.a receives the superclass factory; its return value builds this activity's view
    // models.
    return hf.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
