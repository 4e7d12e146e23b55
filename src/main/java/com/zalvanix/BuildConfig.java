package com.zalvanix;

/** Written by hand (there is no Gradle build): just the fields the code reads. */
public final class BuildConfig {
    public static final boolean enableApiUrlPicker = false;
}
