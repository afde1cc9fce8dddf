package com.calraren.budgetmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.calraren.budgetmanager";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.7";
  // Field from default config.
  public static final int VERSION_CODE = 8;
}
