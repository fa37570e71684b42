/*
 * Fluent builder that collects a SavedStateHandle and a ViewModelModule, each setter returning the
 * builder for chaining, before build creates a ViewModelComponent.
 */
package app.component.builder;

import androidx.lifecycle.SavedStateHandle;

import component.ViewModelComponent;
import app.entrypoint.ViewModelModule;

public interface ViewModelComponentBuilder {

    ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

    ViewModelComponentBuilder module(ViewModelModule viewModelModule);

    ViewModelComponent build();
}
