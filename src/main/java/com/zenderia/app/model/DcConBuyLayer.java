package com.zenderia.app.model;

import java.util.List;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0002\u0012\u0013B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0018\u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u001e\u0010\u0007\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\b8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u001e\u0010\f\u001a\n\u0012\u0004\u0012\u00020\r\u0018\u00010\b8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000bR\u0016\u0010\u000f\u001a\u00020\u00108\u0006X\u0087D\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0011\u00a8\u0006\u0014", d2 = {"Lcom/zenderia/app/model/DcConBuyLayer;",
        "", "()V", "cause", "", "getCause", "()Ljava/lang/String;", "detail", "",
        "Lcom/zenderia/app/model/DcConBuyLayer$Detail;", "getDetail", "()Ljava/util/List;", "info",
        "Lcom/zenderia/app/model/DcConBuyLayer$Info;", "getInfo", "isResult", "", "()Z", "Detail", "Info",
        "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class DcConBuyLayer {
    @com.google.gson.annotations.SerializedName("cause")
    @org.jetbrains.annotations.Nullable
    private String cause;
    @com.google.gson.annotations.SerializedName("detail")
    @org.jetbrains.annotations.Nullable
    private List<Detail> detail;
    @com.google.gson.annotations.SerializedName("info")
    @org.jetbrains.annotations.Nullable
    private List<Info> info;
    @com.google.gson.annotations.SerializedName("result")
    private boolean result;

    public static final class Detail {
        @com.google.gson.annotations.SerializedName("img")
        @org.jetbrains.annotations.Nullable
        private String img;

        @org.jetbrains.annotations.Nullable
        public final String getImg() {
            return this.img;
        }
    }

    public static final class Info {
        @com.google.gson.annotations.SerializedName("description")
        @org.jetbrains.annotations.Nullable
        private String description;
        @com.google.gson.annotations.SerializedName("main_img")
        @org.jetbrains.annotations.Nullable
        private String mainImg;
        @com.google.gson.annotations.SerializedName("mandu")
        @org.jetbrains.annotations.Nullable
        private String mandu;
        @com.google.gson.annotations.SerializedName("package_idx")
        @org.jetbrains.annotations.Nullable
        private String packageIdx;
        @com.google.gson.annotations.SerializedName("get_state")
        @org.jetbrains.annotations.Nullable
        private String state;
        @com.google.gson.annotations.SerializedName("title")
        @org.jetbrains.annotations.Nullable
        private String title;

        @org.jetbrains.annotations.Nullable
        public final String getDescription() {
            return this.description;
        }

        @org.jetbrains.annotations.Nullable
        public final String getMainImg() {
            return this.mainImg;
        }

        @org.jetbrains.annotations.Nullable
        public final String getMandu() {
            return this.mandu;
        }

        @org.jetbrains.annotations.Nullable
        public final String getPackageIdx() {
            return this.packageIdx;
        }

        @org.jetbrains.annotations.Nullable
        public final String getState() {
            return this.state;
        }

        @org.jetbrains.annotations.Nullable
        public final String getTitle() {
            return this.title;
        }
    }

    public DcConBuyLayer() {
    }

    @org.jetbrains.annotations.Nullable
    public final String getCause() {
        return this.cause;
    }

    @org.jetbrains.annotations.Nullable
    public final List<Detail> getDetail() {
        return this.detail;
    }

    @org.jetbrains.annotations.Nullable
    public final List<Info> getInfo() {
        return this.info;
    }

    public final boolean isResult() {
        return this.result;
    }
}
