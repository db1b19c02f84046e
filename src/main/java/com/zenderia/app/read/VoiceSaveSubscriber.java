/*
 * Rx callback that holds the arguments for a voice upload. When a Boolean arrives, it passes the
 * values captured at construction to the owner controller's static startUploadFrom.
 */
package com.zenderia.app.read;

import com.zenderia.app.model.PostInfo;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.voice.VoiceRecordView;

import rx.functions.Action1;

final class VoiceSaveSubscriber<T> implements Action1<Boolean> {
    final PostWriteController owner;

    final VoiceRecordView voiceView;

    final PostInfo postInfo;

    final ReplyMode store;

    final ReplyItem reply;

    final boolean isVoice;

    @Override
    public final void call(Boolean isSaved) {
        // This runs whether isSaved is true or false, because the argument is never read.
        PostWriteController.startUploadFrom(this.owner, this.voiceView, this.postInfo, this.store, this.reply, this.isVoice);
    }

    VoiceSaveSubscriber(PostWriteController owner, VoiceRecordView voiceView, PostInfo postInfo, ReplyMode store, ReplyItem reply, boolean isVoice) {
        this.owner = owner;
        this.voiceView = voiceView;
        this.postInfo = postInfo;
        this.store = store;
        this.reply = reply;
        this.isVoice = isVoice;
    }
}
