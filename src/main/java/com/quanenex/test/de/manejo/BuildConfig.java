package com.quanenex.test.de.manejo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
