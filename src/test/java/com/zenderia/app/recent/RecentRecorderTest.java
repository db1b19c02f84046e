/*
 * Checks RecentRecorder against the default Realm, which is emptied before each test. Gallery
 * visits become PostView rows, and recents() reads them newest first as "galleryId/name" so both
 * the single row per gallery and its place in the order can be asserted. Post reads become ReadLog
 * rows, which awaitLogs polls for instead of reading at once.
 */
package com.zenderia.app.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zenderia.app.realm.PostView;
import com.zenderia.app.realm.ReadLog;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.util.AppPreferences;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Visits the read screen records: the galleries (one row each, newest first) and the read log of posts. */
@RunWith(RobolectricTestRunner.class)
public class RecentRecorderTest {
    private Realm realm;
    private final RecentRecorder recorder = new RecentRecorder();

    @Before
    public void openRealm() {
        realm = Realm.getDefaultInstance();
        // Wiped inside a transaction so rows from an earlier test never reach recents().
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    private List<String> recents() {
        List<String> names = new ArrayList<>();
        for (PostView row : realm.where(PostView.class).sort("time", Sort.DESCENDING).findAll()) {
            names.add(row.getGalleryId() + "/" + row.getName());
        }
        return names;
    }

    @Test
    public void aVisitedGalleryIsRecordedOnceAndMovesToTheTop() throws Exception {
        recorder.recordGallery(realm, "programming", "Programming");
        // The pauses make each visit's time later than the one before, so the descending sort has
        // a fixed order.
        Thread.sleep(2);
        recorder.recordGallery(realm, "cooking", "Cooking");
        assertEquals(List.of("cooking/Cooking", "programming/Programming"), recents());

        Thread.sleep(2);
        recorder.recordGallery(realm, "programming", "Programming");
        assertEquals(List.of("programming/Programming", "cooking/Cooking"), recents());
    }

    @Test
    public void aLoadedGalleryIsRecordedUnderItsName() {
        // The JSON carries block_notice as well, but only gall_id and ko_name show in the row.
        recorder.saveRecentGallery(realm, new Gson().fromJson(
                "{\"gall_id\": \"minors\", \"ko_name\": \"Minors\", \"block_notice\": \"from 2024-04-01\"}", GalleryInfo.class));
        assertEquals(List.of("minors/Minors"), recents());
    }

    @Test
    public void theSameGalleryTwiceInARowIsNotWrittenAgain() {
        recorder.recordGallery(realm, "programming", "Programming");
        // The row is removed directly, yet repeating the same gallery writes nothing. So the skip
        // rests on the recorder's memory of its last gallery, not on the table. An empty gallery
        // id writes nothing either.
        realm.executeTransaction(r -> r.where(PostView.class).findFirst().deleteFromRealm());

        recorder.recordGallery(realm, "programming", "Programming");
        recorder.recordGallery(realm, "", "Nothing");
        assertTrue(recents().isEmpty());
    }

    private long awaitLogs(long count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (realm.where(ReadLog.class).count() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The extra 50 ms lets a late duplicate write land, so a count above the expected one
        // still shows up.
        Thread.sleep(50);
        return realm.where(ReadLog.class).count();
    }

    @Test
    public void aReadPostIsLoggedOnce() throws Exception {
        recorder.recordPost("programming", 7);
        assertEquals(1, awaitLogs(1));
        assertTrue(AppPreferences.INSTANCE.getReadLogOptionAllow());

        recorder.recordPost("programming", 7);
        recorder.recordPost("cooking", 7);
        assertEquals(2, awaitLogs(2));
        // Keys join gallery id and post number with an underscore. The repeat of programming 7
        // adds no row, while cooking 7, with the same number, does.
        assertEquals(1, realm.where(ReadLog.class).equalTo("key", "programming_7").count());
    }
}
