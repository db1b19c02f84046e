/*
 * Reads the gallery id from its arguments and takes a member name from the text field. The button
 * runs one Rx chain: a confirm dialog, then the request built by EntrustRequestFunction. The
 * chain's subscription blocks a second start while it runs and is cut in onDestroyView. setLoading
 * switches the progress and the button, and does nothing once the views are gone.
 */
package com.zenderia.app.gallery.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ToastUtils;

import rx.Subscription;

/**
 * The manager hands the gallery's manager role to a member (argument "galleryId" from
 * MajorInfoFragment): the member's id, a confirm step, then Apis.entrustManager. On success the
 * gallery's info is loaded anew and the screen goes back to it.
 */
public class MajorEntrustFragment extends Fragment {
    private String galleryId;
    private EditText userInput;
    private View button;
    private View progress;
    private Subscription subscription;

    /**
     * Returns early when progress is null, as it is after onDestroyView, so late results touch no
     * released view.
     */
    static void setLoading(MajorEntrustFragment fragment, boolean loading) {
        if (fragment.progress == null) {
            return;
        }
        fragment.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        fragment.button.setEnabled(!loading);
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_major_entrust, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        galleryId = requireArguments().getString("galleryId");
        userInput = view.findViewById(R.id.major_entrust_user);
        progress = view.findViewById(R.id.major_entrust_progress);
        button = view.findViewById(R.id.major_entrust_button);
        button.setOnClickListener(v -> entrust());
    }

    private void entrust() {
        final String userName = userInput.getText().toString().trim();
        // Stops when the trimmed name is empty, the argument is missing, or an earlier chain is
        // still subscribed.
        if (userName.isEmpty() || galleryId == null || !DisposableUtils.isUnsubscribed(subscription)) {
            return;
        }
        final AppCompatActivity activity = (AppCompatActivity) requireActivity();
        subscription = ConfirmDialogBuilder.with(activity)
                .customize(EntrustAlertBuilderFunction.INSTANCE)
                .positive(R.string.gallery_info_entrust)
                .negative(android.R.string.cancel)
                .show()
                .filter(BooleanIdentityFunction.INSTANCE)
                .flatMap(new EntrustRequestFunction<>(this, galleryId, userName))
                .subscribe(result -> {
                    setLoading(this, false);
                    ToastUtils.showToast(activity, R.string.gallery_info_entrust_done);
                    // Only a MajorMoreActivity host has gallery info to clear; any other host just
                    // pops back.
                    if (activity instanceof MajorMoreActivity) {
                        ((MajorMoreActivity) activity).clearInfo();
                    }
                    // Goes back to the screen this one was opened from.
                    NavHostFragment.findNavController(this).popBackStack();
                }, error -> {
                    // Both error and success end loading, so the button works again for a retry.
                    setLoading(this, false);
                    ToastUtils.showToast(activity, ((Throwable) error).getMessage());
                });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cutting the subscription first keeps the result handlers from running against the views
        // that are nulled next.
        DisposableUtils.unsubscribe(subscription);
        progress = null;
        button = null;
        userInput = null;
    }
}
