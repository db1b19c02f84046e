package com.zenderia.app.main.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Adds nothing to the base holder and only wraps the given item view.
 */
public final class CrowdViewHolder extends RecyclerView.ViewHolder {
    public CrowdViewHolder(@NotNull View itemView) {
        super(itemView);
    }
}
