/*
 * Checks that the instance is a non-null list-view fragment, then creates a new list-view
 * injector, which builds its own list-view provider in its constructor.
 */
package app.injection;

import com.zalvanix.screens.listview.ListViewFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ListViewFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public ListViewFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((ListViewFragment) instance);
    return new ListViewFragmentInjector(component);
  }
}
