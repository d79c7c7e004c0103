package android.ebokalaeh.app.stlresultsnegrosoccidental;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "stlresultsnegrosoccidental.android.ebokalaeh.app.stlresultsnegrosoccidental";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.8";
}
