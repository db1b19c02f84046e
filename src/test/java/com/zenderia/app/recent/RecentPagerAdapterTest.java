/*
 * Drives RecentPagerAdapter inside a real RecyclerViewPager, with a MenuPageIndicator below it, in
 * a plain activity. The adapter splits recent entries and favourite entries into pages of ten
 * cells, and each section gets at least one page. Taps and retry presses come back through the two
 * callbacks, which the test records into lists. Any data change or scroll must be followed by
 * settle, because the pager binds holders only after measure, layout and a run of the main looper.
 */
package com.zenderia.app.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.realm.PostView;
import com.zenderia.app.view.MenuPageIndicator;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's recent pager: recent pages, then favourite pages, ten entries each, with the page numbers below. */
@RunWith(RobolectricTestRunner.class)
public class RecentPagerAdapterTest {
    private final List<RecentItem> clicked = new ArrayList<>();
    private final List<Integer> retried = new ArrayList<>();
    /**
     * The callbacks are Kotlin function types, so each one must return Unit.INSTANCE.
     */
    private final Function1<RecentItem, Unit> onClick = item -> {
        clicked.add(item);
        return Unit.INSTANCE;
    };
    private final Function1<Integer, Unit> onRetry = section -> {
        retried.add(section);
        return Unit.INSTANCE;
    };
    private RecentPagerAdapter adapter;
    private RecyclerViewPager pager;
    private MenuPageIndicator indicator;

    @Before
    public void showPager() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The third argument is null; these tests need only the retry and click callbacks.
        adapter = new RecentPagerAdapter(onRetry, onClick, null);
        pager = new RecyclerViewPager(activity);
        // The horizontal layout manager places pages side by side, one page per adapter position.
        pager.setLayoutManager(new NonPredictiveLayoutManager(RecyclerView.HORIZONTAL, false));
        pager.setAdapter(adapter);
        indicator = new MenuPageIndicator(activity);
        indicator.bindPager(pager, 5, false);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The fixed 480 by 400 size makes one page fill the pager's whole width.
        root.addView(pager, new LinearLayout.LayoutParams(480, 400));
        root.addView(indicator, new LinearLayout.LayoutParams(480, 60));
        activity.setContentView(root);
        settle();
    }

    private void settle() {
        // Measuring and laying out by hand makes the pager create holders, and idling the looper
        // for 50 ms runs posted work; without this, findViewHolderForAdapterPosition returns null.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private RecentPageHolder page(int position) {
        // Scrolls to the page first, since holders exist only for laid-out positions; the cast
        // fails if a different holder type sits at that position.
        pager.scrollToPosition(position);
        settle();
        return (RecentPageHolder) pager.findViewHolderForAdapterPosition(position);
    }

    private static List<RecentItem> recents(int count) {
        List<RecentItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PostView row = new PostView();
            row.setGalleryId("g" + i);
            row.setGalleryName("Gallery " + i);
            items.add(new RecentHistoryItem(row));
        }
        return items;
    }

    @Test
    public void bothSectionsShowTheirEmptyTextsBeforeAnyEntry() {
        // With no data, each section still gets one page, which makes two.
        assertEquals(2, adapter.getItemCount());
        assertEquals("No recent posts.", page(0).getTitleView().getText().toString());
        // An empty page hides its left column and shows only the empty text.
        assertEquals(View.GONE, page(0).getLeftColumn().getVisibility());
        assertEquals("No recent favourites.", page(1).getTitleView().getText().toString());
    }

    @Test
    public void entriesFillPagesOfTenAndATapGivesTheEntry() {
        // Twelve recents fill two pages (10 + 2), and the one favourite adds a third, so there are
        // 3 pages in all.
        List<RecentItem> items = recents(12);
        adapter.setRecentItems(items, null);
        FavoriteItem favorite = new FavoriteItem();
        favorite.setName("Cooking");
        adapter.setFavoriteItems(List.of(new RecentFavoriteItem(favorite)), null);
        settle();

        assertEquals(3, adapter.getItemCount());
        TextView[] cells = page(1).getCells();
        // Page 1 holds recents 10 and 11: its first cell reads "Gallery 10", and cell 2 is blank
        // because only two entries remain.
        assertEquals("Gallery 10", cells[0].getText().toString());
        assertEquals("", cells[2].getText().toString());
        // The indicator numbers the recent section's pages starting from 1.
        assertEquals("1", ((TextView) indicator.findViewById(R.id.indicator0)).getText().toString());
        assertEquals("2", ((TextView) indicator.findViewById(R.id.indicator1)).getText().toString());

        cells[1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cell 1 on page 1 is entry 10 + 1 = 11, and the callback receives that same object.
        assertSame(items.get(11), clicked.get(0));

        assertEquals("Cooking", page(2).getCells()[0].getText().toString());
    }

    @Test
    public void aFailedFavouriteLoadShowsItsMessageAndItsRetryReloadsThatSection() {
        // An error passed along with the list makes the section show the error's message as its
        // title.
        adapter.setFavoriteItems(new ArrayList<>(), new RuntimeException("Could not load favourites."));
        settle();

        RecentPageHolder favorites = page(1);
        assertEquals("Could not load favourites.", favorites.getTitleView().getText().toString());
        // The count view works as the retry button, and its section number, 1 for favourites, is
        // what reaches onRetry.
        favorites.getCountView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), retried);
    }
}
