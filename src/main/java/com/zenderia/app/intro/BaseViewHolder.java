package com.zenderia.app.intro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the main list (MainAdapter); the rows that bind data extend it. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
