package com.zenderia.app.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import com.zenderia.app.Application;
import com.zenderia.app.R;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;

@Metadata(mv={1, 1, 15}, bv={1, 0, 3}, k=1, d1={"\u0000 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u0000 \t2\u00020\u0001:\u0001\tB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0016R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00030\u0006X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\n"}, d2={"Lcom/zenderia/app/main/view/CrowdTitleFactory;", "Landroid/widget/ViewSwitcher$ViewFactory;", "parent", "Landroid/widget/ViewSwitcher;", "(Landroid/widget/ViewSwitcher;)V", "refParent", "Ljava/lang/ref/WeakReference;", "makeView", "Landroid/view/View;", "Companion", "app_base_productionRelease"})
public final class CrowdTitleFactory implements ViewSwitcher.ViewFactory {
    public static final Companion Companion = new Companion();
    private final WeakReference<ViewSwitcher> refParent;

    private CrowdTitleFactory(final ViewSwitcher parent) {
        this.refParent = new WeakReference<ViewSwitcher>(parent);
        parent.setFactory(this);
    }

    @NotNull
    @Override
    public View makeView() {
        final ViewSwitcher switcher = this.refParent.get();
        Context context;
        if (switcher == null || (context = switcher.getContext()) == null) {
            context = Application.Companion.getContext();
        }
        final View inflate = LayoutInflater.from(context).inflate(R.layout.view_crowd_item, switcher, false);
        return inflate;
    }

    @JvmStatic
    public static final void attach(@NotNull final ViewSwitcher viewSwitcher) {
        CrowdTitleFactory.Companion.attach(viewSwitcher);
    }

    public static final class Companion
    {
        private Companion() {
        }

        @JvmStatic
        public final void attach(@NotNull final ViewSwitcher viewSwitcher) {
            // the tag marks switchers that already have a factory
            if (viewSwitcher.getTag(R.id.crowd_switcher_factory_tag) == null) {
                final CrowdTitleFactory tag = new CrowdTitleFactory(viewSwitcher);
                final Context context = viewSwitcher.getContext();
                viewSwitcher.setInAnimation(AnimationUtils.loadAnimation(context, 17432576));
                viewSwitcher.setOutAnimation(AnimationUtils.loadAnimation(context, 17432577));
                viewSwitcher.setTag(R.id.crowd_switcher_factory_tag, (Object)tag);
            }
        }
    }
}
