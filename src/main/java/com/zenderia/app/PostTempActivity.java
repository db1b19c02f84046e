package com.zenderia.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.PostTemp;

import java.util.ArrayList;
import java.util.List;

import io.realm.Sort;
import kotlin.jvm.internal.Intrinsics;

/**
 * The drafts of the write screen (realm PostTemp), newest first: a tap answers the draft's time
 * (EXTRA_TIME) to restore it; delete removes it with the pictures it kept in the image cache.
 */
public class PostTempActivity extends RealmActivity {
    public static final String EXTRA_TIME = "time";

    private final List<PostTemp> temps = new ArrayList<>();
    private RecyclerView recycler;
    private TextView empty;

    /** The null check of the delete confirm's filter on its answer (a Kotlin lambda's "it"). */
    static void access$2100(Boolean flag) {
        Intrinsics.checkExpressionValueIsNotNull(flag, "it");
    }

    /** The same check, for PostTempFlagMapper. */
    static void access$2000(Boolean flag) {
        Intrinsics.checkExpressionValueIsNotNull(flag, "it");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_temp);
        recycler = findViewById(R.id.post_temp_list);
        empty = findViewById(R.id.post_temp_empty);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new TempAdapter());
        load();
    }

    private void load() {
        temps.clear();
        temps.addAll(getRealm().where(PostTemp.class).sort("time", Sort.DESCENDING).findAll());
        recycler.getAdapter().notifyDataSetChanged();
        empty.setVisibility(temps.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void open(PostTemp temp) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TIME, temp.getTime()));
        finish();
    }

    private void delete(PostTemp temp) {
        ConfirmDialogBuilder.with(this)
                .customize(builder -> builder.setMessage(R.string.alert_delete))
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show().filter(PostTempBooleanMapper.INSTANCE)
                .subscribe(result -> {
                    PostTemp.clearImageCache(this, temp);
                    getRealm().executeTransaction(realm -> temp.deleteFromRealm());
                    load();
                });
    }

    private final class TempAdapter extends RecyclerView.Adapter<TempHolder> {
        @NonNull
        @Override
        public TempHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TempHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_temp_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TempHolder holder, int position) {
            PostTemp temp = temps.get(position);
            String subject = temp.getSubject();
            holder.subject.setText(subject == null || subject.trim().isEmpty() ? getString(R.string.post_temp_no_subject) : subject);
            holder.date.setText(DateFormat.format("yyyy.MM.dd HH:mm", temp.getTime()));
            holder.itemView.setOnClickListener(v -> open(temp));
            holder.delete.setOnClickListener(v -> delete(temp));
        }

        @Override
        public int getItemCount() {
            return temps.size();
        }
    }

    private static final class TempHolder extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView date;
        final View delete;

        TempHolder(View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.post_temp_item_subject);
            date = itemView.findViewById(R.id.post_temp_item_date);
            delete = itemView.findViewById(R.id.post_temp_item_delete);
        }
    }
}
