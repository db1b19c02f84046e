package com.zenderia.app.model;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0005\u0018\0 \f2\u00020\u0001:\u0001\fB\u0005\u00a2\u0006\u0002\u0010\u0002R\u0018\u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0016\u0010\u0007\u001a\u00020\b8\u0006X\u0087D\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\tR\u0018\u0010\n\u001a\u0004\u0018\u00010\u00048\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\u0006\u00a8\u0006\r", d2 = {"Lcom/zenderia/app/model/LikeResult;",
        "", "()V", "cause", "", "getCause", "()Ljava/lang/String;", "isResult", "", "()Z", "member", "getMember",
        "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class LikeResult {
    public static final Companion Companion = new Companion(null);

    @com.google.gson.annotations.SerializedName("cause")
    @org.jetbrains.annotations.Nullable
    private String cause;

    @com.google.gson.annotations.SerializedName("member")
    @org.jetbrains.annotations.Nullable
    private String member;

    @com.google.gson.annotations.SerializedName("result")
    private boolean result;

    @org.jetbrains.annotations.Nullable
    public final String getCause() {
        return this.cause;
    }

    @org.jetbrains.annotations.Nullable
    public final String getMember() {
        return this.member;
    }

    public final boolean isResult() {
        return this.result;
    }

    @kotlin.jvm.JvmStatic
    public static final boolean isMember(@org.jetbrains.annotations.Nullable LikeResult likeResult) {
        return Companion.isMember(likeResult);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @kotlin.jvm.JvmStatic
        public final boolean isMember(@org.jetbrains.annotations.Nullable LikeResult likeResult) {
            return likeResult != null && "1".equals(likeResult.getMember());
        }

        /** The like was given by a member (it counts among the members' likes too). */
        public final boolean isLiked(@org.jetbrains.annotations.Nullable LikeResult likeResult) {
            return isMember(likeResult);
        }
    }
}
