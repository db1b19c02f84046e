/*
 * Scans post HTML and plain text for video links, iframes and bare URLs. extractPlayableUrl
 * reduces a URL, embed or iframe snippet to a video id, and replaceIframes rewrites video iframes
 * into Flash embed markup, optionally doing the same for watch and short links. linkifyText wraps
 * bare URLs in elements, and URI_MATCHER sorts site URLs into view, gallery, board and video
 * codes. Every regular expression sits in a Lazy holder created in the static block and is
 * compiled on its getter's first call. The static methods reach the private getters through
 * INSTANCE, and the private constructor makes that the only instance.
 */
package com.zenderia.app.util;

import android.content.UriMatcher;
import android.net.Uri;

import com.zenderia.app.helper.text.StringUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jsoup.parser.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkUtils {
    /**
     * The single instance, assigned first in the static block; the static methods call the private
     * pattern getters and helpers through it.
     */
    public static final LinkUtils INSTANCE;
    /**
     * Kotlin property metadata for the nine lazy patterns; each getter picks its slot by position,
     * so the order must stay aligned, for example getLinkPattern reads slot 2, the LINK entry.
     */
    static final KProperty[] DELEGATED_PROPERTIES = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LinkUtils.class), "YOUTUBE_URL", "getYOUTUBE_URL()Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LinkUtils.class), "YOUTUBE_IFRAME_URL", "getYOUTUBE_IFRAME_URL()Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LinkUtils.class), "LINK", "getLINK()Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LinkUtils.class), "YOUTUBE_ID", "getYOUTUBE_ID()Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LinkUtils.class), "DC_IMG_AUTHORITY", "getDC_IMG_AUTHORITY()Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LinkUtils.class), "IFRAME", "getIFRAME()Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LinkUtils.class), "IFRAME_ESCAPED", "getIFRAME_ESCAPED()Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LinkUtils.class), "VOICE_FRAME_SRC", "getVOICE_FRAME_SRC()Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LinkUtils.class), "DC_IMG_HOOK", "getDC_IMG_HOOK()Ljava/util/regex/Pattern;"))};
    /**
     * Codes that URI_MATCHER returns; 2, 4, 8 and 16 are distinct single bits, so no two codes
     * overlap.
     */
    public static final int CODE_BOARD = 8;
    public static final int CODE_GALL = 4;
    public static final int CODE_VIEW = 2;
    public static final int CODE_YOUTUBE = 16;
    private static final String DOMAIN_APP = "app.community.example";
    private static final String DOMAIN_GALL = "gall.community.example";
    private static final String DOMAIN_MOBILE = "m.community.example";
    private static final String DOMAIN_MOBILE_YOUTUBE = "m.youtube.com";
    private static final String DOMAIN_EXTRA = "";
    private static final String DOMAIN_EXTRA_SECOND = "";
    /**
     * Maps a host and path to one CODE_* value; it is filled only in the static block, and a URI
     * that fits no entry yields -1.
     */
    @JvmField
    @NotNull
    public static final UriMatcher URI_MATCHER;
    /**
     * Each holder compiles its pattern on first access through the matching getter; LazyKt.lazy
     * defaults to synchronized initialization, so concurrent first calls still compile only once.
     */
    @NotNull
    private static final Lazy DC_IMG_AUTHORITY;
    @NotNull
    private static final Lazy DC_IMG_HOOK;
    @NotNull
    private static final Lazy IFRAME;
    @NotNull
    private static final Lazy IFRAME_ESCAPED;
    private static final Lazy LINK;
    @NotNull
    private static final Lazy VOICE_FRAME_SRC;
    private static final Lazy YOUTUBE_ID;
    private static final Lazy YOUTUBE_IFRAME_URL;
    private static final Lazy YOUTUBE_URL;

    private LinkUtils() {
    }

    /**
     * Returns null instead of throwing: Matcher.group throws IllegalStateException when no match
     * is current and IndexOutOfBoundsException for a group number beyond the pattern's count, and
     * it already returns null for a group that took no part.
     */
    private final String groupOrNull(Matcher matcher, int i) {
        try {
            return matcher.group(i);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Stops at the first watch or short link whose full match (group 0) and id (group 2) are
     * non-null and pass the character check; later matches are never examined. For example, text
     * with a short link followed by a space gives group 2 the id up to that space.
     */
    @JvmStatic
    public static final boolean hasYoutubeLink(@NotNull String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Matcher matcher = INSTANCE.getYoutubeUrlPattern().matcher(content);
        while (matcher.find()) {
            LinkUtils linkUtils = INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(matcher, "matcher");
            String url = linkUtils.groupOrNull(matcher, 0);
            String videoId = INSTANCE.groupOrNull(matcher, 2);
            if (url != null && videoId != null && StringUtils.Companion.containsNoneOf(videoId, new char[]{})) {
                return true;
            }
        }
        return false;
    }

    /**
     * Trims the input, passes it through ToastUtils.unescape, then tries three branches in a fixed
     * order: text containing "http" is parsed as a URI, then "<embed" markup, then "<iframe"
     * markup. Text with none of these markers yields null.
     */
    @JvmStatic
    @Nullable
    public static final String extractPlayableUrl(@NotNull String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        String unescape = ToastUtils.unescape(StringsKt.trim((CharSequence) data).toString());
        Intrinsics.checkExpressionValueIsNotNull((Object) unescape, "unescape");
        // The false flag makes each check case-sensitive, so "HTTP" or "<EMBED" selects no branch.
        if (StringsKt.contains((CharSequence) unescape, (CharSequence) "http", false)) {
            LinkUtils linkUtils = INSTANCE;
            Uri parse = Uri.parse(unescape);
            Intrinsics.checkExpressionValueIsNotNull((Object) parse, "Uri.parse(unescape)");
            return linkUtils.extractVideoId(parse);
        } else if (StringsKt.contains((CharSequence) unescape, (CharSequence) "<embed", false)) {
            // Gathers URLs from the selected elements in document order, with embed elements
            // supplying their src attribute.
            Iterable childs = ToastUtils.parseHtml(unescape).select("embed,a");
            ArrayList urls = new ArrayList();
            for (org.jsoup.nodes.Element child : (Iterable<org.jsoup.nodes.Element>) childs) {
                String tagName = child.tagName();
                String url;
                if (tagName != null) {
                    int hashCode = tagName.hashCode();
                    if (hashCode != 97) {
                        if (hashCode == 96620249 && tagName.equals("embed")) {
                            url = child.attr("src");
                        } else {
                            url = null;
                        }
                    } else if (tagName.equals("")) {
                        url = child.attr("href");
                    } else {
                        url = null;
                    }
                } else {
                    url = null;
                }
                if (url != null) {
                    urls.add(url);
                }
            }
            // Only the first collected URL is tried, so if its id cannot be extracted the result
            // is null even when a later element would have matched.
            String firstUrl = (String) CollectionsKt.firstOrNull(urls);
            if (firstUrl != null) {
                LinkUtils linkUtils = INSTANCE;
                Uri parse = Uri.parse(firstUrl);
                Intrinsics.checkExpressionValueIsNotNull((Object) parse, "Uri.parse(url)");
                return linkUtils.extractVideoId(parse);
            }
            return null;
        } else if (StringsKt.contains((CharSequence) unescape, (CharSequence) "<iframe", false)) {
            // Each iframe src is tried in turn; the first one that splits into a URL and an id
            // returns that id, and null follows only after every iframe has failed.
            Matcher matcher = INSTANCE.getIframePattern().matcher(unescape);
            while (matcher.find()) {
                String[] splitYoutubeUrl = splitYoutubeUrl(matcher.group(1));
                if (splitYoutubeUrl != null && splitYoutubeUrl.length == 2) {
                    return splitYoutubeUrl[1];
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Returns {full match, id} from groups 0 and 3 of the first embed-style video URL in the
     * string. It returns null for null input, no match or a null group. An empty id is possible
     * when nothing follows the /v/ or /embed/ prefix, and it is still returned; a src ending in
     * "/embed/XYZ&a=1" gives "XYZ" because & ends group 3.
     */
    @JvmStatic
    @Nullable
    public static final String[] splitYoutubeUrl(@Nullable String str) {
        String[] result = null;
        if (str != null) {
            try {
                Matcher matcher = INSTANCE.getYoutubeIframeUrlPattern().matcher(str);
                if (matcher.find()) {
                    LinkUtils linkUtils = INSTANCE;
                    Intrinsics.checkExpressionValueIsNotNull(matcher, "urlMatcher");
                    String url = linkUtils.groupOrNull(matcher, 0);
                    String videoId = INSTANCE.groupOrNull(matcher, 3);
                    if (videoId != null) {
                        if (url != null) {
                            result = new String[]{url, videoId};
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, which leaves result null.
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Builds a detached jsoup element with an empty base URI; callers use it only to render one
     * tag to an HTML string.
     */
    private final org.jsoup.nodes.Element newElement(String tag) {
        return new org.jsoup.nodes.Element(Tag.valueOf(tag), "");
    }

    /**
     * Replaces each bare URL outside a tag with the rendered markup of a newElement whose href
     * attribute and text are both the URL. quoteReplacement stops "$" and backslashes in a URL
     * from being read as group references by appendReplacement.
     */
    @JvmStatic
    @NotNull
    public static final String linkifyText(@NotNull String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Matcher matcher = INSTANCE.getLinkPattern().matcher(content);
        // appendReplacement and appendTail take a StringBuffer here, because their StringBuilder
        // overloads exist only from Java 9.
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            String group = matcher.group();
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(ToastUtils.unescape(INSTANCE.newElement("").attr("href", group).text(group).toString())));
        }
        // Copies the text after the last match; without it, everything past the final URL would be
        // dropped.
        matcher.appendTail(stringBuffer);
        String result = stringBuffer.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) result, "result.toString()");
        return result;
    }

    /**
     * Returns null unless the authority equals one of the accepted hosts, which include the mobile
     * video host. It first checks the query parameter: a non-empty value is returned only if it
     * fully matches the id pattern, and a non-matching value returns null without trying the path.
     * Without that value, the path decides: after a matching first segment, the second segment is
     * taken unchecked, and any other first segment except "watch" is taken only if it fully
     * matches the id pattern. For example, a path of just "/watch" with no usable query gives
     * null.
     */
    private final String extractVideoId(Uri uri) {
        String authority = uri.getAuthority();
        String videoId = null;
        if (Intrinsics.areEqual((Object) "", (Object) authority) || Intrinsics.areEqual((Object) "", (Object) authority) || Intrinsics.areEqual((Object) DOMAIN_MOBILE_YOUTUBE, (Object) authority)) {
            String queryParameter = uri.getQueryParameter("");
            if (!StringUtils.Companion.isNotEmpty(queryParameter)) {
                List<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkExpressionValueIsNotNull((Object) pathSegments, "paths");
                String firstPath = CollectionsKt.firstOrNull(pathSegments);
                if (Intrinsics.areEqual((Object) firstPath, (Object) "")) {
                    if (pathSegments.size() >= 2) {
                        videoId = pathSegments.get(1);
                    }
                } else if (StringUtils.Companion.isNotEmpty(firstPath) && !Intrinsics.areEqual((Object) "watch", (Object) firstPath) && getYoutubeIdPattern().matcher(firstPath).matches()) {
                    videoId = firstPath;
                }
                return videoId;
            }
            if (getYoutubeIdPattern().matcher(queryParameter).matches()) {
                return queryParameter;
            }
        }
        return null;
    }

    /**
     * Mutates the caller's element in place rather than copying it. It renames the element to
     * iframe, sets size, border and scrolling attributes and a src built from the id, drops style
     * and type, and removes all children. A null height falls back to 315.
     */
    @JvmStatic
    public static final void embedYoutubeIframe(@NotNull org.jsoup.nodes.Element element, @NotNull String id, @Nullable Integer height) {
        Intrinsics.checkParameterIsNotNull(element, "_element");
        Intrinsics.checkParameterIsNotNull(id, "");
        int intValue = height != null ? height.intValue() : 315;
        element.tagName("iframe").attr("width", "100%%").attr("height", String.valueOf(intValue)).attr("frameborder", "0").attr("allowfullscreen", "").attr("scrolling", "").attr("src", Intrinsics.stringPlus("https://www.youtube.com/embed/", (Object) id)).removeAttr("style").removeAttr("type");
        // children() returns a new Elements list, and calling remove() on it detaches each child
        // from this element.
        org.jsoup.select.Elements elements = element.children();
        if (elements != null) {
            elements.remove();
        }
    }

    /**
     * Renders an embed tag for the id and follows it with a newline and the original URL. A size
     * that is zero or negative falls back to 560 by 315, so width 0 and height 480 give 560 by
     * 480.
     */
    private final String buildFlashEmbed(String url, String videoId, int width, int height) {
        String html = ToastUtils.unescape(newElement("embed").attr("src", Intrinsics.stringPlus("https://www.youtube.com/v/", (Object) videoId)).attr("type", "application/x-shockwave-flash").attr("width", Integer.toString(width <= 0 ? 560 : width)).attr("height", Integer.toString(height <= 0 ? 315 : height)).attr("allowscriptaccess", "always").attr("allowfullscreen", "true").toString());
        return html + '\n' + url;
    }

    /**
     * The first pass rewrites each raw iframe whose src holds an embed-style video URL into
     * buildFlashEmbed output, keeping its numeric size. Iframes that do not split get no
     * replacement, so appendTail and later appends copy them through unchanged. The second pass
     * runs only when replaceLinks is true and does the same for watch and short links, using the
     * default size.
     */
    @JvmStatic
    @NotNull
    public static final String replaceIframes(@NotNull String content, boolean replaceLinks) {
        Intrinsics.checkParameterIsNotNull(content, "_content");
        Matcher matcher = INSTANCE.getIframePattern().matcher(content);
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            String[] splitYoutubeUrl = splitYoutubeUrl(matcher.group(1));
            if (splitYoutubeUrl != null) {
                // The matched iframe is reparsed on its own so jsoup can read its attributes. A
                // missing or non-numeric width or height, such as "" or "50%", makes parseInt
                // throw and leaves 0, which buildFlashEmbed then replaces with its default.
                org.jsoup.select.Elements iframes = ToastUtils.parseHtml(matcher.group(0)).select("iframe");
                int width = 0;
                try {
                    width = Integer.parseInt(iframes.attr("width"));
                } catch (Exception unused) {

                }
                int height = 0;
                try {
                    height = Integer.parseInt(iframes.attr("height"));
                } catch (Exception unused2) {

                }
                String url = splitYoutubeUrl[0];
                String videoId = splitYoutubeUrl[1];
                matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(INSTANCE.buildFlashEmbed(url, videoId, width, height)));
            }
        }
        matcher.appendTail(stringBuffer);
        String result = stringBuffer.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) result, "result.toString()");
        if (replaceLinks) {
            Matcher linkMatcher = INSTANCE.getYoutubeUrlPattern().matcher(result);
            // Clearing the buffer for reuse is possible here because result has already been
            // copied out as a String, so the first pass's output is unaffected.
            stringBuffer.setLength(0);
            while (linkMatcher.find()) {
                LinkUtils linkUtils = INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(linkMatcher, "matcher");
                String url = linkUtils.groupOrNull(linkMatcher, 0);
                String videoId = INSTANCE.groupOrNull(linkMatcher, 2);
                if (url != null && videoId != null && StringUtils.Companion.containsNoneOf(videoId, new char[]{})) {
                    linkMatcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(INSTANCE.buildFlashEmbed(url, videoId, 0, 0)));
                }
            }
            linkMatcher.appendTail(stringBuffer);
            String linkResult = stringBuffer.toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) linkResult, "result.toString()");
            return linkResult;
        }
        return result;
    }

    /**
     * Each private getter returns its holder's Pattern, compiling it on the first call and
     * returning the same object afterwards.
     */
    private final Pattern getLinkPattern() {
        Lazy lazy = LINK;
        KProperty property = DELEGATED_PROPERTIES[2];
        return (Pattern) lazy.getValue();
    }

    private final Pattern getYoutubeIdPattern() {
        Lazy lazy = YOUTUBE_ID;
        KProperty property = DELEGATED_PROPERTIES[3];
        return (Pattern) lazy.getValue();
    }

    private final Pattern getYoutubeIframeUrlPattern() {
        Lazy lazy = YOUTUBE_IFRAME_URL;
        KProperty property = DELEGATED_PROPERTIES[1];
        return (Pattern) lazy.getValue();
    }

    private final Pattern getYoutubeUrlPattern() {
        Lazy lazy = YOUTUBE_URL;
        KProperty property = DELEGATED_PROPERTIES[0];
        return (Pattern) lazy.getValue();
    }

    /**
     * These public getters expose the remaining patterns to other classes. Each holder yields one
     * Pattern object, which several threads can share because Pattern is immutable and each caller
     * creates its own Matcher.
     */
    @NotNull
    public final Pattern getDcImgAuthorityPattern() {
        Lazy lazy = DC_IMG_AUTHORITY;
        KProperty property = DELEGATED_PROPERTIES[4];
        return (Pattern) lazy.getValue();
    }

    @NotNull
    public final Pattern getDcImgHookPattern() {
        Lazy lazy = DC_IMG_HOOK;
        KProperty property = DELEGATED_PROPERTIES[8];
        return (Pattern) lazy.getValue();
    }

    @NotNull
    public final Pattern getIframePattern() {
        Lazy lazy = IFRAME;
        KProperty property = DELEGATED_PROPERTIES[5];
        return (Pattern) lazy.getValue();
    }

    @NotNull
    public final Pattern getIframeEscapedPattern() {
        Lazy lazy = IFRAME_ESCAPED;
        KProperty property = DELEGATED_PROPERTIES[6];
        return (Pattern) lazy.getValue();
    }

    @NotNull
    public final Pattern getVoiceFrameSrcPattern() {
        Lazy lazy = VOICE_FRAME_SRC;
        KProperty property = DELEGATED_PROPERTIES[7];
        return (Pattern) lazy.getValue();
    }

    static {
        // INSTANCE is assigned before anything else; the Lazy holders created at the end compile
        // nothing until a getter first asks for their pattern.
        LinkUtils linkUtils = new LinkUtils();
        INSTANCE = linkUtils;
        // The root code -1 is what match returns for a URI that fits no entry.
        UriMatcher uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI("gall.community.example", "", 2);
        uriMatcher.addURI("gall.community.example", "", 2);
        uriMatcher.addURI("gall.community.example", "/board/view", 2);
        uriMatcher.addURI("gall.community.example", "/board/lists", 2);
        uriMatcher.addURI("gall.community.example", "/board/*", 8);
        uriMatcher.addURI("gall.community.example", "/board/*/#", 8);
        uriMatcher.addURI("gall.community.example", "/mgallery/board/view", 2);
        uriMatcher.addURI("gall.community.example", "/mgallery/board/lists", 2);
        uriMatcher.addURI("gall.community.example", "", 8);
        uriMatcher.addURI("gall.community.example", "", 8);
        uriMatcher.addURI("gall.community.example", "/*", 4);
        uriMatcher.addURI("gall.community.example", "/*/#", 4);
        uriMatcher.addURI("m.community.example", "", 2);
        uriMatcher.addURI("m.community.example", "", 2);
        uriMatcher.addURI("m.community.example", "/board/*", 8);
        uriMatcher.addURI("m.community.example", "/board/*/#", 8);
        uriMatcher.addURI("m.community.example", "", 8);
        uriMatcher.addURI("m.community.example", "", 8);
        uriMatcher.addURI("app.community.example", "", 2);
        uriMatcher.addURI("app.community.example", "", 2);
        uriMatcher.addURI("app.community.example", "/board/*", 8);
        uriMatcher.addURI("app.community.example", "/board/*/#", 8);
        uriMatcher.addURI("app.community.example", "", 8);
        uriMatcher.addURI("app.community.example", "", 8);
        // On the video hosts, any single path segment is classified as CODE_YOUTUBE.
        uriMatcher.addURI("m.youtube.com", "*", 16);
        uriMatcher.addURI("", "*", 16);
        uriMatcher.addURI("", "*", 16);
        URI_MATCHER = uriMatcher;
        YOUTUBE_URL = LazyKt.lazy(YoutubeUrlPattern.INSTANCE);
        YOUTUBE_IFRAME_URL = LazyKt.lazy(YoutubeIframeUrlPattern.INSTANCE);
        LINK = LazyKt.lazy(LinkPattern.INSTANCE);
        YOUTUBE_ID = LazyKt.lazy(YoutubeIdPattern.INSTANCE);
        DC_IMG_AUTHORITY = LazyKt.lazy(DcImgAuthorityPattern.INSTANCE);
        IFRAME = LazyKt.lazy(IframePattern.INSTANCE);
        IFRAME_ESCAPED = LazyKt.lazy(IframeEscapedPattern.INSTANCE);
        VOICE_FRAME_SRC = LazyKt.lazy(VoiceFrameSrcPattern.INSTANCE);
        DC_IMG_HOOK = LazyKt.lazy(DcImgHookPattern.INSTANCE);
    }
}
