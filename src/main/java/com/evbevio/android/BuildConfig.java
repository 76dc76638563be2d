package com.evbevio.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.evbevio.xingliu";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2.0.2.2000";

  public static final int VERSION_CODE = 156;

  public static final boolean IS_LOVART = false;
}
