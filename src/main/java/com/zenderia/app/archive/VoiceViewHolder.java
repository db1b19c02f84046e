/*
 * Finds the row's views once and gives the row, its title and its play button each their own
 * listener. The title opens a memo editor and the play button a player dialog; both read the row's
 * VoiceArchive through ArchiveBaseFragment.itemOf and fall back to the plain item click when the
 * holder is in select mode or has no item yet. Each dialog's Subscription is kept in subscriber,
 * and its errors go to ItemErrorConsumer.
 */
package com.zenderia.app.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.InputStringView;
import com.zenderia.app.wv.VideoEnabledWebView;

import io.realm.Realm;
import rx.Subscription;

/**
 * A saved voice reply: the play button, the memo as its title, the gallery name and the post's
 * gallery, writer and subject. In select mode every tap selects the row.
 */
public class VoiceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fixed at construction; when true, taps on the title and the play button act like a tap on
     * the row.
     */
    private final boolean selectMode;
    private final ImageView playView;
    private final TextView titleView;
    private final TextView memoView;
    private final TextView dividedView;
    /**
     * Replaced by each memo or play dialog, so only the latest one is kept.
     */
    private Subscription subscriber;

    public VoiceViewHolder(View itemView, boolean selectMode) {
        super(itemView);
        this.selectMode = selectMode;
        this.playView = itemView.findViewById(R.id.archive_voice_item_play);
        this.titleView = itemView.findViewById(R.id.archive_voice_item_title);
        this.memoView = itemView.findViewById(R.id.archive_voice_item_memo);
        this.dividedView = itemView.findViewById(R.id.archive_voice_item_divided);
        itemView.setOnClickListener(new VoiceViewHolderClickListener(this));
        this.titleView.setOnClickListener(new VoiceViewHolderClickListener2(this));
        this.playView.setOnClickListener(new VoiceViewHolderClickListener3(this));
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMemoView() {
        return memoView;
    }

    public TextView getDividedView() {
        return dividedView;
    }

    /** The memo dialog or the player now showing, if any. */
    public Subscription getSubscriber() {
        return subscriber;
    }

    static void onItemClick(VoiceViewHolder holder) {
        ArchiveBaseFragment.onItemClick(holder);
    }

    /** Edits the memo (the row's title). */
    static void onMemoClick(VoiceViewHolder holder, View view) {
        VoiceArchive item = (VoiceArchive) ArchiveBaseFragment.itemOf(holder);
        if (holder.selectMode || item == null) {
            onItemClick(holder);
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) ToastUtils.getActivity(holder.itemView);
        InputStringView input = new InputStringView(activity);
        input.setTitle(R.string.memo_need_input_hint);
        // Starts from the saved memo, so pressing OK without edits writes the same text back.
        input.getText().setText(item.getMemo());
        holder.subscriber = ConfirmDialogBuilder.with(activity)
                .customize(builder -> builder.setView(input))
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .filter(ok -> ok)
                .subscribe(ok -> {
                    Realm realm = item.getRealm();
                    // A Realm object can be changed only inside a write transaction on its own
                    // Realm, hence item.getRealm() rather than another instance.
                    realm.executeTransaction(r -> item.setMemo(input.getString()));
                }, new ItemErrorConsumer(holder));
    }

    /** Plays the voice reply in a dialog, under its memo. */
    static void onPlayClick(VoiceViewHolder holder, View view) {
        VoiceArchive item = (VoiceArchive) ArchiveBaseFragment.itemOf(holder);
        if (holder.selectMode || item == null) {
            onItemClick(holder);
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) ToastUtils.getActivity(holder.itemView);
        ArchiveItemView player = new ArchiveItemView(activity);
        player.getTitle().setText(item.getMemo());
        VideoEnabledWebView web = player.getWeb();
        web.getSettings().setJavaScriptEnabled(true);
        // JavaScript is turned on before the load so that the page at the item's source can run
        // its player script.
        web.loadUrl(item.getSource());
        holder.subscriber = ConfirmDialogBuilder.with(activity)
                .customize(builder -> builder.setView(player))
                .negative(R.string.close)
                .show()
                .subscribe(closed -> web.destroy(), new ItemErrorConsumer(holder));
    }
}
