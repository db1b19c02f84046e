/*
 * Hosts a navigation graph for one gallery, passed in as a parcelable extra, and serves its
 * fragments that gallery's management answer. onCreate reads the extra, builds an hour-long cache
 * around MajorInfoSupplier and wires the toolbar to the nav controller, so Up and the title follow
 * the graph. Fragments reach the gallery through getGalleryInfo and the answer through
 * getInfoObservable, and clearInfo makes the next call fetch again. onCreate builds the cache and
 * onDestroy releases it, so a recreated activity starts with an empty one.
 */
package com.zenderia.app.gallery.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.cache.ExpiringCache;
import com.zenderia.app.cache.Optional;
import com.zenderia.app.response.GalleryExtraInfo;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.response.ManagerInfo;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import kr.bhbfhfb.designcompat.DesignCompat;

import rx.Observable;

/**
 * A major gallery's "more info": its management (MajorInfoFragment) and the manager's hand-over
 * (MajorEntrustFragment), in the navigation graph xml/nav_major_more. The gallery's answer is kept
 * for an hour, so going back from the hand-over shows it again without a request.
 */
public class MajorMoreActivity extends RealmActivity implements MajorInfoFragment.OnFragmentInteractionListener {
    /**
     * Intent key: Companion.start puts the GalleryInfo under it and onCreate reads it back.
     */
    private static final String EXTRA_GALLERY_INFO = "gi";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Callers pass the gallery as a parcelable, and the extra key stays private to this class.
         */
        public void start(@NonNull Activity activity, @NonNull GalleryInfo galleryInfo) {
            final Intent intent = new Intent(activity, MajorMoreActivity.class);
            intent.putExtra(EXTRA_GALLERY_INFO, galleryInfo);
            activity.startActivity(intent);
        }
    }

    private GalleryInfo galleryInfo;
    private ExpiringCache<Optional<Pair<? extends GalleryInfo, ? extends GalleryExtraInfo>>> infoCache;
    private NavController navController;

    /**
     * Package-level accessor to the gallery read in onCreate; it is null before onCreate or when
     * the intent carried none.
     */
    static GalleryInfo getGalleryInfo(MajorMoreActivity activity) {
        return activity.galleryInfo;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_more);
        final Toolbar toolbar = findViewById(R.id.major_more_toolbar);
        setSupportActionBar(toolbar);
        DesignCompat.apply(this);

        galleryInfo = getIntent().getParcelableExtra(EXTRA_GALLERY_INFO);
        // The first argument is the keep time in milliseconds: one hour gives 3,600,000.
        infoCache = new ExpiringCache<>(TimeUnit.HOURS.toMillis(1), new MajorInfoSupplier(this), GalleryInfoErrorMapper.INSTANCE);

        // After a recreation the FragmentManager has already restored the host, so a new one is
        // made only when none is found; making another would put a second graph into the
        // container.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.major_more_container);
        if (host == null) {
            host = NavHostFragment.create(R.xml.nav_major_more);
            // commitNow runs the transaction before the next line, so the host's NavController
            // exists when it is asked for; setPrimaryNavigationFragment lets the system back
            // button pop the graph's back stack first.
            getSupportFragmentManager().beginTransaction().replace(R.id.major_more_container, host).setPrimaryNavigationFragment(host).commitNow();
        }
        navController = host.getNavController();
        // With the whole graph as the configuration, only the start destination is top-level, so
        // it shows no Up arrow and every other destination does.
        NavigationUI.setupActionBarWithNavController(this, navController,
                new AppBarConfiguration.Builder(navController.getGraph()).setFallbackOnNavigateUpListener(new BooleanFunctionAdapter(FalseSupplier.INSTANCE)).build());
        // getSupportActionBar is non-null here because the toolbar was set as the action bar just
        // above.
        if (galleryInfo != null && galleryInfo.getName() != null) {
            getSupportActionBar().setSubtitle(galleryInfo.getName());
        }
    }

    /** Drops the kept answer, so the info screen loads the gallery anew. */
    void clearInfo() {
        infoCache.clear();
    }

    @Override public boolean onSupportNavigateUp() {
        // Pops the graph first; only at the start destination, where there is nothing to pop, does
        // the activity's own Up handling run.
        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    /**
     * Generics are erased at runtime, so the raw cast only relabels the element type; the cache's
     * wildcard Pair cannot be returned as Pair<GalleryInfo, ManagerInfo> without it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @NonNull @Override public Observable<Optional<Pair<GalleryInfo, ManagerInfo>>> getInfoObservable() {
        // The answer's GalleryExtraInfo is the gallery's ManagerInfo.
        return (Observable) infoCache.get();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Paired with the cache built in onCreate, so each activity instance releases its own.
        infoCache.release();
    }
}
