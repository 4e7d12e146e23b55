package com.zalvanix.screens.feedback.emoji;

import af.a_2;

/**
 * Holds no state. Each get() returns a fresh EmojiFeedbackViewModel.
 */
public final class EmojiViewModelProvider implements a_2 {

    public static final class InstanceHolder {
        public static final EmojiViewModelProvider INSTANCE = new EmojiViewModelProvider();
    }

    @Override
    public final Object get() {
        return new EmojiFeedbackViewModel();
    }
}
