package com.zenderia.app.model;

import com.zenderia.app.util.ToastUtils;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\b\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0002R\u0018\u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0018\u0010\u0007\u001a\u0004\u0018\u00010\u00048\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006R\u0018\u0010\t\u001a\u0004\u0018\u00010\u00048\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0006\u00a8\u0006\f", d2 = {"Lcom/zenderia/app/model/AdSettingItem;",
        "", "()V", "choice", "", "getChoice", "()Ljava/lang/String;", "count", "getCount", "result", "getResult",
        "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class AdSettingItem {
    public static final Companion Companion = new Companion(null);
    @com.google.gson.annotations.SerializedName("choice")
    @org.jetbrains.annotations.Nullable
    private String choice;
    @com.google.gson.annotations.SerializedName("count")
    @org.jetbrains.annotations.Nullable
    private String count;
    @com.google.gson.annotations.SerializedName("result")
    @org.jetbrains.annotations.Nullable
    private String result;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @kotlin.jvm.JvmStatic
        public final boolean isActive(@org.jetbrains.annotations.Nullable AdSettingItem item) {
            boolean isEnable = false;
            if (item != null) {
                String result = item.getResult();
                if (result != null && Boolean.parseBoolean(result)) {
                    long internalCount;
                    try {
                        String count = item.getCount();
                        if (count != null) {
                            internalCount = Long.parseLong(count);
                        } else {
                            internalCount = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        internalCount = 0;
                    }
                    // count is the chance in percent; 0 and 100 always show
                    if (internalCount == 0 || internalCount == 100 || ((double) internalCount) >= ToastUtils.random(0.0d, 100.0d)) {
                        isEnable = true;
                    }
                }
            }
            return isEnable;
        }
    }

    @org.jetbrains.annotations.Nullable
    public final String getChoice() {
        return this.choice;
    }

    @org.jetbrains.annotations.Nullable
    public final String getCount() {
        return this.count;
    }

    @org.jetbrains.annotations.Nullable
    public final String getResult() {
        return this.result;
    }

    @kotlin.jvm.JvmStatic
    public static final boolean isActive(@org.jetbrains.annotations.Nullable AdSettingItem item) {
        return Companion.isActive(item);
    }
}
