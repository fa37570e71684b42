package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import jf.e;

/**
 * Abstract base for EditUserInfoActivity. A type mismatch in inject() surfaces as
 * ClassCastException.
 */
public abstract class Hilt_EditUserInfoActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements jf.c_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 generatedComponent;
  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.f componentManager;

  public boolean injected = false;

  public Hilt_EditUserInfoActivity() {
    // Injection is tied to the context callback fired from onCreate, ahead of subclass onCreate
    // code.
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
          // The inner check stops a second creation by a thread that waited on componentLock.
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
      // The flag goes first, so only the first call ever reaches the injector.
      injected = true;
      EditUserInfoInjector injector = ((EditUserInfoInjector) i());
      EditUserInfoActivity editUserInfoActivity = (EditUserInfoActivity) e.a(this);
      injector.injectEditUserInfoActivity(editUserInfoActivity);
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
    // Runs after super.onCreate. componentManager stays null here unless the application is a
    // jf.b_2, which onDestroy checks.
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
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
