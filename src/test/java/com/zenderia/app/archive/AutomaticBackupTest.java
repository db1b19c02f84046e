/*
 * Seeds one saved post and one voice reply, sends the automatic-backup broadcast to
 * DcBroadcastReceiver, and reads the backup file back. The file is found under
 * FileUtils.getAppStorageDirectory with the name from backup_auto_file_name. The test checks the
 * header line, that both records appear, and the success toast naming the file.
 */
package com.zenderia.app.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.DcBroadcastReceiver;
import com.zenderia.app.R;
import com.zenderia.app.util.FileUtils;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The archive's automatic backup: its broadcast writes the saved posts and voice replies to the backup file. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticBackupTest {

    @Test
    public void theBroadcastWritesTheArchiveToTheBackupFile() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The seeding Realm is closed before the broadcast, so the receiver reads the committed
        // records through its own instance.
        try (Realm realm = Archives.emptyRealm()) {
            Archives.post(realm, null, "Napping", 1, 1L);
            Archives.voice(realm, null, "bark", "voice-1", 2L);
        }
        app.sendBroadcast(new Intent(app, DcBroadcastReceiver.class));
        // The broadcast is delivered on the main looper, so it has to be idled before the file
        // exists.
        Archives.idle();

        File file = new File(FileUtils.getAppStorageDirectory(), app.getString(R.string.backup_auto_file_name));
        String backup = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The backup text is the failure message, so a mismatch prints the whole file. The header
        // must be exactly the first line.
        assertTrue(backup, backup.startsWith("2,zenderia\n"));
        assertTrue(backup, backup.contains("Napping") && backup.contains("voice-1"));
        assertEquals(app.getString(R.string.backup_success, file.getName()), ShadowToast.getTextOfLatestToast());
    }
}
