package com.dalmelor.BrainBashers;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
