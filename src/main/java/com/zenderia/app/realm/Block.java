package com.zenderia.app.realm;

import com.zenderia.app.response.PostItem;
import com.zenderia.app.response.ReplyItem;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\r\b\u0016\u0018\0  2\u00020\u0001:\u0001 B\u0005\u00a2\u0006\u0002\u0010\u0002R \u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0016@\u0016X\u0097\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR \u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR \u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\r\"\u0004\b\u0012\u0010\u000fR\u001a\u0010\u0013\u001a\u00020\u0014X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u001a\u0010\u0018\u001a\u00020\u0014X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0015\"\u0004\b\u0019\u0010\u0017R \u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\r\"\u0004\b\u001c\u0010\u000fR \u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\r\"\u0004\b\u001f\u0010\u000f\u00a8\u0006!", d2 = {"Lcom/zenderia/app/realm/Block;", "Lio/realm/RealmObject;", "()V", "galleryId", "", "getGalleryId", "()Ljava/lang/String;", "setGalleryId", "(Ljava/lang/String;)V", "ids", "Lio/realm/RealmList;", "Lcom/zenderia/app/realm/BlockItem;", "getIds", "()Lio/realm/RealmList;", "setIds", "(Lio/realm/RealmList;)V", "ips", "getIps", "setIps", "isBlockEnable", "", "()Z", "setBlockEnable", "(Z)V", "isHidden", "setHidden", "nicks", "getNicks", "setNicks", "words", "getWords", "setWords", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public class Block extends RealmObject {
    public static final com.zenderia.app.realm.Block.Companion Companion = new com.zenderia.app.realm.Block.Companion(null);
    @PrimaryKey
    @org.jetbrains.annotations.Nullable
    private String galleryId;
    private boolean isBlockEnable;
    private boolean isHidden;
    @org.jetbrains.annotations.NotNull
    private RealmList<com.zenderia.app.realm.BlockItem> words = new RealmList();
    @org.jetbrains.annotations.NotNull
    private RealmList<com.zenderia.app.realm.BlockItem> ids = new RealmList();
    @org.jetbrains.annotations.NotNull
    private RealmList<com.zenderia.app.realm.BlockItem> nicks = new RealmList();
    @org.jetbrains.annotations.NotNull
    private RealmList<com.zenderia.app.realm.BlockItem> ips = new RealmList();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @JvmStatic
        public final boolean isBlockActive(@org.jetbrains.annotations.Nullable com.zenderia.app.realm.Block block) {
            if (block != null && block.isBlockEnable() && (block.getWords().size() > 0 || block.getIps().size() > 0 || block.getIds().size() > 0 || block.getNicks().size() > 0)) {
                return true;
            }
            return false;
        }

        @JvmStatic
        public final boolean isNotHidden(@org.jetbrains.annotations.Nullable com.zenderia.app.realm.Block block) {
            return block == null || !block.isHidden();
        }

        @org.jetbrains.annotations.Nullable
        @JvmStatic
        public final com.zenderia.app.realm.Block getOrCreate(@org.jetbrains.annotations.NotNull Realm realm, @org.jetbrains.annotations.Nullable String galleryId) {
            try {
                Block item = realm.where(Block.class).equalTo("galleryId", galleryId).findFirst();
                if (item != null) {
                    return item;
                }
                realm.beginTransaction();
                Block result = new Block();
                result.setGalleryId(galleryId);
                result.setWords(new RealmList());
                result.setIds(new RealmList());
                result.setIps(new RealmList());
                result.setNicks(new RealmList());
                result.setHidden(true);
                result.setBlockEnable(true);
                Block saved = realm.copyToRealmOrUpdate(result, new ImportFlag[0]);
                realm.commitTransaction();
                return saved;
            } catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                return null;
            }
        }

        @JvmStatic
        public final boolean isPostBlocked(@org.jetbrains.annotations.NotNull com.zenderia.app.realm.Block block, @org.jetbrains.annotations.Nullable PostItem item) {
            return item != null && matchesBlock(block, item.getContent(), item.getName(), item.getUserId(), item.getIp());
        }

        @JvmStatic
        public final boolean isUserBlocked(@org.jetbrains.annotations.Nullable com.zenderia.app.realm.Block block, @org.jetbrains.annotations.Nullable ReplyItem reply) {
            return reply != null && matchesBlock(block, reply.getMemoValue(), reply.getNameValue(), reply.getUserIdValue(), reply.getIpValue());
        }

        @JvmStatic
        public final boolean matchesBlock(@org.jetbrains.annotations.Nullable com.zenderia.app.realm.Block block, @org.jetbrains.annotations.Nullable String content, @org.jetbrains.annotations.Nullable String nick, @org.jetbrains.annotations.Nullable String userId, @org.jetbrains.annotations.Nullable String ip) {
            if (block == null) {
                return false;
            }
            if (!(nick == null || StringsKt.isBlank(nick)) && block.getNicks().where().equalTo("value", nick).findFirst() != null) {
                return true;
            }
            if (!(userId == null || StringsKt.isBlank(userId)) && block.getIds().where().equalTo("value", userId).findFirst() != null) {
                return true;
            }
            if (!(ip == null || StringsKt.isBlank(ip))) {
                for (BlockItem item : block.getIps()) {
                    String value = item.getValue();
                    if (value != null) {
                        String entry = StringsKt.removeSuffix(value, (CharSequence) ".");
                        if (entry != null && (StringsKt.startsWith(ip, value, false) || ip.equals(entry))) {
                            return true;
                        }
                    }
                }
            }
            if (!(content == null || StringsKt.isBlank(content))) {
                for (BlockItem item : block.getWords()) {
                    String value = item.getValue();
                    if (value != null && StringsKt.contains(content, value, false)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @org.jetbrains.annotations.Nullable
    public String getGalleryId() {
        return this.galleryId;
    }

    public void setGalleryId(@org.jetbrains.annotations.Nullable String galleryId) {
        this.galleryId = galleryId;
    }

    @org.jetbrains.annotations.NotNull
    public RealmList<com.zenderia.app.realm.BlockItem> getIds() {
        return this.ids;
    }

    public void setIds(@org.jetbrains.annotations.NotNull RealmList<com.zenderia.app.realm.BlockItem> ids) {
        this.ids = ids;
    }

    @org.jetbrains.annotations.NotNull
    public RealmList<com.zenderia.app.realm.BlockItem> getIps() {
        return this.ips;
    }

    public void setIps(@org.jetbrains.annotations.NotNull RealmList<com.zenderia.app.realm.BlockItem> ips) {
        this.ips = ips;
    }

    @org.jetbrains.annotations.NotNull
    public RealmList<com.zenderia.app.realm.BlockItem> getNicks() {
        return this.nicks;
    }

    public void setNicks(@org.jetbrains.annotations.NotNull RealmList<com.zenderia.app.realm.BlockItem> nicks) {
        this.nicks = nicks;
    }

    @org.jetbrains.annotations.NotNull
    public RealmList<com.zenderia.app.realm.BlockItem> getWords() {
        return this.words;
    }

    public void setWords(@org.jetbrains.annotations.NotNull RealmList<com.zenderia.app.realm.BlockItem> words) {
        this.words = words;
    }

    public boolean isBlockEnable() {
        return this.isBlockEnable;
    }

    public void setBlockEnable(boolean blockEnable) {
        this.isBlockEnable = blockEnable;
    }

    public boolean isHidden() {
        return this.isHidden;
    }

    public void setHidden(boolean hidden) {
        this.isHidden = hidden;
    }

    @org.jetbrains.annotations.Nullable
    @JvmStatic
    public static final com.zenderia.app.realm.Block getOrCreate(@org.jetbrains.annotations.NotNull Realm realm, @org.jetbrains.annotations.Nullable String galleryId) {
        return Companion.getOrCreate(realm, galleryId);
    }

    @JvmStatic
    public static final boolean isBlockActive(@org.jetbrains.annotations.Nullable com.zenderia.app.realm.Block block) {
        return Companion.isBlockActive(block);
    }

    @JvmStatic
    public static final boolean isNotHidden(@org.jetbrains.annotations.Nullable com.zenderia.app.realm.Block block) {
        return Companion.isNotHidden(block);
    }

    @JvmStatic
    public static final boolean matchesBlock(@org.jetbrains.annotations.Nullable com.zenderia.app.realm.Block block, @org.jetbrains.annotations.Nullable String content, @org.jetbrains.annotations.Nullable String nick, @org.jetbrains.annotations.Nullable String userId, @org.jetbrains.annotations.Nullable String ip) {
        return Companion.matchesBlock(block, content, nick, userId, ip);
    }

    @JvmStatic
    public static final boolean isUserBlocked(@org.jetbrains.annotations.Nullable com.zenderia.app.realm.Block block, @org.jetbrains.annotations.Nullable ReplyItem reply) {
        return Companion.isUserBlocked(block, reply);
    }

    @JvmStatic
    public static final boolean isPostBlocked(@org.jetbrains.annotations.NotNull com.zenderia.app.realm.Block block, @org.jetbrains.annotations.Nullable PostItem item) {
        return Companion.isPostBlocked(block, item);
    }
}
