/*
 * Opens a web page for one of two blocking flows, each with its own extras: a gallery id and post
 * number, or a user id with a duration and reason type. observeUrl() turns the extras into a URL
 * when onCreate subscribes. MinorExtUrlConsumer and MinorExtErrorConsumer handle the result and
 * reach the web view and job through the static accessors. onDestroy cancels the subscription and
 * job and destroys the web view.
 */
package com.zenderia.app.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenderia.app.R;
import com.zenderia.app.base.ThemedActivity;
import com.zenderia.app.http.MessageException;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;

import kotlinx.coroutines.Job;

import kr.bhbfhfb.designcompat.DesignCompat;

import rx.Observable;
import rx.Subscription;

/**
 * A minor gallery manager's web page in a WebView: blocking a post's writer (start) or a reply's
 * writer (startBlock). Each URL the page's Observable gives cancels the load of the one before; an
 * error shows a toast and closes the screen.
 */
public class MinorExtActivity extends ThemedActivity {
    private static final String EXTRA_GALLERY_ID = "gid";
    private static final String EXTRA_POST_NO = "no";
    private static final String EXTRA_NICK = "nick";
    private static final String EXTRA_DURATION = "duration";
    private static final String EXTRA_TYPE = "type";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Blocks a reply's writer, for the duration and the reason type given. */
        public void startBlock(@NonNull AppCompatActivity activity, @Nullable String userId, @Nullable Integer duration, @Nullable Integer type) {
            // No gallery id is put here, so observeUrl() takes the user branch.
            final Intent intent = new Intent(activity, MinorExtActivity.class);
            intent.putExtra(EXTRA_NICK, userId);
            // Duration and type are stored as Integer objects, and observeUrl() reads them back
            // with getSerializableExtra, so a null stays null instead of becoming 0.
            intent.putExtra(EXTRA_DURATION, duration);
            intent.putExtra(EXTRA_TYPE, type);
            activity.startActivity(intent);
        }
    }

    /** Blocks the writer of the gallery's post. */
    public static void start(@NonNull Activity activity, @Nullable String galleryId, int postNo) {
        // No user id is put here, so observeUrl() takes the gallery branch.
        final Intent intent = new Intent(activity, MinorExtActivity.class);
        intent.putExtra(EXTRA_GALLERY_ID, galleryId);
        intent.putExtra(EXTRA_POST_NO, postNo);
        activity.startActivity(intent);
    }

    private WebView webView;
    private Job job;
    private Subscription subscription;

    /**
     * Accessors for the consumer classes, which read and replace the job and web view from
     * outside.
     */
    static WebView getWebView(MinorExtActivity activity) {
        return activity.webView;
    }

    static Job getJob(MinorExtActivity activity) {
        return activity.job;
    }

    static void setJob(MinorExtActivity activity, Job job) {
        activity.job = job;
    }

    static void showError(MinorExtActivity activity, Throwable error) {
        new ErrorLoadWebCoroutine(activity, error).invokeSuspend();
    }

    /** The page for the extras; without a gallery or a writer there is none. */
    private Observable<String> observeUrl() {
        final Intent intent = getIntent();
        // The callable runs at subscription. A non-empty gallery id wins over the user id, and a
        // missing post number becomes 0.
        return Observable.fromCallable(() -> {
            final String galleryId = intent.getStringExtra(EXTRA_GALLERY_ID);
            final String nick = intent.getStringExtra(EXTRA_NICK);
            if (galleryId != null && !galleryId.isEmpty()) {
                return Apis.minorBlockUrl(galleryId, intent.getIntExtra(EXTRA_POST_NO, 0));
            } else if (nick != null && !nick.isEmpty()) {
                return Apis.minorUserBlockUrl(nick, (Integer) intent.getSerializableExtra(EXTRA_DURATION), (Integer) intent.getSerializableExtra(EXTRA_TYPE));
            }
            // With neither extra the error consumer gets a MessageException with
            // failed_access_server2.
            throw new MessageException(R.string.failed_access_server2);
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minor_ext);
        final Toolbar toolbar = findViewById(R.id.minor_ext_toolbar);
        setSupportActionBar(toolbar);
        DesignCompat.apply(this);

        webView = findViewById(R.id.minor_ext_web);
        // JavaScript is on, and the page's alerts go to AlertChromeClient.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CharsetFixWebViewClient());
        webView.setWebChromeClient(new AlertChromeClient());
        // No scheduler is set, so the URL is built on the main thread during onCreate and handed
        // straight to the consumers.
        subscription = observeUrl().subscribe(new MinorExtUrlConsumer<>(this), new MinorExtErrorConsumer<>(this));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onDestroy() {
        // The job is cancelled and the web view destroyed before super.onDestroy. The field is
        // then nulled, so getWebView returns null from then on.
        DisposableUtils.unsubscribe(subscription);
        if (job != null) {
            job.cancel(null);
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
