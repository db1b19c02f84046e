package com.zenderia.app.type;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\n\b\u0086\u0001\u0018\0 \f2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\fB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000b\u00a8\u0006\r", d2 = {"Lcom/zenderia/app/type/SearchType;",
        "", "value", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getValue", "()Ljava/lang/String;", "ALL",
        "SUBJECT", "MEMO", "NAME", "SUBJECT_MEMO", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public enum SearchType {
    ALL("all"),
    SUBJECT("subject"),
    MEMO("memo"),
    NAME("name"),
    SUBJECT_MEMO("subject_m");
    
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final int indexOfValue(@Nullable String str) {
            SearchType[] values = SearchType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                SearchType found;
                if (i < length) {
                    found = values[i];
                    if (!Intrinsics.areEqual((Object) found.getValue(), (Object) str)) {
                        i++;
                        continue;
                    }
                } else {
                    found = null;
                }
                // Unknown values fall back to the first constant.
                return found != null ? found.ordinal() : 0;
            }
        }

        @JvmStatic
        @Nullable
        public final SearchType fromIndex(int index) {
            SearchType k;
            try {
                k = SearchType.values()[index];
            } catch (Exception e) {
                k = null;
            }
            return k;
        }
    }

    private SearchType(String value) {
        this.value = value;
    }

    @JvmStatic
    public static final int indexOfValue(@Nullable String str) {
        return Companion.indexOfValue(str);
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @JvmStatic
    @Nullable
    public static final SearchType fromIndex(int index) {
        return Companion.fromIndex(index);
    }
}
