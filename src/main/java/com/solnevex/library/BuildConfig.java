package com.solnevex.library;

/**
 * The library's build settings. platformMode 0: the splash asks the server for the environment sites.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean isDebug = false;
  public static final int EVN_MODE = 2;
  public static final int platformMode = 0;
}
