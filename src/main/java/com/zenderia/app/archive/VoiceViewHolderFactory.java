/*
 * Creates a VoiceViewHolder for the voice list. It inflates the voice item layout and passes the
 * fragment's select mode as it stands when the holder is created.
 */
package com.zenderia.app.archive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenderia.app.R;

final class VoiceViewHolderFactory extends kotlin.jvm.internal.Lambda<VoiceViewHolder> implements kotlin.jvm.functions.Function2<LayoutInflater, ViewGroup, VoiceViewHolder> {

    final VoiceArchiveFragment fragment;

    @Override
    @org.jetbrains.annotations.NotNull
    public final VoiceViewHolder invoke(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @org.jetbrains.annotations.NotNull ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so that its layout params apply to the new view.
        View item = inflater.inflate(R.layout.view_archive_voice_item, parent, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "view");
        // Read once for each new holder and passed to its constructor.
        boolean selectMode = this.fragment.isSelectMode();
        VoiceViewHolder holder = new VoiceViewHolder(item, selectMode);
        return holder;
    }

    VoiceViewHolderFactory(VoiceArchiveFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
