/*
 * Plain holder for the input row; it caches no child views because nothing is bound to it.
 */
package com.zenderia.app.auth;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class InputViewHolder extends RecyclerView.ViewHolder {

    InputViewHolder(View view) {
        super(view);
    }

}
