package providers;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import checks.NullChecks;
import com.zalvanix.screens.notifications.NotificationDialogViewModel;
import com.zalvanix.screens.notifications.NotificationsDataSource;
import inject.InstanceProvider;
import net.RestClient;
import registry.NotificationsCountRegistry;
import app.support.ScreenTracker;
import tracking.TrackingApi;

/**
 * The index picks what get() returns: 0 gives FirebaseAnalytics, 1 gives a new
 * NotificationDialogViewModel, and any other value gives TrackingApi. The module and provider must
 * match the chosen index, or the casts throw ClassCastException.
 */
public final class AppProviderFactory implements InstanceProvider {
    public final Object module;
    public final InstanceProvider provider;
    public final int index;

    public AppProviderFactory(Object module, InstanceProvider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    /**
     * Fixes index 1. The module must itself be an InstanceProvider that yields a
     * NotificationsDataSource.
     */
    public AppProviderFactory(InstanceProvider provider, InstanceProvider module) {
        this.index = 1;
        this.provider = provider;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                {
                    ScreenTracker module = (ScreenTracker) this.module;
                    Context context = (Context) provider.get();
                    // The module is only checked for null. None of its methods are used.
                    Objects.requireNonNull(module);
                    NullChecks.checkNotNullParameter(context, "context");
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                    NullChecks.checkNotNullExpressionValue(instance, "getInstance(context)");
                    return instance;
                }
            case 1:
                {
                    NotificationsCountRegistry notificationsCountRegistry = (NotificationsCountRegistry) provider.get();
                    NotificationsDataSource notificationsDataSource = (NotificationsDataSource) ((InstanceProvider) module).get();
                    return new NotificationDialogViewModel(notificationsCountRegistry, notificationsDataSource);
                }
            default:
                {
                    ScreenTracker module = (ScreenTracker) this.module;
                    RestClient retrofit = (RestClient) provider.get();
                    Objects.requireNonNull(module);
                    NullChecks.checkNotNullParameter(retrofit, "retrofit");
                    TrackingApi api = retrofit.create(TrackingApi.class);
                    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
                    return api;
                }
        }
    }
}
