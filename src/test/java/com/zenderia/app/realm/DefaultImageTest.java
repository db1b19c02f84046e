/*
 * Checks DefaultImage.getImagePath, which returns the path saved for a gallery and otherwise falls
 * back to the one saved under DEFAULT_IMAGE_ID. Each test clears Realm first. Rows are written
 * with copyToRealmOrUpdate, so saving the same gallery again replaces its row instead of adding a
 * second one.
 */
package com.zenderia.app.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A gallery's default image, kept in Realm, over the global one. */
@RunWith(RobolectricTestRunner.class)
public class DefaultImageTest {
    private Realm realm;

    @Before
    public void openRealm() {
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    private void save(String galleryId, String path) {
        DefaultImage image = new DefaultImage();
        image.setGalleryId(galleryId);
        image.setPath(path);
        // The count of 2 after three saves shows that a second save for "cat" updates the existing
        // row in place.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(image));
    }

    @Test
    public void galleryImageWinsOverTheGlobalOne() {
        save(DefaultImage.DEFAULT_IMAGE_ID, "/global.png");
        save("cat", "/cat.png");

        assertEquals("/cat.png", DefaultImage.getImagePath(realm, "cat"));
        assertEquals("/global.png", DefaultImage.getImagePath(realm, "dog"));
    }

    @Test
    public void noImageOrNoGalleryGivesNull() {
        // With nothing saved, not even a global row, the lookup gives null instead of a fallback.
        assertNull(DefaultImage.getImagePath(realm, "cat"));
        save("cat", "/cat.png");
        // A null gallery id or a null Realm also gives null; "dog" gets null because this test
        // saves no global row.
        assertNull(DefaultImage.getImagePath(realm, null));
        assertNull(DefaultImage.getImagePath(null, "cat"));
        assertNull(DefaultImage.getImagePath(realm, "dog"));
    }

    @Test
    public void savingAgainReplacesTheGalleryImageAndDeletingFallsBack() {
        save(DefaultImage.DEFAULT_IMAGE_ID, "/global.png");
        save("cat", "/cat.png");
        save("cat", "/cat2.png");

        assertEquals(2, realm.where(DefaultImage.class).count());
        assertEquals("/cat2.png", DefaultImage.getImagePath(realm, "cat"));

        // Once the gallery's own row is deleted, the lookup falls back to the global path.
        realm.executeTransaction(r -> r.where(DefaultImage.class).equalTo("galleryId", "cat").findFirst().deleteFromRealm());
        assertEquals("/global.png", DefaultImage.getImagePath(realm, "cat"));
    }
}
