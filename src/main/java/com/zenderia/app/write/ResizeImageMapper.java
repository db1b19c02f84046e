/*
 * Maps a File to a pair of image sizes by passing the captured holder, adapter, size settings and
 * keepAspect flag to PostWriteImageHolder.resolveImageSizes. The pair has the shape that
 * ImageResizeResultConsumer takes apart.
 */
package com.zenderia.app.write;

import com.zenderia.app.realm.ImageSizeConfig;
import com.zenderia.app.util.ImageSize;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

import java.io.File;

final class ResizeImageMapper<T, R> implements Func1 {
    final boolean keepAspect;
    final PostWriteImageHolder holder;
    final ImageAdapter adapter;
    final ImageSizeConfig settings;

    @NotNull
    public final Pair<ImageSize, ImageSize> resizeImage(File file) {
        PostWriteImageHolder imageHolder = this.holder;
        com.zenderia.app.write.ImageAdapter imageAdapter = this.adapter;
        ImageSizeConfig imageConfigData = this.settings;
        Intrinsics.checkExpressionValueIsNotNull(file, "it");
        return PostWriteImageHolder.resolveImageSizes(imageHolder, imageAdapter, imageConfigData, file, this.keepAspect);
    }

    ResizeImageMapper(PostWriteImageHolder postWriteImageHolder, com.zenderia.app.write.ImageAdapter imageAdapter, ImageSizeConfig imageConfigData, boolean keepAspect) {
        this.holder = postWriteImageHolder;
        this.adapter = imageAdapter;
        this.settings = imageConfigData;
        this.keepAspect = keepAspect;
    }

    @Override
    public Object call(Object obj) {
        return resizeImage((File) obj);
    }
}
