/*
 * Injects a ForgotPasswordDialog. It sets the dialog's child fragment injector, its analytics
 * instance, and a view-model factory built from the component's auth repository and
 * localeProviderFactory.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.forgotPassword.ForgotPasswordDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import providers.DatabaseProviderFactory;

public final class ForgotPasswordDialogMembersInjector implements AndroidInjector {
	public final DaggerAppComponent component;

	public DatabaseProviderFactory viewModelFactoryProvider;

	public ForgotPasswordDialogMembersInjector(final DaggerAppComponent parentComponent) {
		component = parentComponent;
		// Reads component fields when the injector is created, so it works only after the
		// DaggerAppComponent constructor has finished; before that, these fields are null.
		this.viewModelFactoryProvider = new DatabaseProviderFactory(parentComponent.apiAuthApi2Provider, parentComponent.localeProviderFactory);
	}

	@Override
	public final void inject(Object instance) {
		ForgotPasswordDialog castedInstance = (ForgotPasswordDialog) instance;
		castedInstance.childFragmentInjector = component.dispatchingAndroidInjector();
		castedInstance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
		// Each inject builds a new ViewModelFactory over the one provider held by this injector.
		castedInstance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.lazy(viewModelFactoryProvider));
	}
}
