/*
 * Checks that writing a backup through BackupFileWriter creates a file and also broadcasts a
 * media-scanner intent for it. Under Robolectric the application records every broadcast it sends,
 * so the test compares the newest one's action and data URI with the written file.
 */
package com.zenderia.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.BackupFileWriter;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A saved backup file is handed to the media scanner. */
@RunWith(RobolectricTestRunner.class)
public class MediaScanTaskTest {

    @Test
    public void aSavedFileIsScanned() {
        Application app = ApplicationProvider.getApplicationContext();

        File file = new BackupFileWriter<Object, Object>(app).call(new StringBuilder("backup"));

        assertTrue(file.exists());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last recorded broadcast is read, so any sent before the write are ignored.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }
}
