package com.zenderia.app.span;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0019\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH\u0016J\u0010\u0010\n\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/zenderia/app/span/AlignSuperscriptSpan;", "Landroid/text/style/SuperscriptSpan;", "fontScale", "", "shiftPercentage", "(FF)V", "updateDrawState", "", "tp", "Landroid/text/TextPaint;", "updateMeasureState", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class AlignSuperscriptSpan extends SuperscriptSpan {
    private final float fontScale;
    private final float shiftPercentage;

    @Override
    public void updateDrawState(@NotNull TextPaint textPaint) {
        Intrinsics.checkParameterIsNotNull(textPaint, "tp");
        float ascent = textPaint.ascent();
        textPaint.setTextSize(textPaint.getTextSize() * this.fontScale);
        float ascent2 = textPaint.getFontMetrics().ascent;
        // Move the baseline by the ascent difference between the original and scaled size, reduced by shiftPercentage
        textPaint.baselineShift += (int) ((ascent - (this.shiftPercentage * ascent)) - (ascent2 - (ascent2 * this.shiftPercentage)));
    }

    @Override
    public void updateMeasureState(@NotNull TextPaint textPaint) {
        Intrinsics.checkParameterIsNotNull(textPaint, "tp");
        updateDrawState(textPaint);
    }

    public AlignSuperscriptSpan(float fontScale, float shiftPercentage) {
        this.fontScale = fontScale;
        this.shiftPercentage = shiftPercentage;
    }

    public AlignSuperscriptSpan(float fontScale, float shiftPercentage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1.0f : fontScale, (mask & 2) != 0 ? 0.0f : shiftPercentage);
    }

    public AlignSuperscriptSpan() {
        this(0.0f, 0.0f, 3, null);
    }
}
