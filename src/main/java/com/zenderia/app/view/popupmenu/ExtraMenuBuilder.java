/*
 * Fills an ActionMenu.Builder with the extra popup entries for a post, in a fixed order: block,
 * memo, then hit when the parent's category allows it, then report. Each entry builder receives
 * this instance so it can reach the parent ReadMenuBuilder through readMenuBuilder.
 */
package com.zenderia.app.view.popupmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 추가 메뉴 생성기
 */
final class ExtraMenuBuilder extends Lambda<Unit> implements Function1<ActionMenu.Builder, Unit> {

    /**
     * Arity 1 for the Kotlin Lambda base, matching the single argument of invoke.
     */
    ExtraMenuBuilder(ReadMenuBuilder builder) {
        super(1);
        readMenuBuilder = builder;
    }

    @Override
    public Unit invoke(ActionMenu.Builder builder) {
        populateMenu(builder);
        return Unit.INSTANCE;
    }

    public final void populateMenu(@NotNull ActionMenu.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.add(new BlockMenuBuilder(this));
        $receiver.add(new MemoMenuBuilder(this));
        // not added for the "hit" and "superidea" categories
        if (!Intrinsics.areEqual("hit", readMenuBuilder.category) && !Intrinsics.areEqual("superidea", readMenuBuilder.category))
            $receiver.add(new HitMenuBuilder(this));
        $receiver.add(new ReportMenuBuilder(this));
    }

    final ReadMenuBuilder readMenuBuilder;
}
