/*
 * A plain RecyclerView holder around an item view, with no fields of its own.
 */
package com.zenderia.app.main.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Adds nothing to the base holder and only wraps the given item view.
 */
public final class CrowdHolder extends RecyclerView.ViewHolder {
    public CrowdHolder(@NotNull View itemView) {
        super(itemView);
    }
}
