/*
 * Build constants for a release library build. DEBUG is a compile-time false, so branches guarded
 * by it are constant-false.
 */
package unnamed;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.yalantis.ucrop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.2.5-non-native";
  public static final String LIBRARY_PACKAGE_NAME = "com.yalantis.ucrop";
}
