package com.zenderia.app.util;

import android.content.UriMatcher;
import android.net.Uri;

import com.zenderia.app.helper.text.StringUtils;

import f.b.la;
import f.l.b.I;
import f.l.b.da;
import f.l.b.ia;
import f.l.c_2;
import f.l.h_2;
import f.r.l;
import f.s_2;
import f.u.C;
import f.u_2;

import i.c.b.e_2;
import i.c.b.f_2;
import i.d.c.F;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkUtils {
    public static final LinkUtils INSTANCE;
    static final l[] DELEGATED_PROPERTIES = {ia.a(new da(ia.b(LinkUtils.class), "YOUTUBE_URL", "getYOUTUBE_URL()Ljava/util/regex/Pattern;")), ia.a(new da(ia.b(LinkUtils.class), "YOUTUBE_IFRAME_URL", "getYOUTUBE_IFRAME_URL()Ljava/util/regex/Pattern;")), ia.a(new da(ia.b(LinkUtils.class), "LINK", "getLINK()Ljava/util/regex/Pattern;")), ia.a(new da(ia.b(LinkUtils.class), "YOUTUBE_ID", "getYOUTUBE_ID()Ljava/util/regex/Pattern;")), ia.a(new da(ia.b(LinkUtils.class), "DC_IMG_AUTHORITY", "getDC_IMG_AUTHORITY()Ljava/util/regex/Pattern;")), ia.a(new da(ia.b(LinkUtils.class), "IFRAME", "getIFRAME()Ljava/util/regex/Pattern;")), ia.a(new da(ia.b(LinkUtils.class), "IFRAME_ESCAPED", "getIFRAME_ESCAPED()Ljava/util/regex/Pattern;")), ia.a(new da(ia.b(LinkUtils.class), "VOICE_FRAME_SRC", "getVOICE_FRAME_SRC()Ljava/util/regex/Pattern;")), ia.a(new da(ia.b(LinkUtils.class), "DC_IMG_HOOK", "getDC_IMG_HOOK()Ljava/util/regex/Pattern;"))};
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
    @c_2
    @e_2
    public static final UriMatcher URI_MATCHER;
    @e_2
    private static final s_2 DC_IMG_AUTHORITY;
    @e_2
    private static final s_2 DC_IMG_HOOK;
    @e_2
    private static final s_2 IFRAME;
    @e_2
    private static final s_2 IFRAME_ESCAPED;
    private static final s_2 LINK;
    @e_2
    private static final s_2 VOICE_FRAME_SRC;
    private static final s_2 YOUTUBE_ID;
    private static final s_2 YOUTUBE_IFRAME_URL;
    private static final s_2 YOUTUBE_URL;

    private LinkUtils() {
    }

    private final String groupOrNull(Matcher matcher, int i) {
        try {
            return matcher.group(i);
        } catch (Exception unused) {
            return null;
        }
    }

    @h_2
    public static final boolean hasYoutubeLink(@e_2 String content) {
        I.f(content, "content");
        Matcher matcher = INSTANCE.getYoutubeUrlPattern().matcher(content);
        while (matcher.find()) {
            LinkUtils linkUtils = INSTANCE;
            I.a(matcher, "matcher");
            String url = linkUtils.groupOrNull(matcher, 0);
            String videoId = INSTANCE.groupOrNull(matcher, 2);
            if (url != null && videoId != null && StringUtils.Companion.containsNoneOf(videoId, new char[]{})) {
                return true;
            }
        }
        return false;
    }

    @h_2
    @f_2
    public static final String extractPlayableUrl(@e_2 String data) {
        I.f(data, "data");
        String unescape = ToastUtils.unescape(C.g((CharSequence) data).toString());
        I.a((Object) unescape, "unescape");
        if (C.d((CharSequence) unescape, (CharSequence) "http", false, 2, (Object) null)) {
            LinkUtils linkUtils = INSTANCE;
            Uri parse = Uri.parse(unescape);
            I.a((Object) parse, "Uri.parse(unescape)");
            return linkUtils.extractVideoId(parse);
        } else if (C.d((CharSequence) unescape, (CharSequence) "<embed", false, 2, (Object) null)) {
            Iterable childs = ToastUtils.parseHtml(unescape).D("embed,a");
            ArrayList urls = new ArrayList();
            for (org.jsoup.nodes.Element child : (Iterable<org.jsoup.nodes.Element>) childs) {
                String tagName = child.V();
                String url;
                if (tagName != null) {
                    int hashCode = tagName.hashCode();
                    if (hashCode != 97) {
                        if (hashCode == 96620249 && tagName.equals("embed")) {
                            url = child.c("src");
                        } else {
                            url = null;
                        }
                    } else if (tagName.equals("")) {
                        url = child.c("href");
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
            String firstUrl = (String) la.h(urls);
            if (firstUrl != null) {
                LinkUtils linkUtils = INSTANCE;
                Uri parse = Uri.parse(firstUrl);
                I.a((Object) parse, "Uri.parse(url)");
                return linkUtils.extractVideoId(parse);
            }
            return null;
        } else if (C.d((CharSequence) unescape, (CharSequence) "<iframe", false, 2, (Object) null)) {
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

    @h_2
    @f_2
    public static final String[] splitYoutubeUrl(@f_2 String str) {
        String[] result = null;
        if (str != null) {
            try {
                Matcher matcher = INSTANCE.getYoutubeIframeUrlPattern().matcher(str);
                if (matcher.find()) {
                    LinkUtils linkUtils = INSTANCE;
                    I.a(matcher, "urlMatcher");
                    String url = linkUtils.groupOrNull(matcher, 0);
                    String videoId = INSTANCE.groupOrNull(matcher, 3);
                    if (videoId != null) {
                        if (url != null) {
                            result = new String[]{url, videoId};
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private final org.jsoup.nodes.Element newElement(String tag) {
        return new org.jsoup.nodes.Element(F.b(tag), "");
    }

    @h_2
    @e_2
    public static final String linkifyText(@e_2 String content) {
        I.f(content, "content");
        Matcher matcher = INSTANCE.getLinkPattern().matcher(content);
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            String group = matcher.group();
            matcher.appendReplacement(stringBuffer, ToastUtils.unescape(INSTANCE.newElement("").a("href", group).G(group).toString()));
        }
        matcher.appendTail(stringBuffer);
        String result = stringBuffer.toString();
        I.a((Object) result, "result.toString()");
        return result;
    }

    private final String extractVideoId(Uri uri) {
        String authority = uri.getAuthority();
        String videoId = null;
        if (I.a((Object) "", (Object) authority) || I.a((Object) "", (Object) authority) || I.a((Object) DOMAIN_MOBILE_YOUTUBE, (Object) authority)) {
            String queryParameter = uri.getQueryParameter("");
            if (!StringUtils.Companion.isNotEmpty(queryParameter)) {
                List<String> pathSegments = uri.getPathSegments();
                I.a((Object) pathSegments, "paths");
                String firstPath = la.h(pathSegments);
                if (I.a((Object) firstPath, (Object) "")) {
                    if (pathSegments.size() >= 2) {
                        videoId = pathSegments.get(1);
                    }
                } else if (StringUtils.Companion.isNotEmpty(firstPath) && !I.a((Object) "watch", (Object) firstPath) && getYoutubeIdPattern().matcher(firstPath).matches()) {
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

    @h_2
    public static final void embedYoutubeIframe(@e_2 org.jsoup.nodes.Element element, @e_2 String id, @f_2 Integer height) {
        I.f(element, "_element");
        I.f(id, "");
        int intValue = height != null ? height.intValue() : 315;
        element.F("iframe").a("width", "100%%").a("height", String.valueOf(intValue)).a("frameborder", "0").a("allowfullscreen", "").a("scrolling", "").a("src", I.a("https://www.youtube.com/embed/", (Object) id)).g("style").g("type");
        i.d.e.c_2 elements = element.z();
        if (elements != null) {
            elements.remove();
        }
    }

    private final String buildFlashEmbed(String url, String videoId, int width, int height) {
        String html = ToastUtils.unescape(newElement("embed").a("src", I.a("https://www.youtube.com/v/", (Object) videoId)).a("type", "application/x-shockwave-flash").a("width", Integer.toString(width <= 0 ? 560 : width)).a("height", Integer.toString(height <= 0 ? 315 : height)).a("allowscriptaccess", "always").a("allowfullscreen", "true").toString());
        return html + '\n' + url;
    }

    @h_2
    @e_2
    public static final String replaceIframes(@e_2 String content, boolean replaceLinks) {
        I.f(content, "_content");
        Matcher matcher = INSTANCE.getIframePattern().matcher(content);
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            String[] splitYoutubeUrl = splitYoutubeUrl(matcher.group(1));
            if (splitYoutubeUrl != null) {
                i.d.e.c_2 iframes = ToastUtils.parseHtml(matcher.group(0)).D("iframe");
                int width = 0;
                try {
                    width = Integer.parseInt(iframes.k("width"));
                } catch (Exception unused) {

                }
                int height = 0;
                try {
                    height = Integer.parseInt(iframes.k("height"));
                } catch (Exception unused2) {

                }
                String url = splitYoutubeUrl[0];
                String videoId = splitYoutubeUrl[1];
                matcher.appendReplacement(stringBuffer, INSTANCE.buildFlashEmbed(url, videoId, width, height));
            }
        }
        matcher.appendTail(stringBuffer);
        String result = stringBuffer.toString();
        I.a((Object) result, "result.toString()");
        if (replaceLinks) {
            Matcher linkMatcher = INSTANCE.getYoutubeUrlPattern().matcher(result);
            stringBuffer.setLength(0);
            while (linkMatcher.find()) {
                LinkUtils linkUtils = INSTANCE;
                I.a(linkMatcher, "matcher");
                String url = linkUtils.groupOrNull(linkMatcher, 0);
                String videoId = INSTANCE.groupOrNull(linkMatcher, 2);
                if (url != null && videoId != null && StringUtils.Companion.containsNoneOf(videoId, new char[]{})) {
                    linkMatcher.appendReplacement(stringBuffer, INSTANCE.buildFlashEmbed(url, videoId, 0, 0));
                }
            }
            linkMatcher.appendTail(stringBuffer);
            String linkResult = stringBuffer.toString();
            I.a((Object) linkResult, "result.toString()");
            return linkResult;
        }
        return result;
    }

    private final Pattern getLinkPattern() {
        s_2 lazy = LINK;
        l property = DELEGATED_PROPERTIES[2];
        return (Pattern) lazy.getValue();
    }

    private final Pattern getYoutubeIdPattern() {
        s_2 lazy = YOUTUBE_ID;
        l property = DELEGATED_PROPERTIES[3];
        return (Pattern) lazy.getValue();
    }

    private final Pattern getYoutubeIframeUrlPattern() {
        s_2 lazy = YOUTUBE_IFRAME_URL;
        l property = DELEGATED_PROPERTIES[1];
        return (Pattern) lazy.getValue();
    }

    private final Pattern getYoutubeUrlPattern() {
        s_2 lazy = YOUTUBE_URL;
        l property = DELEGATED_PROPERTIES[0];
        return (Pattern) lazy.getValue();
    }

    @e_2
    public final Pattern getDcImgAuthorityPattern() {
        s_2 lazy = DC_IMG_AUTHORITY;
        l property = DELEGATED_PROPERTIES[4];
        return (Pattern) lazy.getValue();
    }

    @e_2
    public final Pattern getDcImgHookPattern() {
        s_2 lazy = DC_IMG_HOOK;
        l property = DELEGATED_PROPERTIES[8];
        return (Pattern) lazy.getValue();
    }

    @e_2
    public final Pattern getIframePattern() {
        s_2 lazy = IFRAME;
        l property = DELEGATED_PROPERTIES[5];
        return (Pattern) lazy.getValue();
    }

    @e_2
    public final Pattern getIframeEscapedPattern() {
        s_2 lazy = IFRAME_ESCAPED;
        l property = DELEGATED_PROPERTIES[6];
        return (Pattern) lazy.getValue();
    }

    @e_2
    public final Pattern getVoiceFrameSrcPattern() {
        s_2 lazy = VOICE_FRAME_SRC;
        l property = DELEGATED_PROPERTIES[7];
        return (Pattern) lazy.getValue();
    }

    static {
        LinkUtils linkUtils = new LinkUtils();
        INSTANCE = linkUtils;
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
        uriMatcher.addURI("m.youtube.com", "*", 16);
        uriMatcher.addURI("", "*", 16);
        uriMatcher.addURI("", "*", 16);
        URI_MATCHER = uriMatcher;
        YOUTUBE_URL = u_2.a(YoutubeUrlPattern.INSTANCE);
        YOUTUBE_IFRAME_URL = u_2.a(YoutubeIframeUrlPattern.INSTANCE);
        LINK = u_2.a(LinkPattern.INSTANCE);
        YOUTUBE_ID = u_2.a(YoutubeIdPattern.INSTANCE);
        DC_IMG_AUTHORITY = u_2.a(DcImgAuthorityPattern.INSTANCE);
        IFRAME = u_2.a(IframePattern.INSTANCE);
        IFRAME_ESCAPED = u_2.a(IframeEscapedPattern.INSTANCE);
        VOICE_FRAME_SRC = u_2.a(VoiceFrameSrcPattern.INSTANCE);
        DC_IMG_HOOK = u_2.a(DcImgHookPattern.INSTANCE);
    }
}
