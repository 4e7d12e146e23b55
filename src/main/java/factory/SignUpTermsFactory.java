package factory;

import com.zalvanix.screens.delivery.DeliveryViewModel;
import com.zalvanix.screens.signupTerms.TermsApi;
import com.zalvanix.screens.signupTerms.TermsService;
import com.zalvanix.session.UserRepository;
import javax.inject.Provider;

/**
 * Index 1 gives DeliveryViewModel over the user repository the provider yields; any other index
 * gives TermsService over the terms API it yields. Every get() builds a new one.
 */
@SuppressWarnings("rawtypes")
public final class SignUpTermsFactory implements Provider {
  public final Provider provider;

  public final int index;

  public SignUpTermsFactory(Provider provider, int index) {
    this.provider = provider;
    this.index = index;
  }

  @Override
  public Object get() {
    if (index == 1) {
      return new DeliveryViewModel((UserRepository) provider.get());
    }
    return new TermsService((TermsApi) provider.get());
  }
}
