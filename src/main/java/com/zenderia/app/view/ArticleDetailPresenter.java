/*
 * Builds a vertical block of a title, a list of post rows and a hidden retry button, then fills it
 * for one gallery. bind takes the gallery id from the header or from the hosting
 * PostReadActivity's post, and load runs a deferred lookup whose result goes to
 * ArticleDisplayConsumer and whose error goes to ErrorDisplayConsumer. The static methods take the
 * presenter as an argument and read the cache, fetch, display and show errors. Detaching cancels a
 * running load, and attaching starts it again.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.model.GalleryPosts;
import com.zenderia.app.model.GallerySummary;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.read.ReadItem;
import com.zenderia.app.util.ContextUtils;
import com.zenderia.app.util.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import rx.Observable;
import rx.Subscription;

/**
 * "Other posts" under a post: the latest posts of its gallery (Apis.fetchPosts; a gallery that
 * isn't there falls back to the best posts, see FallbackOnNotFoundFunction), kept per gallery for
 * the app's run. A tap on one reads it in the same screen; a failed load offers a retry.
 */
public final class ArticleDetailPresenter extends LinearLayout {

    /**
     * Shared by all presenters and never cleared here, keyed by the gallery id the presenter asked
     * for, so a gallery fetched once is shown from memory for the rest of the process.
     */
    private static final Map<String, GalleryPosts> cache = new HashMap<>();

    private final TextView titleView;
    private final LinearLayout listView;
    private final Button retryView;
    private String galleryId;
    private String label;
    /**
     * Stays non-null after a load finishes; bind and onAttachedToWindow treat only null as a load
     * still to be run.
     */
    private Subscription subscription;

    public ArticleDetailPresenter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DisplayUtil.dpToPx(12);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        addView(titleView);
        listView = new LinearLayout(context);
        listView.setOrientation(VERTICAL);
        addView(listView);
        retryView = new Button(context);
        retryView.setText(R.string.retry);
        retryView.setVisibility(GONE);
        retryView.setOnClickListener(new RetryClickListener(this));
        addView(retryView);
    }

    /** The gallery of the post (from the row, or the post the screen shows) and the title shown above the list. */
    public void bind(ReadItem.PostHeader article, String title) {
        String id = article != null ? article.getGalleryId() : null;
        String name = article != null ? article.getGalleryName() : null;
        // Without a gallery id in the header, the hosting PostReadActivity's post supplies both id
        // and name; any other host leaves them null.
        if (id == null) {
            Context context = ContextUtils.unwrap(getContext());
            PostInfo post = context instanceof PostReadActivity ? ((PostReadActivity) context).getPost() : null;
            id = post == null ? null : post.getGalleryId();
            name = post == null ? null : post.getGalleryName();
        }
        // The title is set on every bind, even when no load follows, with an empty name for null.
        titleView.setText(getContext().getString(R.string.read_other_posts, name == null ? "" : name));
        // Does not reload when the same gallery is already loading or loaded; a null id leaves the
        // previous list as it is.
        if (id == null || (id.equals(galleryId) && subscription != null)) {
            return;
        }
        galleryId = id;
        label = name;
        load();
    }

    private void load() {
        // Cancels the previous load first so a late result for an old gallery can't overwrite the
        // new one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        retryView.setVisibility(GONE);
        // defer runs the callable again for each subscription, so a retry repeats the cache check
        // instead of reusing an earlier result.
        subscription = Observable.defer(new CachedArticleCallable(this))
                .subscribe(new ArticleDisplayConsumer(this), new ErrorDisplayConsumer(this));
    }

    static GalleryPosts readCache(ArticleDetailPresenter presenter) {
        // Null without a gallery id; otherwise whatever is cached for it, or null on a miss.
        return presenter.galleryId == null ? null : cache.get(presenter.galleryId);
    }

    /**
     * Looks up the gallery lazily by id, maps the pair through PairFallbackMapper with the stored
     * label, then flat-maps it into ArticleFetchMapper's request.
     */
    static Observable<GalleryPosts> fetchRemote(ArticleDetailPresenter presenter) {
        // Now and then a gallery the list links to (GalleryRelations) stands in for the post's own.
        return Observable.defer(new TitleCallable(presenter.galleryId))
                .map(new PairFallbackMapper(presenter.galleryId, presenter.label)).flatMap(new ArticleFetchMapper(presenter));
    }

    static void showArticle(ArticleDetailPresenter presenter, GalleryPosts posts) {
        // Null posts change neither the cache nor the list.
        if (posts == null) {
            return;
        }
        // Stored under the presenter's gallery id, not posts.getGalleryId(), so the next bind to
        // the same id finds it even when another gallery stood in.
        cache.put(presenter.galleryId, posts);
        // The title now uses the label of the posts received, which may differ from the name shown
        // at bind.
        presenter.titleView.setText(presenter.getContext().getString(R.string.read_other_posts, posts.getLabel() == null ? "" : posts.getLabel()));
        // Old rows are cleared so a reload or retry doesn't append duplicates.
        presenter.listView.removeAllViews();
        for (GallerySummary summary : posts.getItems()) {
            TextView row = new TextView(presenter.getContext());
            int padding = DisplayUtil.dpToPx(6);
            row.setPadding(0, padding, 0, padding);
            row.setText(summary.getTitle());
            // Each row captures its summary and the result's gallery, which is used when the
            // summary has no gallery id of its own.
            row.setOnClickListener(view -> presenter.open(posts.getGalleryId(), summary));
            presenter.listView.addView(row);
        }
    }

    static void showError(ArticleDetailPresenter presenter, Throwable error) {
        presenter.listView.removeAllViews();
        // The next load hides this button again.
        presenter.retryView.setVisibility(VISIBLE);
    }

    static void retry(ArticleDetailPresenter presenter) {
        presenter.load();
    }

    /** Reads the post in the same screen (PostReadActivity.onNewIntent keeps the way back). */
    private void open(String gallery, GallerySummary summary) {
        String url = summary.getUrl();
        int no = 0;
        // Takes the digits right after the last "no=" in the URL: "id=x&no=123&page=2" gives 123,
        // and no digits there, or too many to fit an int, leaves 0.
        int at = url == null ? -1 : url.lastIndexOf("no=");
        if (at >= 0) {
            try {
                int end = at + 3;
                while (end < url.length() && Character.isDigit(url.charAt(end))) {
                    end++;
                }
                no = Integer.parseInt(url.substring(at + 3, end));
            } catch (NumberFormatException ignored) {
                no = 0;
            }
        }
        // The summary's own gallery wins over the result's gallery.
        String id = summary.getGalleryId() != null ? summary.getGalleryId() : gallery;
        // Only a positive number opens a post; SINGLE_TOP delivers the intent to a
        // PostReadActivity already at the top instead of stacking a new one.
        if (no > 0) {
            getContext().startActivity(new Intent(getContext(), PostReadActivity.class)
                    .putExtra(PostReadActivity.EXTRA_GALLERY_ID, id)
                    .putExtra(PostReadActivity.EXTRA_POST_NO, no)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    /** A load that a detach cut off runs again when the row is shown again without a new bind. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // No subscription with a gallery set means a detach cancelled the load, or none ran; a
        // finished load keeps its subscription and isn't repeated.
        if (galleryId != null && subscription == null) {
            load();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing and nulling lets onAttachedToWindow tell that the load was cut off.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
