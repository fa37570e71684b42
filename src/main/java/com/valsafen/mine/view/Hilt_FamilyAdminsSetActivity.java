package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import jf.e;

/**
 * Abstract base for FamilyAdminsSetActivity, generic over VB. inject() throws ClassCastException
 * when a cast meets another type.
 */
public abstract class Hilt_FamilyAdminsSetActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements jf.c_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 generatedComponent;
  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.f componentManager;

  public boolean injected = false;

  public Hilt_FamilyAdminsSetActivity() {
    // Registered here so inject() runs from onCreate's context callback, before subclass onCreate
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
          // Reached only with componentLock held and the field still null, so concurrent callers
          // share one component.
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
      // Marked first. Any later call, even after a thrown exception, injects nothing.
      injected = true;
      FamilyAdminsSetInjector injector = ((FamilyAdminsSetInjector) i());
      FamilyAdminsSetActivity familyAdminsSetActivity = (FamilyAdminsSetActivity) e.a(this);
      injector.injectFamilyAdminsSetActivity(familyAdminsSetActivity);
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
    // Runs after super.onCreate, by which time the context callback has called inject().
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
