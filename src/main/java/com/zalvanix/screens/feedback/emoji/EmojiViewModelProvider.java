/*
 * Supplies a new dependency-free EmojiFeedbackViewModel on every get call, while InstanceHolder
 * keeps one shared provider instance.
 */
package com.zalvanix.screens.feedback.emoji;

import javax.inject.Provider;

public final class EmojiViewModelProvider implements Provider {

    public static final class InstanceHolder {
        public static final EmojiViewModelProvider INSTANCE = new EmojiViewModelProvider();
    }

    @Override
    public final Object get() {
        return new EmojiFeedbackViewModel();
    }
}
