/*
 * Every getter reads preferences directly, with a default for an unset key. Every setter goes
 * through put, which picks the typed editor method from the value's boxed type and saves with
 * apply. The static preferences field must be non-null before any call, or each one fails with a
 * NullPointerException. Keys are fixed strings, except the per-gallery update time, which appends
 * the gallery id.
 */
package com.zenderia.app.util;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Environment;
import android.webkit.CookieManager;

import com.zenderia.app.type.ListTextSize;
import com.zenderia.app.type.SearchType;
import com.zenderia.app.type.TextSize;

/**
 * The app's settings, typed, over one SharedPreferences file. Application.onCreate sets
 * {@link #preferences}; every helper (PreferenceBase, AppPreferences, GallerySettings) shares it.
 */
public final class SettingsStore {

    /** Set by Application.onCreate. */
    public static SharedPreferences preferences;

    /**
     * These strings are the stored keys; renaming one orphans the values saved under the old name,
     * and reads fall back to their defaults.
     */
    private static final String KEY_COLOR_THEME = "colorTheme";
    private static final String KEY_STATUS_BAR = "statusBarVisible";
    private static final String KEY_NOTICE = "noticeEnabled";
    private static final String KEY_COOKIE_CLEAR_TIME = "cookieClearTime";
    private static final String KEY_GRANT_PENDING = "grantPending";
    private static final String KEY_DENIED_PERMISSIONS = "deniedPermissions";
    private static final String KEY_FINISH_GUIDE = "finishGuide";
    private static final String KEY_BROWSER_GUIDE = "browserGuide";
    private static final String KEY_READ_GUIDE = "readGuide";
    private static final String KEY_READ_SCREEN_SEEN = "readScreenSeen";
    private static final String KEY_ARCHIVE_FOLDER = "archiveFolderKey";
    private static final String KEY_ARCHIVE_SOURCE_FOLDER = "archiveSourceFolderKey";
    private static final String KEY_ARCHIVE_TAB = "archiveTabIndex";
    private static final String KEY_DOWNLOAD_PATH = "downloadPath";
    private static final String KEY_REPLY_ALERT = "replyAlertEnabled";
    private static final String KEY_KEYBOARD_HEIGHT = "keyboardHeight";
    private static final String KEY_SIGNATURE_ENABLED = "signatureEnabled";
    private static final String KEY_SIGNATURE = "signature";
    private static final String KEY_DC_APP = "writeDecorationEnabled";
    private static final String KEY_HEADER = "writeHeader";
    private static final String KEY_FOOTER = "writeFooter";
    /**
     * A prefix: the gallery update time getter and setter append the gallery id, so gallery "game"
     * is stored as "galleryUpdateTime_game".
     */
    private static final String KEY_GALLERY_UPDATE_TIME = "galleryUpdateTime_";
    private static final String KEY_SEARCH_TYPE = "searchType";
    private static final String KEY_SWIPE_LEVEL = "swipeLevel";
    private static final String KEY_FAVORITE_MENU_EXPANDED = "MenuIsExpandedFavorite";
    private static final String KEY_FAVORITE_MENU_ROWS = "favoriteMenuRowCount";
    private static final String KEY_FAVORITE_COUNT = "favoriteCount";
    private static final String KEY_IMAGE_HIDE_COUNT = "imageHideCount";
    private static final String KEY_LIST_TEXT_SIZE = "listTextSize";
    private static final String KEY_READ_TEXT_SIZE = "readTextSize";
    private static final String KEY_SHOW_READ_LIKE_POSTS = "showReadLikePosts";
    private static final String KEY_RECENT_FILTER = "TotalSearchPostFilter";
    private static final String KEY_WIKI_TITLE_FILTER = "TotalSearchWikiFilter";
    private static final String KEY_NOTIFICATION_CHANNEL = "notificationChannel";

    private SettingsStore() {
    }

    /**
     * The boxed type decides the call: an int argument autoboxes to Integer and goes to putInt, a
     * long to putLong. Anything not Boolean, Integer or Long is cast to String, and a null string
     * removes the key.
     */
    private static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    /**
     * SharedPreferences holds listeners only weakly, so the caller must keep its own reference, or
     * the listener may stop being called.
     */
    public static void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    //region App
    /** Index of the colour theme: 0 light, 1 dark (AppColorTheme, ThemeColor). */
    public static int getColorTheme() {
        // Returns 0, light, until a theme is saved; the stored index is returned without checking.
        return preferences.getInt(KEY_COLOR_THEME, 0);
    }

    public static void setColorTheme(int index) {
        put(KEY_COLOR_THEME, index);
    }

    public static boolean isStatusBarVisible() {
        return preferences.getBoolean(KEY_STATUS_BAR, true);
    }

    public static void setStatusBarVisible(boolean visible) {
        put(KEY_STATUS_BAR, visible);
    }

    /** The notification effect: the id of one of the channels in Notifications (sound and vibration until set). */
    public static String getNotificationChannel() {
        return preferences.getString(KEY_NOTIFICATION_CHANNEL, Notifications.CHANNEL_ALL);
    }

    public static void setNotificationChannel(String channelId) {
        put(KEY_NOTIFICATION_CHANNEL, channelId);
    }

    public static boolean isNoticeEnabled() {
        return preferences.getBoolean(KEY_NOTICE, true);
    }

    /**
     * Milliseconds of the last cookie clear; 0 means none has been recorded.
     */
    public static long getCookieClearTime() {
        return preferences.getLong(KEY_COOKIE_CLEAR_TIME, 0L);
    }

    public static void setCookieClearTime(long timeMs) {
        put(KEY_COOKIE_CLEAR_TIME, timeMs);
    }

    /** Drops the web session, whose cookies carry the login on the site's pages. */
    public static void clearLogin() {
        // With a null callback the removal's result is not reported; flush then persists the
        // cookie store. Preferences are not touched.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /** True until the permission overlay has been shown once. */
    public static boolean isGrantPending() {
        return preferences.getBoolean(KEY_GRANT_PENDING, true);
    }

    public static void setGrantPending(boolean pending) {
        put(KEY_GRANT_PENDING, pending);
    }

    /** The permissions asked for once, joined by ','; null before any. */
    public static String getDeniedPermissions() {
        return preferences.getString(KEY_DENIED_PERMISSIONS, null);
    }

    /**
     * Appends the permission once: from null, "A" stores "A", then "B" gives "A,B", and asking for
     * "A" again changes nothing.
     */
    public static void markPermissionRequested(String permission) {
        String denied = getDeniedPermissions();
        if (denied == null || !denied.contains(permission)) {
            put(KEY_DENIED_PERMISSIONS, denied == null ? permission : denied + "," + permission);
        }
    }
    //endregion

    //region Guides: each shows until set to false
    public static boolean shouldShowFinishGuide() {
        return preferences.getBoolean(KEY_FINISH_GUIDE, true);
    }

    /**
     * Stores its argument as the show flag, so passing false hides the guide from then on.
     */
    public static void setFinishGuideShown(boolean show) {
        put(KEY_FINISH_GUIDE, show);
    }

    public static boolean shouldShowBrowserGuide() {
        return preferences.getBoolean(KEY_BROWSER_GUIDE, true);
    }

    public static void clearBrowserGuide() {
        // Unlike the other guides, this one can only be turned off here.
        put(KEY_BROWSER_GUIDE, false);
    }

    public static boolean shouldShowReadGuide() {
        return preferences.getBoolean(KEY_READ_GUIDE, true);
    }

    public static void setReadGuideShown(boolean show) {
        put(KEY_READ_GUIDE, show);
    }

    /**
     * Only written; no getter for this key is defined in this class.
     */
    public static void markReadScreenSeen() {
        put(KEY_READ_SCREEN_SEEN, true);
    }
    //endregion

    //region Archive and downloads
    public static long getArchiveFolderKey() {
        // Returns 0 until a folder key has been saved.
        return preferences.getLong(KEY_ARCHIVE_FOLDER, 0L);
    }

    public static void setArchiveFolderKey(long key) {
        put(KEY_ARCHIVE_FOLDER, key);
    }

    public static long getArchiveSourceFolderKey() {
        // Kept separately from the folder key above, and likewise 0 until set.
        return preferences.getLong(KEY_ARCHIVE_SOURCE_FOLDER, 0L);
    }

    public static void setArchiveSourceFolderKey(long key) {
        put(KEY_ARCHIVE_SOURCE_FOLDER, key);
    }

    /**
     * The chosen archive tab position, 0 until changed.
     */
    public static int getArchiveTabIndex() {
        return preferences.getInt(KEY_ARCHIVE_TAB, 0);
    }

    public static void setArchiveTabIndex(int index) {
        put(KEY_ARCHIVE_TAB, index);
    }

    /** Where images are saved; the public Downloads folder until set. */
    public static String getDownloadPath() {
        // The default is computed on each read while the key is unset, so it follows the device's
        // public Downloads directory.
        return preferences.getString(KEY_DOWNLOAD_PATH,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
    }

    /** Images: the folder the image viewer's user picked (a content:// folder). */
    public static void setDownloadPath(String path) {
        put(KEY_DOWNLOAD_PATH, path);
    }
    //endregion

    //region Reading and replies
    public static boolean isReplyAlertEnabled() {
        return preferences.getBoolean(KEY_REPLY_ALERT, true);
    }

    public static void setReplyAlertEnabled(boolean enabled) {
        put(KEY_REPLY_ALERT, enabled);
    }

    /** In pixels; 260dp until the keyboard has been measured. */
    public static int getKeyboardHeight() {
        // The fallback is converted with the system display density, so 260 x 3.0 gives 780 px; a
        // saved height is returned unchanged.
        return preferences.getInt(KEY_KEYBOARD_HEIGHT, (int) (260 * Resources.getSystem().getDisplayMetrics().density));
    }

    /**
     * Expects pixels, matching the getter's result.
     */
    public static void setKeyboardHeight(int height) {
        put(KEY_KEYBOARD_HEIGHT, height);
    }

    /** Whether the signature is appended to replies (after a space). */
    public static boolean isSignatureEnabled() {
        // Off by default.
        return preferences.getBoolean(KEY_SIGNATURE_ENABLED, false);
    }

    public static void setSignatureEnabled(boolean enabled) {
        put(KEY_SIGNATURE_ENABLED, enabled);
    }

    /**
     * An empty string until one is saved.
     */
    public static String getSignature() {
        return preferences.getString(KEY_SIGNATURE, "");
    }

    public static void setSignature(String signature) {
        put(KEY_SIGNATURE, signature);
    }

    /** 0 to 6; the swipe-to-close sensitivity is level * 0.1 + 0.2. */
    public static int getSwipeLevel() {
        // Default level 3 gives 0.5; level 0 gives 0.2 and level 6 gives 0.8. This class only
        // reads the value.
        return preferences.getInt(KEY_SWIPE_LEVEL, 3);
    }

    /** How many images a post shows before hiding the rest; MAX_VALUE shows all. */
    public static int getImageHideCount() {
        return preferences.getInt(KEY_IMAGE_HIDE_COUNT, Integer.MAX_VALUE);
    }

    public static void setImageHideCount(int count) {
        put(KEY_IMAGE_HIDE_COUNT, count);
    }

    public static TextSize getReadTextSize() {
        // Stored as the enum ordinal and mapped back by TextSize.fromPosition, so reordering
        // TextSize constants changes what saved values mean.
        return TextSize.fromPosition(preferences.getInt(KEY_READ_TEXT_SIZE, TextSize.NORMAL.ordinal()));
    }

    public static void setReadTextSize(TextSize size) {
        put(KEY_READ_TEXT_SIZE, size.ordinal());
    }

    public static ListTextSize getListTextSize() {
        // Same ordinal scheme as the read text size, mapped through ListTextSize.fromPosition.
        return ListTextSize.fromPosition(preferences.getInt(KEY_LIST_TEXT_SIZE, ListTextSize.NORMAL.ordinal()));
    }

    public static void setListTextSize(ListTextSize size) {
        put(KEY_LIST_TEXT_SIZE, size.ordinal());
    }

    public static boolean isShowReadLikePosts() {
        return preferences.getBoolean(KEY_SHOW_READ_LIKE_POSTS, false);
    }

    public static void setShowReadLikePosts(boolean show) {
        put(KEY_SHOW_READ_LIKE_POSTS, show);
    }
    //endregion

    //region Writing: header and footer added to posts
    public static boolean isDcAppEnabled() {
        // On until the user turns it off.
        return preferences.getBoolean(KEY_DC_APP, true);
    }

    public static void setDcAppEnabled(boolean enabled) {
        put(KEY_DC_APP, enabled);
    }

    /**
     * The header and footer are empty until set, so nothing is added by default.
     */
    public static String getHeader() {
        return preferences.getString(KEY_HEADER, "");
    }

    public static void setHeader(String header) {
        put(KEY_HEADER, header);
    }

    public static String getFooter() {
        return preferences.getString(KEY_FOOTER, "");
    }

    public static void setFooter(String footer) {
        put(KEY_FOOTER, footer);
    }
    //endregion

    //region Lists and search
    /** When the gallery's list was last refreshed, -1 if never. */
    public static long getGalleryUpdateTime(String galleryId) {
        // A null id forms the key "galleryUpdateTime_null", which also reads -1 until written.
        return preferences.getLong(KEY_GALLERY_UPDATE_TIME + galleryId, -1L);
    }

    /** Kept when the gallery's list is loaded from its first page. */
    public static void setGalleryUpdateTime(String galleryId, long time) {
        // Writes through its own editor instead of put; the effect is the same putLong followed by
        // apply.
        preferences.edit().putLong(KEY_GALLERY_UPDATE_TIME + galleryId, time).apply();
    }

    /** The SearchType value last chosen, null before any. */
    public static String getSearchTypeIndex() {
        // Holds what saveSearchType wrote, the SearchType value string, not a position.
        return preferences.getString(KEY_SEARCH_TYPE, null);
    }

    public static void saveSearchType(SearchType type) {
        put(KEY_SEARCH_TYPE, type.getValue());
    }

    public static boolean isFavoriteMenuExpanded() {
        return preferences.getBoolean(KEY_FAVORITE_MENU_EXPANDED, false);
    }

    public static void setFavoriteMenuExpanded(boolean expanded) {
        put(KEY_FAVORITE_MENU_EXPANDED, expanded);
    }

    /**
     * Three rows until changed; no setter for this key is defined here.
     */
    public static int getFavoriteMenuRowCount() {
        return preferences.getInt(KEY_FAVORITE_MENU_ROWS, 3);
    }

    /** 5 to 30. */
    public static int getFavoriteCount() {
        // The default 10 lies in that range; setFavoriteCount stores whatever it is given.
        return preferences.getInt(KEY_FAVORITE_COUNT, 10);
    }

    public static void setFavoriteCount(int count) {
        put(KEY_FAVORITE_COUNT, count);
    }

    /** Total search posts: true for recent order, false for rank. */
    public static boolean isRecentFilter() {
        return preferences.getBoolean(KEY_RECENT_FILTER, true);
    }

    public static void setRecentFilter(boolean recent) {
        put(KEY_RECENT_FILTER, recent);
    }

    /** Total search wiki: true to search titles, false contents. */
    public static boolean isWikiTitleFilter() {
        return preferences.getBoolean(KEY_WIKI_TITLE_FILTER, true);
    }

    public static void setWikiTitleFilter(boolean title) {
        put(KEY_WIKI_TITLE_FILTER, title);
    }
    //endregion
}
