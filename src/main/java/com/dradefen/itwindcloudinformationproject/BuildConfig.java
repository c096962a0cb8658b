package com.dradefen.itwindcloudinformationproject;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
