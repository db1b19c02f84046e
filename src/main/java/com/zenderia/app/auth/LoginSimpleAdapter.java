/*
 * Feeds the simple-login list. With fewer than three saved Login accounts it shows those accounts
 * followed by an input row; with three or more it shows exactly three account rows. Items come
 * from a RealmResults passed to setItems, which refreshes the whole list. The row type decides
 * which layout and holder onCreateViewHolder builds, and onBindViewHolder fills only account rows,
 * with the account id.
 */
package com.zenderia.app.auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.realm.Login;

import io.realm.RealmResults;

import java.util.List;

final class LoginSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_INPUT = 0;
    public static final int TYPE_ACCOUNT = 1;

    public static final int MAX_VISIBLE = 3;

    private final LayoutInflater inflater;
    private List<Login> items;

    LoginSimpleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(RealmResults<Login> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    public Login getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // Until items are set, the list shows just the input row.
        if (items == null) {
            return 1;
        }

        // One extra slot for the input row, capped at three. For example, 2 accounts give 3 rows,
        // and 5 accounts also give 3.
        return Math.min(items.size() + 1, MAX_VISIBLE);
    }

    @Override
    public int getItemViewType(int position) {
        int size = items == null ? 0 : items.size();

        // With exactly three accounts the cap leaves no room for the input row, so every row is an
        // account.
        if (size == MAX_VISIBLE) {
            return TYPE_ACCOUNT;
        } else {
            // The input row sits right after the last account. With four or more accounts,
            // position never reaches size, so all three rows are accounts.
            return (position == size) ? TYPE_INPUT : TYPE_ACCOUNT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Input rows have nothing to bind. The cast relies on onCreateViewHolder having built an
        // AccountViewHolder for this type.
        if (getItemViewType(position) == TYPE_ACCOUNT) {
            AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
            accountViewHolder.idText.setText(getItem(position).getId());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_ACCOUNT) {
            View view = inflater.inflate(R.layout.view_login_simple_input, parent, false);

            return new InputViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_login_simple_account, parent, false);

            return new AccountViewHolder(view);
        }
    }

}
