/*
 * Builds a ViewModelFactory for one view model type by passing the injected Provider through
 * ViewModelKeyFactory.wrap to get a LazyValue. Every get() creates a new factory, and the static
 * create and newInstance methods build the factory or the ViewModelFactory directly.
 */
package com.zalvanix.utils.lifecycle;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import app.provider.ViewModelKeyFactory;

import app.value.LazyValue;

public final class ViewModelFactory_Factory<VM extends ViewModel> implements Provider {
    private final Provider<VM> viewModelProvider;

    public ViewModelFactory_Factory(Provider<VM> viewModelProvider2) {
        this.viewModelProvider = viewModelProvider2;
    }

    @Override
    public ViewModelFactory<VM> get() {
        return newInstance(ViewModelKeyFactory.wrap(this.viewModelProvider));
    }

    public static <VM extends ViewModel> ViewModelFactory_Factory<VM> create(Provider<VM> viewModelProvider2) {
        return new ViewModelFactory_Factory<>(viewModelProvider2);
    }

    public static <VM extends ViewModel> ViewModelFactory<VM> newInstance(LazyValue<VM> viewModelProvider2) {
        return new ViewModelFactory<>(viewModelProvider2);
    }
}
