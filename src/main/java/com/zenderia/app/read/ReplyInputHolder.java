/*
 * Finds the reply-input views of the post reading screen and wires them in the constructor: a
 * click handler on the reply area, an idle state and a retry listener on the state view, and a
 * length cap plus a change listener on the reply text. setSequenceVisibility, reached through
 * updateSequenceVisibility, swaps the confirm view and the two type icons depending on whether the
 * text is empty. showModule replaces the bottom container's children and resetBottomContainer
 * empties it; both then pass the container to the module listener's bindFooter. clearViews drops
 * listeners and every view reference, after which each view getter returns null.
 */
package com.zenderia.app.read;

import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.view.StateAnnounceView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReplyInputHolder implements ViewGroupCallback {

    @Nullable
    private ViewGroup bottomContainer;

    @Nullable
    private TextView codeGuide;

    @Nullable
    private ImageView codeImage;

    @Nullable
    private TextView codeInput;

    @Nullable
    private View codeRefresh;

    @Nullable
    private View codeView;

    @Nullable
    private View confirmView;

    @Nullable
    private ImageView dcconTypeIcon;

    /**
     * Target of bindFooter: this holder satisfies ViewGroupCallback by delegating to it, and
     * clearViews leaves this field in place.
     */
    private final ViewGroupCallback moduleListener;

    @Nullable
    private EditText nickInput;

    @Nullable
    private EditText passwordInput;

    @Nullable
    private StateAnnounceView stateView;

    @Nullable
    private View textContainer;

    @Nullable
    private EditText textInput;

    /**
     * Stored by the static setters; clearViews uses it to unregister the reply text listener
     * before nulling it.
     */
    private TextWatcher textWatcher;

    @Nullable
    private View userView;

    @Nullable
    private ImageView voiceTypeIcon;

    @Nullable
    private View clickHijack = null;

    @Nullable
    private View inputReplies = null;

    @Nullable
    private TextView modeText = null;

    @Nullable
    private View modeDivider = null;

    public ReplyInputHolder(@NotNull View view, @NotNull ViewGroupCallback viewGroupCallback) {
        this.moduleListener = viewGroupCallback;
        // findViewById returns null for ids missing from the inflated layout, so any field may
        // stay null and each later use checks first; the casts throw ClassCastException if an id
        // names a view of another type.
        this.inputReplies = view.findViewById(R.id.post_read_input_replies);
        this.clickHijack = view.findViewById(R.id.post_read_click_hijack);
        this.nickInput = (EditText) view.findViewById(R.id.input_reply_nick);
        this.passwordInput = (EditText) view.findViewById(R.id.input_reply_pw);
        this.textInput = (EditText) view.findViewById(R.id.input_reply_text);
        this.modeText = (TextView) view.findViewById(R.id.input_reply_mode_text);
        this.modeDivider = view.findViewById(R.id.input_reply_mode_divider);
        this.textContainer = view.findViewById(R.id.input_reply_text_container);
        this.userView = view.findViewById(R.id.input_reply_user);
        this.stateView = (StateAnnounceView) view.findViewById(R.id.input_reply_state);
        this.dcconTypeIcon = (ImageView) view.findViewById(R.id.input_reply_type_dccon);
        this.voiceTypeIcon = (ImageView) view.findViewById(R.id.input_reply_type_voice);
        this.confirmView = view.findViewById(R.id.input_reply_confirm);
        this.bottomContainer = (ViewGroup) view.findViewById(R.id.post_read_replies_bottom_container);
        this.codeView = view.findViewById(R.id.input_reply_code);
        this.codeInput = (TextView) view.findViewById(R.id.input_reply_code_input);
        this.codeImage = (ImageView) view.findViewById(R.id.input_reply_code_image);
        this.codeGuide = (TextView) view.findViewById(R.id.input_reply_code_guide);
        this.codeRefresh = view.findViewById(R.id.input_reply_code_refresh);
        View inputReplies = this.inputReplies;
        if (inputReplies != null) {
            // Registers, through Anko, a click handler that runs on the main dispatcher and is
            // built from ReplyWriterClick around an empty lambda.
            org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.onClick(inputReplies, kotlinx.coroutines.Dispatchers.getMain(), new ReplyWriterClick(v -> { }));
        }
        StateAnnounceView stateAnnounceView = this.stateView;
        if (stateAnnounceView != null) {
            // The state view starts idle, and its retry listener keeps a reference to this holder.
            stateAnnounceView.setState(StateMessages.idle());
            stateAnnounceView.setOnRetryListener(new StateAnnounceListener(this));
        }
        // The reply text is configured only if the layout has it; otherwise no length cap or
        // change listener exists.
        EditText editText = this.textInput;
        if (editText != null) {
            // Leaves room for the suffix and one separator character.
            int length = SettingsStore.isSignatureEnabled() ? 200 - (SettingsStore.getSignature().length() + 1) : 200;
            // With a 10-character signature the cap is 200 - (10 + 1) = 189 characters; with
            // signatures off it is 200. setFilters replaces any filters the layout declared.
            editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(length)});
            // The change listener runs ReadConfigBlock, bound to this holder, on the main
            // dispatcher.
            org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.textChangedListener(editText, kotlinx.coroutines.Dispatchers.getMain(), new ReadConfigBlock(this));
        }
    }

    // Accessors used by the listener classes created in the constructor.
    public static final TextWatcher getTextWatcher(ReplyInputHolder holder) {
        // Null until a setter runs, and null again after clearViews.
        return holder.textWatcher;
    }

    /** The text watcher Anko made for the reply text (ReadConfigBlock), removed by clearViews. */
    public static final void setupListener(ReplyInputHolder holder, TextWatcher textWatcher) {
        holder.textWatcher = textWatcher;
    }

    /**
     * Same assignment as setupListener.
     */
    public static final void setTextWatcher(ReplyInputHolder holder, TextWatcher textWatcher) {
        holder.textWatcher = textWatcher;
    }

    /**
     * Static route to the private setSequenceVisibility.
     */
    public static final void updateSequenceVisibility(ReplyInputHolder holder, CharSequence sequence) {
        holder.setSequenceVisibility(sequence);
    }

    // Reified in Kotlin; only usable when inlined, so this body always throws.
    public final <T extends View> boolean hasBottomChild() {
        ViewGroup group = getBottomContainer();
        if (group != null) {
            if (group.getChildCount() <= 0) {
                group = null;
            }
            if (group != null) {
                group.getChildAt(0);
            }
        }
        Intrinsics.reifiedOperationMarker(2, "T");
        throw null;
    }

    /**
     * TextUtils.isEmpty treats null and zero-length text alike: confirm is then hidden and both
     * type icons are shown, while any other text does the reverse, so this method never leaves
     * confirm and the icons visible together. Deleting the last character, for example, hides
     * confirm and brings back the dccon and voice icons.
     */
    private final void setSequenceVisibility(CharSequence cha) {
        if (TextUtils.isEmpty(cha)) {
            View confirmView = this.confirmView;
            if (confirmView != null) {
                // 8 is View.GONE and 0 is View.VISIBLE; GONE also frees the view's layout space.
                confirmView.setVisibility(8);
            }
            ImageView dcconTypeIcon = this.dcconTypeIcon;
            if (dcconTypeIcon != null) {
                dcconTypeIcon.setVisibility(0);
            }
            ImageView voiceTypeIcon = this.voiceTypeIcon;
            if (voiceTypeIcon != null) {
                voiceTypeIcon.setVisibility(0);
                return;
            }
            return;
        }
        View confirmView = this.confirmView;
        if (confirmView != null) {
            confirmView.setVisibility(0);
        }
        ImageView dcconTypeIcon = this.dcconTypeIcon;
        if (dcconTypeIcon != null) {
            dcconTypeIcon.setVisibility(8);
        }
        ImageView voiceTypeIcon = this.voiceTypeIcon;
        if (voiceTypeIcon != null) {
            voiceTypeIcon.setVisibility(8);
        }
    }

    /**
     * Unregisters the click, focus and text listeners this holder's views may carry and nulls
     * every view field and textWatcher; moduleListener stays. A second call is harmless because
     * each step is null-checked.
     */
    public final void clearViews() {
        View clickHijack = this.clickHijack;
        if (clickHijack != null) {
            clickHijack.setOnClickListener(null);
        }
        // The click listener is removed before the reference is dropped, and the views below
        // follow the same order.
        this.clickHijack = null;
        EditText nickInput = this.nickInput;
        if (nickInput != null) {
            nickInput.setOnClickListener(null);
        }
        nickInput = this.nickInput;
        if (nickInput != null) {
            nickInput.setOnFocusChangeListener(null);
        }
        this.nickInput = null;
        EditText passwordInput = this.passwordInput;
        if (passwordInput != null) {
            passwordInput.setOnClickListener(null);
        }
        passwordInput = this.passwordInput;
        if (passwordInput != null) {
            passwordInput.setOnFocusChangeListener(null);
        }
        this.passwordInput = null;
        EditText textInput = this.textInput;
        if (textInput != null) {
            textInput.setOnClickListener(null);
        }
        textInput = this.textInput;
        if (textInput != null) {
            textInput.setOnFocusChangeListener(null);
        }
        textInput = this.textInput;
        if (textInput != null) {
            // Removal needs the same watcher instance, so it happens before textWatcher is nulled;
            // if no watcher was ever stored, null is passed.
            textInput.removeTextChangedListener(this.textWatcher);
        }
        this.textWatcher = null;
        this.textInput = null;
        this.textContainer = null;
        TextView modeText = this.modeText;
        if (modeText != null) {
            modeText.setOnClickListener(null);
        }
        this.modeText = null;
        this.modeDivider = null;
        this.userView = null;
        this.stateView = null;
        ImageView dcconTypeIcon = this.dcconTypeIcon;
        if (dcconTypeIcon != null) {
            dcconTypeIcon.setOnClickListener(null);
        }
        this.dcconTypeIcon = null;
        ImageView voiceTypeIcon = this.voiceTypeIcon;
        if (voiceTypeIcon != null) {
            voiceTypeIcon.setOnClickListener(null);
        }
        this.voiceTypeIcon = null;
        View inputReplies = this.inputReplies;
        if (inputReplies != null) {
            inputReplies.setOnClickListener(null);
        }
        this.inputReplies = null;
        View confirmView = this.confirmView;
        if (confirmView != null) {
            confirmView.setOnClickListener(null);
        }
        this.confirmView = null;
        // Views that get no listener from this class, such as the container, codeView and the code
        // image, are only dropped.
        this.bottomContainer = null;
        this.codeView = null;
        TextView codeInput = this.codeInput;
        if (codeInput != null) {
            codeInput.setOnFocusChangeListener(null);
        }
        codeInput = this.codeInput;
        if (codeInput != null) {
            codeInput.setOnClickListener(null);
        }
        this.codeInput = null;
        this.codeImage = null;
        this.codeGuide = null;
        this.codeRefresh = null;
    }

    /**
     * Each getter returns the current field, which is null if the layout lacked the id or
     * clearViews has run.
     */
    @Nullable
    public final EditText getNickInput() {
        return this.nickInput;
    }

    @Nullable
    public final EditText getPasswordInput() {
        return this.passwordInput;
    }

    @Nullable
    public final EditText getTextInput() {
        return this.textInput;
    }

    @Nullable
    public final View getTextContainer() {
        return this.textContainer;
    }

    @Nullable
    public final TextView getModeText() {
        return this.modeText;
    }

    @Nullable
    public final View getModeDivider() {
        return this.modeDivider;
    }

    @Nullable
    public final View getUserView() {
        return this.userView;
    }

    @Nullable
    public final StateAnnounceView getStateView() {
        return this.stateView;
    }

    @Nullable
    public final ImageView getDcconTypeIcon() {
        return this.dcconTypeIcon;
    }

    @Nullable
    public final ImageView getVoiceTypeIcon() {
        return this.voiceTypeIcon;
    }

    @Nullable
    public final View getConfirmView() {
        return this.confirmView;
    }

    @Nullable
    public final View getInputReplies() {
        return this.inputReplies;
    }

    @Nullable
    public final View getClickHijack() {
        return this.clickHijack;
    }

    @Nullable
    public final ViewGroup getBottomContainer() {
        return this.bottomContainer;
    }

    // Reified in Kotlin; only usable when inlined, so this body always throws.
    @Nullable
    public final <T extends View> T getBottomChild() {
        ViewGroup group = getBottomContainer();
        if (group != null) {
            if (group.getChildCount() <= 0) {
                group = null;
            }
            if (group != null) {
                group.getChildAt(0);
            }
        }
        Intrinsics.reifiedOperationMarker(2, "T");
        throw null;
    }

    @Nullable
    public final View getCodeRefresh() {
        return this.codeRefresh;
    }

    @Nullable
    public final View getCodeView() {
        return this.codeView;
    }

    @Nullable
    public final TextView getCodeInput() {
        return this.codeInput;
    }

    @Nullable
    public final ImageView getCodeImage() {
        return this.codeImage;
    }

    @Nullable
    public final TextView getCodeGuide() {
        return this.codeGuide;
    }

    @Override
    public void bindFooter(@NotNull ViewGroup viewGroup) {
        // Plain delegation, called by resetBottomContainer and showModule after they change the
        // container's children.
        this.moduleListener.bindFooter(viewGroup);
    }

    /**
     * Returns true only when a container exists and has at least one child. With two children, for
     * example, both are removed, the emptied container goes to bindFooter, and the result is true;
     * a missing or empty container is left alone and false comes back.
     */
    public final boolean resetBottomContainer() {
        ViewGroup bottomContainer = this.bottomContainer;
        boolean reset = false;
        if (bottomContainer != null && bottomContainer.getChildCount() > 0) {
            bottomContainer.removeAllViews();
            bindFooter(bottomContainer);
            reset = true;
        }
        return reset;
    }

    /**
     * Replaces the container that showModule and resetBottomContainer act on; passing null makes
     * showModule do nothing and resetBottomContainer return false.
     */
    public final void setBottomContainer$app_base_productionRelease(@Nullable ViewGroup viewGroup) {
        this.bottomContainer = viewGroup;
    }

    /**
     * The setters only swap a field and attach no listeners, so a view supplied here lacks the
     * handlers the constructor installed.
     */
    public final void setClickHijack(@Nullable View view) {
        this.clickHijack = view;
    }

    public final void setCodeGuide(@Nullable TextView textView) {
        this.codeGuide = textView;
    }

    public final void setCodeImage(@Nullable ImageView imageView) {
        this.codeImage = imageView;
    }

    public final void setCodeInput(@Nullable TextView textView) {
        this.codeInput = textView;
    }

    public final void setCodeRefresh(@Nullable View view) {
        this.codeRefresh = view;
    }

    public final void setCodeView(@Nullable View view) {
        this.codeView = view;
    }

    public final void setConfirmView(@Nullable View view) {
        this.confirmView = view;
    }

    public final void setDcconTypeIcon(@Nullable ImageView imageView) {
        this.dcconTypeIcon = imageView;
    }

    public final void setInputReplies(@Nullable View view) {
        this.inputReplies = view;
    }

    public final void setModeDivider(@Nullable View view) {
        this.modeDivider = view;
    }

    public final void setModeText(@Nullable TextView textView) {
        this.modeText = textView;
    }

    public final void setNickInput(@Nullable EditText editText) {
        this.nickInput = editText;
    }

    public final void setPasswordInput(@Nullable EditText editText) {
        this.passwordInput = editText;
    }

    public final void setStateView(@Nullable StateAnnounceView stateAnnounceView) {
        this.stateView = stateAnnounceView;
    }

    public final void setTextContainer(@Nullable View view) {
        this.textContainer = view;
    }

    public final void setTextInput(@Nullable EditText editText) {
        this.textInput = editText;
    }

    public final void setUserView(@Nullable View view) {
        this.userView = view;
    }

    public final void setVoiceTypeIcon(@Nullable ImageView imageView) {
        this.voiceTypeIcon = imageView;
    }

    /**
     * With no container this does nothing, and it does not touch the module's visibility either.
     * Otherwise removeAllViews clears the container first, which also lets a module already inside
     * it be re-added; a module with another parent makes addView throw IllegalStateException.
     */
    public final void showModule(@NotNull View module, int height) {
        ViewGroup bottomContainer = this.bottomContainer;
        if (bottomContainer != null) {
            bottomContainer.removeAllViews();
            // The module stays GONE while it is added and the container goes to bindFooter, and
            // becomes VISIBLE only after that.
            module.setVisibility(8);
            // Width -1 is MATCH_PARENT, height is the caller's pixel value, and gravity 80 is
            // Gravity.BOTTOM, which pins the module to the container's bottom edge.
            bottomContainer.addView(module, new FrameLayout.LayoutParams(-1, height, 80));
            bindFooter(bottomContainer);
            module.setVisibility(0);
        }
    }
}
