package com.study.daShop;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.study.daShop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "0.0.26";
  public static final String API_URL = "https://api.example";
  public static final boolean IS_LOG = false;
  public static final boolean IS_SAVE_CARSH = false;
}
