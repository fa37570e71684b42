package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import jf.e;

/**
 * Abstract base for BindingAccountActivity, generic over its ViewBinding type VB. Mismatched types
 * make the casts in inject() throw ClassCastException.
 */
public abstract class Hilt_BindingAccountActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements jf.c_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 generatedComponent;
  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.f componentManager;

  public boolean injected = false;

  public Hilt_BindingAccountActivity() {
    // The listener registered in the constructor runs inject() during onCreate, before subclass
    // onCreate code.
    setupInjection();
  }

  private void setupInjection() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Created lazily with double-checked locking.
  public final dagger.hilt.android.internal.managers.a_2 generatedComponent() {
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          // Only reached while the field is null under componentLock, so normally called once per
          // instance.
          generatedComponent = createGeneratedComponent();
        }
      }
    }
    return generatedComponent;
  }

  public dagger.hilt.android.internal.managers.a_2 createGeneratedComponent() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  public void inject() {
    if (!injected) {
      // Set ahead of the injector call. A second call, or a retry after an exception, does
      // nothing.
      injected = true;
      BindingAccountInjector injector = ((BindingAccountInjector) i());
      BindingAccountActivity bindingAccountActivity = (BindingAccountActivity) e.a(this);
      injector.injectBindingAccountActivity(bindingAccountActivity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof jf.b_2) {
      dagger.hilt.android.internal.managers.f componentManager =
          generatedComponent().b();
      this.componentManager = componentManager;
      if (componentManager.b()) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null unless injectIfNeeded ran with a jf.b_2 application.
    if (componentManager != null) {
      componentManager.a();
    }
  }

  @Override
  public final Object i() {
    return generatedComponent().i();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hf.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }
}
