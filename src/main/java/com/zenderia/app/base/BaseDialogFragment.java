/*
 * Dialog fragment base that ties a Releasable model, supplied by the subclass, to the view
 * lifecycle. onCreateView hands the model and the inflater context to createView, onViewCreated
 * passes it to bindModel, and onActivityCreated passes it with the host activity to setupFragment.
 * onDestroyView releases the model and drops cached views. getModel is called at each step, so it
 * must return a usable model from view creation through view destruction.
 */
package com.zenderia.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class BaseDialogFragment<E extends Releasable> extends DialogFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentActivity activity = this.getActivity();
        // setupFragment is skipped when the fragment is not attached to an activity.
        if (activity == null) {
            return;
        }

        this.setupFragment(activity, this.getModel());
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final E model = this.getModel();
        final Context context = inflater.getContext();

        return this.createView(model, context, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        this.getModel().release();
        // Cached views belong to the destroyed hierarchy; clearing them keeps a recreated view
        // from getting stale references.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        this.bindModel(this.getModel());
    }

    @NotNull
    public abstract E getModel();

    @Nullable
    protected abstract View createView(@NotNull E model, @NotNull Context context, @Nullable ViewGroup container);

    protected abstract void setupFragment(@NotNull Activity activity, @NotNull E model);

    protected abstract void bindModel(@NotNull E model);

    private HashMap viewCache;

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null without caching anything while getView is null. A null findViewById result is
     * stored, but it still counts as a miss on the next call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cache = (View) this.viewCache.get(i);

        if (cache == null) {
            View v = this.getView();
            if (v != null) {
                cache = v.findViewById(i);
                this.viewCache.put(i, cache);
            }
        }

        return cache;
    }
}
