/*
 * Holder for an ordinary reply row: it binds the name, memo, time, more button and under icon, and
 * wires clicks on the row, more button and memo to coroutine handlers. The static run methods let
 * the menu Runnables and outside callers reach the private actions. showMoreMenu builds a
 * ReplyMenuState from the bound reply, the post and the permissions, then hands it to
 * ActorFactory. The menu's delete entry leads to onDelete, which runs a chain of confirm, optional
 * password, delete call and reload, and stores its subscription in deleteJob.
 */
package com.zenderia.app.read.reply;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.read.PostPermission;
import com.zenderia.app.read.PostReadAdapter;
import com.zenderia.app.read.ReadItem;
import com.zenderia.app.read.actor.ActorFactory;
import com.zenderia.app.read.actor.ReplyMenuState;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.DividerConstraintLayout;
import com.zenderia.app.wv.VideoEnabledWebView;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;

public class ReplyViewHolder extends BaseReplyViewHolder {

    @NotNull
    private final DividerConstraintLayout itemLayout;

    /**
     * Nullable because reply_memo may be absent from the layout; its click handler is registered
     * only when the view exists.
     */
    @Nullable
    private final TextView memoView;

    @NotNull
    private final TextView nameView;

    @NotNull
    private final ImageView moreButton;

    @NotNull
    private final ImageView underIcon;

    @NotNull
    private final TextView timeView;

    @NotNull
    public final DividerConstraintLayout getItemLayout() {
        return this.itemLayout;
    }

    @Nullable
    public final TextView getMemoView() {
        return this.memoView;
    }

    @NotNull
    public final ImageView getMoreButton() {
        return this.moreButton;
    }

    @NotNull
    public final TextView getNameView() {
        return this.nameView;
    }

    @NotNull
    public final TextView getTimeView() {
        return this.timeView;
    }

    @NotNull
    public final ImageView getUnderIcon() {
        return this.underIcon;
    }

    /**
     * Subscription of the latest delete chain; onDelete checks it before starting a new chain and
     * replaces it with each new one.
     */
    private Subscription deleteJob;

    /**
     * Static bridge used by DeleteTask, the more-menu delete action.
     */
    public static final void runDelete(ReplyViewHolder holder) {
        holder.onDelete();
    }

    /**
     * Static bridge used by ReplyClickTask, the more-menu reply action.
     */
    public static final void runReplyClick(ReplyViewHolder holder) {
        holder.onReplyClicked();
    }

    /** The modify action of the reply's menu (ModifyTask). */
    static void runModify(ReplyViewHolder holder) {
        holder.refreshItem();
    }

    /**
     * Static entry to showMoreMenu for callers outside the class.
     */
    public static final void runMoreMenu(ReplyViewHolder holder) {
        holder.showMoreMenu();
    }

    /**
     * getAdapter returns null for a negative position, so the position passed to openReplyDetail
     * is always at least 0.
     */
    private final void refreshItem() {
        PostReadAdapter adapter = this.getAdapter();

        if (adapter != null) {
            int position = this.getAdapterPosition();

            adapter.openReplyDetail(position);
        }

    }

    /**
     * replyNumber first serves as a flag (0 = valid, 1 = negative position) that turns a negative
     * position into null, and then holds the real position. For example, position 3 gives flag 0
     * and openReply(3), while position -1 gives flag 1 and no call.
     */
    private final void onReplyClicked() {
        Integer position = this.getAdapterPosition();
        int replyNumber;
        if (position >= 0) {
            replyNumber = 0;
        } else {
            replyNumber = 1;
        }
        if (replyNumber!=0){
            position=null;
        }
        if (position != null) {
            replyNumber = position.intValue();
            PostReadAdapter styleRes = this.getAdapter();
            if (styleRes != null) {
                styleRes.openReply(replyNumber);
            }
        }

    }

    private final void onDelete() {
        // The activity behind itemView is the toast context and, when it is an AppCompatActivity,
        // also the host for the dialogs.
        Context ctx = ToastUtils.getActivity(this.itemView);

        // While the previous delete chain is still subscribed, a new one is refused and the
        // alert_reply_progress toast is shown instead.
        if (!DisposableUtils.isUnsubscribed(this.deleteJob)) {
            ToastUtils.showToast(ctx, R.string.alert_reply_progress);
        } else {
            AppCompatActivity act = null;
            // The dialogs need an AppCompatActivity; any other context ends the method without
            // feedback.
            if (ctx instanceof AppCompatActivity) {
                act = (AppCompatActivity) ctx;
            }

            AppCompatActivity activity = act;
            if (activity != null) {
                PostReadAdapter adapter = this.getAdapter();
                if (adapter != null) {
                    Integer position = this.getAdapterPosition();
                    boolean reply;
                    // A negative position means the holder is not bound; it becomes null below and
                    // stops the delete.
                    if (position < 0) {
                        reply = false;
                    } else {
                        reply = true;
                    }

                    if (!reply) {
                        position = null;
                    }

                    if (position != null) {
                        // Only items that carry a reply go on; other rows are ignored.
                        ReadItem item = adapter.getItem(position);
                        ReplyItem reply1 = item.getReply();

                        if (reply1 != null) {
                            PostInfo post = adapter.getPost();

                            if (post != null) {
                                // Recomputed from the current post and reply; without delete
                                // permission no dialog is shown.
                                PostPermission permission = PostPermission.forPostAndReply(post, reply1);

                                if (!permission.isDelete()) {
                                    return;
                                }

                                // Confirm, ask for the password when required, then delete and reload.
                                this.deleteJob = ConfirmDialogBuilder.with(activity)
                                        .customize(DeleteReplyTitleFunction.INSTANCE)
                                        .positive(android.R.string.ok)
                                        .negative(android.R.string.cancel)
                                        .show()
                                        .filter(BooleanIdentityMapper.INSTANCE)
                                        .flatMap(new ShareLinkMapper(permission, activity))
                                        .flatMap(new ReplyFetchMapper(post, reply1))
                                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new ReplyRefreshConsumer(adapter),
                                                new ReplyErrorConsumer(activity));
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds the more-menu only when the adapter, a non-negative position, a reply item, the post
     * and a PostReadActivity host are all present; if any is missing, the method ends without
     * feedback.
     */
    private final void showMoreMenu() {
        PostReadAdapter adapter = this.getAdapter();

        if (adapter != null) {
            Integer position = this.getAdapterPosition();
            int invalid;

            if (position >= 0) {
                invalid = 0;
            } else {
                invalid = 1;
            }

            if (invalid != 0) {
                position = null;
            }

            if (position != null) {
                int index = position.intValue();
                ReadItem item = adapter.getItem(index);

                ReplyItem reply = item.getReply();

                if (reply != null) {
                    PostInfo post = adapter.getPost();

                    if (post != null) {
                        final View itemView = this.itemView;
                        Context context = itemView.getContext();
                        Object candidate;

                        // The menu needs a PostReadActivity, which is narrower than the
                        // AppCompatActivity that onDelete accepts.
                        if (!(context instanceof PostReadActivity)) {
                            candidate = null;
                        } else {
                            candidate = context;
                        }

                        PostReadActivity activity = (PostReadActivity) candidate;

                        if (activity != null) {
                            PostPermission permission = PostPermission.forPostAndReply(post, reply);
                            ReplyMenuState menu = new ReplyMenuState();

                            menu.setGallery(post.getGalleryId());
                            menu.setIp(reply.getIpValue());
                            menu.setUserId(reply.getUserIdValue());
                            menu.setContent(reply.getMemoValue());
                            menu.setNick(reply.getNameValue());
                            menu.setBlocked(reply.isUnderValue());
                            // The reply number is boxed to an Integer for setReasonId.
                            menu.setReasonId(Integer.valueOf(reply.getReplyNumberValue()));
                            // The reply entry is null when isUnderValue is true, and the modify
                            // and delete entries are null when their permission flag is false.
                            menu.setOnReply(reply.isUnderValue() ? null : new ReplyClickTask(this));
                            menu.setOnModify(permission.isModify() ? new ModifyTask(this) : null);
                            menu.setOnDelete(permission.isDelete()
                                    ? new DeleteTask(this) : null);
                            menu.setReplyModel(post);
                            // Owner and enabled are set to true here whatever the permissions are.
                            menu.setOwner(true);
                            menu.setEnabled(true);
                            // ActorFactory receives the filled state and the activity; the holder
                            // keeps no reference to the menu afterwards.
                            ActorFactory.INSTANCE.createActors(activity, menu);
                        }
                    }
                }
            }
        }

    }

    // Kotlin default-argument constructor; bit 2 of the mask marks the web view as omitted.
    public ReplyViewHolder(View itemView, VideoEnabledWebView webView, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 2 yields a null web view even when webView is non-null, while mask 0
        // keeps it.
        this(itemView, (mask & 2) != 0 ? null : webView);
    }

    public ReplyViewHolder(@NotNull View itemView) {
        // Delegates with a null web view, the same result as mask 2 on the default-argument
        // constructor.
        this(itemView, null);
    }

    public ReplyViewHolder(@NotNull View itemView, @Nullable VideoEnabledWebView webView) {
        super(itemView, webView);
        // The root view must be a DividerConstraintLayout; the click handler for the whole row is
        // set on it.
        this.itemLayout = (DividerConstraintLayout) itemView;
        View nameRaw = itemView.findViewById(R.id.reply_name);
        this.nameView = (TextView) nameRaw;
        this.memoView = (TextView) itemView.findViewById(R.id.reply_memo);
        View timeRaw = itemView.findViewById(R.id.reply_time);
        this.timeView = (TextView) timeRaw;
        View moreRaw = itemView.findViewById(R.id.reply_more);
        this.moreButton = (ImageView) moreRaw;
        View underRaw = itemView.findViewById(R.id.reply_under_icon);
        this.underIcon = (ImageView) underRaw;
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(this.moreButton, Dispatchers.getMain(), new ReplyMoreClickHandler(this, null));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(this.itemLayout, Dispatchers.getMain(), new ReplyItemClickHandler(this, null));
        TextView memo = this.memoView;
        // Memo clicks get their own handler only when the layout has a memo view.
        if (memo != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(memo, Dispatchers.getMain(), new ReplyMemoClickHandler(this, null));
        }

    }


}
