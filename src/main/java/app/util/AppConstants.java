/*
 * Shared static strings: a fixed UUID text and time and date format patterns.
 */
package app.util;

public class AppConstants
{
    public static String nullUuid = "00000000-0000-0000-0000-000000000000";
    public static String timeFormatPattern = "HH:mm:ss";
    public static String dateFormatPattern = "MM/dd/yyyy";
}
