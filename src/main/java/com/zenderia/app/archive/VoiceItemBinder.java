/*
 * Binds one VoiceArchive into a list holder. The memo goes into the title view and the gallery
 * name into the memo view. The gallery id, the writer name and the normalized subject go through
 * DividedText into the divided view.
 */
package com.zenderia.app.archive;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.span.DividedText;
import com.zenderia.app.util.ToastUtils;

final class VoiceItemBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public static final VoiceItemBinder INSTANCE = new VoiceItemBinder();

    public final void bindItem(@org.jetbrains.annotations.NotNull RecyclerView.ViewHolder holder, @org.jetbrains.annotations.NotNull VoiceArchive item) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
        // Holders of any other type are left untouched, and the call does nothing.
        if (holder instanceof VoiceViewHolder) {
            VoiceViewHolder voiceHolder = (VoiceViewHolder) holder;
            TextView titleView = voiceHolder.getTitleView();
            // Either text view may be null, and each one is skipped independently.
            if (titleView != null) {
                titleView.setText(item.getMemo());
            }

            TextView memoView = voiceHolder.getMemoView();
            if (memoView != null) {
                memoView.setText(item.getGalleryName());
            }

            String galleryId = item.getGalleryId();
            String writeUserName = item.getWriteUserName();
            String subject = item.getSubject();
            // A null subject, or one that normalizeText turns into null, is shown as an empty
            // string.
            if (subject == null || (subject = ToastUtils.normalizeText(subject)) == null) {
                subject = "";
            }

            DividedText.setDividedText(voiceHolder.getDividedView(), galleryId, writeUserName, subject);
        }

    }

    @Override
    public Object invoke(Object holder, Object item) {
        // Entry point for callers using the Function2 interface. It casts both arguments and
        // always returns Unit.
        bindItem((RecyclerView.ViewHolder) holder, (VoiceArchive) item);
        return kotlin.Unit.INSTANCE;
    }

    VoiceItemBinder() {
        super(2);
    }
}
