/*
 * A screen that searches YouTube a page at a time and hands the video the user picks back to the
 * activity that started it. A confirmed query resets the adapter and calls loadSearchResults,
 * which subscribes to Apis.searchYoutube, inserts the returned items and stores nextPageToken.
 * While the list scrolls, LoadMoreScrollListener asks canLoadMore and loadMore to fetch the next
 * page with that token. searchText, nextPageToken and searchSubscription are shared by these
 * paths, and a new request starts only after the previous subscription has ended. The query, the
 * token and the adapter rows go through the saved-state Bundle, so paging carries on after the
 * activity is recreated.
 */
package com.zenderia.app.youtube;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.list.LoadMoreScrollListener;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import rx.Subscription;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kr.bhbfhfb.designcompat.DesignCompat;

public final class YoutubeSearchActivity extends RealmActivity implements LoadMoreScrollListener.LoadMoreListener
{
  /**
   * Key of the video id extra in the result intent that the write action sets.
   */
  public static final String resultVideoIdKey = "yid";

  private static final String lastSearchTextKey = "lastSearchText";

  private static final String nextPageTokenKey = "nextPageToken";

  /**
   * Read only when the activity is first created, to prefill the search box without starting a
   * search.
   */
  private static final String defaultSearchTextKey = "def";

  /**
   * Holds the activity only weakly, so it can stay registered on the adapter without keeping a
   * destroyed activity alive.
   */
  private final EmptyStateObserver adapterObserver = new EmptyStateObserver(this);

  private final LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(this);

  private SearchAdapter adapter;

  /**
   * Query behind the rows now shown. It changes only when a search is confirmed, not as the user
   * types, so later pages continue the old query.
   */
  private String searchText;

  /**
   * Token from the last response. It is null before the first page and whenever the server sent
   * none, and either case stops paging.
   */
  private String nextPageToken;

  /**
   * The running request. Searching and paging both start only once isUnsubscribed reports it
   * finished, which keeps one request in flight at a time.
   */
  private Subscription searchSubscription;

  /**
   * Kept so onDestroy can unsubscribe from a retry dialog that is still showing.
   */
  private Subscription retryDialog;

  private Unbinder unbinder;

  @BindView(R.id.youtube_search_toolbar)
  protected Toolbar mToolbar;

  @BindView(R.id.youtube_search_text)
  protected EditText mSearchEditText;

  @BindView(R.id.youtube_search_confirm)
  protected View mSearchConfirm;

  @BindView(R.id.youtube_search_empty)
  protected View mEmpty;

  @BindView(R.id.youtube_search_recycler)
  protected RecyclerView mRecyclerView;

  /**
   * A null pageToken asks for the first page. The adapter's loading flag goes on at subscribe and
   * off at unsubscribe, so it resets after success and after failure. On error a dialog shows the
   * message, and only a true answer passes the filter and repeats the same page token. Completion
   * hides the keyboard.
   */
  private void loadSearchResults(String pageToken)
  {
    searchSubscription = Apis.searchYoutube(searchText, pageToken).doOnSubscribe(() -> {
      adapter.setLoading(true);
    }).doOnUnsubscribe(() -> {
      adapter.setLoading(false);
    }).subscribe(result -> {
      // Replaced on every page; a response without a token leaves it null and ends paging.
      nextPageToken = result.getNextPageToken();
      adapter.addItems(result.getItems());
    }, err -> {
      retryDialog = ConfirmDialogBuilder.with(this).customize(builder -> {
        return builder.setMessage(err.getMessage());
      }).positive(R.string.retry).negative(android.R.string.cancel).show().filter(BooleanIdentityFunction.INSTANCE).subscribe(retry -> {
        loadSearchResults(pageToken);
      });
    }, () -> {
      KeyboardUtils.hideKeyboard(this);
    });
  }

  private int findLastVisiblePosition()
  {
    // The cast needs the layout manager set in onCreate to be a LinearLayoutManager.
    return ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
  }

  private void updateEmptyView()
  {
    // Right after reset the list holds the placeholder more row, so the empty view stays hidden
    // while the first page loads. It appears only when there are no rows at all, for example on a
    // fresh start or after a search with no results.
    if (adapter.getItemCount() == 0) {
      mEmpty.setVisibility(View.VISIBLE);
    }
    else {
      mEmpty.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean canLoadMore()
  {
    // Paging needs a real query and a token, no request already running, and an adapter that has
    // not reported the end.
    if (!StringUtils.isNotBlank(searchText) || !StringUtils.isNotEmpty(nextPageToken)) {
      return false;
    }
    if (!DisposableUtils.isUnsubscribed(searchSubscription) || adapter.isDone()) {
      return false;
    }
    // With 20 rows, a last visible position of 14 gives 20 > 19 and no load; at position 15, 20 >
    // 20 is false and the next page loads. In short, loading starts once one of the last five rows
    // is visible.
    if (adapter.getItemCount() > findLastVisiblePosition() + 5) {
      return false;
    }
    return true;
  }

  @Override
  public void loadMore()
  {
    // Also reached by tapping the more row, which skips canLoadMore, so the token and any running
    // request are checked here too.
    if (!StringUtils.isNotEmpty(nextPageToken) || !DisposableUtils.isUnsubscribed(searchSubscription)) {
      return;
    }
    loadSearchResults(nextPageToken);
  }

  @Override
  public void finish()
  {
    // Every exit through finish, including returning a picked video, hides the keyboard first.
    KeyboardUtils.hideKeyboard(this);
    super.finish();
  }

  @Override
  protected void onCreate(Bundle state)
  {
    super.onCreate(state);
    setContentView(R.layout.activity_youtube_search);
    unbinder = ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    DesignCompat.apply(this);
    // A null state means a fresh start. On recreation the saved query and token come back so
    // paging can continue.
    if (state == null) {
      String defaultSearchText = getIntent().getStringExtra(defaultSearchTextKey);
      mSearchEditText.setText(defaultSearchText);
    }
    else {
      searchText = state.getString(lastSearchTextKey);
      nextPageToken = state.getString(nextPageTokenKey);
      mSearchEditText.setText(searchText);
    }
    // The adapter restores its rows, selection and done flag from the same Bundle that
    // onSaveInstanceState filled through saveState.
    adapter = new SearchAdapter(state);
    // Stable ids come from getItemId: the row's position, or Long.MAX_VALUE for the more row.
    adapter.setHasStableIds(true);
    adapter.registerAdapterDataObserver(adapterObserver);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new NonPredictiveLayoutManager());
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addOnScrollListener(scrollListener);
    ViewHelpers.RecyclerViewHelpers.addItemSpacing(mRecyclerView, DisplayUtil.dpToPx(10));
    // Restored rows trigger no change notification, so the empty view is set once here by hand.
    updateEmptyView();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.write, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // The observer is removed and both subscriptions are ended before the views are unbound, so no
    // late callback reaches a destroyed screen.
    adapter.unregisterAdapterDataObserver(adapterObserver);
    DisposableUtils.unsubscribe(searchSubscription, retryDialog);
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    switch (id) {
      case android.R.id.home:
        onBackPressed();
        return true;
      case R.id.action_write:
        // -1 means nothing is selected; onPrepareOptionsMenu also hides this action in that case.
        int position = adapter.getSelectedPosition();
        if (position >= 0) {
          String id2 = adapter.getItems().get(position).getId().getVideoId();
          Intent result = new Intent();
          // The caller reads resultVideoIdKey from this intent in onActivityResult, under the
          // request code given to start.
          result.putExtra(resultVideoIdKey, id2);
          setResult(Activity.RESULT_OK, result);
          finish();
        }
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    try {
      // The action is visible only while a row is selected. If the menu lacks this item, findItem
      // returns null and the exception is caught.
      menu.findItem(R.id.action_write).setVisible(adapter.getSelectedPosition() >= 0);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    outState.putString(lastSearchTextKey, searchText);
    outState.putString(nextPageTokenKey, nextPageToken);
    // Rows, selection and the done flag go in the same Bundle under the adapter's own keys.
    adapter.saveState(outState);
  }

  @OnEditorAction(R.id.youtube_search_text)
  protected boolean onSearchActionEntered(TextView textView, int actionId, KeyEvent event)
  {
    // The keyboard's search key acts like the confirm button. Other actions return false and get
    // their default handling.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      onSearchConfirmClicked();
      return true;
    }
    return false;
  }

  @OnClick(R.id.youtube_search_confirm)
  protected void onSearchConfirmClicked()
  {
    // Taps are ignored while a request runs, so a second search cannot overlap the first.
    if (!DisposableUtils.isUnsubscribed(searchSubscription)) {
      return;
    }
    String newSearchText = mSearchEditText.getText().toString();
    if (StringUtils.isBlank(newSearchText)) {
      return;
    }
    searchText = newSearchText;
    // Clearing the token and resetting the adapter throws away the old pages before the first page
    // of the new query is asked for.
    nextPageToken = null;
    adapter.reset();
    loadSearchResults(null);
  }

  /**
   * Opens the search for a result. The caller gets RESULT_OK and the video id under requestCode
   * once a video is picked.
   */
  public static void start(Activity activity, String defaultSearchText, int requestCode)
  {
    Intent starter = new Intent(activity, YoutubeSearchActivity.class);
    starter.putExtra(defaultSearchTextKey, defaultSearchText);
    activity.startActivityForResult(starter, requestCode);
  }

  /**
   * Holds the result rows and, while more pages may exist, one trailing placeholder Item without
   * an id, drawn as the more row. It also tracks the single selected row and whether the last
   * request returned nothing.
   */
  static final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  {
    private static final int VIEW_TYPE_ITEM = 0;

    private static final int VIEW_TYPE_MORE = 1;

    private static final String selectedKey = "selected";

    private static final String doneKey = "done";

    private static final String listKey = "list";

    /**
     * Takes every loading change from setLoading. Being a BehaviorSubject, it replays the latest
     * value to anyone who subscribes later.
     */
    final rx.subjects.BehaviorSubject<Boolean> loadingSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Matches timestamps with milliseconds and a literal Z. A value without the fractional part
     * fails to parse, and the raw string is shown instead.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

    private final ArrayList<YoutubeSearchResult.Item> items = new ArrayList<>();

    private int selectedPosition = -1;

    /**
     * Set when a page comes back empty, which also removes the more row; canLoadMore refuses to
     * load while it is set.
     */
    private boolean done;

    /**
     * A weak reference to the attached list, used by select and requestMore to reach the list's
     * layout manager and its hosting activity.
     */
    private WeakReference<RecyclerView> recyclerViewRef;

    Subscription loadSubscription;

    // An item without an id is the trailing "more" row
    @Override
    public int getItemViewType(int position)
    {
      return items.get(position).getId() == null ? VIEW_TYPE_MORE : VIEW_TYPE_ITEM;
    }

    @Override
    public long getItemId(int position)
    {
      // The more row gets Long.MAX_VALUE so its stable id never matches the position-based id of a
      // result.
      if (items.get(position).getId() == null) {
        return Long.MAX_VALUE;
      }
      return position;
    }

    @Override
    public int getItemCount()
    {
      return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
      if (recyclerViewRef != null) {
        recyclerViewRef.clear();
      }
      recyclerViewRef = new WeakReference<>(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView)
    {
      if (recyclerViewRef != null) {
        recyclerViewRef.clear();
        recyclerViewRef = null;
      }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
      // The more row needs no binding here; its views are set up in onCreateViewHolder.
      if (holder instanceof ResultViewHolder) {
        YoutubeSearchResult.Item item = items.get(position);
        ResultViewHolder resultHolder = (ResultViewHolder) holder;
        YoutubeSearchResult.Snippet data = item.getSnippet();
        // The snippet, its thumbnails and the high image must all be present, or this line throws.
        YoutubeSearchResult.Image image = data.getThumbnails().getHigh();
        CharSequence title = data.getTitle();
        CharSequence channelTitle = data.getChannelTitle();
        CharSequence publishedAt = data.getPublishedAt();
        String url = image.getUrl();
        resultHolder.titleView.setText(title);
        resultHolder.channelView.setText(channelTitle);
        // Recycled views take their selected state from selectedPosition on every bind, so the
        // highlight follows the data.
        resultHolder.itemView.setSelected(selectedPosition == position);

        ImageLoader.load(resultHolder.thumbnail, url).apply();

        try {
          Date writeDate = dateFormat.parse(publishedAt.toString());
          // Shows relative time, in steps no finer than one minute, measured from now.
          publishedAt = DateUtils.getRelativeTimeSpanString(writeDate.getTime(), System.currentTimeMillis(), 60L * 1000L);
        }
        catch (ParseException e) {

        }
        resultHolder.viewCountView.setText(publishedAt);
      }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
      if (viewType != VIEW_TYPE_MORE) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_youtube_search_item, parent, false);
        return new ResultViewHolder(itemView);
      }
      View moreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_more, parent, false);

      // The more row gets a click listener and an attach listener that is given the adapter and
      // this holder.
      moreView.setOnClickListener(v -> requestMore(v));

      MoreViewHolder holder = new MoreViewHolder(moreView);
      moreView.addOnAttachStateChangeListener(new SearchAttachStateListener(this, holder));
      return holder;
    }

    private SearchAdapter(Bundle savedInstanceState)
    {
      // The parsed instant is in UTC to match the Z suffix. Without this, times would be shifted
      // by the device's offset.
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      if (savedInstanceState != null) {
        selectedPosition = savedInstanceState.getInt(selectedKey, -1);
        done = savedInstanceState.getBoolean(doneKey);
        List<YoutubeSearchResult.Item> previous = savedInstanceState.getParcelableArrayList(listKey);
        // Rows come back as saved, including a trailing placeholder more row if it was saved.
        if (previous != null && previous.size() > 0) {
          items.addAll(previous);
        }
      }
    }

    private void reset()
    {
      selectedPosition = -1;
      items.clear();
      // A fresh search starts with only the placeholder, so the more row is showing while the
      // first page loads.
      items.add(new YoutubeSearchResult.Item());
      done = false;
      notifyDataSetChanged();
    }

    private ArrayList<YoutubeSearchResult.Item> getItems()
    {
      return items;
    }

    private int getSelectedPosition()
    {
      return selectedPosition;
    }

    private boolean isDone()
    {
      return done;
    }

    private void saveState(Bundle saveInstanceState)
    {
      saveInstanceState.putInt(selectedKey, selectedPosition);
      saveInstanceState.putBoolean(doneKey, done);
      saveInstanceState.putParcelableArrayList(listKey, items);
    }

    private void select(View v, int position)
    {
      if (selectedPosition != position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // The options menu is rebuilt so the write action shows or hides with the new selection.
        RecyclerView recyclerView = recyclerViewRef.get();
        ((YoutubeSearchActivity) recyclerView.getContext()).invalidateOptionsMenu();
        if (oldPosition >= 0) {
          LinearLayoutManager manager = ((LinearLayoutManager) recyclerView.getLayoutManager());
          int firstPosition = manager.findFirstVisibleItemPosition();
          int lastPosition = manager.findLastVisibleItemPosition();
          // Only a visible old row is cleared here. One scrolled away picks up the new state when
          // it is bound again.
          if (firstPosition <= oldPosition && oldPosition <= lastPosition) {
            manager.findViewByPosition(oldPosition).setSelected(false);
          }
        }
        if (position >= 0) {
          v.setSelected(true);
        }
      }
    }

    private void addItems(List<YoutubeSearchResult.Item> items)
    {
      if (items.size() > 0) {
        // New rows go in at size - 1, before the placeholder, so the more row stays last. For
        // example, with 10 results plus the placeholder, a page of 5 is inserted at index 10.
        this.items.addAll(this.items.size() - 1, items);
        done = false;
        notifyDataSetChanged();
      }
      else {
        // An empty page means the end: the trailing placeholder, if present, is removed and done
        // is set.
        int lastIndex = this.items.size() - 1;
        if (lastIndex >= 0 && this.items.get(lastIndex).getId() == null) {
          this.items.remove(lastIndex);
        }
        done = true;
        notifyDataSetChanged();
      }
    }

    private void setLoading(boolean isLoading)
    {
      loadingSubject.onNext(isLoading);
    }

    private void requestMore(View view)
    {
      try {
        ((LoadMoreScrollListener.LoadMoreListener) recyclerViewRef.get().getContext()).loadMore();
      }
      catch (Exception e) {

      }
    }
  }

  protected static final class ResultViewHolder extends RecyclerView.ViewHolder
  {
    private TextView titleView;

    private TextView channelView;

    private ImageView thumbnail;

    private TextView viewCountView;

    private void openVideo()
    {
      // A tap on the thumbnail looks up this row's item through the parent list's adapter. It
      // opens the video in the standalone player, starting at 0 ms with autoplay on and lightbox
      // mode off. Any failure is shown as a toast with the exception's message.
      Activity activity = (YoutubeSearchActivity) ToastUtils.getActivity(itemView);
      try {
        RecyclerView recyclerView = (RecyclerView) itemView.getParent();
        SearchAdapter adapter = (SearchAdapter) recyclerView.getAdapter();
        YoutubeSearchResult.Item item = adapter.getItems().get(getAdapterPosition());
        Intent intent = YouTubeStandalonePlayer
          .createVideoIntent(activity, ToastUtils.getDeveloperKey(), item.getId().getVideoId(), 0, true, false);
        activity.startActivity(intent);
      }
      catch (Exception e) {
        e.printStackTrace();
        ToastUtils.showToast(activity, e.getMessage());
      }
    }

    private void onItemClicked()
    {
      RecyclerView recyclerView = (RecyclerView) itemView.getParent();
      SearchAdapter adapter = (SearchAdapter) recyclerView.getAdapter();
      // Tapping the row itself only selects it; the pick is confirmed with the toolbar action.
      adapter.select(itemView, getAdapterPosition());
    }

    private ResultViewHolder(View itemView)
    {
      super(itemView);
      thumbnail = (ImageView) itemView.findViewById(R.id.youtube_search_item_thumbnail);
      titleView = (TextView) itemView.findViewById(R.id.youtube_search_item_title);
      channelView = (TextView) itemView.findViewById(R.id.youtube_search_item_channel);
      viewCountView = (TextView) itemView.findViewById(R.id.youtube_search_item_view_count);
      // The thumbnail and the whole row get different click handlers.
      thumbnail.setOnClickListener(v -> openVideo());
      itemView.setOnClickListener(v -> onItemClicked());
    }
  }

  protected static final class MoreViewHolder extends RecyclerView.ViewHolder
  {
    /**
     * The more row's icon and progress views.
     */
    ImageView moreIcon;

    View progressView;

    private MoreViewHolder(View itemView)
    {
      super(itemView);
      moreIcon = (ImageView) itemView.findViewById(R.id.more_icon);
      progressView = itemView.findViewById(R.id.more_progress);
    }
  }

  private static final class EmptyStateObserver extends RecyclerView.AdapterDataObserver
  {
    private final WeakReference<YoutubeSearchActivity> activityRef;

    @Override
    public void onChanged()
    {
      YoutubeSearchActivity activity = activityRef.get();
      // Every change in the shown adapter goes through notifyDataSetChanged, so handling onChanged
      // alone keeps the empty view in step.
      activity.updateEmptyView();
    }

    private EmptyStateObserver(YoutubeSearchActivity activity)
    {
      this.activityRef = new WeakReference<>(activity);
    }
  }
}
