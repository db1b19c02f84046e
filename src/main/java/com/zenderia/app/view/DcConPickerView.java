/*
 * Shows the user's DC-con packages as a row of tabs above a horizontal pager whose pages are
 * four-column grids, fed by a StateLoader that is subscribed and reloaded on attach and released
 * on detach. A loaded PackageResponse goes through showPackages, which rebuilds the tabs, one page
 * per tab and the indicator. A tapped cell carries its DetailItem to selectDcCon, which hands it
 * to the listener with a detail request that runs only when subscribed. The static methods take
 * the picker as an argument so the helper listener, observer and action classes can drive it.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zenderia.app.R;
import com.zenderia.app.dccon.DcconListSettingActivity;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.model.DetailItem;
import com.zenderia.app.model.ImageResult;
import com.zenderia.app.model.PackageResponse;
import com.zenderia.app.model.PackageTab;
import com.zenderia.app.state.StateLoader;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.util.Apis;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import rx.Observable;
import rx.Subscription;

/**
 * The DC-con picker under the reply or post input: a tab for each package in use, a page of its
 * DC-cons for each, the page dots, and the load state with its retry. A picked DC-con goes to the
 * listener set with {@link #setOnSelectedListener}, with the request for its image tag
 * (Apis.fetchDetail). The packages load when it is attached.
 */
public final class DcConPickerView extends FrameLayout {

    /**
     * The loader is made once with the view. Attach subscribes to its states and reloads it, and
     * detach releases it, so it may go through that cycle many times.
     */
    @SuppressWarnings("unchecked")
    private final StateLoader<PackageResponse> presenter = new StateLoader<PackageResponse>(DcConListSupplier.INSTANCE);
    /**
     * Holds each view found by id. A missing id stores null, which get treats as absent, so that
     * id is searched again next time.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();
    @Nullable
    private Function2<? super DetailItem, ? super Observable<ImageResult>, Unit> onSelectedListener;
    @Nullable
    private Subscription stateSubscription;

    public DcConPickerView(Context context) {
        this(context, null);
    }

    public DcConPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DcConPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_dccon_picker, this);

        ((StateAnnounceView) findCachedViewById(R.id.dccon_picker_state)).setOnRetryListener(new DcConPickerStateListener(this));

        RecyclerViewPager pager = (RecyclerViewPager) findCachedViewById(R.id.dccon_picker_pager);
        pager.setLayoutManager(new NonPredictiveLayoutManager(0, false));
        pager.addOnPageChangedListener(new PagerPageChangeListener(this));

        // Anko's coroutine onClick runs each button's handler on the main dispatcher.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(findCachedViewById(R.id.dccon_picker_setting), Dispatchers.getMain(), new DcConPickerFirstContinuation(this, null));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(findCachedViewById(R.id.dccon_picker_refresh), Dispatchers.getMain(), new DcConPickerSecondContinuation(this, null));
    }

    /** The form of Kotlin's default arguments: the bits of mask leave out attrs (2) and defStyleAttr (4). */
    public DcConPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mask, @Nullable DefaultConstructorMarker marker) {
        // For example, mask 6 drops both and calls (context, null, 0), while mask 2 drops only
        // attrs.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setOnSelectedListener(@Nullable Function2<? super DetailItem, ? super Observable<ImageResult>, Unit> listener) {
        this.onSelectedListener = listener;
    }

    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Same lookup as findCachedViewById under a second name.
     */
    public View findCachedView(int id) {
        return findCachedViewById(id);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer is in place before reload starts the load. Each attach makes a new
        // subscription, which detach ends.
        stateSubscription = presenter.states().subscribe(new DcConStateObserver<PackageResponse>(this));
        presenter.reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.release();
        if (stateSubscription != null) {
            stateSubscription.unsubscribe();
            // Nulled so that a second detach does not unsubscribe again and the next attach starts
            // fresh.
            stateSubscription = null;
        }
    }

    static StateLoader<PackageResponse> getPresenter(DcConPickerView picker) {
        return picker.presenter;
    }

    /** Hands the picked DC-con to the listener with its image tag's request, which shows as loading while it runs. */
    static void selectDcCon(DcConPickerView picker, DetailItem dccon) {
        Function2<? super DetailItem, ? super Observable<ImageResult>, Unit> listener = picker.onSelectedListener;
        if (listener != null) {
            // The request is only built here: doOnSubscribe shows loading when the listener
            // subscribes, and the action after it runs on success or on error. With no listener,
            // nothing is built.
            listener.invoke(dccon, Apis.fetchDetail(dccon)
                    .doOnSubscribe(() -> ((StateAnnounceView) picker.findCachedViewById(R.id.dccon_picker_state)).setState(StateMessages.loading()))
                    .doAfterTerminate(new DcConStateAnnounceAction(picker, dccon)));
        }
    }

    /** A tab and a page for each package; none is the empty state. */
    static void showPackages(DcConPickerView picker, PackageResponse response) {
        // A null tab list counts as empty, giving no pages and the empty state.
        List<PackageTab> tabs = response.getTab() != null ? response.getTab() : Collections.<PackageTab>emptyList();
        List<List<DetailItem>> pages = new ArrayList<>();
        LinearLayout tabViews = (LinearLayout) picker.findCachedViewById(R.id.dccon_picker_tabs);
        // Old tabs are removed first so that a reload does not add a second set.
        tabViews.removeAllViews();
        RecyclerViewPager pager = (RecyclerViewPager) picker.findCachedViewById(R.id.dccon_picker_pager);
        for (int i = 0; i < tabs.size(); i++) {
            // Pages follow tabs by index: a missing or short list gives empty pages and extra
            // lists are dropped, e.g. 3 tabs and 2 lists give [list 0, list 1, empty].
            List<DetailItem> page = response.getList() != null && i < response.getList().size() ? response.getList().get(i) : null;
            pages.add(page != null ? page : Collections.<DetailItem>emptyList());

            TextView tab = (TextView) LayoutInflater.from(picker.getContext()).inflate(R.layout.view_dccon_picker_tab, tabViews, false);
            tab.setText(tabs.get(i).getTitle());
            // A final copy of i for the click lambda, which scrolls the pager to this tab's page.
            final int position = i;
            tab.setOnClickListener(v -> pager.scrollToPosition(position));
            tabViews.addView(tab);
        }
        // A new adapter is made each time, and the indicator goes back to the first of
        // pages.size() pages.
        pager.setAdapter(new DcConAdapter(picker, pages));
        ((PageIndicator) picker.findCachedViewById(R.id.dccon_picker_indicator)).setCurrentPage(0, pages.size());
        if (pages.isEmpty()) {
            ((StateAnnounceView) picker.findCachedViewById(R.id.dccon_picker_state)).setState(StateMessages.empty());
        }
    }

    /** Opens My DC-cons, where the packages in use and their order are set. */
    static void loadFirst(DcConPickerView picker) {
        Context context = picker.getContext();
        context.startActivity(new Intent(context, DcconListSettingActivity.class));
    }

    /** Loads the packages again, e.g. after My DC-cons changed them. */
    static void loadSecond(DcConPickerView picker) {
        picker.presenter.reload();
    }

    /** The pages: a grid of a package's DC-cons each. */
    static final class DcConAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final DcConPickerView picker;
        private final List<List<DetailItem>> pages;

        DcConAdapter(DcConPickerView picker, List<List<DetailItem>> pages) {
            this.picker = picker;
            this.pages = pages;
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView page = new RecyclerView(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Four DC-cons per row.
            page.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
            return new RecyclerView.ViewHolder(page) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((RecyclerView) holder.itemView).setAdapter(new DcConPickerAdapter(picker, pages.get(position)));
        }
    }

    /** A page's DC-cons; a tap picks one (DcConClickListener). */
    static final class DcConPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Held weakly, so the cells' adapters do not by themselves keep the picker alive.
         */
        private final WeakReference<DcConPickerView> pickerViewRef;
        private final List<DetailItem> items;

        DcConPickerAdapter(DcConPickerView picker, List<DetailItem> items) {
            this.pickerViewRef = new WeakReference<>(picker);
            this.items = items;
        }

        static WeakReference<DcConPickerView> getPickerViewRef(DcConPickerAdapter adapter) {
            return adapter.pickerViewRef;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dccon_picker_item, parent, false);
            // One listener per created cell. It is given only the adapter, not the item, which
            // changes as the cell is reused.
            cell.setOnClickListener(new DcConClickListener(this));
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DetailItem item = items.get(position);
            // The tag is the link from a reused cell to the item it shows now.
            holder.itemView.setTag(R.id.dccon_holder_ic_picked, item);
            ((TextView) holder.itemView.findViewById(R.id.dccon_picker_item_title)).setText(item.getTitle());
            ImageLoader.load((ImageView) holder.itemView.findViewById(R.id.dccon_picker_item_image), item.getImg()).apply();
        }
    }
}
