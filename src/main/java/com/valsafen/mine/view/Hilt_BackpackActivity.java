package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import jf.e;

/**
 * Abstract base for BackpackActivity. inject() ends in casts that throw ClassCastException on a
 * type mismatch.
 */
public abstract class Hilt_BackpackActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements jf.c_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 generatedComponent;
  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.f componentManager;

  public boolean injected = false;

  public Hilt_BackpackActivity() {
    // Registered before onCreate, so injection happens during onCreate, ahead of subclass code.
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
      // The volatile field plus this lock let every thread see one fully created component.
      synchronized (componentLock) {
        if (generatedComponent == null) {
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
      // Marked before injecting. A repeated context callback or a throwing injector leaves it
      // true, and nothing is retried.
      injected = true;
      BackpackInjector injector = ((BackpackInjector) i());
      BackpackActivity backpackActivity = (BackpackActivity) e.a(this);
      injector.injectBackpackActivity(backpackActivity);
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
    // Assigned only in injectIfNeeded and only for a jf.b_2 application, so it may be null here.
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
