/*
 * Screen where the user picks which dccon packages are enabled and in what order, then saves the
 * choice. onCreate binds the views, installs a DcconListSettingAdapter and starts loadDccons,
 * whose response fills the adapter. Check state and row order live in the adapter and are read
 * back by collectChecked when saveSelection runs. Leaving with unsaved changes goes through
 * saveSelection instead of closing, and a successful save finishes the activity with RESULT_OK.
 * The unbinder field doubles as an alive flag: onDestroy nulls it, and async callbacks check it
 * before touching views.
 */
package com.zenderia.app.dccon;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.DetailItem;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.SettingsHolder;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.view.StateAnnounceView;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;

import rx.Subscription;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import kr.bhbfhfb.designcompat.DesignCompat;

/**
 * Setting for the dccon list.
 */
public class DcconListSettingActivity extends RealmActivity {

    @Nullable
    private Unbinder unbinder;

    /**
     * Each subscription blocks a second concurrent request of its kind:
     * DisposableUtils.isUnsubscribed must report it finished before a new one starts, and
     * onDestroy cancels all three.
     */
    @Nullable
    private Subscription loadDisposable;

    @Nullable
    private Subscription saveDisposable;

    @Nullable
    private Subscription errorDisposable;

    @BindView(R.id.setting_dccon_list_toolbar)
    protected Toolbar mVwToolbar;

    @BindView(R.id.setting_dccon_list_recycler)
    protected RecyclerView mVwRecycler;

    @BindView(R.id.setting_dccon_list_state)
    protected StateAnnounceView mVwState;

    private void loadDccons() {
        // Returns when the views are unbound or a load is still running, so repeated retry taps
        // don't stack requests.
        if (unbinder == null || !DisposableUtils.isUnsubscribed(loadDisposable)) {
            return;
        }

        mVwState.setState(StateMessages.loading());

        // The filter drops a result that arrives after onDestroy has nulled unbinder.
        loadDisposable = Apis.getDcconList().filter(data -> unbinder != null).subscribe(
            data -> {
                mVwState.setState(StateMessages.idle());

                final RecyclerView.Adapter genericAdapter = mVwRecycler.getAdapter();
                // The adapter is set in onCreate; the type check just returns if it has been
                // replaced.
                if (!(genericAdapter instanceof DcconListSettingAdapter)) {
                    return;
                }

                final DcconListSettingAdapter adapter = (DcconListSettingAdapter)genericAdapter;
                adapter.bindResponse(data);
            },
            throwable -> {
                // The error path has no filter of its own, so it checks the alive flag here.
                if (unbinder == null) {
                    return;
                }

                mVwState.setState(StateMessages.error(throwable));
            }
        );
    }

    private void saveSelection() {
        if (unbinder == null || !DisposableUtils.isUnsubscribed(saveDisposable)) {
            return;
        }

        final RecyclerView.Adapter genericAdapter = mVwRecycler.getAdapter();
        if (!(genericAdapter instanceof DcconListSettingAdapter)) {
            return;
        }

        // The list follows the adapter's current row order, so the saved order is the order shown
        // on screen.
        final List<String> enabledDccons = collectChecked((DcconListSettingAdapter)genericAdapter);

        final int count = enabledDccons.size();
        // A selection with nothing checked is refused with a toast, and the state view is left as
        // it is.
        if (count <= 0) {
            ToastUtils.showToast(DcconListSettingActivity.this, R.string.setting_dccon_list_failed_min);
            return;
        }

        // Same limit that the adapter's setChecked applies; e.g. with max 5 and 6 checked, the max
        // toast shows with 5 filled in.
        final long max = SettingsHolder.dccon.getMaxCount();
        if (count > max) {
            ToastUtils.showToast(DcconListSettingActivity.this, getString(R.string.setting_dccon_list_failed_max, max));
            return;
        }

        // Loading is shown before the request starts. The list becomes a String[] of package
        // indexes for Apis.saveDccons; success goes to onSaveSuccess, and any error goes to
        // showError with its retry dialog.
        mVwState.setState(StateMessages.loading());

        // Results are delivered on the main thread
        saveDisposable = Observable.just(enabledDccons).map(strings -> strings.toArray(new String[strings.size()])).flatMap(Apis::saveDccons).filter(data -> unbinder != null).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            d -> onSaveSuccess(d),
            t -> showError(t)
        );
    }

    @Override
    public void onBackPressed() {
        // While the first load is still pending there is nothing to compare, so back closes at
        // once.
        if (!DisposableUtils.isUnsubscribed(loadDisposable)) {
            super.onBackPressed();
            return;
        }

        final RecyclerView.Adapter genericAdapter = mVwRecycler.getAdapter();
        // An unchanged selection closes normally. Otherwise back turns into a save, and the
        // activity only finishes on success or when the user picks close in the error dialog.
        if (!(genericAdapter instanceof DcconListSettingAdapter) ||
            !((DcconListSettingAdapter)genericAdapter).hasChanges()) {
            super.onBackPressed();
            return;
        }

        saveSelection();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_dccon_list);
        // Must run after setContentView so the toolbar, recycler and state views exist; a non-null
        // unbinder from here on marks the views as usable.
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mVwToolbar);
        DesignCompat.apply(this);

        // The guide text shows the same maximum that saveSelection and the adapter enforce.
        final long max = SettingsHolder.dccon.getMaxCount();
        final TextView guide = (TextView)findViewById(R.id.setting_dccon_list_guide);
        guide.setText(getString(R.string.setting_dccon_list_guide, max));

        // Retry on the state view reruns loadDccons, which ignores the call while a load is
        // already running.
        mVwState.setOnRetryListener(this::loadDccons);

        mVwRecycler.setLayoutManager(new NonPredictiveLayoutManager());
        mVwRecycler.setAdapter(new DcconListSettingAdapter());
        ViewHelpers.RecyclerViewHelpers.addDividerDecoration(mVwRecycler);

        // This is the first load; the adapter starts empty, so DiffUtil reports every row as
        // inserted.
        loadDccons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests and the dialog subscription before unbinding, then nulls
        // unbinder so late callbacks return early.
        DisposableUtils.unsubscribe(loadDisposable, saveDisposable, errorDisposable);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key, including the save when
        // there are unsaved changes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * RESULT_OK lets the starting screen know that the enabled list was saved.
     */
    private void onSaveSuccess(final BaseResponse response) {
        ToastUtils.showToast(this, R.string.setting_dccon_list_save_success);
        setResult(RESULT_OK);
        finish();
    }

    private void showError(final Throwable throwable) {
        if (unbinder == null) {
            return;
        }

        // Clears the loading state before asking. The positive choice reruns saveSelection, and
        // the negative one closes without saving.
        mVwState.setState(StateMessages.idle());

        errorDisposable = ConfirmDialogBuilder.with(this)
                                              .customize(builder -> builder.setMessage(throwable.getMessage()))
                                              .positive(R.string.retry)
                                              .negative(R.string.close)
                                              .show()
                                              .subscribe(
                                                  isPositive -> {
                                                      if (isPositive) {
                                                          saveSelection();
                                                      } else {
                                                          finish();
                                                      }
                                                  }
                                              );
    }

    /**
     * Walks the items in displayed order and keeps those whose package index is checked; e.g. rows
     * [7, 3, 9] with 3 and 9 checked give ["3", "9"]. Packages with no entry read as unchecked,
     * because SparseBooleanArray returns false for missing keys.
     */
    private List<String> collectChecked(final DcconListSettingAdapter adapter) {
        final List<String> enabledDccons = new ArrayList<>();

        final List<DetailItem> items = adapter.items;
        final SparseBooleanArray checked = adapter.checkedStates;

        // If either source is empty, nothing can be enabled, and the empty list leads to the
        // minimum toast in saveSelection.
        if (items.isEmpty() || checked.size() == 0) {
            return enabledDccons;
        }

        final int size = items.size();
        for (int i = 0; i < size; ++i) {
            final DetailItem item = items.get(i);
            final int packageIdx = item.getPackageIdx();
            if (checked.get(packageIdx)) {
                enabledDccons.add(Integer.toString(packageIdx));
            }
        }

        return enabledDccons;
    }
}
