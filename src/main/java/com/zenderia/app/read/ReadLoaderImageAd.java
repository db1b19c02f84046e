package com.zenderia.app.read;

import com.zenderia.app.model.AdSettingItem;
import com.zenderia.app.model.AdSettingResult;
import com.zenderia.app.util.Apis;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

@Metadata(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0003\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001\u0015B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0002J\u0010\u0010\u0011\u001a\u00020\u000e2\u0006\u0010\u0012\u001a\u00020\u0013H\u0002J\u0006\u0010\u0014\u001a\u00020\u000eRB\u0010\b\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u00050\u00042\u0018\u0010\u0003\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u00050\u0004@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/zenderia/app/read/ReadLoaderImageAd;",
        "", "()V", "<set-?>", "", "Lkotlin/Pair;", "Lcom/zenderia/app/read/ReadLoaderImageAd$Item;", "", "option",
        "getOption", "()Ljava/util/List;", "subscription", "Lrx/Subscription;", "onChangeAdSetting", "", "ad",
        "Lcom/zenderia/app/model/AdSettingResult;", "onChangeAdSettingError", "error", "", "release", "Item",
        "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class ReadLoaderImageAd {
    @NotNull
    private List<Pair<Item, Integer>> option = CollectionsKt.emptyList();
    private Subscription subscription;

    public enum Item {
        SCRIPT,
        CRITEO,
        ADFIT,
        ADMOB
    }

    public ReadLoaderImageAd() {
        this.subscription = Apis.getAdSetting().subscribe(new AdSettingSuccessListener(this), new AdSettingErrorListener(this));
    }

    public static final void onChangeAdSetting(ReadLoaderImageAd owner, AdSettingResult ad) {
        owner.onChangeAdSetting(ad);
    }

    public final void release() {
        Subscription current = this.subscription;
        if (current != null) {
            current.unsubscribe();
        }
        this.subscription = null;
    }

    public static final void onChangeAdSettingError(ReadLoaderImageAd owner, Throwable error) {
        owner.onChangeAdSettingError(error);
    }

    @NotNull
    public final List<Pair<Item, Integer>> getOption() {
        return this.option;
    }

    private final void onChangeAdSettingError(Throwable error) {
        error.printStackTrace();
    }

    private final void onChangeAdSetting(AdSettingResult ad) {
        Boolean adfitEnabled;
        if (ad != null) {
            try {
                AdSettingItem item = ad.getAdfitSet();
                if (item != null) {
                    String result = item.getResult();
                    if (result != null) {
                        adfitEnabled = Boolean.parseBoolean(result);
                    } else {
                        adfitEnabled = null;
                    }
                } else {
                    adfitEnabled = null;
                }
            } catch (Exception e) {
                adfitEnabled = null;
            }
        } else {
            adfitEnabled = null;
        }
        boolean showAdfit = adfitEnabled != null ? adfitEnabled.booleanValue() : false;
        int scriptRatio = AdSettingItem.Companion.isActive(ad != null ? ad.getChargeAdSet() : null) ? 100 : 0;
        int adfitRatio;
        if (showAdfit) {
            AdSettingItem item;
            String count;
            int parsedCount;
            if (ad != null && (item = ad.getAdfitSet()) != null && (count = item.getCount()) != null) {
                parsedCount = Integer.parseInt(count);
            } else {
                parsedCount = 100;
            }
            adfitRatio = Math.max(parsedCount, 0);
        } else {
            adfitRatio = 0;
        }
        this.option = CollectionsKt.listOf(TuplesKt.to(Item.SCRIPT, Integer.valueOf(scriptRatio)), TuplesKt.to(Item.CRITEO, Integer.valueOf(0)), TuplesKt.to(Item.ADFIT, Integer.valueOf(adfitRatio)), TuplesKt.to(Item.ADMOB, Integer.valueOf(100)));
    }
}
