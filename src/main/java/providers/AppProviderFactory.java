/*
 * Supplies one object on demand from the index fixed at construction, building it from the module
 * and provider fields on each get() with no caching. The module is a ScreenTracker at index 0 and
 * at every index other than 1. At index 1 it is a Provider, so the constructor chosen must agree
 * with the index. In each branch the provider is read before the module is checked for null.
 */
package providers;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.zalvanix.screens.notifications.NotificationDialogViewModel;
import com.zalvanix.screens.notifications.NotificationsDataSource;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.registry.NotificationsCountRegistry;
import app.support.ScreenTracker;
import payments.PaymentsApi;

/**
 * The index picks what get() returns: 0 gives FirebaseAnalytics, 1 gives a new
 * NotificationDialogViewModel, and any other value gives PaymentsApi. The module and provider must
 * match the chosen index, or the casts throw ClassCastException.
 */
public final class AppProviderFactory implements Provider {
    /**
     * Typed Object because its real type depends on index, as get() shows.
     */
    public final Object module;
    public final Provider provider;
    public final int index;

    public AppProviderFactory(Object module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    /**
     * Fixes index 1. The module must itself be an Provider that yields a
     * NotificationsDataSource.
     */
    public AppProviderFactory(Provider provider, Provider module) {
        this.index = 1;
        this.provider = provider;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                {
                    // The ScreenTracker is only checked for null. FirebaseAnalytics.getInstance
                    // builds the result from the context alone.
                    ScreenTracker module = (ScreenTracker) this.module;
                    Context context = (Context) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
                    return instance;
                }
            case 1:
                {
                    // Both dependencies are resolved anew on each call, and each call returns a
                    // new view model with no null checks.
                    NotificationsCountRegistry notificationsCountRegistry = (NotificationsCountRegistry) provider.get();
                    NotificationsDataSource notificationsDataSource = (NotificationsDataSource) ((Provider) module).get();
                    return new NotificationDialogViewModel(notificationsCountRegistry, notificationsDataSource);
                }
            default:
                {
                    ScreenTracker module = (ScreenTracker) this.module;
                    Retrofit retrofit = (Retrofit) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Retrofit generates the PaymentsApi implementation from the interface. The
                    // next line turns a null result into a NullPointerException with the given
                    // message.
                    PaymentsApi api = retrofit.create(PaymentsApi.class);
                    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
                    return api;
                }
        }
    }
}
