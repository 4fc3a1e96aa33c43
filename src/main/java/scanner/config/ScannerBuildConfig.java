/*
 * Holds compile-time build constants: identity, build type, flavor and version values plus page
 * addresses and display settings such as currency symbol and language code.
 */
package scanner.config;

public final class ScannerBuildConfig {
  /**
   * A constant false, so javac inlines it into callers and drops any if (DEBUG) block; changing it
   * requires recompiling those callers.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.docscan.scanner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Oppo";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "1.3.5";
  public static final int CHANNEL_CODE = 0;
  public static final String PAY_URL = "https://www.docscan.example/html/pay_scanner.html";
  public static final String CURRENCY_SYMBOL = "￥";
  public static final String PRIVACY_URL = "https://www.docscan.example/html/privacy_scanner.html";
  public static final String SDK_URL = "https://www.docscan.example/html/sdk_scanner.html";
  public static final String HUAWEI_VIP_URL = "https://www.docscan.example/html/scanner_huawei_vip.html";
  public static final String EULA_URL = "https://www.docscan.example/html/eula_scanner.html";
  public static final String LANGUAGE = "zh";
}
