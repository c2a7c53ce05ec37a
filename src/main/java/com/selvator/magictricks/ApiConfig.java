/*
 * Holds static strings: a YouTube Data API search URL built once from fixed query parts, and four
 * key names for stored hour, minute and flag settings.
 */
package com.selvator.magictricks;

public class ApiConfig {
    private static String baseUrl = "https://www.googleapis.com/youtube/v3/search?";
    private static String fieldsParam = "&part=snippet&relevanceLanguage=en&videoSyndicated=true&" +
            "type=video&fields=items(id/videoId,snippet/title,snippet/description," +
            "snippet/thumbnails/high/url,snippet/channelId," +
            "snippet/channelTitle,snippet/publishedAt)";
    private static String maxResultsParam = "maxResults=50";
    private static String apiKeyParam = "&key=YOUR_API_KEY";
    /**
     * Built once at class initialization in this order, giving
     * "...search?maxResults=50&part=snippet..." with the key parameter last. Java rejects the
     * forward references if this line is moved above its four parts, and later writes to those
     * parts leave this value unchanged.
     */
    public static String searchUrl = baseUrl + maxResultsParam + fieldsParam + apiKeyParam;

    public static String prefTimeHour = "time_hour";
    public static String prefTimeMinute = "time_minute";
    public static String prefFlagInstallBefore = "flag_install_before";
    public static String prefFlagAlarmPopup = "flag_alarm_popup";
}
