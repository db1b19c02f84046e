/*
 * Holds one saved-account row for the login list, keeping the text view that the adapter fills
 * with the account id.
 */
package com.zenderia.app.auth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;

final class AccountViewHolder extends RecyclerView.ViewHolder {

    TextView idText;

    AccountViewHolder(View view) {
        super(view);

        idText = view.findViewById(R.id.login_simple_account_id);
    }

}
