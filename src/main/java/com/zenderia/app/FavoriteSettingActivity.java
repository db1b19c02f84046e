/*
 * Lets the user choose how many favorites to show, from 5 to 30, and reorder or remove favorite
 * entries, then save both. A FavoriteManager built on the activity's Realm reports load states to
 * onFavoriteStateChanged, which fills OrderAdapter with copies of the loaded items. Touching a
 * row's handle starts an ItemTouchHelper drag, which calls back into the adapter to move rows.
 * Saving writes the count to SettingsStore, passes the adapter's current list to the manager and
 * finishes when the callback reports true. onDestroy releases the manager, the subscriptions and
 * the pending Realm task before it unbinds the views.
 */
package com.zenderia.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.FavoriteManager;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.view.StateAnnounceView;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;
import com.zenderia.app.write.DraggableItemAdapter;
import com.zenderia.app.write.SwipeDragCallback;

import io.realm.RealmAsyncTask;

import rx.Subscription;

import kr.bhbfhfb.designcompat.DesignCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoriteSettingActivity extends RealmActivity {

  @BindView(R.id.favorite_setting_toolbar)
  protected Toolbar mVwToolbar;

  @BindView(R.id.favorite_setting_count)
  protected AppCompatSpinner mVwCount;

  @BindView(R.id.favorite_setting_order_recycler)
  protected RecyclerView mVwOrderRecycler;

  @BindView(R.id.favorite_setting_order_state)
  protected StateAnnounceView mVwStateView;

  private Unbinder unbinder;
  private OrderAdapter orderAdapter;
  private ItemTouchHelper itemTouchHelper;

  private RealmAsyncTask pendingRequest;

  private FavoriteManager loader;
  /**
   * Both start as Rx subscriptions that are already unsubscribed, so onDestroy can call
   * unsubscribe on them even when nothing ran.
   */
  private Subscription loadSubscription = rx.subscriptions.Subscriptions.unsubscribed();
  private Subscription saveSubscription = rx.subscriptions.Subscriptions.unsubscribed();
  /**
   * The listener is held in a field so that the same instance is the one registered with the
   * manager.
   */
  private FavoriteManager.OnStateChangeListener orderListener = this::onFavoriteStateChanged;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_favorite);
    unbinder = ButterKnife.bind(this);
    setSupportActionBar(mVwToolbar);
    DesignCompat.apply(this);

    {
      // Gives 26 entries, "5" through "30". A spinner position maps to its count as position + 5.
      List<String> itemCounts = new ArrayList<String>();
      for (int i = 5; i <= 30; i++) {
        itemCounts.add(String.valueOf(i));
      }

      mVwCount.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, itemCounts));
      // The stored count is matched by its string form. A stored count of 10 selects index 5, and
      // a count outside 5–30 makes indexOf return -1.
      mVwCount.setSelection(itemCounts.indexOf(String.valueOf(SettingsStore.getFavoriteCount())));
    }

    orderAdapter = new OrderAdapter();
    mVwOrderRecycler.setLayoutManager(new NonPredictiveLayoutManager());
    ViewHelpers.RecyclerViewHelpers.addDividerDecoration(mVwOrderRecycler);
    mVwOrderRecycler.setAdapter(orderAdapter);

    // Drags start from each row's move handle, which calls itemTouchHelper.startDrag in
    // OrderViewHolder.onMoveTouch.
    itemTouchHelper = new ItemTouchHelper(new SwipeDragCallback(orderAdapter, false));
    itemTouchHelper.attachToRecyclerView(this.mVwOrderRecycler);

    // The manager needs the activity's Realm, so it is created after super.onCreate.
    loader = new FavoriteManager(getRealm());
    loader.addListener(orderListener);
    // Retrying from the state view runs the load again with a null argument.
    mVwStateView.setOnRetryListener(() -> loader.load(null));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.save, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Each resource is nulled after release, so a repeated call skips it. The view unbinding runs
    // last.
    if(loader != null){
      loader.release();
      loader = null;
    }

    if(loadSubscription != null){
      loadSubscription.unsubscribe();
      loadSubscription = null;
    }

    if (saveSubscription != null) {
      saveSubscription.unsubscribe();
      saveSubscription = null;
    }

    if(pendingRequest != null){
      pendingRequest.cancel();
      pendingRequest = null;
    }

    orderAdapter = null;
    itemTouchHelper = null;

    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      case R.id.action_save:
        // The count is saved before the order, and it stays saved even if the activity does not
        // finish.
        SettingsStore.setFavoriteCount(Integer.parseInt(mVwCount.getSelectedItem().toString()));
        // The adapter's live list, in its dragged order with dismissed rows gone, goes to the
        // manager. The activity finishes only when the callback's flag is true, and stays open
        // otherwise.
        loader.removeFavorites(orderAdapter.items, (isEmpty)->{
          if(isEmpty == false)
            return;

          finish();
        });
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    final MenuItem item = menu.findItem(R.id.action_save);
    if (item != null) {
      // A menu item with an action view does not reach onOptionsItemSelected by itself, so the
      // button's click is sent there by hand.
      Button save = item.getActionView().findViewById(R.id.menu_save);
      save.setOnClickListener((v) -> onOptionsItemSelected(item));
    }

    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The two blocks are separate, so a failed lookup or cast in the first still lets the second
    // try. Any exception is ignored, and the popup keeps its default height; with a 1920-pixel
    // screen it would become 640.
    try {
      final Field popup = Spinner.class.getDeclaredField("mPopup");
      popup.setAccessible(true);

      // Get private mPopup member variable and try cast to ListPopupWindow
      final ListPopupWindow popupWindow = (ListPopupWindow) popup.get(mVwCount);

      // Limit the popup to a third of the screen height
      popupWindow.setHeight(DisplayUtil.getScreenHeight() / 3);
    } catch (Exception ignore) {
    }

    try {
      // The field name "j" is looked up as it stands on AppCompatSpinner.
      final Field popup = AppCompatSpinner.class.getDeclaredField("j");
      popup.setAccessible(true);

      // Get AppCompatSpinner's private popup field and try cast to ListPopupWindow
      final ListPopupWindow popupWindow = (ListPopupWindow) popup.get(mVwCount);

      // Limit the popup to a third of the screen height
      popupWindow.setHeight(DisplayUtil.getScreenHeight() / 3);
    } catch (Exception ignore) {
    }
  }

  /**
   * Only states 2, 1 and 0 are handled; any other value leaves the screen as it is.
   */
  private void onFavoriteStateChanged(@NonNull FavoriteManager manager, @FavoriteManager.State int state, @Nullable List<FavoriteItem> value){
    switch (state) {
      case 2: // loaded
        mVwStateView.setState(StateMessages.idle());
        mVwOrderRecycler.suppressLayout(false);

        // Each item is copied field by field into a new FavoriteItem. Drags and dismissals then
        // change these copies, not the objects the manager passed in. A null value gives an empty
        // list.
        List<FavoriteItem> newItems = new ArrayList<>();
        if(value != null) {
          for (FavoriteItem item : value) {
            FavoriteItem data = new FavoriteItem();
            data.setType(item.getType());
            data.setId(item.getId());
            data.setRealId(item.getRealId());
            data.setName(item.getName());
            data.setOption(item.getOption());
            newItems.add(data);
          }
        }
        orderAdapter.setItems(newItems);
        break;
      case 1: // loading
        mVwStateView.setState(StateMessages.loading());
        // Layout is frozen while loading and freed again in the loaded and failed states.
        mVwOrderRecycler.suppressLayout(true);
        orderAdapter.setItems(Collections.emptyList());
        break;
      case 0: // failed
        mVwStateView.setState(StateMessages.error(manager.getError()));
        mVwOrderRecycler.suppressLayout(false);
        orderAdapter.setItems(Collections.emptyList());
        break;
    }
  }

  /**
   * Holds the editable order list. The ItemTouchHelper callback moves and removes entries through
   * the DraggableItemAdapter methods.
   */
  private static final class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> implements DraggableItemAdapter {
    @NonNull
    private List<FavoriteItem> items = new ArrayList<>();

    /**
     * Starts at 0, so the first setItems with an empty list, whose hash is 1, still refreshes the
     * list. After that, going from failed to loading with empty lists gives the same hash, and
     * nothing is redrawn.
     */
    private int itemsHash = 0;

    /**
     * The list passed in is copied into the adapter's own list and not kept. A new list whose hash
     * equals the current one is skipped completely.
     */
    private void setItems(@NonNull List<FavoriteItem> value) {
      int hash = value.hashCode();
      if(itemsHash != hash){
        itemsHash = hash;

        items.clear();
        items.addAll(value);
        notifyDataSetChanged();
      }
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_favorite_setting_item, parent, false);
      return new OrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
      FavoriteItem data = items.get(position);
      holder.titleText.setText(data.getName());
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
      int size = items.size();

      // An index out of range refreshes the whole list and reports the move as refused.
      if (fromPosition < 0 || size <= fromPosition || toPosition < 0 || size <= toPosition) {
        notifyDataSetChanged();
        return false;
      }
      // Remove then insert shifts the items in between. Moving 0 to 2 in [A, B, C] gives [B, C,
      // A].
      FavoriteItem data = items.remove(fromPosition);
      items.add(toPosition, data);
      notifyItemMoved(fromPosition, toPosition);
      return true;
    }

    @Override
    public void onItemDragStart(int itemPosition) {
    }

    @Override
    public void onItemDragEnd(int itemPosition) {
    }

    @Override
    public void onItemDismiss(int position) {
      // A dismissal outside the list is ignored.
      if (0 <= position && position < items.size()) {
        items.remove(position);
        notifyItemRemoved(position);
      }
    }
  }

  protected static final class OrderViewHolder extends RecyclerView.ViewHolder {

    private View moveHandle;
    private TextView titleText;

    private OrderViewHolder(View itemView) {
      super(itemView);
      titleText = itemView.findViewById(R.id.favorite_setting_item_text);
      moveHandle = itemView.findViewById(R.id.favorite_setting_item_move);
      moveHandle.setOnTouchListener(this::onMoveTouch);
      ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{moveHandle});
    }

    /**
     * A drag starts only on ACTION_DOWN on the handle, and only while the holder has an adapter
     * position. Returning true takes the touch so the row does not handle it too. The activity is
     * found from the item view so that its ItemTouchHelper can be reached.
     */
    private boolean onMoveTouch(View view, @Nullable MotionEvent event) {
      if (event == null)
        return false;
      if (event.getAction() != MotionEvent.ACTION_DOWN)
        return false;
      if (getAdapterPosition() < 0)
        return false;
      ((FavoriteSettingActivity) ToastUtils.getActivity(itemView)).itemTouchHelper.startDrag(this);
      return true;
    }
  }
}
