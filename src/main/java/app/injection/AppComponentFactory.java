/*
 * Builds the application's dependency graph. create checks the App instance, then constructs a
 * DaggerAppComponent from freshly made modules plus that instance, and returns it as an
 * AndroidInjector<App>. createInjector only delegates to create, so both entry points behave the
 * same. Nothing is cached here, so each call yields a separate component with its own module
 * objects.
 */
package app.injection;

import com.zalvanix.App;
import com.zalvanix.data.network.AuthApiModule;
import com.zalvanix.data.network.ContactUsApiModule;
import com.zalvanix.data.network.DashboardApiModule;
import com.zalvanix.data.network.HomeApiModule;
import com.zalvanix.data.network.InventoryApiModule;
import com.zalvanix.data.network.ProfileApiModule;
import com.zalvanix.data.network.ScanApiModule;
import com.zalvanix.session.UserSessionModule;
import app.config.ConfigModule;
import app.data.DataModule;
import app.preferences.PreferencesModule;
import app.remote.RemoteModule;
import app.terms.TermsModule;
import app.support.ScreenTracker;
import helper.ActivityHelper;
import modules.helper.HelperModule;
import modules.repository.RepositoryModule;
import modules.services.ServicesModule;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AppComponentFactory implements AndroidInjector.Factory<App> {

  /**
   * Holds no state, so one factory can serve any number of create calls.
   */
  public AppComponentFactory() {
  }

  /** The same as create(instance). */
  public AndroidInjector<App> createInjector(App instance) {
    // Adds no checks of its own; the null check happens inside create.
    return create(instance);
  }

  @Override
  @SuppressWarnings("unchecked")
  public AndroidInjector<App> create(App instance) {
    // Rejects a null App with NullPointerException before any module is allocated.
    Objects.requireNonNull(instance);
    // Arguments are positional and must match DaggerAppComponent's constructor order.
    // ActivityHelper appears five times with different ints; ConfigModule, ScreenTracker and
    // ServicesModule appear twice each.
    // DaggerAppComponent injects any instance (AndroidInjector<Object>); App is the only one it
    // accepts.
    return (AndroidInjector) new DaggerAppComponent(new ActivityHelper(19), new HelperModule(), new PreferencesModule(), new UserSessionModule(), new ActivityHelper(18), new ActivityHelper(17), new ServicesModule(), new DataModule(), new RepositoryModule(), new DashboardApiModule(), new AuthApiModule(), new InventoryApiModule(), new ActivityHelper(21), new ServicesModule(), new ProfileApiModule(), new ContactUsApiModule(), new ActivityHelper(20), new ScreenTracker(), new ScanApiModule(), new HomeApiModule(), new RemoteModule(), new ConfigModule(), new ConfigModule(), new ScreenTracker(), new TermsModule(), instance);
  }
}
