/*
 * Shows a gallery's details and related content in one RecyclerView, and reports user choices back
 * to the launching activity through a result intent. start passes the gallery in an extra;
 * onCreate reads its id and name, builds a GalleryInfoAdapter showing a default row and a progress
 * row, and calls loadRelations. When relation data arrives, setData swaps the progress row for a
 * row of horizontally scrolled items and a row with two gallery lists, then rebinds every row.
 * When clicked, the row holders reach the adapter through their parent RecyclerView to read the
 * shared relation data.
 */
package com.zenderia.app.gallery.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenderia.app.R;
import com.zenderia.app.RelationGalleryActivity;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.model.RelationData;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.DcconBuyView;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;
import com.zenderia.app.view.tool.RecyclerViewUtils;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class GalleryInfoActivity extends RealmActivity {
	private static final String EXTRA_GALLERY_INFO = "gi";

	/**
	 * Result extra keys, written by the finishWith methods into one shared result intent.
	 */
	public static final String EXTRA_PAGE = "pg";
	public static final String EXTRA_BLOCKED = "bl";
	public static final String EXTRA_CHANGED = "di";

	/**
	 * Launches for a result with request code 111, so the caller's onActivityResult receives
	 * whatever the finishWith methods set.
	 */
	public static void start(@NonNull final Activity activity, @NonNull final GalleryInfo galleryInfo) {
		final Intent intent = new Intent(activity, GalleryInfoActivity.class);
		intent.putExtra(EXTRA_GALLERY_INFO, galleryInfo);
		activity.startActivityForResult(intent, 111);
	}

	/**
	 * Plain holders: ProgressHolder wraps the inflated progress layout and DefHolder wraps a
	 * GalleryInfoDefView. Neither binds anything itself.
	 */
	private static final class ProgressHolder extends RecyclerView.ViewHolder {

		private ProgressHolder(@NonNull final View itemView) {
			super(itemView);
		}

	}

	private static final class DefHolder extends RecyclerView.ViewHolder {

		private DefHolder(@NonNull final View itemView) {
			super(itemView);
		}

	}

	/**
	 * Row with two lists of up to six galleries each. Slot i of a frame array, of its text array
	 * and of the matching Follow list line up by index.
	 */
	protected final static class GalleryPageHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.relation_gallery_more) protected View mMore;
		@BindView(R.id.relation_gallery_following_title) protected TextView mFollowingTitle;
		@BindViews({
			R.id.relation_gallery_following_frame0,
			R.id.relation_gallery_following_frame1,
			R.id.relation_gallery_following_frame2,
			R.id.relation_gallery_following_frame3,
			R.id.relation_gallery_following_frame4,
			R.id.relation_gallery_following_frame5,
		}) protected View[] mFollowingFrames;
		@BindViews({
			R.id.relation_gallery_following_txt0,
			R.id.relation_gallery_following_txt1,
			R.id.relation_gallery_following_txt2,
			R.id.relation_gallery_following_txt3,
			R.id.relation_gallery_following_txt4,
			R.id.relation_gallery_following_txt5,
		}) protected TextView[] mFollowingTexts;
		@BindView(R.id.relation_gallery_follow_title) protected TextView mFollowTitle;
		@BindViews({
			R.id.relation_gallery_follow_frame0,
			R.id.relation_gallery_follow_frame1,
			R.id.relation_gallery_follow_frame2,
			R.id.relation_gallery_follow_frame3,
			R.id.relation_gallery_follow_frame4,
			R.id.relation_gallery_follow_frame5,
		}) protected View[] mFollowFrames;
		@BindViews({
			R.id.relation_gallery_follow_txt0,
			R.id.relation_gallery_follow_txt1,
			R.id.relation_gallery_follow_txt2,
			R.id.relation_gallery_follow_txt3,
			R.id.relation_gallery_follow_txt4,
			R.id.relation_gallery_follow_txt5,
		}) protected TextView[] mFollowTexts;

		/**
		 * Finds which text was clicked by identity and opens the post list for the Follow at the
		 * same index. A view that is not in textViews does nothing. If items is shorter than the
		 * clicked index, get throws, and the callers catch it.
		 */
		private void openGallery(@NonNull final View v, @NonNull final TextView[] textViews, @NonNull final List<RelationData.Follow> items) {
			for (int i = 0; i < textViews.length; i++) {
				if (textViews[i] == v) {
					final String id = items.get(i).getId();
					final AppCompatActivity activity = (AppCompatActivity) ToastUtils.getActivity(v);
					PostNavigator.openPostList(activity, id);
					break;
				}
			}
		}

		@OnClick({
			R.id.relation_gallery_follow_txt0,
			R.id.relation_gallery_follow_txt1,
			R.id.relation_gallery_follow_txt2,
			R.id.relation_gallery_follow_txt3,
			R.id.relation_gallery_follow_txt4,
			R.id.relation_gallery_follow_txt5,
		}) protected void onFollowGalleryClicked(@NonNull final View v) {
			// The holder has no direct link to its adapter, so it climbs to the parent
			// RecyclerView and casts that view's adapter. A row without a RecyclerView parent
			// ignores the click.
			try {
				final View itemView = (View) this.itemView.getParent();
				if (itemView instanceof RecyclerView == false) {
					return;
				}
				final GalleryInfoAdapter adapter = (GalleryInfoAdapter) ((RecyclerView) itemView).getAdapter();
				if (adapter == null) {
					return;
				}
				// Only the first gallery group is used. An empty group list makes get(0) throw,
				// which is caught and printed like any other failure here.
				final List<RelationData.GalleryGroup> groupList = adapter.relationData.getGalleryGroups();
				if (groupList == null) {
					return;
				}
				final List<RelationData.Follow> itemList = groupList.get(0).getFollows();
				this.openGallery(v, mFollowTexts, itemList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@OnClick({
			R.id.relation_gallery_following_txt0,
			R.id.relation_gallery_following_txt1,
			R.id.relation_gallery_following_txt2,
			R.id.relation_gallery_following_txt3,
			R.id.relation_gallery_following_txt4,
			R.id.relation_gallery_following_txt5,
		}) protected void onFollowingGalleryClicked(@NonNull final View v) {
			try {
				final View itemView = (View) this.itemView.getParent();
				if (itemView instanceof RecyclerView == false) {
					return;
				}
				final GalleryInfoAdapter adapter = (GalleryInfoAdapter) ((RecyclerView) itemView).getAdapter();
				if (adapter == null) {
					return;
				}
				final List<RelationData.GalleryGroup> groupList = adapter.relationData.getGalleryGroups();
				if (groupList == null) {
					return;
				}
				final List<RelationData.Follow> itemList = groupList.get(0).getFollowings();
				this.openGallery(v, mFollowingTexts, itemList);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@OnClick(R.id.relation_gallery_more) protected void onMoreClicked(@NonNull final View v) {
			try {
				final View itemView = (View) this.itemView.getParent();
				if (itemView instanceof RecyclerView == false) {
					return;
				}
				final GalleryInfoAdapter adapter = (GalleryInfoAdapter) ((RecyclerView) itemView).getAdapter();
				if (adapter == null) {
					return;
				}
				final List<RelationData.GalleryGroup> groupList = adapter.relationData.getGalleryGroups();
				if (groupList == null) {
					return;
				}
				// Hands the full following and follow lists of the first group, not only the six
				// shown, to RelationGalleryActivity along with the gallery id and name.
				final RelationData.GalleryGroup group = groupList.get(0);
				RelationGalleryActivity.start(v.getContext(), adapter.galleryId, adapter.galleryName, group.getFollowings(), group.getFollows());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private GalleryPageHolder(@NonNull final View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, mMore);
		}

	}

	/**
	 * Row with a horizontal item list and a more link. Each holder owns its own DcconListAdapter,
	 * which the outer adapter fills on bind.
	 */
	protected final static class DcconPageHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.relation_dccon_more) protected View mMore;
		@BindView(R.id.relation_dccon_recycler) protected RecyclerView mRecycler;
		@BindView(R.id.relation_dccon_empty) protected TextView mEmpty;

		@OnClick(R.id.relation_dccon_more) protected void onMore(@NonNull final View v) {
			final AppCompatActivity activity = (AppCompatActivity) ToastUtils.getActivity(v);
			BrowserLauncher.open(activity, (String) v.getTag());
		}

		private DcconPageHolder(final View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			mRecycler.setLayoutManager(new NonPredictiveLayoutManager(RecyclerView.HORIZONTAL, false));
			mRecycler.setAdapter(new DcconListAdapter());
			// Height is the screen width divided by 2.8 and truncated: on a 1080-pixel-wide screen
			// that gives 385 pixels, against items 270 pixels wide from DcconListAdapter.
			RecyclerViewUtils.setHeight(mRecycler, (int) (DisplayUtil.getScreenWidth() / 2.8F));
			ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, mMore);
		}

	}

	protected final static class DcconHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.relation_dccon_item_image) protected ImageView mImage;
		@BindView(R.id.relation_dccon_item_subject) protected TextView mSubject;

		@OnClick({
			R.id.relation_dccon_item_buy,
			R.id.relation_dccon_item_image,
			R.id.relation_dccon_item_subject,
		}) protected void onBuyClicked(@NonNull View v) {
			try {
				final View itemView = (View) this.itemView.getParent();
				if ((itemView instanceof RecyclerView) == false) {
					return;
				}

				final DcconListAdapter adapter = (DcconListAdapter) ((RecyclerView)itemView).getAdapter();
				if (adapter == null) {
					return;
				}

				// The item id is taken at the holder's current adapter position and turned into
				// text. A position of -1 for a row being removed, or a null items list, throws and
				// is caught below.
				adapter.buyDccon(v, String.valueOf(adapter.items.get(getAdapterPosition()).getId()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private DcconHolder(final View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

	/**
	 * Adapter for the horizontal item list. It caches the item count and holds the subscription of
	 * the latest detail request, so that request can be cancelled on detach.
	 */
	private static final class DcconListAdapter extends RecyclerView.Adapter<DcconHolder> {
		private List<RelationData.DcconItem> items;
		/**
		 * Count saved when setItems runs; a later change in the list's size is not seen until
		 * setItems receives a different list.
		 */
		private int itemCount;
		/**
		 * A quarter of the screen width, truncated: 1080 pixels gives 270 per item, so about four
		 * items fit across.
		 */
		private final int itemWidth = (int) (DisplayUtil.getScreenWidth() / 4.0F);
		private Subscription buyDisposable;

		@NonNull private RelationData.DcconItem getItem(final int position) {
			return items.get(position);
		}

		@Override public int getItemCount() {
			return itemCount;
		}

		@Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
			super.onAttachedToRecyclerView(recyclerView);
		}

		@Override public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
			super.onDetachedFromRecyclerView(recyclerView);
			// Cancels a pending detail request so its callback does not open a dialog after the
			// list is detached.
			DisposableUtils.unsubscribe(buyDisposable);
		}

		/**
		 * Null clears the list and a different list replaces it. Passing the same list object
		 * again changes nothing and sends no notification, even if its contents changed.
		 */
		public void setItems(@Nullable final List<RelationData.DcconItem> items) {
			if (items == null) {
				this.items = null;
				this.itemCount = 0;
				this.notifyDataSetChanged();
			} else if (this.items != items) {
				this.items = items;
				this.itemCount = this.items.size();
				this.notifyDataSetChanged();
			}
		}

		@Override public DcconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_relation_dccon_item, parent, false);
			RecyclerViewUtils.setWidth(itemView, itemWidth);
			return new DcconHolder(itemView);
		}

		@Override public void onBindViewHolder(DcconHolder holder, int position) {
			final RelationData.DcconItem item = getItem(position);
			ImageLoader.load(holder.mImage, item.getImageUrl()).apply();
			holder.mSubject.setText(ToastUtils.toDisplayText(item.getTitle()));
		}

		/**
		 * Requests the item's details and, on success, shows a confirm dialog holding a
		 * DcconBuyView for that result and id. On failure it prints the error and toasts its
		 * message. Only the latest subscription is kept in buyDisposable.
		 */
		private void buyDccon(@NonNull final View v, @NonNull final String id) {
			buyDisposable = Apis.getDcconDetail(id).subscribe(result -> {
				try {
					final Context context = ToastUtils.getActivity(v);
					// The dialog needs an AppCompatActivity that is still running; in any other
					// case the result is dropped without a message.
					if (context instanceof AppCompatActivity == false) {
						return;
					}

					final AppCompatActivity activity = (AppCompatActivity) context;
					if (activity.isFinishing()) {
						return;
					}

					ConfirmDialogBuilder.with(activity)
						.customize(builder -> builder.setView(new DcconBuyView(activity, result, id)))
						.show()
						.subscribe();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}, error -> {
				error.printStackTrace();
				ToastUtils.showToast(v.getContext(), error.getMessage());
			});
		}

	}

	/**
	 * Outer adapter whose rows come only from itemTypes. Each entry is both the view type and the
	 * kind of row at that position, and each type appears at most once.
	 */
	private static final class GalleryInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private static final int TYPE_DEFAULT = 0;
		private static final int TYPE_DCCON = 1;
		private static final int TYPE_GALLERY = 2;
		private static final int TYPE_PROGRESS = 3;

		private final String galleryName;
		private final String galleryId;
		private final List<Integer> itemTypes = new ArrayList<>();

		private RelationData relationData;

		@Override public int getItemCount() {
			return itemTypes.size();
		}

		@Override public int getItemViewType(int position) {
			return itemTypes.get(position);
		}

		@Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			switch (itemTypes.get(position)) {
				case TYPE_DCCON:
					final DcconPageHolder dcconPageHolder = (DcconPageHolder) holder;
					final DcconListAdapter adapter = (DcconListAdapter) dcconPageHolder.mRecycler.getAdapter();
					if (adapter == null) {
						dcconPageHolder.mEmpty.setVisibility(View.VISIBLE);
						break;
					}
					if (relationData == null) {
						adapter.setItems(null);
					} else {
						adapter.setItems(relationData.getDcconItems());
					}
					// The empty text follows the inner count: no data or an empty item list shows
					// it, and any item hides it.
					dcconPageHolder.mEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
					// "More" opens the gallery's DC-con page, whose address onMore reads from the tag.
					dcconPageHolder.mMore.setTag(Apis.dcconUrl(galleryId));
					break;
				case TYPE_GALLERY:
					final GalleryPageHolder galleryPageHolder = (GalleryPageHolder) holder;
					if (relationData == null || relationData.getGalleryGroups() == null || relationData.getGalleryGroups().size() == 0) {
						final Context context = holder.itemView.getContext();
						galleryPageHolder.mFollowingTitle.setText(context.getString(R.string.relation_gallery_following, galleryName, 0));
						galleryPageHolder.mFollowTitle.setText(context.getString(R.string.relation_gallery_follow, galleryName, 0));
					} else {
						final RelationData.GalleryGroup group = relationData.getGalleryGroups().get(0);
						final Context context = holder.itemView.getContext();
						final List<RelationData.Follow> followingList = group.getFollowings();
						final List<RelationData.Follow> followList = group.getFollows();
						bindFollowList(context, followingList, galleryPageHolder.mFollowingTitle,
							R.string.relation_gallery_following, galleryPageHolder.mFollowingFrames, galleryPageHolder.mFollowingTexts);
						bindFollowList(context, followList, galleryPageHolder.mFollowTitle,
							R.string.relation_gallery_follow, galleryPageHolder.mFollowFrames, galleryPageHolder.mFollowTexts);
					}
					break;
				case TYPE_DEFAULT:
					// Default rows use the GalleryInfoDefView itself as the item view, as
					// onCreateViewHolder sets up, so it is reached through itemView rather than
					// through holder fields.
					final GalleryInfoDefView defHolder = (GalleryInfoDefView) holder.itemView;
					defHolder.setData(relationData);
					break;
				case TYPE_PROGRESS:
					break;
			}
		}

		@Override @NonNull public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			final View itemView;
			switch (viewType) {
				case TYPE_DCCON:
					itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_relation_dccon, parent, false);
					return new DcconPageHolder(itemView);
				case TYPE_GALLERY:
					itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_relation_gall, parent, false);
					return new GalleryPageHolder(itemView);
				case TYPE_DEFAULT:
					final GalleryInfoDefView defHolder = new GalleryInfoDefView(parent.getContext(), galleryName, galleryId);
					return new DefHolder(defHolder);
				case TYPE_PROGRESS:
				default:
					itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_relation_progress, parent, false);
					return new ProgressHolder(itemView);
			}
		}

		/**
		 * clearData seeds itemTypes with the default and progress rows, so a new adapter shows
		 * [DEFAULT, PROGRESS] before any data arrives.
		 */
		private GalleryInfoAdapter(@NonNull final String galleryName, @NonNull final String galleryId) {
			this.galleryName = galleryName;
			this.galleryId = galleryId;
			this.clearData();
		}

		/**
		 * Trace from the initial [DEFAULT, PROGRESS]: the default row is marked changed, progress
		 * is removed, then the item row and the gallery row are appended, giving [DEFAULT, DCCON,
		 * GALLERY]. A later call finds all three and only marks them changed.
		 */
		public void setData(final RelationData relationData) {
			this.relationData = relationData;
			int pos = itemTypes.indexOf(TYPE_DEFAULT);
			if (pos >= 0) {
				notifyItemChanged(pos);
			} else {
				itemTypes.add(TYPE_DEFAULT);
				notifyItemInserted(itemTypes.indexOf(TYPE_DEFAULT));
			}
			pos = itemTypes.indexOf(TYPE_PROGRESS);
			if (pos >= 0) {
				itemTypes.remove(pos);
				notifyItemRemoved(pos);
			}
			pos = itemTypes.indexOf(TYPE_DCCON);
			if (pos >= 0) {
				notifyItemChanged(pos);
			} else {
				itemTypes.add(TYPE_DCCON);
				notifyItemInserted(itemTypes.indexOf(TYPE_DCCON));
			}
			pos = itemTypes.indexOf(TYPE_GALLERY);
			if (pos >= 0) {
				notifyItemChanged(pos);
			} else {
				itemTypes.add(TYPE_GALLERY);
				notifyItemInserted(itemTypes.indexOf(TYPE_GALLERY));
			}
			notifyItemRangeChanged(0, itemTypes.size());
		}

		/**
		 * Reverse of setData: from [DEFAULT, DCCON, GALLERY] it marks the default row changed,
		 * removes the item and gallery rows and appends progress, giving [DEFAULT, PROGRESS].
		 */
		public void clearData() {
			this.relationData = null;
			int pos = itemTypes.indexOf(TYPE_DEFAULT);
			if (pos >= 0) {
				notifyItemChanged(pos);
			} else {
				itemTypes.add(TYPE_DEFAULT);
				notifyItemInserted(itemTypes.indexOf(TYPE_DEFAULT));
			}
			pos = itemTypes.indexOf(TYPE_DCCON);
			if (pos >= 0) {
				itemTypes.remove(pos);
				notifyItemRemoved(pos);
			}
			pos = itemTypes.indexOf(TYPE_GALLERY);
			if (pos >= 0) {
				itemTypes.remove(pos);
				notifyItemRemoved(pos);
			}
			pos = itemTypes.indexOf(TYPE_PROGRESS);
			if (pos >= 0) {
				notifyItemChanged(pos);
			} else {
				itemTypes.add(TYPE_PROGRESS);
				notifyItemInserted(itemTypes.indexOf(TYPE_PROGRESS));
			}
			notifyItemRangeInserted(0, itemTypes.size());
		}

		/**
		 * Fills one list of the gallery row. The title gets the gallery name and the full count,
		 * and each frame slot shows the Follow at the same index or is hidden when the list is
		 * shorter. With 2 follows and six frames, slots 0 and 1 show and slots 2 to 5 are GONE.
		 * With 9 follows the title says 9, but only six are shown.
		 */
		private void bindFollowList(@NonNull final Context context, @Nullable final List<RelationData.Follow> followList, @NonNull final TextView title,
									@StringRes final int titleStringRes, @NonNull final View[] frames, @NonNull final TextView[] items) {
			final int size = followList == null ? 0 : followList.size();
			title.setText(context.getString(titleStringRes, galleryName, size));
			for (int i = 0; i < frames.length; i++) {
				if (size > i) {
					final RelationData.Follow follow = followList.get(i);
					frames[i].setVisibility(View.VISIBLE);
					items[i].setText(follow.getName());
					// Minor galleries get a right-side icon tinted to the primary text color.
					// Other items clear their icons, because a recycled text view may still carry
					// the icon from an earlier bind.
					if (follow.isMinor()) {
						items[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minor_gall_ic, 0);
						ThemeTintUtils.tintViewsFromAttr(android.R.attr.textColorPrimary, items[i]);
					} else {
						items[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					}
				} else {
					frames[i].setVisibility(View.GONE);
				}
			}
		}

	}

	@BindView(R.id.gallery_info_toolbar) protected Toolbar mToolbar;
	@BindView(R.id.gallery_info_list) protected RecyclerView mRecyclerView;

	private Unbinder unbinder;

	@Nullable
	private Subscription loadDisposable;
	/**
	 * Result intent shared by the three finishWith methods and created on first use, so flags set
	 * earlier stay in the result that a later call returns.
	 */
	private Intent resultIntent;
	private String galleryId;

	@Nullable
	private GalleryInfoAdapter adapter;

	private void loadRelations() {
		// A request that is still subscribed means one is already in flight, so a repeat call
		// returns without starting another.
		if (DisposableUtils.isUnsubscribed(loadDisposable) == false) {
			return;
		}
		loadDisposable = Apis.getRelation(galleryId)
			.subscribe(data -> {
				// adapter is nulled in onDestroy, so data arriving after destruction is dropped
				// here.
				if (adapter != null) {
					adapter.setData(data);
				}
			},error -> {
				// No dialog is shown once the activity is finishing. Otherwise the user chooses
				// between retry, which calls loadRelations again through the same guard, and
				// cancel, which closes the activity.
				if (isFinishing()) {
					return;
				}
				ConfirmDialogBuilder.with(this)
					.customize(builder -> builder.setMessage(error.getMessage()))
					.positive(R.string.retry)
					.negative(android.R.string.cancel)
					.show()
					.subscribe(ok -> {
						if (ok) {
							loadRelations();
						} else {
							finish();
						}
					}, error2 -> {
					});
			});
	}

	/**
	 * Ends the activity with RESULT_OK and the page, keeping any blocked or changed flag set
	 * earlier in the same intent.
	 */
	public void finishWithPage(final int page) {
		if (resultIntent == null) {
			resultIntent = new Intent();
		}
		resultIntent.putExtra(EXTRA_PAGE, page);
		setResult(RESULT_OK, resultIntent);
		finish();
	}

	/**
	 * Sets the blocked flag and RESULT_OK but leaves the activity open, so the flag reaches the
	 * caller only once the activity finishes.
	 */
	public void finishWithBlock() {
		if (resultIntent == null) {
			resultIntent = new Intent();
		}
		resultIntent.putExtra(EXTRA_BLOCKED, true);
		setResult(RESULT_OK, resultIntent);
	}

	public void finishWithChanged() {
		if (resultIntent == null) {
			resultIntent = new Intent();
		}
		resultIntent.putExtra(EXTRA_CHANGED, true);
		setResult(RESULT_OK, resultIntent);
	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_info);
		unbinder = ButterKnife.bind(this);
		setSupportActionBar(mToolbar);
		kr.bhbfhfb.designcompat.DesignCompat.apply(this);

		// The GalleryInfo extra from start is required: without it, getParcelableExtra returns
		// null and getId throws.
		final GalleryInfo galleryInfo = getIntent().getParcelableExtra(EXTRA_GALLERY_INFO);
		galleryId = galleryInfo.getId();
		final String galleryName = galleryInfo.getName();
		adapter = new GalleryInfoAdapter(galleryName, galleryId);
		mRecyclerView.setAdapter(adapter);

		loadRelations();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// The request is cancelled first, then the adapter reference is dropped for any late
		// callback, then the view bindings are released once; nulling the field keeps unbind from
		// running twice.
		DisposableUtils.unsubscribe(loadDisposable);
		adapter = null;
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
