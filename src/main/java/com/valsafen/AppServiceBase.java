/*
 * Abstract Hilt view-model component type that also exposes the entry point HiltViewModelFactory
 * uses to look up view-model factories.
 */
package com.valsafen;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppServiceBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
