package com.zenderia.app.read;

import com.zenderia.app.model.PostInfo;
import com.zenderia.app.realm.Login;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.type.AuthorType;
import com.zenderia.app.helper.text.StringUtils;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;

import io.realm.Realm;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB\u0007\b\u0012\u00a2\u0006\u0002\u0010\u0002B\u0011\b\u0012\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004\u00a2\u0006\u0002\u0010\u0005B\u001b\b\u0012\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\bR\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\u000bR\u0011\u0010\f\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u000bR\u0011\u0010\r\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000bR\u0011\u0010\u000e\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000b\u00a8\u0006\u0010",
        d2 = {"Lcom/zenderia/app/read/Can;",
                "", "()V", "postInfo", "Lcom/zenderia/app/model/PostInfo;", "(Lcom/zenderia/app/model/PostInfo;)V", "reply",
                "Lcom/zenderia/app/response/ReplyItem;",
                "(Lcom/zenderia/app/model/PostInfo;Lcom/zenderia/app/response/ReplyItem;)V", "isDelete", "", "()Z",
                "isDeleteInputPw", "isModify", "isModifyInputPw", "Companion",
                "app_base_productionRelease"}, k = 1, mv = {1, 1,
                15})
public final class PostPermission {
    private static final int STATE_NONE = 0;
    private static final int STATE_SAME = 1;
    private static final int STATE_DIFFERENT = 2;

    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private static final PostPermission EMPTY = new PostPermission();

    private final boolean isDeleteInputPw;
    private final boolean isModifyInputPw;
    private final boolean isDelete;
    private final boolean isModify;

    public PostPermission(PostInfo postInfo, ReplyItem reply, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(postInfo, reply);
    }

    public static final PostPermission getEmpty() {
        return EMPTY;
    }

    public final boolean isDelete() {
        return this.isDelete;
    }

    public final boolean isDeleteInputPw() {
        return this.isDeleteInputPw;
    }

    public final boolean isModify() {
        return this.isModify;
    }

    public final boolean isModifyInputPw() {
        return this.isModifyInputPw;
    }

    public PostPermission(PostInfo postInfo, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(postInfo);
    }

    private PostPermission() {
        this.isDeleteInputPw = false;
        this.isModifyInputPw = false;
        this.isDelete = false;
        this.isModify = false;
    }

    /** The active login's (id, real id), or (null, null) when logged out. */
    private static kotlin.Pair activeLogin() {
        Realm realm = Realm.getDefaultInstance();
        Throwable cause = null;
        try {
            Login login = Login.getActiveUser(realm);
            return login != null ? kotlin.TuplesKt.to(login.getId(), login.getRealId()) : kotlin.TuplesKt.to(null, null);
        } catch (Throwable t) {
            cause = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(realm, cause);
        }
    }

    private PostPermission(PostInfo postInfo) {
        if (postInfo != null && !postInfo.isRestricted() && !kotlin.jvm.internal.Intrinsics.areEqual((Object) "1", (Object) postInfo.getFlag())) {
            String userId = postInfo.getUserId();
            kotlin.Pair loginPair = activeLogin();
            String loginName = (String) loginPair.component1();
            String loginId = (String) loginPair.component2();
            if (StringUtils.companion.isNotEmpty(loginName) && StringUtils.companion.equalsIgnoreCase(loginName, userId)) {
                this.isDelete = true;
                this.isModify = true;
                this.isDeleteInputPw = false;
                this.isModifyInputPw = false;
            } else {
                String authorId = postInfo.getAuthorId();
                boolean isAuthor = authorId != null && kotlin.jvm.internal.Intrinsics.areEqual((Object) authorId, (Object) loginId);

                AuthorType authorType = AuthorType.from(postInfo);
                if (AuthorType.GUEST == authorType) {
                    this.isModifyInputPw = true;
                    this.isDelete = true;
                    this.isModify = true;
                    this.isDeleteInputPw = !isAuthor;
                } else if (isAuthor) {
                    this.isDelete = true;
                    this.isDeleteInputPw = false;
                    this.isModifyInputPw = false;
                    this.isModify = false;
                } else {
                    this.isDeleteInputPw = false;
                    this.isModifyInputPw = false;
                    this.isDelete = false;
                    this.isModify = false;
                }
            }
        } else {
            this.isDeleteInputPw = false;
            this.isModifyInputPw = false;
            this.isDelete = false;
            this.isModify = false;
        }
    }

    private PostPermission(PostInfo postInfo, ReplyItem reply) {
        CharSequence postUserId = postInfo != null ? postInfo.getUserId() : null;
        CharSequence replyUserId = reply != null ? reply.getUserIdValue() : null;

        kotlin.Pair loginPair = activeLogin();
        String loginName = (String) loginPair.component1();
        String loginId = (String) loginPair.component2();
        boolean sameUser = PostInfo.Companion.isWrittenBy(postInfo, loginId);

        // 0: no user id, 1: written by the logged-in user, 2: written by someone else
        int postState;
        if (postUserId != null && postUserId.length() > 0) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) loginName, (Object) postUserId)) {
                postState = 1;
            } else {
                postState = 2;
            }
        } else {
            postState = 0;
        }

        int replyState;
        if (replyUserId != null && replyUserId.length() > 0) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) loginName, (Object) replyUserId)) {
                replyState = 1;
            } else {
                replyState = 2;
            }
        } else {
            replyState = 0;
        }

        this.isModify = replyState != 2;
        this.isModifyInputPw = replyState == 0;
        if (postState == 1) {
            this.isDelete = true;
            this.isDeleteInputPw = false;
        } else if (postState == 2) {
            this.isDelete = sameUser || replyState != 2;
            this.isDeleteInputPw = !sameUser && replyState == 0;
        } else {
            this.isDelete = true;
            this.isDeleteInputPw = !sameUser && replyState != 1;
        }
    }

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final PostPermission forPost(@NotNull PostInfo postInfo) {
        return Companion.create(postInfo);
    }

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final PostPermission forPostAndReply(@NotNull PostInfo postInfo, @NotNull ReplyItem reply) {
        return Companion.createWithReply(postInfo, reply);
    }

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final PostPermission emptyInstance() {
        return Companion.getEmpty();
    }

    public static final class Companion {
        private Companion() {
        }

        @kotlin.jvm.JvmStatic
        @NotNull
        public final PostPermission getEmpty() {
            return PostPermission.getEmpty();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @kotlin.jvm.JvmStatic
        @NotNull
        public final PostPermission create(@NotNull PostInfo postInfo) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(postInfo, "postInfo");
            PostPermission can;
            try {
                can = new PostPermission(postInfo, (kotlin.jvm.internal.DefaultConstructorMarker) null);
            } catch (Exception e) {
                e.printStackTrace();
                can = PostPermission.getEmpty();
            }
            return can;
        }

        @kotlin.jvm.JvmStatic
        @NotNull
        public final PostPermission createWithReply(@NotNull PostInfo postInfo, @NotNull ReplyItem reply) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(postInfo, "postInfo");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reply, "reply");
            PostPermission can;
            try {
                can = new PostPermission(postInfo, reply, null);
            } catch (Exception e) {
                e.printStackTrace();
                can = PostPermission.getEmpty();
            }
            return can;
        }
    }
}
