/*
 * Shows one minor gallery's info screen and, on request, swaps in the ranking screen above it in
 * the same container. The gallery id comes from the intent, and fragments read it through
 * getGalleryId. Its info comes through observeMinorInfo from a cache that onCreate builds around
 * MinorInfoSupplier and onDestroy releases. Each answer passes MinorInfoValidator, and any error
 * empties the cache, so the next subscriber starts a fresh request. The toolbar's home button goes
 * through the back logic, so it first leaves the ranking and only then the activity.
 */
package com.zenderia.app.gallery.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.cache.ExpiringCache;
import com.zenderia.app.model.MinorInfo;

import java.util.concurrent.TimeUnit;

import kr.bhbfhfb.designcompat.DesignCompat;

import rx.Observable;

/**
 * A minor gallery's info (MinorMoreInfoFragment) and, from its hot rank, the minor galleries'
 * ranking (MinorRankingFragment). The gallery's answer is kept for an hour; a failed one is
 * asked for again.
 */
public class MinorMoreActivity extends RealmActivity {
    /**
     * Intent key for the gallery id string.
     */
    private static final String EXTRA_GALLERY_ID = "id";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void start(@NonNull Activity activity, @NonNull String galleryId) {
            final Intent intent = new Intent(activity, MinorMoreActivity.class);
            intent.putExtra(EXTRA_GALLERY_ID, galleryId);
            activity.startActivity(intent);
        }
    }

    private String galleryId;
    private ExpiringCache<MinorInfo> infoCache;

    /**
     * Package-level accessor; it is null before onCreate or when the intent had no id.
     */
    static String getGalleryId(MinorMoreActivity activity) {
        return activity.galleryId;
    }

    /**
     * The gallery's info; an answer without a gallery fails with failed_access_server2 and is not
     * kept, so a retry asks again.
     */
    @SuppressWarnings("unchecked")
    public Observable<MinorInfo> observeMinorInfo() {
        // doOnError sits after flatMap, so it clears the cache on a failed request as well as on a
        // rejected answer.
        return infoCache.get().flatMap(MinorInfoValidator.INSTANCE).doOnError(error -> infoCache.clear());
    }

    /** Shows the minor galleries' ranking over the info; back returns to it. */
    public void openHotRanking() {
        // addToBackStack(null) lets back, and home through onOptionsItemSelected, undo this
        // replace and bring the info fragment back; commit runs later on the main thread.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.minor_more_container, new MinorRankingFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minor_more);
        final Toolbar toolbar = findViewById(R.id.minor_more_toolbar);
        setSupportActionBar(toolbar);
        DesignCompat.apply(this);

        galleryId = getIntent().getStringExtra(EXTRA_GALLERY_ID);
        // One hour is 3,600,000 ms; the cache is rebuilt for each activity instance, so a
        // recreation asks again.
        infoCache = new ExpiringCache<>(TimeUnit.HOURS.toMillis(1), new MinorInfoSupplier(this), EmptyMinorInfoFallback.INSTANCE);
        // On recreation the FragmentManager restores whichever fragment was showing, info or
        // ranking; adding again would put a second info fragment into the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.minor_more_container, new MinorMoreInfoFragment()).commit();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // onBackPressed pops the ranking when it is on the back stack and otherwise finishes
            // the activity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        infoCache.release();
    }
}
