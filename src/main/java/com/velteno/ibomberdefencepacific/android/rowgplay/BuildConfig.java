package com.velteno.ibomberdefencepacific.android.rowgplay;

/** Fake class to provide constant for build type */
public final class BuildConfig {
    /** Whether this is a debug build or not */
    public static final boolean DEBUG = false;
}
