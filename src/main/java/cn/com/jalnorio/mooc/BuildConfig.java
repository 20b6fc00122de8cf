package cn.com.jalnorio.mooc;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "cn.com.jalnorio.wx_deaf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.2.0426";
}
