/*
 * Injects the send-feedback dialog with a child injector, analytics and a view-model factory. The
 * feedback view-model factory is built once from the user repository and user API providers and
 * shared by every inject call on this injector.
 */
package app.injection;

import com.zalvanix.screens.feedback.send.SendFeedbackDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import providers.FeedbackViewModelFactory;
import app.provider.ViewModelKeyFactory;

public final class SendFeedbackDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public FeedbackViewModelFactory feedbackViewModelFactory;

  public SendFeedbackDialogInjector(DaggerAppComponent component) {
    this.component = component;
    this.feedbackViewModelFactory = new FeedbackViewModelFactory(component.userRepositoryProvider, component.userApiProvider);
  }

  @Override
  public void inject(Object instance) {
    final SendFeedbackDialog sendFeedbackDialog = (SendFeedbackDialog) instance;
    sendFeedbackDialog.childFragmentInjector = component.dispatchingAndroidInjector();
    sendFeedbackDialog.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    // Only the wrapper is new on each inject; the underlying feedback factory is the one the
    // constructor made.
    sendFeedbackDialog.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(feedbackViewModelFactory));
  }
}
