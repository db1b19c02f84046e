package com.zenderia.app.archive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenderia.app.R;

final class VoiceViewHolderFactory extends f.l.b.J<VoiceViewHolder> implements f.l.a.p<LayoutInflater, ViewGroup, VoiceViewHolder> {

    final VoiceArchiveFragment fragment;

    @Override
    @i.c.b.e_2
    public final VoiceViewHolder invoke(@i.c.b.e_2 LayoutInflater inflater, @i.c.b.e_2 ViewGroup parent) {
        f.l.b.I.f(inflater, "inflater");
        f.l.b.I.f(parent, "parent");
        // Inflated without attaching; the RecyclerView adds the row itself.
        View item = inflater.inflate(R.layout.view_archive_voice_item, parent, false);
        f.l.b.I.a(item, "view");
        // The holder gets the fragment's select mode as it is when the holder is created.
        boolean selectMode = this.fragment.isSelectMode();
        VoiceViewHolder holder = new VoiceViewHolder(item, selectMode);
        return holder;
    }

    VoiceViewHolderFactory(VoiceArchiveFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
