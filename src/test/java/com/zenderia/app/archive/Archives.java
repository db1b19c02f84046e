/*
 * Shared helpers for the archive tests. They empty the default Realm, write saved posts and voice
 * replies with their folders, and drive the main looper, dialogs and lists that the screens show.
 * Records are built unmanaged and copied into Realm inside a transaction, then read back as
 * managed objects. Each dialog helper acts on the most recently shown dialog and idles the main
 * looper afterwards, so the handlers have run before the caller asserts.
 */
package com.zenderia.app.archive;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;

import io.realm.Realm;

import org.robolectric.shadows.ShadowDialog;

/** For the archive's tests: saved items in Realm and the dialogs the screens show. */
final class Archives {

    private Archives() {
    }

    /**
     * Opens the default Realm and deletes every object in one transaction, so each test starts
     * empty. The caller owns the returned instance and must close it.
     */
    static Realm emptyRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        return realm;
    }

    /**
     * Gets or creates the named folder of the type. A null name is passed on as null.
     */
    static ArchiveFolderChild folder(Realm realm, int type, String name) {
        return name == null ? ArchiveFolderParent.getOrCreateChild(realm, type, null) : ArchiveFolderParent.getOrCreateChild(realm, type, name);
    }

    /**
     * The folder is looked up inside the same transaction that copies the post. The managed copy
     * is then found by postNumber, so numbers must differ within a test or findFirst may return
     * another post.
     */
    static PostArchive post(Realm realm, String folder, String subject, int number, long time) {
        PostArchive post = new PostArchive();
        post.setGalleryId("cat");
        post.setGalleryName("Cats");
        post.setPostNumber(number);
        post.setSubject(subject);
        post.setWriteUserName("kim");
        post.setDate("2024.01.0" + number);
        post.setTime(time);
        realm.executeTransaction(r -> {
            post.setFolder(folder(r, ArchiveFolderParent.TYPE_ARTICLE, folder));
            r.copyToRealm(post);
        });
        return realm.where(PostArchive.class).equalTo("postNumber", number).findFirst();
    }

    /**
     * Gallery, number and subject are fixed, so the managed copy is found by source. Each voice in
     * a test therefore needs its own source.
     */
    static VoiceArchive voice(Realm realm, String folder, String memo, String source, long time) {
        VoiceArchive voice = new VoiceArchive();
        voice.setGalleryId("dog");
        voice.setGalleryName("Dogs");
        voice.setPostNumber(3);
        voice.setSubject("Bark");
        voice.setWriteUserName("lee");
        voice.setDate("2024.02.03");
        voice.setSource(source);
        voice.setMemo(memo);
        voice.setTime(time);
        realm.executeTransaction(r -> {
            voice.setFolder(folder(r, ArchiveFolderParent.TYPE_VOICE, folder));
            r.copyToRealm(voice);
        });
        return realm.where(VoiceArchive.class).equalTo("source", source).findFirst();
    }

    static void idle() {
        // Runs every task queued on the main looper, including work that clicks and dialogs post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        // Casts the latest dialog that Robolectric recorded. The cast fails if that dialog is not
        // an androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        // Idling after the click lets the button's listener and anything it posts run before the
        // caller checks the result.
        dialog.getButton(button).performClick();
        idle();
    }

    static void ok(AlertDialog dialog) {
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks the item at position in the latest list dialog. */
    static void pick(int position) {
        ListView list = dialog().getListView();
        // performItemClick needs the row view, so one is built from the adapter. The id passed is
        // the position itself.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** The first view of the type in the dialog. */
    static <T extends View> T child(AlertDialog dialog, Class<T> type) {
        return find(dialog.getWindow().getDecorView(), type);
    }

    /**
     * Searches depth-first in child order and returns the first view of the type, which can be the
     * root itself. Returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out and gives the row at position. */
    static View row(RecyclerView list, int position) {
        // Measures and lays out at a fixed 1080 by 1920 so holders exist without a real window. A
        // position that does not fit in that height has no holder, and itemView then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
