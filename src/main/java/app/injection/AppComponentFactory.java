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
import app.category.MetaCategoryMappers;
import app.common.AppUtils;
import app.module.AnalyticsModule;
import app.module.ConfigModule;
import app.module.CoreModule;
import app.module.ExecutorModule;
import app.module.RepositoryModule;
import app.support.ScreenTracker;
import app.util.ActivityHelper;
import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Root factory for the App. It builds the whole DaggerAppComponent and needs no dependencies of
 * its own.
 */
public final class AppComponentFactory implements AndroidInjector.Factory<App> {

  public AppComponentFactory() {
  }

  /** The same as create(instance). */
  public AndroidInjector<App> createInjector(App instance) {
    return create(instance);
  }

  @Override
  public AndroidInjector<App> create(App instance) {
    Objects.requireNonNull(instance);
    // Arguments are positional and must match DaggerAppComponent's constructor order.
    // ActivityHelper appears five times with different ints; ExecutorModule, ScreenTracker and
    // w.m_2 appear twice each.
    return new DaggerAppComponent(new ActivityHelper(19), new AppUtils(), new CoreModule(), new UserSessionModule(), new ActivityHelper(18), new ActivityHelper(17), new w.m_2(), new RepositoryModule(), new ConfigModule(), new DashboardApiModule(), new AuthApiModule(), new InventoryApiModule(), new ActivityHelper(21), new w.m_2(), new ProfileApiModule(), new ContactUsApiModule(), new ActivityHelper(20), new ScreenTracker(), new ScanApiModule(), new HomeApiModule(), new MetaCategoryMappers(), new ExecutorModule(), new ExecutorModule(), new ScreenTracker(), new AnalyticsModule(), instance);
  }
}
