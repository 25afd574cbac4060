/*
 * Shared string settings: three Admob identifiers, three Fan identifiers and a privacy policy
 * value.
 */
package util;

public class Const {
    /**
     * These fields are not final, so any code may reassign them.
     */
    public static String appIdAdmob = "appidadmob";
    public static String bannerIdAdmob = "banneridadmob";
    public static String fullIdAdmob = "fullidadmob";

    public static String appIdFan = "appidfan";
    public static String bannerIdFan = "banneridfan";
    public static String fullIdFan = "fullidfan";

    public static String privacyPolicy = "privacypolicy";

}
