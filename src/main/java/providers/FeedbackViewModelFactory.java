/*
 * Supplies a feedback view model wired to the user repository and the user API, and asks both
 * providers again on each call.
 */
package providers;

import api.UserApi;
import com.zalvanix.screens.feedback.send.SendFeedbackViewModel;
import com.zalvanix.session.UserRepository;
import javax.inject.Provider;

/**
 * Builds SendFeedbackViewModel from the user repository and the options repository; every get()
 * gives a new instance.
 */
@SuppressWarnings("rawtypes")
public final class FeedbackViewModelFactory implements Provider<SendFeedbackViewModel> {
  public final Provider userRepositoryProvider;
  public final Provider userApiProvider;

  public FeedbackViewModelFactory(Provider userRepositoryProvider, Provider userApiProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SendFeedbackViewModel get() {
    // The raw providers are cast here, so a provider of another type fails with ClassCastException
    // only when get() runs.
    return new SendFeedbackViewModel((UserRepository) userRepositoryProvider.get(), (UserApi) userApiProvider.get());
  }
}
