/*
 * Builds, per injector, a view-model provider from component providers plus one wrapped misc API
 * provider. It then hands that to BraleTec2 fragments with a child-fragment injector and
 * analytics. The constructor must run fully before inject, because inject reads the viewModel it
 * sets.
 */
package app.injection;

import app.awards.BraleTecFragment2;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.brarovia.BraroViaViewModelProvider;
import app.provider.ViewModelKeyFactory;
import registry.IndexedProviderFactory;
import dagger.android.AndroidInjector;

/**
 * Injects BraleTecFragment2 with a view-model provider from BraroViaViewModelProvider, built
 * once per injector.
 */
public final class FeedbackFragmentInjector implements AndroidInjector<BraleTecFragment2> {

  public final DaggerAppComponent component;
  public IndexedProviderFactory provider;
  public BraroViaViewModelProvider viewModel;

  public FeedbackFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Must be assigned before viewModel, which receives this.provider as its fourth argument;
    // reversing the two lines would pass null.
    this.provider = IndexedProviderFactory.of(component.miscApiProvider);
    // Every other argument is a component provider passed without calling get, so no values are
    // fetched at construction.
    viewModel = new BraroViaViewModelProvider(component.levelUpRegistryProvider, component.userRepositoryProvider, component.sessionHelperProvider, this.provider, component.localeProviderFactory);
  }

  @Override
  public void inject(BraleTecFragment2 instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

    // A fresh ViewModelFactory around the same stored view-model provider is built on each
    // injection.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));
  }
}
