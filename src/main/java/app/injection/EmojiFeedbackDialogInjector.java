/*
 * Fills an EmojiFeedbackDialog with three things: a child-fragment injector from the component,
 * the analytics instance from its provider, and a view-model factory around the shared
 * EmojiViewModelProvider holder instance.
 */
package app.injection;

import com.zalvanix.screens.feedback.emoji.EmojiFeedbackDialog;
import com.zalvanix.screens.feedback.emoji.EmojiViewModelProvider;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.provider.ViewModelKeyFactory;
import dagger.android.AndroidInjector;

/**
 * Keeps no per-injector view-model state. The key is the shared
 * EmojiViewModelProvider.InstanceHolder.INSTANCE, so the constructor builds nothing.
 */
public final class EmojiFeedbackDialogInjector implements AndroidInjector<EmojiFeedbackDialog> {

  public final DaggerAppComponent component;

  public EmojiFeedbackDialogInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(EmojiFeedbackDialog instance) {
    // dispatchingAndroidInjector is called on each injection rather than stored, so the dialog
    // gets whatever the component returns at that time.
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

    // A fresh ViewModelFactory is built on each inject call, but its key always wraps the same
    // shared holder instance.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(EmojiViewModelProvider.InstanceHolder.INSTANCE));
  }
}
