/*
 * Builds the HTML pieces of a post page (a colored title banner, the post header, the like bar, a
 * centered message line and one block per comment-list item) by filling fixed format strings with
 * post and reply fields, most of them HTML-escaped. Each public static helper takes the builder,
 * normally INSTANCE, and delegates to the matching private method. Theme colors come from
 * ThemeTintUtils with the alpha byte masked off before hex formatting. createPostView separately
 * creates and themes a WebView, attaches PrintPageClient and launches CapturePdfSaveJob, returning
 * the view's AdHost with that job.
 */
package com.zenderia.app.read.capture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenderia.app.R;
import com.zenderia.app.base.ThemedActivity;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.read.PostReadAdapter;
import com.zenderia.app.read.ReadItem;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.type.AuthorType;
import com.zenderia.app.util.ProgressHelper;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.wv.AdHost;
import com.zenderia.app.wv.VideoEnabledWebView;
import com.zenderia.app.wv.WebViewBinder;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class ReadHtmlBuilder {

    /**
     * Single shared instance; the constructor is private, so the static helpers receive this
     * object as their builder argument.
     */
    public static final ReadHtmlBuilder INSTANCE = new ReadHtmlBuilder();

    private ReadHtmlBuilder() {}

    /**
     * A null value becomes the literal text null; anything else is converted with toString and
     * HTML-encoded, so a name like a<b appears as a&lt;b.
     */
    private static String escape(Object value) {
        return value == null ? "null" : TextUtils.htmlEncode(value.toString());
    }

    /**
     * Chooses a template by the adapter's view type at the position and returns an empty string
     * for any type not listed. Every case except the page header reads fields of the item's reply,
     * so those items must carry a non-null reply.
     */
    private String buildItemHtml(Context ctx, PostReadAdapter adapter, int position) {
        int viewType = adapter.getItemViewType(position);
        ReadItem item = adapter.getItem(position);
        ReplyItem rp = item.getReply();
        boolean isChild = rp != null ? rp.isChild() : false;
        // Child replies are shifted 20 pixels through padding-left; top-level ones get 0.
        int indent = isChild ? 20 : 0;
        String ip = "";
           if(rp != null && rp.getIp() != null && rp.getIp().length() > 0) {
            // After StringUtils.stripEnd with ".*", the value is wrapped in parentheses and
            // escaped as a whole, so a stripped value 12.34 shows as (12.34).
            Object[] ipArgs = new Object[]{StringUtils.Companion.stripEnd(rp.getIp(), ".*")};
            ip = escape(String.format("(%s)", Arrays.copyOf(ipArgs, ipArgs.length)));
        }

        String childIcon = "";
        // Child replies also get the ico_reply_under drawable, 10 by 10 and floated left, ahead of
        // the indented block.
        if(isChild)
            childIcon = "\n                 <img src=\"file:///android_res/drawable/ico_reply_under\" width=\"10px\" height=\"10px\" style=\"float:left;\"/>\n                ";
        // A null icon name from AuthorType becomes an empty string, which leaves memberIconStr
        // empty and adds no image.
        String memberIcon = rp != null ? AuthorType.from(rp).iconName() : "";
        if(memberIcon == null){
            memberIcon = "";
        }
        String memberIconStr = "";
        if(!StringUtils.Companion.isEmpty(memberIcon)){
            String iconFormat = "\n                <img src=\"file:///android_res/drawable/%s\" width=\"10\" height=\"10\"/>\n                ";
            Object[] iconArgs = new Object[]{memberIcon};
            memberIconStr = String.format(iconFormat, Arrays.copyOf(iconArgs, iconArgs.length));
        }

        String result = "";
        switch(viewType) {
            // Image comment: the reply's image URL is shown at 100 by 100; the eight arguments
            // fill the eight %s slots in order, the last empty string following the date.
            case 10000004:
            {
                String commentFormat = "\n                        <div style=\"clear:both;\">\n                        %s\n                        <div style=\"padding-left:%spx;\">\n                        <div>%s%s<font size=\"2px\" color=\"#A0A0A0\">%s</font></div>\n                        <img style=\"padding-top:2px;padding-bottom:2px\" src=\"%s\" width=\"100\" height=\"100\"/>\n                        <div><font size=\"2px\" color=\"#A0A0A0\">%s %s</font></div>\n                        </div>\n                        </div>\n                        <hr size=\"1\" color=\"#dcdcdc\">\n                    ";
                Object[] commentArgs = new Object[]{childIcon, indent,
                        escape(rp.getName()), memberIconStr,
                        ip, escape(rp.getDcConUrl()), escape(rp.getDateTime()),
                        ""};
                result = String.format(commentFormat, Arrays.copyOf(commentArgs, commentArgs.length));
                break;
            }
            // Both view types share one text template with nine slots; the escaped reply memo is
            // followed by the item's own memo, which is placed as is without escaping.
            case 10000005:
            case 10000006:
            {
                String replyFormat = "\n                        <div style=\"clear:both;\">\n                        %s\n                        <div style=\"padding-left:%spx;\">\n                        <div>%s%s<font size=\"2px\" color=\"#A0A0A0\">%s</font></div>\n                        <div style='padding-top:5px; padding-bottom:5px'>%s</div>\n                        %s\n                        <div><font size=\"2px\" color=\"#A0A0A0\">%s %s</font></div>\n                        </div>\n                        </div>\n                        <hr size=\"1\" color=\"#dcdcdc\">\n                    ";
                Object[] replyArgs = new Object[]{childIcon, indent,
                        escape(rp.getName()), memberIconStr,
                        ip, escape(rp.getMemo()), item.getMemo(), escape(rp.getDateTime()),
                        ""};
                result = String.format(replyFormat, Arrays.copyOf(replyArgs, replyArgs.length));
                break;
            }
            // Same layout as the text reply but without the extra memo block, so it takes eight
            // arguments.
            case 10000007:
            {
                String deletedFormat = "\n                        <div style=\"clear:both;\">\n                        %s\n                        <div style=\"padding-left:%spx;\">\n                        <div>%s%s<font size=\"2px\" color=\"#A0A0A0\">%s</font></div>\n                        <div style='padding-top:5px; padding-bottom:5px'>%s</div>\n                        <div><font size=\"2px\" color=\"#A0A0A0\">%s %s</font></div>\n                        </div>\n                        </div>\n                        <hr size=\"1\" color=\"#dcdcdc\">\n                    ";
                Object[] deletedArgs = new Object[]{childIcon, indent,
                        escape(rp.getName()), memberIconStr,
                        ip,escape(rp.getMemo()), escape(rp.getDateTime()),
                        ""};
                result = String.format(deletedFormat, Arrays.copyOf(deletedArgs, deletedArgs.length));
                break;
            }
            // Shows only the escaped memo inside the indented block, with no name, IP, icon or
            // date; three arguments fill its three slots.
            case 10000019:{
                String descFormat = "\n                        <div style=\"clear:both;\">\n                        %s\n                        <div style=\"padding-left:%spx;\">\n                        <div style='padding-top:5px; padding-bottom:5px'>%s</div>\n                        </div>\n                        <hr size=\"1\" color=\"#dcdcdc\">\n                    ";
                Object[] descArgs = new Object[]{childIcon, indent, escape(rp.getMemo())};
                result = String.format(descFormat, Arrays.copyOf(descArgs, descArgs.length));
                break;
            }
            // Page header: the theme's primary color, with alpha masked off, becomes the badge
            // background; for example 0xFF3F51B5 gives #3F51B5.
            case 10000009:
            case 10000010:
            {
                int pointColor = ThemeTintUtils.resolveData(ctx, R.attr.colorPrimary) & 0x00FFFFFF;
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                Object[] colorArgs = new Object[]{pointColor};
                String colorHex = String.format("#%06X", Arrays.copyOf(colorArgs, colorArgs.length));

                ReadItem.PageInfo pi = item.getPageInfo();

                // A missing PageInfo is replaced by a default one so the current page, total page
                // and comment count can still be read.
                if(pi == null)  pi = new ReadItem.PageInfo();

                int start = pi.getCurrentPage();
                int end = pi.getTotalPage();

                // The pages string resource is formatted with the current and total page, and the
                // result fills the badge text unescaped.
                String loc = ctx.getString(R.string.pages, start, end);


                String pageFormat = "\n                        <div style=\"margin-right:30px\"><a>\uB313\uAE00 %d</a> <a style=\"border-radius:2px; float:right;background-color:%s;padding-left:5px;padding-right:5px;\"><font color=\"#F9F9F9\">%s</font></a></div>\n                        <hr size=\"1\" style=\"clear:both;\" color=\"#dcdcdc\">\n                    ";
                Object[] pageArgs = new Object[]{pi.getCommentCount(), colorHex,
                        loc};
                result = String.format(pageFormat, Arrays.copyOf(pageArgs, pageArgs.length));
                break;
            }
        }
        return result;
    }

    /**
     * Static entry point for item markup; passing INSTANCE gives the same result as calling the
     * private builder.
     */
    public final static String itemHtml(ReadHtmlBuilder builder, Context ctx, PostReadAdapter adapter, int position){
        return builder.buildItemHtml(ctx, adapter, position);
    }

    /**
     * Returns an empty string for a null post; otherwise fills a seven-slot template with title,
     * nickname, member icon, IP, date, view count and comment count.
     */
    private String buildHeaderHtml(Context ctx, PostInfo pi){
        String html = "";
        if(pi != null){
            // Doubled asterisks in the IP collapse to one before it is wrapped by the
            // post_read_ip_wrapper string and escaped; an empty result leaves no IP text.
            String ipRaw = StringUtils.Companion.replace(pi.getIp(), "**", "*");

            String ip = "";
            if(!StringUtils.Companion.isEmpty(ipRaw)) {
                ip = escape(ctx.getString(R.string.post_read_ip_wrapper, ipRaw));
            }

            StringBuilder titleBuilder = new StringBuilder();
            CharSequence headText = pi.getHeadText();
            // A non-empty head text prefixes the title in brackets with a space, so head text Q
            // and title Hello give [Q] Hello; the combined title is escaped later as one string.
            if (headText != null && headText.length() != 0) {
                titleBuilder.append('[');
                titleBuilder.append(pi.getHeadText());
                titleBuilder.append(']');
                titleBuilder.append(' ');
            }
            String title = titleBuilder.append(pi.getTitle()).toString();
            int commentCount = pi.getCommentCount();
            // When AuthorType gives a non-empty icon name, it becomes an unescaped image tag
            // placed between nickname and IP.
            String profile = "", memberIcon = AuthorType.from(pi).iconName();
            if(!StringUtils.Companion.isEmpty(memberIcon)){
                String iconFormat = "\n                    <img src=\"file:///android_res/drawable/%s\" width=\"10\" height=\"10\"/>\n                    ";
                Object[] iconArgs = new Object[]{memberIcon};
                profile = String.format(iconFormat, Arrays.copyOf(iconArgs, iconArgs.length));
            }

            String headerFormat = "\n                <div style=\"padding-top:5px;\"><font size=\"5\">%s</font></div>\n                <div style=\"padding-top:8px; padding-bottom:8px\"><a>%s</a>%s<font size=\"2px\" color=\"#A0A0A0\">%s</font><a style=\"float:right;\"><font size=\"2px\" color=\"#A0A0A0\">%s</font></a></div>\n                <div><font color=\"#A0A0A0\">\uC870\uD68C %d <u>\uB313\uAE00 %d</u></font></div>\n                <hr size=\"1\" color=\"#dcdcdc\">\n                ";
            Object[] headerArgs = new Object[]{escape(title), escape(pi.getNickname()), profile,
                    ip, escape(pi.getDate()), pi.getViewCount(), commentCount};
            html = String.format(headerFormat, Arrays.copyOf(headerArgs, headerArgs.length));
        }
        return html;
    }

    /**
     * Builds a centered banner with the theme's primary color as background and white 25px text; a
     * null title falls back to the app_name string, and the title is escaped.
     */
    private String buildTitleHtml(Context ctx, String title){
        int pointColor = ThemeTintUtils.resolveData(ctx, R.attr.colorPrimary) & 0x00FFFFFF;
        final CharSequence fixedTitle = title != null ? title : ctx.getString(R.string.app_name);
        StringCompanionObject companion = StringCompanionObject.INSTANCE;

        Object[] colorArgs = new Object[]{pointColor};
        String colorHex = String.format("#%06X", Arrays.copyOf(colorArgs, colorArgs.length));

        String titleFormat = "<div style='background-color:%s; text-align:center; padding: 10px; font-size:25px; color:#ffffff;'>%s</div>";

        Object[] titleArgs = new Object[]{colorHex, escape(fixedTitle)
    };

        String html = String.format(titleFormat, Arrays.copyOf(titleArgs, titleArgs.length));
        return html;
    }

    /**
     * Builds the like, liveLike and dislike boxes. A null post or null vote array shows zero for
     * all three; a non-null array must hold at least three entries, read in order as like, dislike
     * and liveLike.
     */
    private String buildLikeBarHtml(Context ctx, PostInfo pi){
        // Count text color comes from colorPrimaryText with alpha masked off, and the same hex
        // string colors both the like and liveLike numbers.
        int textColor = ThemeTintUtils.resolveData(ctx, R.attr.colorPrimaryText) & 0x00FFFFFF;
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        Object[] colorArgs = new Object[]{textColor};
        String colorHex = String.format("#%06X", Arrays.copyOf(colorArgs, colorArgs.length));
        String nick = pi != null ? pi.getNickname() : null;
        int like = 0, dislike = 0, liveLike = 0;
        int[] arr = pi != null ? pi.getVoteCounts() : null;
        if(arr == null){
            like = 0;
            dislike = 0;
            liveLike = 0;
        }
        else{
            like = arr[0];
            dislike = arr[1];
            liveLike = arr[2];
        }
        // The like image switches to btn_like_activity when PostInfo reports the post as liked;
        // otherwise btn_like is shown.
        String likeBitmap = PostInfo.Companion.isLiked(pi) ? "btn_like_activity" : "btn_like";
        String format = "\n                    </br>\n                    <div style=\"padding-left:10px; padding-top:5px; padding-bottom:5px\"><span>%s \uB2D8\uC758 <font color=\"#0000ff\">[\uC791\uC131\uAE00 \uAC80\uC0C9]</font></span></div>\n                    <div class=\"box_wrapper pdfcf\">\n                        <table style=\"height:35px; margin:auto;\">\n                        <tr>\n                            <td style=\"border:2px solid #dfdfdf;border-radius:7px;\"><div style=\"padding-left: 6px; padding-top: 5px;\" class=\"ct01\"><img src=\"file:///android_res/drawable/%s\" width=\"25px\" height=\"25px\" style=\"display:inline-block;\"/></div><a style=\"line-height: 35px; margin-left:10px; margin-right:10px; font-size:24px; color:%s; display:inline-block;\">%s </a><div style=\"display:inline-block;\"><img src=\"file:///android_res/drawable/icon_nick1\"/><a style=\"line-height: 35px; margin-left:5px; margin-right:8px; font-size:24px; color:%s; display:inline-block;\">%s</a></div></td>\n                            <td width=\"10px\"><div style=\"display: block;\"></div></td>\n                            <td style=\"border:2px solid #dfdfdf;border-radius:7px;\"><div style=\"padding-left: 6px; padding-top: 5px;\" class=\"ct01\"><img src=\"file:///android_res/drawable/btn_dislike\" width=\"25px\" height=\"25px\" style=\"display:inline-block;\"/></div><a style=\"line-height: 35px; margin-left:10px; margin-right:10px; vertical-align:-5px; font-size:24px; color:#a0a0a0; display:inline-block;\">%s</a></td>\n                            <td width=\"10px\"><div style=\"display: block;\"></div></td>\n                            <td style=\"border:2px solid #dfdfdf;border-radius:7px;\"><div style=\"padding-left: 6px; padding-top: 5px;\" class=\"ct02\"><img src=\"file:///android_res/drawable/btn_share\" width=\"25px\" height=\"25px\" style=\"display:inline-block; vertical-align: middle;\"></div></td>\n                        </tr>\n                        </table>\n                    </div>\n                    <hr size=\"1\" color=\"#dcdcdc\">\n                   ";

        // Argument order follows the template: nickname, like image, color, like count, color,
        // liveLike count, then dislike count in the second box.
        Object[] likeArgs = new Object[]{escape(nick), likeBitmap,
                colorHex, Integer.valueOf(like), colorHex, Integer.valueOf(liveLike), Integer.valueOf(dislike)
        };
        String likeBar = String.format(format, Arrays.copyOf(likeArgs, likeArgs.length));

        return likeBar;
    }

    /**
     * Wraps the message in a centered gray line; the message is inserted as given, without
     * escaping.
     */
    private String buildMessageHtml(String message){
        String messageFormat = "<div style='text-align:center;color:#A0A0A0; padding-bottom:5px'>%s</div>";
        Object[] messageArgs = new Object[]{message};
        String html = String.format(messageFormat, Arrays.copyOf(messageArgs, messageArgs.length));
        return html;
    }

    public final static String headerHtml(ReadHtmlBuilder builder, Context ctx, PostInfo pi){
        return builder.buildHeaderHtml(ctx, pi);
    }

    public final static String likeBarHtml(ReadHtmlBuilder builder, Context ctx, PostInfo pi){
    return builder.buildLikeBarHtml(ctx, pi);
}

    public final static String titleHtml(ReadHtmlBuilder builder, Context ctx, String title){
        return builder.buildTitleHtml(ctx, title);
    }

    public final static String messageHtml(ReadHtmlBuilder builder, String message){
        return builder.buildMessageHtml(message);
    }

    /**
     * Creates the WebView for a post capture and starts the background job that works with it; the
     * returned pair holds the view's AdHost and the launched Job, which the caller can cancel.
     */
    @kotlin.jvm.JvmStatic
    @SuppressLint({"SetJavaScriptEnabled"})
    public final static Pair<AdHost, Job> createPostView(Context context, PostReadAdapter adapter, PostInfo postInfo, String fullUrl){

        // A progress indicator is shown only when the context is a ThemedActivity.
        if(context instanceof ThemedActivity) {
            ProgressHelper.showProgress((Activity) context);
        }

        // The subtitle, null when there is no post, goes both to PrintPageClient and to
        // CapturePdfSaveJob.
        String  título = postInfo != null ? postInfo.getSubtitle() : null;
        String titleStr = postInfo != null ? postInfo.getTitle() : null;
        // The page title defaults to "zenderia" when the post or its title is missing.
        if (titleStr == null) {
            titleStr = "zenderia";
        }

        // A missing author id becomes an empty string before it is handed to the job.
        String author = postInfo != null ? postInfo.getAuthorId() : null;
        if (author == null) {
            author = "";
        }

        VideoEnabledWebView videoEnabledWebView = new VideoEnabledWebView(context);

        /** setup webView layout */
        videoEnabledWebView.setBackgroundColor(com.zenderia.app.util.ThemeTintUtils.resolveData(context, android.R.attr.windowBackground));

        // Binding happens before the client is set and the job starts, and its AdHost is what the
        // caller receives.
        AdHost holder = WebViewBinder.bind(videoEnabledWebView);

        // Runs after binding, so an interface registered under this name by that point is not
        // exposed to pages loaded later.
        videoEnabledWebView.removeJavascriptInterface("DcJsCallback");

        PrintPageClient subject = new PrintPageClient(context, titleStr, título, videoEnabledWebView);
        videoEnabledWebView.setWebViewClient(subject);

        // Launched in GlobalScope with the default start, the job begins right away and is not
        // tied to the activity's lifecycle; it runs until it ends or the returned Job is
        // cancelled.
        Job socketJob = kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CapturePdfSaveJob(
              adapter,
               context,
               fullUrl,
               título,
               postInfo,
              author,
               videoEnabledWebView));
        return TuplesKt.to(holder, socketJob);
    }

}
