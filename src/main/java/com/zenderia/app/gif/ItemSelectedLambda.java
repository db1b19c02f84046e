/*
 * Runs when a GifMaker is selected, but does not use the maker itself. It refreshes the holder
 * fragment's frame count, then marks the fragment UI's scroll view selected if that view exists.
 * Finally it refreshes the tab indicator, in that order, and returns Unit.
 */
package com.zenderia.app.gif;

import android.widget.HorizontalScrollView;

import com.zenderia.app.gif.maker.GifMaker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ItemSelectedLambda extends Lambda implements Function1 {
    public final void onItemSelected(@NotNull GifMaker<?> it) {
        GifImageSelectFragment.invokeUpdateFrameCount(this.owner.fragment);
        HorizontalScrollView scrollView = this.owner.fragment.getUi().getScrollView();
        if (scrollView != null) {
            scrollView.setSelected(true);
        }

        GifImageSelectFragment.invokeUpdateTabIndicator(this.owner.fragment);
    }

    @Override
    public Object invoke(Object item) {
        onItemSelected((GifMaker) item);
        return Unit.INSTANCE;
    }

    ItemSelectedLambda(ItemSelectionHolder owner) {
        super(1);
        this.owner = owner;
    }

    final ItemSelectionHolder owner;
}
