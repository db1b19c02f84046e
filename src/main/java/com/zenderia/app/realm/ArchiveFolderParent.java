/*
 * Keeps one Realm record per archive type, each owning an ordered list of folders, and offers
 * helpers that find, create and retire those folders. Lookups by type go through
 * getOrCreateParent, which inserts the record together with a default folder the first time a type
 * is seen. Write helpers open and commit a transaction only when the caller has not already opened
 * one, so they can also run inside a larger caller transaction. Folder keys come from nextKey, a
 * static counter seeded by the clock.
 */
package com.zenderia.app.realm;

import android.annotation.SuppressLint;

import com.zenderia.app.Application;
import com.zenderia.app.R;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import kotlin.KotlinNullPointerException;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 보관함 종류에 따른 폴더들
 */
public class ArchiveFolderParent extends RealmObject {
    /**
     * Archive type codes, used as the parent's primary key; moveOrDeleteItems picks which item
     * class to scan from them.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_VOICE = 1;

    /**
     * Last key handed out by nextKey, where zero means none yet; being static it lives only in
     * memory, so each new process reseeds it from the clock.
     */
    private static long lastKey;

    /**
     * Folders for this type in insertion order; getFirstChild returns the head, which for a
     * freshly created parent is the default folder.
     */
    @NotNull
    private RealmList<ArchiveFolderChild> childs = new RealmList<>();

    /**
     * Archive type code; as primary key it allows at most one parent per type.
     */
    @PrimaryKey
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setChilds(@NotNull RealmList<ArchiveFolderChild> childs) {
        this.childs = childs;
    }

    @NotNull
    public RealmList<ArchiveFolderChild> getChilds() {
        return childs;
    }

    public int getType() {
        return type;
    }

    /**
     * Static entry points that let Java callers use the Companion helpers directly; each one only
     * forwards.
     */
    @JvmStatic
    @NotNull
    public static final ArchiveFolderChild getFirstChild(@NotNull Realm realm, int type) {
        return companion.getFirstChild(realm, type);
    }

    @JvmStatic
    @NotNull
    public static final ArchiveFolderChild getOrCreateChild(@NotNull Realm realm, int type, @Nullable String name) {
        return companion.getOrCreateChild(realm, type, name);
    }

    @JvmStatic
    @Nullable
    public static final ArchiveFolderChild findChild(@NotNull Realm realm, long key) {
        return companion.findChild(realm, key);
    }

    @JvmStatic
    @SuppressLint("SwitchIntDef")
    public static final void moveOrDeleteItems(@NotNull Realm realm, int type, long fromKey, long toKey) {
        companion.moveOrDeleteItems(realm, type, fromKey, toKey);
    }

    @JvmStatic
    @NotNull
    public static final ArchiveFolderParent getOrCreateParent(@NotNull Realm realm, int type) {
        return companion.getOrCreateParent(realm, type);
    }

    @JvmStatic
    public static final boolean hasChildNamed(@NotNull Realm realm, int type, @NotNull String name) {
        return companion.hasChildNamed(realm, type, name);
    }

    @JvmStatic
    public static final boolean hasChildWithKey(@NotNull Realm realm, long key) {
        return companion.hasChildWithKey(realm, key);
    }

    @JvmStatic
    public static final long nextKey() {
        return companion.nextKey();
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }


        /**
         * Checks for an exact name match within this type's list only. Because it goes through
         * getOrCreateParent, it may insert a parent and default folder, opening a write
         * transaction to do so.
         */
        @JvmStatic
        public final boolean hasChildNamed(@NotNull Realm realm, int type, @NotNull String name) {

            ArchiveFolderParent parent = getOrCreateParent(realm, type);

            return parent.getChilds().where().equalTo("name", name).findFirst() != null;
        }

        /**
         * Matches the key against every folder in the realm, not just one type's list;
         * moveOrDeleteItems uses it to ignore unknown source folders.
         */
        @JvmStatic
        public final boolean hasChildWithKey(@NotNull Realm realm, long key) {

            return realm.where(ArchiveFolderChild.class).equalTo("key", key).findFirst() != null;
        }

        @JvmStatic
        @NotNull
        public final ArchiveFolderParent getOrCreateParent(@NotNull Realm realm, int type) {

            ArchiveFolderParent parent = realm.where(ArchiveFolderParent.class).equalTo("type", type).findFirst();

            // First use of this type: insert the parent seeded with a default folder, inside a
            // transaction opened here only if the caller has none.
            if (parent == null) {
                boolean wasInTransaction = realm.isInTransaction();

                if (!wasInTransaction) {
                    realm.beginTransaction();
                }

                ArchiveFolderParent newParent = new ArchiveFolderParent();

                newParent.setType(type);

                // Update mode is used because type is the primary key; the returned managed copy,
                // not newParent, must receive the child.
                ArchiveFolderParent managedParent = realm.copyToRealmOrUpdate(newParent);

                ArchiveFolderChild newChild = new ArchiveFolderChild();

                newChild.setKey(nextKey());
                // The default name comes from the default_folder string resource through the
                // application context, so that context must be available on first use.
                newChild.setName(Application.Companion.getContext().getString(R.string.default_folder));

                // The child is made managed first so it can be appended to the managed parent's
                // list.
                ArchiveFolderChild managedChild = realm.copyToRealm(newChild);

                managedParent.getChilds().add(managedChild);

                if (!wasInTransaction) {
                    realm.commitTransaction();
                }
                parent = managedParent;
            }
            return parent;
        }

        @JvmStatic
        @NotNull
        public final ArchiveFolderChild getFirstChild(@NotNull Realm realm, int type) {

            // If every folder has been removed from the list, there is no head and this throws
            // KotlinNullPointerException instead of returning null.
            ArchiveFolderParent parent = getOrCreateParent(realm, type);

            Object first = parent.getChilds().where().findFirst();
            if (first != null) {
                return (ArchiveFolderChild) first;
            }
            throw new KotlinNullPointerException();
        }

        @JvmStatic
        @Nullable
        public final ArchiveFolderChild findChild(@NotNull Realm realm, long key) {

            // Searches folders of all types; returns null when no folder has the key.
            return realm.where(ArchiveFolderChild.class).equalTo("key", key).findFirst();
        }

        /**
         * Finds a folder by name in this type's list, or creates and appends one, with a null name
         * meaning the default folder name. Example: asking twice for the same new name creates it
         * on the first call and returns that same record on the second.
         */
        @JvmStatic
        @NotNull
        public final ArchiveFolderChild getOrCreateChild(@NotNull Realm realm, int type, @Nullable String name) {

            ArchiveFolderChild child;
            String uniqueName;
            ArchiveFolderParent parent = getOrCreateParent(realm, type);

            if (name == null) {
                uniqueName = Application.Companion.getContext().getString(R.string.default_folder);
            } else {
                uniqueName = name;
            }

            if (uniqueName != null) {
                child = parent.getChilds().where().equalTo("name", uniqueName).findFirst();
            } else {
                child = null;
            }

            if (child == null) {
                boolean wasInTransaction = realm.isInTransaction();

                if (!wasInTransaction) {
                    realm.beginTransaction();
                }

                ArchiveFolderChild newChild = new ArchiveFolderChild();

                newChild.setKey(nextKey());

                if (uniqueName == null) {
                    uniqueName = Application.Companion.getContext().getString(R.string.default_folder);
                }

                newChild.setName(uniqueName);

                child = realm.copyToRealm(newChild);

                parent.getChilds().add(child);

                if (!wasInTransaction) {
                    realm.commitTransaction();
                }
            }
            return child;
        }

        /**
         * Seeds from System.currentTimeMillis on the first call, then adds one per call. Example:
         * a first call while the clock reads 5000 returns 5000, and the next returns 5001 even
         * within the same millisecond.
         */
        @JvmStatic
        public final long nextKey() {
            if (ArchiveFolderParent.getLastKey() == 0L) {
                ArchiveFolderParent.setLastKey(System.currentTimeMillis());
            } else {
                ArchiveFolderParent.setLastKey(ArchiveFolderParent.getLastKey() + 1);
            }

            return ArchiveFolderParent.getLastKey();
        }

        public final <T extends RealmObject> void replaceItems(@NotNull Realm realm, long fromKey, long toKey, @NotNull Function2<? super T, ? super ArchiveFolderChild, Unit> replacer) {

            if (ArchiveFolderParent.companion.hasChildWithKey(realm, fromKey)) {
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                // The item type is reified; only Kotlin callers that inline this can run the rest.
                Intrinsics.reifiedOperationMarker(4, "T");
            }
        }

        /**
         * Retires folder fromKey of the given type. With toKey > 0 its items of that type move to
         * folder toKey, otherwise they are deleted, and then the folder itself is deleted. Other
         * type codes and unknown fromKey values change nothing.
         */
        @JvmStatic
        @SuppressLint("SwitchIntDef")
        public final void moveOrDeleteItems(@NotNull Realm realm, int type, long fromKey, long toKey) {

            switch (type) {
                case TYPE_ARTICLE:
                    if (ArchiveFolderParent.companion.hasChildWithKey(realm, fromKey)) {
                        boolean wasInTransaction = realm.isInTransaction();

                        if (!wasInTransaction) {
                            realm.beginTransaction();
                        }

                        // Items are matched through the key of their linked folder.
                        RealmResults<PostArchive> items = realm.where(PostArchive.class).equalTo("folder.key", fromKey).findAll();

                        if (toKey > 0L) {
                            ArchiveFolderChild target = ArchiveFolderParent.companion.findChild(realm, toKey);

                            // When no folder has toKey, the items are neither moved nor deleted,
                            // yet the source folder is still removed below.
                            if (target != null) {
                                for (RealmObject item : items) {
                                    ((PostArchive) item).setFolder(target);
                                }
                            }
                        } else {
                            items.deleteAllFromRealm();
                        }

                        // Looked up again by key, since only its existence was checked above.
                        ArchiveFolderChild oldFolder = ArchiveFolderParent.companion.findChild(realm, fromKey);

                        if (oldFolder != null) {
                            oldFolder.deleteFromRealm();
                        }

                        // Commit only a transaction this method opened; otherwise all of these
                        // changes belong to the caller's transaction.
                        if (!wasInTransaction) {
                            realm.commitTransaction();
                        }
                    }
                    break;
                // Same steps as the article case, applied to VoiceArchive items.
                case TYPE_VOICE:
                    if (ArchiveFolderParent.companion.hasChildWithKey(realm, fromKey)) {
                        boolean wasInTransaction = realm.isInTransaction();

                        if (!wasInTransaction) {
                            realm.beginTransaction();
                        }

                        RealmResults<VoiceArchive> items = realm.where(VoiceArchive.class).equalTo("folder.key", fromKey).findAll();

                        if (toKey > 0L) {
                            ArchiveFolderChild target = ArchiveFolderParent.companion.findChild(realm, toKey);

                            if (target != null) {
                                for (RealmObject item : items) {
                                    ((VoiceArchive) item).setFolder(target);
                                }
                            }
                        } else {
                            items.deleteAllFromRealm();
                        }

                        ArchiveFolderChild oldFolder = ArchiveFolderParent.companion.findChild(realm, fromKey);

                        if (oldFolder != null) {
                            oldFolder.deleteFromRealm();
                        }

                        if (!wasInTransaction) {
                            realm.commitTransaction();
                        }
                    }
                    break;
            }
        }


    }

    public static final long getLastKey() {
        return lastKey;
    }

    public static final void setLastKey(long value) {
        lastKey = value;
    }

}
