/**
 * Automatically generated file. DO NOT MODIFY
 */
package za.co.immedia.alchemy;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "za.co.immedia.alchemy";
  public static final String BUILD_TYPE = "debug";
  // Field from default config.
  public static final String FABRIK_APP_BASE_URL = "http://localhost:8089/";
}
