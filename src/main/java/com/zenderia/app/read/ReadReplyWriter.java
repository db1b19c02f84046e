/*
 * Drives the reply input bar of a post-reading screen. It wires taps and focus changes on the
 * bar's views and switches between plain writing, replying under an item and modifying an item. It
 * also swaps the keyboard for a DcConPickerView or a VoiceRecordView, held as child 0 of a bottom
 * container. Submissions go through a PostWriteController built with this object as both of its
 * callbacks, and showError relays status to a task on the main dispatcher. Keyboard visibility
 * changes and footer binding are debounced into onEnterChange, which sets up the bar, the
 * swipe-back lock and the to-top button for a numbered state.
 */
package com.zenderia.app.read;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.model.DetailItem;
import com.zenderia.app.model.ImageResult;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.realm.GuestUserInfo;
import com.zenderia.app.realm.Login;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.span.SpanBuilder;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.view.DcConPickerView;
import com.zenderia.app.view.tool.CaptchaCodeManager;
import com.zenderia.app.view.tool.RecyclerViewUtils;
import com.zenderia.app.voice.VoiceRecordView;
import com.r0adkll.slidr.model.SlidrInterface;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

/**
 * Implements both callback interfaces the PostWriteController is built with. ui is final and
 * survives release, while the other collaborators are nulled there, so each shown use of requests,
 * keyboardObserver, captcha, activity or the jobs null-checks first.
 */
public final class ReadReplyWriter implements ViewGroupCallback, PostWriteListener {
    private static final int REQUEST_NONE = 0;
    private static final int REQUEST_WRITE = 1;
    private static final int REQUEST_REPLY = 2;
    private static final int REQUEST_MODIFY = 3;
    public static final Companion Companion = new Companion();
    /**
     * Last coroutine launched by showError; cancelled before a replacement starts and again in
     * release.
     */
    private Job jobRequestStatus;
    /**
     * Last coroutine launched by delayedEnterChange; cancelled before each relaunch so a newer
     * enter-state change supersedes an unfinished older one.
     */
    private Job jobEnterChange;
    @Nullable
    private ReplyItem replyModeItem;
    /**
     * Sends records, comments, replies and voice recordings; disposed and nulled in release, after
     * which every submit path is skipped.
     */
    private PostWriteController requests;
    @NotNull
    private ReplyMode replyMode;
    private KeyboardObserver keyboardObserver;
    /**
     * Held weakly so the writer does not keep the activity alive; both the reference and its
     * referent may be null, and callers check both.
     */
    private WeakReference<PostReadActivity> activity;
    @Nullable
    private CaptchaCodeManager captcha;
    @NotNull
    private final ReplyInputHolder ui;

    /**
     * Builds the collaborators, then registers click and focus handlers on each bar view that
     * exists, all as coroutine listeners on the main dispatcher. initGuestInfo gets the holder as
     * an argument because the final ui field is only assigned on the last line.
     */
    public ReadReplyWriter(@NotNull PostReadActivity activity, @NotNull View contentView) {
        requests = new PostWriteController(this, this);
        replyMode = ReplyMode.WRITE;
        keyboardObserver = new KeyboardObserver(contentView, new ReadLoaderIndexLambda(this),
                new ReadLoaderFlagLambda(this));
        this.activity = new WeakReference<>(activity);
        ReplyInputHolder writerUi = new ReplyInputHolder(contentView, this);
        captcha = new CaptchaCodeManager(writerUi.getCodeView(), writerUi.getCodeInput(),
                writerUi.getCodeImage(), writerUi.getCodeGuide(), writerUi.getCodeRefresh());
        // Taps on the full-area overlay are forwarded to ReadReleaseCoroutine.
        View touchOverlay = writerUi.getClickHijack();
        if (touchOverlay != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(touchOverlay, Dispatchers.getMain(), new ReplyWriterClick(v -> new ReadReleaseCoroutine(this).invoke(v)));
        }
        // Setting a click listener makes an Android View clickable, so the overlay is switched
        // back off here; onEnterChange turns it on only in the states where it should catch taps.
        View overlay = writerUi.getClickHijack();
        if (overlay != null) {
            overlay.setClickable(false);
        }
        // The mode label, the voice and dccon icons and the confirm button each hand their tap to
        // a separate coroutine object that holds this writer.
        TextView replyModeText = writerUi.getModeText();
        if (replyModeText != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(replyModeText, Dispatchers.getMain(), new ReplyWriterClick(v -> new ReadCloseCoroutine(this).invoke(v)));
        }
        ImageView voiceButton = writerUi.getVoiceTypeIcon();
        if (voiceButton != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(voiceButton, Dispatchers.getMain(), new ReplyWriterClick(v -> new ReadViewAttachCoroutine(this).invoke(v)));
        }
        ImageView dcconButton = writerUi.getDcconTypeIcon();
        if (dcconButton != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(dcconButton, Dispatchers.getMain(), new ReplyWriterClick(v -> new ReadViewBindCoroutine(this).invoke(v)));
        }
        View writeButton = writerUi.getConfirmView();
        if (writeButton != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(writeButton, Dispatchers.getMain(), new ReplyWriterClick(v -> new ReadResetCoroutine(this).invoke(v)));
        }
        // A tap on the text field goes to onClickInputText, which focuses it, asks for the
        // keyboard and removes any open module.
        EditText replyText = writerUi.getTextInput();
        if (replyText != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(replyText, Dispatchers.getMain(), new ReplyWriterClick(v -> access$onClickInputText(this, v)));
        }
        // Nickname, password and captcha fields share onClickInputGuest, so a tap on any of them
        // shows the keyboard for that field and removes any module.
        EditText guestNick = writerUi.getNickInput();
        if (guestNick != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(guestNick, Dispatchers.getMain(), new ReplyWriterClick(v -> access$onClickInputGuest(this, v)));
        }
        EditText guestPassword = writerUi.getPasswordInput();
        if (guestPassword != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(guestPassword, Dispatchers.getMain(), new ReplyWriterClick(v -> access$onClickInputGuest(this, v)));
        }
        TextView captchaCode = writerUi.getCodeInput();
        if (captchaCode != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(captchaCode, Dispatchers.getMain(), new ReplyWriterClick(v -> access$onClickInputGuest(this, v)));
        }
        // Focus changes are routed apart from taps: the text field to ReplyViewUpdateTask, the
        // nickname and password fields to hideView, and the captcha field to showOverlay, each
        // receiving the view and the new focus flag.
        EditText replyTextFocus = writerUi.getTextInput();
        if (replyTextFocus != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onFocusChange(replyTextFocus, Dispatchers.getMain(), new ReplyWriterClick.Focus((v, focus) -> new ReplyViewUpdateTask(this, v, focus).run()));
        }
        EditText guestNickFocus = writerUi.getNickInput();
        if (guestNickFocus != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onFocusChange(guestNickFocus, Dispatchers.getMain(), new ReplyWriterClick.Focus((v, focus) -> HideViewCoroutineKt.hideView(this, v, focus)));
        }
        EditText guestPasswordFocus = writerUi.getPasswordInput();
        if (guestPasswordFocus != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onFocusChange(guestPasswordFocus, Dispatchers.getMain(), new ReplyWriterClick.Focus((v, focus) -> HideViewCoroutineKt.hideView(this, v, focus)));
        }
        TextView captchaCodeFocus = writerUi.getCodeInput();
        if (captchaCodeFocus != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onFocusChange(captchaCodeFocus, Dispatchers.getMain(), new ReplyWriterClick.Focus((v, focus) -> ShowOverlayCoroutineKt.showOverlay(this, v, focus)));
        }
        // Prefills the guest fields from the stored guest profile before the holder is assigned to
        // ui.
        initGuestInfo(writerUi);
        ui = writerUi;
    }

    /**
     * Static entry points through which code holding a ReadReplyWriter reaches its private fields
     * and handlers; each one forwards directly with no checks of its own.
     */
    public static final WeakReference access$getActivity$p(ReadReplyWriter writer) {
        return writer.activity;
    }

    public static final void access$setActivity$p(ReadReplyWriter writer, WeakReference activity) {
        writer.activity = activity;
    }

    public static final KeyboardObserver access$getKeyboardObserver$p(ReadReplyWriter writer) {
        return writer.keyboardObserver;
    }

    public static final void access$setKeyboardObserver$p(ReadReplyWriter writer, KeyboardObserver keyboardObserver) {
        writer.keyboardObserver = keyboardObserver;
    }

    public static final void access$moduleDccon(ReadReplyWriter writer) {
        writer.moduleDccon();
    }

    public static final void access$moduleVoice(ReadReplyWriter writer) {
        writer.moduleVoice();
    }

    public static final void access$onClickReplyWrite(ReadReplyWriter writer) {
        writer.onClickReplyWrite();
    }

    public static final void access$onClickDcconWrite(ReadReplyWriter writer, DetailItem icon,
            Observable observable) {
        writer.onClickDcconWrite(icon, observable);
    }

    public static final void access$onClickInputGuest(ReadReplyWriter writer, View v) {
        writer.onClickInputGuest(v);
    }

    public static final void access$onClickInputText(ReadReplyWriter writer, View v) {
        writer.onClickInputText(v);
    }

    public static final void access$onFocusInputGuest(ReadReplyWriter writer, View v) {
        writer.onFocusInputGuest(v);
    }

    public static final void access$onFocusInputText(ReadReplyWriter writer, View v) {
        writer.onFocusInputText(v);
    }

    public static final void access$onClickVoiceWrite(ReadReplyWriter writer, VoiceRecordView voiceRecordView) {
        writer.onClickVoiceWrite(voiceRecordView);
    }

    public static final void access$onEnterChange(ReadReplyWriter writer, int enter) {
        writer.onEnterChange(enter);
    }

    public static final void access$onKeyboardHeightChanged(ReadReplyWriter writer, int height) {
        writer.onKeyboardHeightChanged(height);
    }

    public static final void access$onKeyboardVisibleChanged(ReadReplyWriter writer, boolean visible) {
        writer.onKeyboardVisibleChanged(visible);
    }

    @NotNull
    public final ReplyInputHolder getUi() {
        return ui;
    }

    @NotNull
    public final ReplyMode getReplyMode() {
        return replyMode;
    }

    /**
     * Changes only the field; the label, hint and icon follow on the next refreshReplyMode, for
     * example from onEnterChange.
     */
    public final void setReplyMode(@NotNull ReplyMode replyMode) {
        this.replyMode = replyMode;
    }

    @Nullable
    public final ReplyItem getReplyModeItem() {
        return replyModeItem;
    }

    public final void setReplyModeItem(@Nullable ReplyItem replyModeItem) {
        this.replyModeItem = replyModeItem;
    }

    @Nullable
    public final CaptchaCodeManager getCaptcha() {
        return captcha;
    }

    public final void setCaptcha(@Nullable CaptchaCodeManager captcha) {
        this.captcha = captcha;
    }

    /**
     * Each call cancels the pending job and starts DelayedEnterChangeTask again. On GlobalScope
     * with an empty context the coroutine runs on Dispatchers.Default, and a null cause is an
     * accepted argument to cancel.
     */
    private final void delayedEnterChange() {
        Job jobEnterChange = this.jobEnterChange;
        if (jobEnterChange != null) {
            jobEnterChange.cancel((CancellationException) null);
        }
        this.jobEnterChange = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new DelayedEnterChangeTask(this).run(continuation));
    }

    /**
     * Detaches the current module and returns the result of ui.resetBottomContainer(). closeModules uses
     * a false result to refresh the bar itself. Only child 0 is inspected, matching how modules
     * are attached one at a time.
     */
    private final boolean moduleClear() {
        // Takes child 0, or null when the container is missing or empty, so the cast checks below
        // simply fail in those cases.
        ViewGroup modules = ui.getBottomContainer();
        View firstModule = modules != null && modules.getChildCount() > 0 ? modules.getChildAt(0) : null;
        VoiceRecordView voiceRecordView = firstModule instanceof VoiceRecordView ? (VoiceRecordView) firstModule : null;
        // Before the recorder is removed, its nickname and password are copied back into the bar's
        // guest fields.
        if (voiceRecordView != null) {
            EditText guestNick = ui.getNickInput();
            if (guestNick != null) {
                guestNick.setText(voiceRecordView.getNick());
            }
            EditText guestPassword = ui.getPasswordInput();
            if (guestPassword != null) {
                guestPassword.setText(voiceRecordView.getPassword());
            }
            // Its listeners are dropped so the removed recorder can no longer call back into this
            // writer.
            voiceRecordView.setOnVoiceRecordCloseListener(null);
            voiceRecordView.setOnVoiceRecordConfirmListener(null);
        }
        // Child 0 is read again for the picker check, independent of the recorder branch above.
        ViewGroup pickerModules = ui.getBottomContainer();
        View pickerModule = pickerModules != null && pickerModules.getChildCount() > 0
                ? pickerModules.getChildAt(0) : null;
        DcConPickerView picker = pickerModule instanceof DcConPickerView ? (DcConPickerView) pickerModule : null;
        if (picker != null) {
            picker.setOnSelectedListener(null);
        }
        return ui.resetBottomContainer();
    }

    /**
     * Opens a DcConPickerView in the bottom container unless one is already child 0. The keyboard
     * is hidden first and the picker is sized to the stored keyboard height, which
     * onKeyboardHeightChanged keeps in step. Returns early when the activity or the container is
     * missing.
     */
    private final void moduleDccon() {
        WeakReference<PostReadActivity> activity = this.activity;
        PostReadActivity readActivity = activity != null ? activity.get() : null;
        if (readActivity == null) {
            return;
        }
        ViewGroup parent = ui.getBottomContainer();
        if (parent == null) {
            return;
        }
        ViewGroup modules = ui.getBottomContainer();
        View firstModule = modules != null && modules.getChildCount() > 0 ? modules.getChildAt(0) : null;
        if (firstModule instanceof DcConPickerView) {
            return;
        }
        KeyboardObserver keyboardObserver = this.keyboardObserver;
        if (keyboardObserver != null) {
            keyboardObserver.hideActivity(readActivity);
        }
        Context context = parent.getContext();
        DcConPickerView picker = new DcConPickerView(context);
        // A selected icon comes back through ReadLoaderIconObserver, which moduleClear later
        // detaches.
        picker.setOnSelectedListener(new ReadLoaderIconObserver(this));
        ui.showModule(picker, SettingsStore.getKeyboardHeight());
    }

    /**
     * Opens a VoiceRecordView in place of the keyboard, but only while the activity and its
     * PostInfo are present, the container exists and no recorder is already child 0.
     */
    private final void moduleVoice() {
        WeakReference<PostReadActivity> activity = this.activity;
        PostReadActivity readActivity = activity != null ? activity.get() : null;
        if (readActivity == null) {
            return;
        }
        PostInfo postInfo = readActivity.getPostInfo();
        if (postInfo == null) {
            return;
        }
        ViewGroup parent = ui.getBottomContainer();
        if (parent == null) {
            return;
        }
        ViewGroup modules = ui.getBottomContainer();
        View firstModule = modules != null && modules.getChildCount() > 0 ? modules.getChildAt(0) : null;
        if (firstModule instanceof VoiceRecordView) {
            return;
        }
        KeyboardObserver keyboardObserver = this.keyboardObserver;
        if (keyboardObserver != null) {
            keyboardObserver.hideActivity(readActivity);
        }
        VoiceRecordView voiceRecordView = new VoiceRecordView(parent.getContext());
        // Guest input on the recorder is enabled by isShowGuest and works on the bar's own
        // nickname and password fields, with a password minimum of 2.
        voiceRecordView.setEnableGuestInput(isShowGuest());
        voiceRecordView.setGuestInputs(ui.getNickInput(), ui.getPasswordInput());
        voiceRecordView.setGuestPwInputMin(2);
        // Close and confirm come back through ReadLoaderViewListener and ReadLoaderVoiceListener;
        // moduleClear clears both.
        voiceRecordView.setOnVoiceRecordCloseListener(new ReadLoaderViewListener(this));
        voiceRecordView.setOnVoiceRecordConfirmListener(new ReadLoaderVoiceListener(this));
        // The recorder is bound to the post before prepare is called, then shown.
        voiceRecordView.bind(postInfo, true);
        voiceRecordView.prepare();
        // Unlike the picker, the recorder is passed -2 instead of the stored keyboard height.
        ui.showModule(voiceRecordView, -2);
    }

    /**
     * Asks the controller to upload a record; does nothing after release, when requests is null.
     */
    private final void onClickReplyWrite() {
        PostWriteController requests = this.requests;
        if (requests != null) {
            requests.uploadRecord();
        }
    }

    /**
     * Redraws the mode label, input hint, leading icon and the guest fields' enabled state from
     * replyMode and replyModeItem. Returns without changing anything if the activity or any of the
     * five views is missing.
     */
    private final void refreshReplyMode() {
        WeakReference<PostReadActivity> activity = this.activity;
        PostReadActivity readActivity = activity != null ? activity.get() : null;
        if (readActivity == null) {
            return;
        }
        View replyModeLayout = ui.getModeDivider();
        if (replyModeLayout == null) {
            return;
        }
        TextView replyModeText = ui.getModeText();
        if (replyModeText == null) {
            return;
        }
        EditText replyText = ui.getTextInput();
        if (replyText == null) {
            return;
        }
        EditText guestNick = ui.getNickInput();
        if (guestNick == null) {
            return;
        }
        EditText guestPassword = ui.getPasswordInput();
        if (guestPassword == null) {
            return;
        }
        // The starting values fit the under-reply case; each branch that shows no icon sets icon
        // to 0.
        int icon = R.drawable.reply_hint_under;
        int hint = R.string.reply_hint_under;
        switch (replyMode) {
            // Example: replying under an item named abc shows the under-reply label formatted with
            // abc, the under hint and the icon, with guest fields editable; a null name formats as
            // an empty string.
            case REPLY: {
                ReplyItem item = replyModeItem;
                String name = item != null ? item.getName() : null;
                if (name == null) {
                    name = "";
                }
                replyModeText.setText(SpanBuilder.fromFormat(readActivity, R.string.reply_mode_under, name));
                Sdk27PropertiesKt.setHintResource(replyText, R.string.reply_hint_under);
                guestNick.setEnabled(true);
                guestPassword.setEnabled(true);
                break;
            }
            // When modifying, the under icon and hint stay only for an item whose isUnderReply is
            // true; otherwise the icon is dropped and the plain input hint used. In both cases the
            // guest fields are disabled.
            case MODIFY: {
                ReplyItem item = replyModeItem;
                boolean underReply = item != null ? item.isUnderReply() : false;
                String name = "";
                ReplyItem nameItem = replyModeItem;
                if (nameItem != null) {
                    String itemName = nameItem.getName();
                    if (itemName != null) {
                        name = itemName;
                    }
                }
                Spannable spannable;
                if (underReply) {
                    spannable = SpanBuilder.fromFormat(readActivity, R.string.reply_mode_modify_under, name);
                } else {
                    spannable = SpanBuilder.fromFormat(readActivity, R.string.reply_mode_modify_reply, name);
                    icon = 0;
                    hint = R.string.reply_input;
                }
                replyModeText.setText(spannable);
                Sdk27PropertiesKt.setHintResource(replyText, hint);
                guestNick.setEnabled(false);
                guestPassword.setEnabled(false);
                break;
            }
            // WRITE, and any other mode: empty label, plain input hint, no icon, guest fields
            // editable.
            default:
                replyModeText.setText("");
                Sdk27PropertiesKt.setHintResource(replyText, R.string.reply_input);
                guestNick.setEnabled(true);
                guestPassword.setEnabled(true);
                icon = 0;
                break;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is given 13dp
        // square bounds here and tinted with grey1 when that color resolves; a null drawable
        // leaves the left slot empty.
        if (icon != 0) {
            Drawable drawable = ContextCompat.getDrawable(readActivity, icon);
            if (drawable != null) {
                int size = DisplayUtil.dpToPx(13);
                ColorStateList tint = ContextCompat.getColorStateList(readActivity, R.color.grey1);
                if (tint != null) {
                    ThemeTintUtils.tintDrawables(tint, drawable);
                }
                drawable.setBounds(0, 0, size, size);
            }
            replyText.setCompoundDrawables(drawable, null, null, null);
        } else {
            replyText.setCompoundDrawables(null, null, null, null);
        }
        // The label and its divider share one visibility, VISIBLE only while the label has text;
        // both are set only when the label's visibility changes.
        CharSequence modeText = replyModeText.getText();
        int visibility = modeText.length() > 0 ? View.VISIBLE : View.GONE;
        if (replyModeText.getVisibility() != visibility) {
            replyModeText.setVisibility(visibility);
            replyModeLayout.setVisibility(visibility);
        }
    }

    /**
     * True while the bottom container has any child; false when the container is missing or empty.
     */
    public final boolean isModuleAttached() {
        ViewGroup modules = ui.getBottomContainer();
        return (modules != null ? modules.getChildCount() : 0) > 0;
    }

    /**
     * True when no user is logged in, because Login.userId is empty, or when modifying an item
     * whose userId is null or empty. Example: a logged-in user modifying an item with userId ""
     * gets true, and the same user writing a new reply gets false.
     */
    public final boolean isShowGuest() {
        boolean guestReply = false;
        if (ReplyMode.MODIFY == replyMode) {
            ReplyItem item = replyModeItem;
            if (item != null) {
                CharSequence userId = item.getUserId();
                guestReply = userId == null || userId.length() <= 0;
            }
        }
        return guestReply || StringUtils.isEmpty(Login.userId());
    }

    /**
     * With non-empty input, a confirm dialog is shown first; an error from the dialog counts as a
     * decline, and only a true answer reaches ActivityAliveAction. With empty input, hideProgress
     * resets the bar at once. If the activity is gone while text exists, nothing happens.
     */
    public final void onClickCancelReplyMode() {
        EditText replyText = ui.getTextInput();
        if (replyText != null) {
            CharSequence text = replyText.getText();
            if (text != null && text.length() > 0) {
                WeakReference<PostReadActivity> activity = this.activity;
                PostReadActivity readActivity = activity != null ? activity.get() : null;
                if (readActivity == null) {
                    return;
                }
                ConfirmDialogBuilder.with(readActivity)
                        .customize(ReplyCancelAlertFn.INSTANCE)
                        .positive(android.R.string.ok)
                        .negative(android.R.string.cancel)
                        .show()
                        .onErrorReturn(ErrorToFalse.INSTANCE)
                        .filter(BooleanIdentity.INSTANCE)
                        .subscribe(new ActivityAliveAction(this));
                return;
            }
        }
        hideProgress();
    }

    /**
     * The module is cleared first, while the views still exist. Then the jobs are cancelled, the
     * controller, keyboard observer and captcha are released, each field is nulled, the holder's
     * views are cleared and the activity reference is dropped. Afterwards the handlers that need
     * the activity return early, and the rest skip their null collaborators.
     */
    public final void release() {
        moduleClear();
        Job jobRequestStatus = this.jobRequestStatus;
        if (jobRequestStatus != null) {
            jobRequestStatus.cancel((CancellationException) null);
        }
        this.jobRequestStatus = null;
        Job jobEnterChange = this.jobEnterChange;
        if (jobEnterChange != null) {
            jobEnterChange.cancel((CancellationException) null);
        }
        this.jobEnterChange = null;
        PostWriteController requests = this.requests;
        if (requests != null) {
            requests.dispose();
        }
        this.requests = null;
        KeyboardObserver keyboardObserver = this.keyboardObserver;
        if (keyboardObserver != null) {
            keyboardObserver.release();
        }
        this.keyboardObserver = null;
        CaptchaCodeManager captcha = this.captcha;
        if (captcha != null) {
            captcha.release();
        }
        this.captcha = null;
        ui.clearViews();
        WeakReference<PostReadActivity> activity = this.activity;
        if (activity != null) {
            activity.clear();
        }
        this.activity = null;
    }

    /**
     * Resets the fields only; callers redraw afterwards, as hideProgress does through
     * closeModules.
     */
    public final void removeReplyMode() {
        replyMode = ReplyMode.WRITE;
        replyModeItem = null;
    }

    /**
     * Fades the to-top button to half opacity over 90 ms only when the list is scrolled away from
     * the top, the keyboard is hidden or its observer is gone, the mode is WRITE and no module is
     * attached. In every other case, including a list at the top, it fades out over 100 ms.
     */
    public final void validateToTopShow() {
        WeakReference<PostReadActivity> activity = this.activity;
        PostReadActivity readActivity = activity != null ? activity.get() : null;
        if (readActivity == null) {
            return;
        }
        View toTopButton = readActivity.getToTop();
        if (toTopButton == null) {
            return;
        }
        if (!readActivity.isListAtTop()) {
            KeyboardObserver keyboardObserver = this.keyboardObserver;
            if ((keyboardObserver == null || !keyboardObserver.isVisible())
                    && replyMode == ReplyMode.WRITE && !isModuleAttached()) {
                ViewPropertyAnimator animate = toTopButton.animate();
                // the duration marks that the show animation was already started
                if (animate.getDuration() == 90L) {
                    return;
                }
                // Any running animation is cancelled before the new one starts, so the show and
                // hide animations cannot run at the same time.
                animate.cancel();
                animate.alpha(0.5F).setDuration(90L).withStartAction(new ShowViewRunnable(toTopButton))
                        .withEndAction(new EnableClickRunnable(toTopButton)).start();
                return;
            }
        }
        ViewPropertyAnimator animate = toTopButton.animate();
        // the duration marks that the hide animation was already started
        if (animate.getDuration() == 100L) {
            return;
        }
        animate.cancel();
        animate.alpha(0.0F).setDuration(100L).withStartAction(new DisableClickRunnable(toTopButton))
                .withEndAction(new HideViewRunnable(toTopButton)).start();
    }

    /**
     * When no module is attached and the keyboard is hidden, the view is set INVISIBLE and then
     * VISIBLE before it takes focus; focus is requested in every case.
     */
    private final void validateKeyboard(View v) {
        if (!isModuleAttached()) {
            KeyboardObserver keyboardObserver = this.keyboardObserver;
            if (keyboardObserver != null && !keyboardObserver.isVisible()) {
                v.setVisibility(View.INVISIBLE);
                v.setVisibility(View.VISIBLE);
            }
        }
        v.requestFocus();
    }

    /**
     * Hides the keyboard and removes any module; does nothing once the activity is gone.
     */
    public final void closeModules() {
        WeakReference<PostReadActivity> activity = this.activity;
        PostReadActivity readActivity = activity != null ? activity.get() : null;
        if (readActivity == null) {
            return;
        }
        KeyboardObserver keyboardObserver = this.keyboardObserver;
        if (keyboardObserver != null) {
            keyboardObserver.hideActivity(readActivity);
        }
        if (!moduleClear()) {
            refreshReplyMode();
            validateToTopShow();
        }
    }

    /**
     * Acts only while the guest row is visible: it shows the keyboard for the focused field and
     * removes any module.
     */
    private final void onFocusInputGuest(View v) {
        View guestLayout = ui.getUserView();
        if (guestLayout != null && guestLayout.getVisibility() == View.VISIBLE) {
            KeyboardObserver keyboardObserver = this.keyboardObserver;
            if (keyboardObserver != null) {
                keyboardObserver.show(v);
            }
            moduleClear();
        }
    }

    /**
     * Enters REPLY mode for the item. showProgress then clicks the text input, which runs
     * onClickInputText through its listener, and asks for the keyboard. The label itself is not
     * redrawn here.
     */
    public final void onUnderReply(@NotNull ReplyItem reply) {
        replyMode = ReplyMode.REPLY;
        replyModeItem = reply;
        showProgress();
    }

    /**
     * Keeps an attached picker as tall as the keyboard; a recorder or an empty container is left
     * alone.
     */
    private final void onKeyboardHeightChanged(int height) {
        ViewGroup modules = ui.getBottomContainer();
        View firstModule = modules != null && modules.getChildCount() > 0 ? modules.getChildAt(0) : null;
        DcConPickerView picker = firstModule instanceof DcConPickerView ? (DcConPickerView) firstModule : null;
        if (picker != null) {
            RecyclerViewUtils.setHeight(picker, height);
        }
    }

    @Override
    @Nullable
    public PostReadActivity getActivity() {
        // Null after release or once the activity has been collected.
        WeakReference<PostReadActivity> activity = this.activity;
        return activity != null ? activity.get() : null;
    }

    /**
     * Removes any module only while the text row is visible.
     */
    private final void onFocusInputText(View v) {
        View inputLayout = ui.getTextContainer();
        if (inputLayout != null && inputLayout.getVisibility() == View.VISIBLE) {
            moduleClear();
        }
    }

    /**
     * Focuses the field, asks for the keyboard on it, then removes any module that was open in its
     * place.
     */
    private final void onClickInputText(View v) {
        validateKeyboard(v);
        KeyboardObserver keyboardObserver = this.keyboardObserver;
        if (keyboardObserver != null) {
            keyboardObserver.show(v);
        }
        moduleClear();
    }

    /**
     * Hides the keyboard, then hands the recorder to the controller for sending. Skipped when the
     * activity is gone; after release the send is skipped because requests is null.
     */
    private final void onClickVoiceWrite(VoiceRecordView voiceRecordView) {
        WeakReference<PostReadActivity> activity = this.activity;
        PostReadActivity readActivity = activity != null ? activity.get() : null;
        if (readActivity == null) {
            return;
        }
        KeyboardObserver keyboardObserver = this.keyboardObserver;
        if (keyboardObserver != null) {
            keyboardObserver.hideActivity(readActivity);
        }
        PostWriteController requests = this.requests;
        if (requests != null) {
            requests.submitVoice(voiceRecordView);
        }
    }

    /**
     * Opens the text input for typing. callOnClick runs the input's click listener, which is wired
     * to onClickInputText, and the keyboard is then requested explicitly. Does nothing without a
     * text input.
     */
    @Override
    public void showProgress() {
        EditText replyText = ui.getTextInput();
        if (replyText != null) {
            replyText.callOnClick();
            KeyboardObserver keyboardObserver = this.keyboardObserver;
            if (keyboardObserver != null) {
                keyboardObserver.show(replyText);
            }
        }
    }

    /**
     * Submits the selected icon through the controller's submitComment.
     */
    private final void onClickDcconWrite(DetailItem icon, Observable<ImageResult> observable) {
        PostWriteController requests = this.requests;
        if (requests != null) {
            requests.submitComment(icon);
        }
    }

    /**
     * Passes the item to the controller's submitReply; replyMode and replyModeItem are left as
     * they are.
     */
    public final void onClickReplyModify(@NotNull ReplyItem reply) {
        PostWriteController requests = this.requests;
        if (requests != null) {
            requests.submitReply(reply);
        }
    }

    /**
     * The visibility flag is not used; every change only reschedules the debounced enter-state
     * update.
     */
    private final void onKeyboardVisibleChanged(boolean visible) {
        delayedEnterChange();
    }

    @Override
    public void bindFooter(@NotNull ViewGroup modules) {
        // The container argument is not used; binding the footer only reschedules the debounced
        // enter-state update.
        delayedEnterChange();
    }

    /**
     * After redrawing the mode label and to-top button, applies one of the bar states 0 to 3; any
     * other value only redraws. Needs the activity, its PostInfo and its swipe-back handle, or
     * does nothing at all. State 0 is the only one that unlocks swipe-back and passes false to
     * showForce; states 1 to 3 lock it and pass true.
     */
    private final void onEnterChange(int enter) {
        WeakReference<PostReadActivity> activity = this.activity;
        PostReadActivity readActivity = activity != null ? activity.get() : null;
        if (readActivity == null) {
            return;
        }
        PostInfo postInfo = readActivity.getPostInfo();
        if (postInfo == null) {
            return;
        }
        SlidrInterface slidr = readActivity.getSwipeBack();
        if (slidr == null) {
            return;
        }
        refreshReplyMode();
        validateToTopShow();
        // State 0: the overlay stops catching taps and both icons are at full opacity. The guest
        // row shows only for a guest whose keyboard is visible or pending; for example, a guest
        // with the keyboard hidden and not pending gets a hidden row.
        if (enter == 0) {
            KeyboardObserver keyboardObserver = this.keyboardObserver;
            boolean keyboardShown = keyboardObserver != null
                    && (keyboardObserver.isVisible() || keyboardObserver.isPending());
            slidr.unlock();
            View touchOverlay = ui.getClickHijack();
            if (touchOverlay != null) {
                touchOverlay.setClickable(false);
            }
            ImageView voiceButton = ui.getVoiceTypeIcon();
            if (voiceButton != null) {
                voiceButton.setAlpha(1.0F);
            }
            ImageView dcconButton = ui.getDcconTypeIcon();
            if (dcconButton != null) {
                dcconButton.setAlpha(1.0F);
            }
            View guestLayout = ui.getUserView();
            if (guestLayout != null) {
                guestLayout.setVisibility(isShowGuest() && keyboardShown ? View.VISIBLE : View.GONE);
            }
            View inputLayout = ui.getTextContainer();
            if (inputLayout != null) {
                inputLayout.setVisibility(View.VISIBLE);
            }
            readActivity.scrollListener.showForce(false);
        } else if (enter == 1) {
            // In state 1 the result depends on whether the focused view has one fixed resource id.
            // If it does, the overlay stays unclickable and the guest row is hidden. Otherwise the
            // overlay catches taps, captcha info is applied and the guest row follows isShowGuest.
            View currentFocus = readActivity.getCurrentFocus();
            if (currentFocus != null && currentFocus.getId() == 2131297202) {
                slidr.lock();
                View touchOverlay = ui.getClickHijack();
                if (touchOverlay != null) {
                    touchOverlay.setClickable(false);
                }
                ImageView voiceButton = ui.getVoiceTypeIcon();
                if (voiceButton != null) {
                    voiceButton.setAlpha(1.0F);
                }
                ImageView dcconButton = ui.getDcconTypeIcon();
                if (dcconButton != null) {
                    dcconButton.setAlpha(1.0F);
                }
                View guestLayout = ui.getUserView();
                if (guestLayout != null) {
                    guestLayout.setVisibility(View.GONE);
                }
                View inputLayout = ui.getTextContainer();
                if (inputLayout != null) {
                    inputLayout.setVisibility(View.VISIBLE);
                }
                readActivity.scrollListener.showForce(true);
            } else {
                slidr.lock();
                View touchOverlay = ui.getClickHijack();
                if (touchOverlay != null) {
                    touchOverlay.setClickable(true);
                }
                ImageView voiceButton = ui.getVoiceTypeIcon();
                if (voiceButton != null) {
                    voiceButton.setAlpha(1.0F);
                }
                ImageView dcconButton = ui.getDcconTypeIcon();
                if (dcconButton != null) {
                    dcconButton.setAlpha(1.0F);
                }
                CaptchaCodeManager captcha = this.captcha;
                if (captcha != null) {
                    captcha.applyCodeInfo(postInfo, true);
                }
                View guestLayout = ui.getUserView();
                if (guestLayout != null) {
                    guestLayout.setVisibility(isShowGuest() ? View.VISIBLE : View.GONE);
                }
                View inputLayout = ui.getTextContainer();
                if (inputLayout != null) {
                    inputLayout.setVisibility(View.VISIBLE);
                }
                readActivity.scrollListener.showForce(true);
            }
        } else if (enter == 2) {
            // State 2 shows the text row and, for a guest, the guest row; it applies captcha info
            // and dims the voice icon to 0.6 while the dccon icon stays at full opacity.
            slidr.lock();
            View touchOverlay = ui.getClickHijack();
            if (touchOverlay != null) {
                touchOverlay.setClickable(true);
            }
            CaptchaCodeManager captcha = this.captcha;
            if (captcha != null) {
                captcha.applyCodeInfo(postInfo, true);
            }
            View guestLayout = ui.getUserView();
            if (guestLayout != null) {
                guestLayout.setVisibility(isShowGuest() ? View.VISIBLE : View.GONE);
            }
            View inputLayout = ui.getTextContainer();
            if (inputLayout != null) {
                inputLayout.setVisibility(View.VISIBLE);
            }
            ImageView voiceButton = ui.getVoiceTypeIcon();
            if (voiceButton != null) {
                voiceButton.setAlpha(0.6F);
            }
            ImageView dcconButton = ui.getDcconTypeIcon();
            if (dcconButton != null) {
                dcconButton.setAlpha(1.0F);
            }
            readActivity.scrollListener.showForce(true);
        } else if (enter == 3) {
            // State 3 hides both the guest and text rows, applies no captcha info and dims the
            // dccon icon to 0.6 instead of the voice icon.
            slidr.lock();
            View touchOverlay = ui.getClickHijack();
            if (touchOverlay != null) {
                touchOverlay.setClickable(true);
            }
            View guestLayout = ui.getUserView();
            if (guestLayout != null) {
                guestLayout.setVisibility(View.GONE);
            }
            View inputLayout = ui.getTextContainer();
            if (inputLayout != null) {
                inputLayout.setVisibility(View.GONE);
            }
            ImageView voiceButton = ui.getVoiceTypeIcon();
            if (voiceButton != null) {
                voiceButton.setAlpha(1.0F);
            }
            ImageView dcconButton = ui.getDcconTypeIcon();
            if (dcconButton != null) {
                dcconButton.setAlpha(0.6F);
            }
            readActivity.scrollListener.showForce(true);
        }
    }

    /**
     * Sets the given source as the attached recorder's input text; ignored unless a recorder is
     * child 0, and a null source is passed on as is.
     */
    public final void onVoiceFromArchive(@Nullable String source) {
        ViewGroup modules = ui.getBottomContainer();
        View firstModule = modules != null && modules.getChildCount() > 0 ? modules.getChildAt(0) : null;
        VoiceRecordView voiceRecordView = firstModule instanceof VoiceRecordView ? (VoiceRecordView) firstModule : null;
        if (voiceRecordView != null) {
            voiceRecordView.setInputText(source);
        }
    }

    /**
     * Reads the stored guest profile from the default Realm; try-with-resources closes it even if
     * a read throws. When the profile is enabled, the saved name and password are filled in and
     * each field is disabled when its value is non-empty. For example, name abc with an empty
     * password leaves the nickname disabled and the password editable. Otherwise the second name
     * and password are filled in and the fields' enabled state is left unchanged.
     */
    private final void initGuestInfo(@NotNull ReplyInputHolder $this$initGuestInfo) {
        try (Realm realm = Realm.getDefaultInstance()) {
            GuestUserInfo info = GuestUserInfo.getInstance(realm);
            if (info.getEnabled()) {
                EditText guestNick = $this$initGuestInfo.getNickInput();
                if (guestNick != null) {
                    guestNick.setText(info.getName());
                    CharSequence text = guestNick.getText();
                    guestNick.setEnabled(text.length() == 0);
                }
                EditText guestPassword = $this$initGuestInfo.getPasswordInput();
                if (guestPassword != null) {
                    guestPassword.setText(info.getPw());
                    CharSequence text = guestPassword.getText();
                    guestPassword.setEnabled(text.length() == 0);
                }
            } else {
                EditText guestNick = $this$initGuestInfo.getNickInput();
                if (guestNick != null) {
                    guestNick.setText(info.getSecondName());
                }
                EditText guestPassword = $this$initGuestInfo.getPasswordInput();
                if (guestPassword != null) {
                    guestPassword.setText(info.getSecondPw());
                }
            }
        }
    }

    /**
     * Unlike the text field there is no validateKeyboard step: it shows the keyboard for the
     * tapped field and removes any module.
     */
    private final void onClickInputGuest(View v) {
        KeyboardObserver keyboardObserver = this.keyboardObserver;
        if (keyboardObserver != null) {
            keyboardObserver.show(v);
        }
        moduleClear();
    }

    /**
     * Passes the progress flag and error to RequestStatusChangedTask on the main dispatcher. A
     * previous update that has not started yet is cancelled first, so a quick series of calls ends
     * with the newest one.
     */
    @Override
    public void showError(boolean progress, @Nullable Throwable error) {
        Job jobRequestStatus = this.jobRequestStatus;
        if (jobRequestStatus != null) {
            jobRequestStatus.cancel((CancellationException) null);
        }
        this.jobRequestStatus = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(),
                CoroutineStart.DEFAULT, (scope, continuation) -> {
                    new RequestStatusChangedTask(this, progress, error).run();
                    return kotlin.Unit.INSTANCE;
                });
    }

    /**
     * The mode is reset to WRITE before closeModules, so a redraw inside closeModules shows the
     * plain-write state. Then the guest fields are reloaded from the stored profile, the text
     * input emptied and the captcha code cleared.
     */
    @Override
    public void hideProgress() {
        removeReplyMode();
        closeModules();
        initGuestInfo(ui);
        EditText replyText = ui.getTextInput();
        if (replyText != null) {
            replyText.setText(null);
        }
        CaptchaCodeManager captcha = this.captcha;
        if (captcha != null) {
            captcha.clearCode();
        }
    }

    /** The voice recorder's confirm (ReadLoaderVoiceListener): the recording is sent. */
    public final void refreshAll() {
        // Does nothing unless a recorder is child 0 of the bottom container.
        ViewGroup modules = ui.getBottomContainer();
        View firstModule = modules != null && modules.getChildCount() > 0 ? modules.getChildAt(0) : null;
        if (firstModule instanceof VoiceRecordView) {
            onClickVoiceWrite((VoiceRecordView) firstModule);
        }
    }

    /**
     * Declares no members; its constructor is private, and its single instance is the static
     * Companion field.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
