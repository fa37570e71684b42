package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import jf.e;

/**
 * Abstract base for EditTextUserInfoActivity. inject() throws ClassCastException if either cast
 * meets another type.
 */
public abstract class Hilt_EditTextUserInfoActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements jf.c_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 generatedComponent;
  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.f componentManager;

  public boolean injected = false;

  public Hilt_EditTextUserInfoActivity() {
    // Hooking context availability means inject() runs during onCreate, before subclass onCreate
    // bodies.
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
          // Runs under componentLock only while the field is still null, so two threads cannot
          // both create a component.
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
      // Once true, later calls skip injection, including after the injector threw.
      injected = true;
      EditTextUserInfoInjector injector = ((EditTextUserInfoInjector) i());
      EditTextUserInfoActivity activity = (EditTextUserInfoActivity) e.a(this);
      injector.injectEditTextUserInfoActivity(activity);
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
    // Guards the case where the application is not a jf.b_2 and nothing was assigned.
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
