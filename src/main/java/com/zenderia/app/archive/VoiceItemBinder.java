package com.zenderia.app.archive;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.span.DividedText;
import com.zenderia.app.util.StringUtils;

final class VoiceItemBinder extends f.l.b.J implements f.l.a.p {

    public static final VoiceItemBinder INSTANCE = new VoiceItemBinder();

    /**
     * Binds only VoiceViewHolder rows; any other holder is left as it is.
     */
    public final void bindItem(@i.c.b.e_2 RecyclerView.x holder, @i.c.b.e_2 VoiceArchive item) {
        f.l.b.I.f(holder, "holder");
        f.l.b.I.f(item, "item");
        if (holder instanceof VoiceViewHolder) {
            VoiceViewHolder voiceHolder = (VoiceViewHolder) holder;
            TextView titleView = voiceHolder.getTitleView();
            if (titleView != null) {
                // The title view shows the memo, and the memo view below shows the gallery name.
                titleView.setText(item.getMemo());
            }

            TextView memoView = voiceHolder.getMemoView();
            if (memoView != null) {
                memoView.setText(item.getGalleryName());
            }

            String galleryId = item.getGalleryId();
            String writeUserName = item.getWriteUserName();
            String subject = item.getSubject();
            // A null subject, or one that normalizes to null, is shown as empty text.
            if (subject == null || (subject = StringUtils.normalize(subject)) == null) {
                subject = "";
            }

            // Gallery id, writer and subject are shown together in the divided view, in that
            // order.
            DividedText.setDividedText(voiceHolder.getDividedView(), galleryId, writeUserName, subject);
        }

    }

    @Override
    public Object invoke(Object holder, Object item) {
        bindItem((RecyclerView.x) holder, (VoiceArchive) item);
        return f.va.a;
    }

    VoiceItemBinder() {
        super(2);
    }
}
