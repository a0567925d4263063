package com.misaza.karan;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
