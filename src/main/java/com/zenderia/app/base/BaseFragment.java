/*
 * Fragment base with the same model flow as the dialog base. The model from getModel goes to
 * createView with the inflater context, then to bindModel once the view exists, then to
 * setupFragment with the host activity. It is released when the view is torn down. getCachedView
 * gives id-based view lookups that last until the view is destroyed.
 */
package com.zenderia.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class BaseFragment<E extends Releasable> extends Fragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentActivity activity = this.getActivity();
        // With no activity, setupFragment is not run for this call.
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
        // The model is released before super.onDestroyView runs, so it is already released while
        // the view is being destroyed.
        this.getModel().release();

        super.onDestroyView();

        // Clears the cache so that lookups after a new view is created search the new hierarchy.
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
     * Lazily creates the map; nothing is cached while there is no view.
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
