package com.zenderia.app.banner;

import com.zenderia.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmStatic;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/zenderia/app/guide/GuideResources;", "", "()V", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class BannerResources {
    public static final Companion Companion = new Companion(null);

    @JvmStatic
    public static final int getUrlTip(int id) {
        return Companion.getUrlTip(id);
    }

    @JvmStatic
    public static final int getBannerDrawable(int id) {
        return Companion.getBannerDrawable(id);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final int getUrlTip(int number) {
            switch (number) {
                case 0:
                    return R.string.url_tip0;
                case 1:
                    return R.string.url_tip1;
                case 2:
                    return R.string.url_tip2;
                case 3:
                    return R.string.url_tip3;
                case 4:
                    return R.string.url_tip4;
                case 5:
                    return R.string.url_tip5;
                case 6:
                    return R.string.url_tip6;
                case 7:
                    return R.string.url_tip7;
                case 8:
                    return R.string.url_tip8;
                case 9:
                    return R.string.url_tip9;
                case 10:
                    return R.string.url_tip10;
                case 11:
                    return R.string.url_tip11;
                case 12:
                    return R.string.url_tip12;
                case 13:
                    return R.string.url_tip13;
                default:
                    return R.string.url_tip1;
            }
        }

        @JvmStatic
        public final int getBannerDrawable(int number) {
            switch (number) {
                case 0:
                    return R.drawable.ban01;
                case 1:
                    return R.drawable.ban02;
                case 2:
                    return R.drawable.ban03;
                case 3:
                    return R.drawable.ban04;
                case 4:
                    return R.drawable.ban05;
                case 5:
                    return R.drawable.ban06;
                case 6:
                    return R.drawable.ban07;
                case 7:
                    return R.drawable.ban08;
                case 8:
                    return R.drawable.ban09;
                case 9:
                    return R.drawable.ban10;
                case 10:
                    return R.drawable.ban11;
                case 11:
                    return R.drawable.ban12;
                case 12:
                    return R.drawable.ban13;
                case 13:
                    return R.drawable.ban14;
                default:
                    return R.drawable.ban01;
            }
        }
    }
}
