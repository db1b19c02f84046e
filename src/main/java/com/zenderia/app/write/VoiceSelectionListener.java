/*
 * Receives the picker's pick together with its pending image request. If the owner's activity is
 * still the write screen, it subscribes to the request. A result with an image tag is inserted as
 * an HTML block at the focused position, and then the owner is reset.
 */
package com.zenderia.app.write;

import android.app.Activity;

import com.zenderia.app.R;
import com.zenderia.app.model.DetailItem;
import com.zenderia.app.model.ImageResult;
import com.zenderia.app.realm.ImageSizeConfig;
import com.zenderia.app.util.ToastUtils;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import rx.Observable;

/**
 * The DC-con picker's selection (ShowDcconPickerTask sets it): the picked DC-con's image tag,
 * once its request answers, goes into the post as a block after the focused text, and the
 * picker closes.
 */
final class VoiceSelectionListener implements Function2<DetailItem, Observable<ImageResult>, Unit> {
    final AttachmentController owner;

    VoiceSelectionListener(AttachmentController controller) {
        this.owner = controller;
    }

    @Override
    public Unit invoke(DetailItem item, Observable<ImageResult> request) {
        // The owner holds the activity only weakly; a missing reference, a collected activity or a
        // different screen makes the pick do nothing.
        WeakReference<Activity> ref = AttachmentController.activityRef(owner);
        Activity activity = ref != null ? ref.get() : null;
        if (!(activity instanceof PostWriteActivity)) {
            return Unit.INSTANCE;
        }
        PostWriteActivity writer = (PostWriteActivity) activity;
        request.subscribe(result -> {
            // A screen that is no longer active, or a result without a tag, changes nothing and
            // leaves the picker open.
            if (writer.isActive() && result.getImgTag() != null) {
                ((ImageAdapter) writer.mRecycler.getAdapter()).addBlock(WriteHtmlUtil.getFocusedItemPosition(writer.mRecycler),
                        ImageSizeConfig.html(ImageSizeConfig.TYPE_HTML, result.getImgTag(), null));
                owner.reset();
            }
        }, error -> ToastUtils.showToast(writer, R.string.error_error_in_process));
        return Unit.INSTANCE;
    }
}
