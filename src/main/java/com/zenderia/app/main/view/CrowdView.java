/*
 * Shows the ranking of major and minor galleries in a paged RecyclerViewPager and rolls it one
 * gallery at a time through a title ViewSwitcher. load() zips both ranking requests into one
 * cached Observable. The separate listener and consumer classes reach this view's fields through
 * the static accessors. Attaching to a window starts a load, or rolling if pages already exist,
 * and detaching drops the subscription and the rolling coroutine. index is shared by the rolling
 * title, the page shown after a load and reset(). paused keeps rolling stopped until start() is
 * called.
 */
package com.zenderia.app.main.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zenderia.app.R;
import com.zenderia.app.model.MajorRanking;
import com.zenderia.app.model.MinorRanking;
import com.zenderia.app.model.Ranking;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.util.Apis;
import com.zenderia.app.view.StateAnnounceView;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import rx.Observable;
import rx.Subscription;

/**
 * The main screen's gallery ranking: a title that rolls through the ranked galleries every 3 s, a
 * label on how they are counted, and the whole ranking in pages of ten, the first 20 major
 * galleries and then 20 minor ones (CrowdPagerAdapter), with a tab for each kind. It loads when it
 * is first shown.
 */
public final class CrowdView extends FrameLayout {
    /**
     * With 20 of each kind, each kind takes KIND_SIZE / PAGE_SIZE = 2 pages, so a cycle holds four
     * pages. The minor pages are 2 and 3.
     */
    private static final int PAGE_SIZE = 10;
    private static final int KIND_SIZE = 20;

    private final CrowdPagerAdapter adapter = new CrowdPagerAdapter();
    private final ViewSwitcher switcher;
    private final StateAnnounceView stateView;
    private final View refreshView;
    private final View pauseView;
    private final View playView;
    private final View labelView;
    private final View majorTab;
    private final View minorTab;
    private final RecyclerViewPager pager;

    /** The load of the two rankings, kept for later showings until it fails. */
    private Observable<List<Ranking>> request;
    /**
     * Replaced on each load after the previous one is unsubscribed, so at most one load delivers
     * to this view.
     */
    private Subscription subscription;
    /**
     * At most one rolling coroutine runs, because roll() returns while this one is active. stop()
     * and detaching cancel it.
     */
    private Job rolling;
    /**
     * Set only by stop() and cleared only by start(), so the title stays still across detach and
     * reattach until play is tapped.
     */
    private boolean paused;
    /**
     * Index of the next ranking to roll in. It keeps growing and is reduced modulo the list size
     * when used.
     */
    private int index;

    public CrowdView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_crowd, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        switcher = findViewById(R.id.crowd_switcher);
        stateView = findViewById(R.id.crowd_state);
        refreshView = findViewById(R.id.crowd_refresh);
        pauseView = findViewById(R.id.crowd_pause);
        playView = findViewById(R.id.crowd_play);
        labelView = findViewById(R.id.crowd_label);
        majorTab = findViewById(R.id.crowd_tab_major);
        minorTab = findViewById(R.id.crowd_tab_minor);
        pager = findViewById(R.id.crowd_pager);

        CrowdTitleFactory.attach(switcher);
        // Each page is laid out MATCH_PARENT in both directions, so one page fills the pager.
        pager.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        pager.addOnPageChangedListener(new CrowdPageChangeListener(this));
        // The major tab starts selected, matching page 0.
        majorTab.setSelected(true);
        majorTab.setOnClickListener(v -> showPage(0));
        // KIND_SIZE / PAGE_SIZE = 2, the first minor page of the current cycle.
        minorTab.setOnClickListener(v -> showPage(KIND_SIZE / PAGE_SIZE));
        stateView.setOnRetryListener(new CrowdStateListener(this));

        // Each tap runs its action as a coroutine on the main dispatcher, and the action is given
        // this view.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(findViewById(R.id.crowd_next), Dispatchers.getMain(),
                (scope, v, continuation) -> new CrowdViewSuspendAction1(this).invoke(scope, v, continuation));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(labelView, Dispatchers.getMain(),
                (scope, v, continuation) -> new CrowdViewSuspendAction2(this).invoke(scope, v, continuation));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(refreshView, Dispatchers.getMain(),
                (scope, v, continuation) -> new CrowdViewSuspendAction3(this).invoke(scope, v, continuation));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(pauseView, Dispatchers.getMain(),
                (scope, v, continuation) -> new CrowdViewSuspendAction4(this).invoke(scope, v, continuation));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(playView, Dispatchers.getMain(),
                (scope, v, continuation) -> new CrowdViewSuspendAction5(this).invoke(scope, v, continuation));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(findViewById(R.id.crowd_top), Dispatchers.getMain(),
                (scope, v, continuation) -> new CrowdViewSuspendAction6(this).invoke(scope, v, continuation));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(findViewById(R.id.crowd_title), Dispatchers.getMain(),
                (scope, v, continuation) -> new CrowdViewSuspendAction7(this).invoke(scope, v, continuation));
    }

    //region The consumers' accessors
    static void setRequest(CrowdView view, Observable<List<Ranking>> request) {
        view.request = request;
    }

    static void setIndex(CrowdView view, int index) {
        view.index = index;
    }

    /** After a load: the rolling title goes on from the index, and the pages show its page. */
    static void showLoaded(CrowdView view) {
        // Index 25 gives 25 / 10 % 4 = 2, the first minor page. Index 47 gives 4 % 4 = 0.
        view.pager.scrollToPosition(view.index / PAGE_SIZE % 4);
        view.roll();
    }

    static CrowdPagerAdapter adapter(CrowdView view) {
        return view.adapter;
    }

    static View majorTab(CrowdView view) {
        return view.majorTab;
    }

    static View minorTab(CrowdView view) {
        return view.minorTab;
    }

    static View refreshView(CrowdView view) {
        return view.refreshView;
    }

    static RecyclerViewPager pager(CrowdView view) {
        return view.pager;
    }

    static StateAnnounceView stateView(CrowdView view) {
        return view.stateView;
    }

    /** A loaded ranking is shown only while the view is on the screen. */
    static boolean isOnScreen(CrowdView view) {
        // True only between attach and detach, so a result that arrives after the view has left
        // the screen can be ignored.
        return view.isAttachedToWindow();
    }

    static void load(CrowdView view) {
        view.load();
    }
    //endregion

    public CrowdPagerAdapter getAdapter() {
        return adapter;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** What folds away when it is tapped: the label. */
    public View getAnimationTarget() {
        return labelView;
    }

    /** Rolls the title to the ranking; tapping it opens that gallery. */
    public void setItem(Ranking item) {
        // Takes the child after the one shown, which with two children is the hidden one, binds
        // it, and then animates it in.
        View next = switcher.getChildAt((switcher.getDisplayedChild() + 1) % switcher.getChildCount());
        CrowdPagerAdapter.bindRankingView(next, item);
        // The listener is set again each time, so a tap opens the gallery now shown, not the one
        // bound earlier.
        next.setOnClickListener(new RankingClickListener(item));
        switcher.showNext();
    }

    public void showNext() {
        List<Ranking> list = adapter.getRankingList();
        if (list != null && !list.isEmpty()) {
            // Takes the item first and then advances. With index 41 and 40 rankings it shows item
            // 1 and leaves index at 42. Before a load, or with an empty list, it shows nothing.
            setItem(list.get(index++ % list.size()));
        }
    }

    /**
     * Folds the label away; the main list keeps the ranking where it is meanwhile (the parent list
     * and the ranking's place in it go to the animation).
     */
    public void hideLabel() {
        // The list and position go to the listener in Ref holders. The position stays NO_POSITION
        // when the parent is not a RecyclerView.
        Ref.ObjectRef<RecyclerView> list = new Ref.ObjectRef<>();
        Ref.IntRef position = new Ref.IntRef();
        position.element = RecyclerView.NO_POSITION;
        if (getParent() instanceof RecyclerView) {
            list.element = (RecyclerView) getParent();
            position.element = list.element.getChildAdapterPosition(this);
        }
        // Animates from the label's current height down to 0.
        ValueAnimator animator = ValueAnimator.ofInt(labelView.getHeight(), 0);
        animator.addUpdateListener(new CrowdViewAnimationUpdateListener(this, position, list));
        animator.start();
    }

    /** Loads the rankings again; the new ones replace the pages. */
    public void refresh() {
        // Clearing the adapter drops the old pages and makes the next attach load. Clearing
        // request makes load() build fresh requests instead of replaying the cached result.
        pager.setAdapter(null);
        request = null;
        load();
    }

    public void stop() {
        paused = true;
        pauseView.setVisibility(View.GONE);
        playView.setVisibility(View.VISIBLE);
        if (rolling != null) {
            // Only cancels the coroutine. index is kept, so start() goes on from the same gallery.
            rolling.cancel(null);
        }
    }

    public void start() {
        paused = false;
        playView.setVisibility(View.GONE);
        pauseView.setVisibility(View.VISIBLE);
        roll();
    }

    /** Back to the top: the first page, and the title rolls on from the first gallery. */
    public void reset() {
        index = 0;
        pager.scrollToPosition(0);
        // Shows ranking 0 at once and leaves index at 1.
        showNext();
    }

    /** Scrolls the main list until the ranking is at its top. */
    public void scrollToTop() {
        ViewParent parent = getParent();
        if (parent instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) parent;
            int position = list.getChildAdapterPosition(this);
            // Offset 0 puts the view's top at the list's top. Without an adapter position or a
            // LinearLayoutManager nothing scrolls.
            if (position != RecyclerView.NO_POSITION && list.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // No adapter means nothing is shown yet or refresh() cleared it, so the rankings load.
        // Otherwise the existing pages stay and only the rolling resumes, unless paused.
        if (pager.getAdapter() == null) {
            load();
        } else {
            roll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops delivery while off-screen. The cached request itself is kept for the next attach.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (rolling != null) {
            rolling.cancel(null);
        }
        super.onDetachedFromWindow();
    }

    /** Both rankings, 20 of each kind; a failed load is made anew on the next. */
    @SuppressWarnings("unchecked")
    private void load() {
        // Drops an earlier load still in flight, so its result cannot arrive after this one's.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (request == null) {
            Observable<List<MajorRanking>> major = Apis.requestMajorRankings().map(MajorRankingMapper.INSTANCE);
            Observable<List<MinorRanking>> minor = Apis.requestMinorRankings().map(MinorRankingMapper.INSTANCE);
            // zip waits for both lists and cuts each to KIND_SIZE. For example, 35 majors and 12
            // minors give 20 + 12 = 32 rankings, majors first. cache() makes later subscriptions
            // replay the same result instead of requesting again.
            request = Observable.zip(major, minor, (majors, minors) -> {
                List<Ranking> list = new ArrayList<>(majors.subList(0, Math.min(KIND_SIZE, majors.size())));
                list.addAll(minors.subList(0, Math.min(KIND_SIZE, minors.size())));
                return list;
            }).cache();
        }
        // Refresh is disabled, and the state view shows loading while the request runs.
        refreshView.setEnabled(false);
        stateView.setState(StateMessages.loading());
        // Results pass through CrowdStatusMapper before CrowdListConsumer. Errors go to
        // CrowdErrorConsumer.
        subscription = request.filter(new CrowdStatusMapper(this))
                .subscribe(new CrowdListConsumer(this), new CrowdErrorConsumer(this));
    }

    private void roll() {
        // Does nothing while paused or while a rolling coroutine is still active, so repeated
        // attaches or starts never launch a second one.
        if (paused || (rolling != null && rolling.isActive())) {
            return;
        }
        // Launched in GlobalScope on the main dispatcher, so only this job reference stops it,
        // which is why stop() and detaching cancel it.
        rolling = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new CrowdViewDisplayCoroutine(this).invoke(scope, continuation));
    }

    /** The page of that kind in the cycle of four pages now shown. */
    private void showPage(int page) {
        int current = pager.getCurrentPosition();
        // Keeps the current cycle of four pages. Position 5 with page 2 scrolls to 5 / 4 * 4 + 2 =
        // 6. A position below 0 is taken as 0.
        pager.smoothScrollToPosition(Math.max(current, 0) / 4 * 4 + page);
    }
}
