/*
 * Gson target for a post-read response: the inherited result and cause, the "view_main" body, the
 * "view_info" PostInfo and the "is_confirm_id" flag. Either nested object is null when its key is
 * missing. PostBody also extends Result, so the body carries its own result and cause. Its memo
 * and vote counts can be overwritten through setters after parsing.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class PostReadResponse extends Result {

    @Nullable
    @SerializedName("view_main")
    private PostBody body;

    @Nullable
    @SerializedName("view_info")
    private PostInfo info;

    /**
     * Stays false when the JSON leaves out "is_confirm_id".
     */
    @SerializedName("is_confirm_id")
    private boolean confirmNotAllow;

    @Nullable
    public final PostBody getBody() {
        return body;
    }

    @Nullable
    public final PostInfo getInfo() {
        return info;
    }

    public final boolean isConfirmNotAllow() {
        return confirmNotAllow;
    }

    /**
     * Its "result" and "cause" are separate from those of the enclosing response, so each level's
     * isSuccess must be checked on its own.
     */
    public static final class PostBody extends Result {

        @Nullable
        @SerializedName("memo")
        private String memo;

        /**
         * The three counts default to 0 when their keys are missing. The setters replace the
         * parsed values in place.
         */
        @SerializedName("recommend")
        private int recommend;

        @SerializedName("nonrecommend")
        private int nonRecommend;

        @SerializedName("recommend_member")
        private int recommendMember;

        /**
         * Stays false when "managerskill" is missing.
         */
        @SerializedName("managerskill")
        private boolean managerSkill;

        public final void setMemo(@Nullable String memo) {
            this.memo = memo;
        }

        public final void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public final void setRecommendMember(int recommendMember) {
            this.recommendMember = recommendMember;
        }

        @Nullable
        public final String getMemo() {
            return memo;
        }

        public final int getNonRecommend() {
            return nonRecommend;
        }

        public final int getRecommend() {
            return recommend;
        }

        public final int getRecommendMember() {
            return recommendMember;
        }

        public final boolean getManagerSkill() {
            return managerSkill;
        }

        public final void setNonRecommend(int nonRecommend) {
            this.nonRecommend = nonRecommend;
        }

        public final void setManagerSkill(boolean managerSkill) {
            this.managerSkill = managerSkill;
        }
    }
}
