/*
 * Header view for the gallery info screen that shows the gallery title, post count and URL, and
 * offers block, copy, default-image, favorite and page-jump actions. Clicks arrive through the
 * generated binding's listeners. Favorite state comes from a FavoriteManager that is created on
 * attach from the host RealmActivity's Realm and released on detach. The count reads zero until
 * setData supplies the first gallery group's count.
 */
package com.zenderia.app.gallery.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderia.app.BlockSettingActivity;
import com.zenderia.app.DefaultImageSettingActivity;
import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.model.RelationData;
import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.FavoriteManager;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;

import io.realm.Realm;

import rx.Subscription;

import java.text.NumberFormat;
import java.util.List;

@SuppressLint("ViewConstructor")
public final class GalleryInfoDefView
  extends LinearLayout
{
  /**
   * Pending page-pick subscription; each page click replaces it, and detaching cancels it.
   */
  @Nullable
  private Subscription subscription;
  @BindView(R.id.gallery_info_def_copy)
  protected TextView mCopy;
  @BindView(R.id.gallery_info_def_count)
  protected TextView mCount;
  @BindView(R.id.gallery_info_def_img)
  protected TextView mDefaultImage;
  @BindView(R.id.gallery_info_def_favorite)
  protected TextView mFavorite;
  @BindView(R.id.gallery_info_def_title)
  protected TextView mTitle;
  @BindView(R.id.gallery_info_def_block)
  protected TextView mBlock;
  @BindView(R.id.gallery_info_def_url)
  protected TextView mUrl;
  /**
   * Null until the view is attached with a Realm available, and null again after detach; favorite
   * clicks do nothing while it is null.
   */
  @Nullable
  private FavoriteManager favoriteManager;
  /**
   * Kept in a field so the same listener instance is registered with each new manager.
   */
  private FavoriteManager.OnStateChangeListener favoriteListener = this::onFavoriteUpdated;
  private final String galleryId;
  private final String galleryName;
  
  public GalleryInfoDefView(Context paramContext, String paramString1, String paramString2)
  {
    super(paramContext);
    inflate(paramContext, R.layout.view_gallery_info_def, this);
    ButterKnife.bind(this);
    // Fills the parent's width and wraps the content's height.
    setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    // The first string is the name and the second is the id, which is used for the URL and for
    // favorites.
    this.galleryName = paramString1;
    this.galleryId = paramString2;
    this.mTitle.setText(paramContext.getString(R.string.gallery_suffix, new Object[]{paramString1}));
    // Shows a zero count until setData arrives.
    this.mCount.setText(paramContext.getString(R.string.count, new Object[]{"0"}));
    this.mUrl.setText(Apis.galleryUrl(this.galleryId));
    ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[] { this.mDefaultImage, this.mBlock, this.mCopy });
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // The host context must be a RealmActivity, or the cast throws; if no Realm is open, no
    // manager is created.
    Object localObject = (RealmActivity)getContext();
    localObject = ((RealmActivity)localObject).getRealm();
    if (localObject != null)
    {
      this.favoriteManager = new FavoriteManager((Realm)localObject);
      this.favoriteManager.addListener(this.favoriteListener);
    }
  }
  
  @OnClick({2131296664})
  protected void onBlockClicked()
  {
    // The context is cast to Activity to start block settings; a GalleryInfoActivity host then
    // finishes with its block result.
    BlockSettingActivity.start((Activity)getContext(), this.galleryId);
    Context localContext = getContext();
    if ((localContext instanceof GalleryInfoActivity)) {
      ((GalleryInfoActivity)localContext).finishWithBlock();
    }
  }
  
  @OnClick({2131296671, 2131296665})
  protected void onCopyClicked()
  {
    // The URL text and the copy button both reach this method through separate listeners; the
    // copied URL is rebuilt from the id rather than read from mUrl.
    ToastUtils.showToast(getContext(), R.string.copy_url_to_clipboard);
    ToastUtils.copyToClipboard(this.galleryName, Apis.galleryUrl(this.galleryId));
  }
  
  @OnClick({2131296668})
  protected void onDefaultImageClicked()
  {
    // Launches the default image settings, then finishes a GalleryInfoActivity host with its
    // changed result; other hosts stay open.
    DefaultImageSettingActivity.launch(getContext(), this.galleryId, this.galleryName);
    Object localObject = getContext();
    if ((localObject instanceof GalleryInfoActivity)) {
      ((GalleryInfoActivity)localObject).finishWithChanged();
    }
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Cancels any pending page pick and releases the manager; nulling the manager lets the next
    // attach create a fresh one.
    DisposableUtils.unsubscribe(this.subscription);
    FavoriteManager localFavoriteManager = this.favoriteManager;
    if (localFavoriteManager != null)
    {
      localFavoriteManager.release();
      this.favoriteManager = null;
    }
  }
  
  @OnClick({2131296667})
  protected void onFavoriteClicked()
  {
    Object localObject = this.favoriteManager;
    if (localObject != null) {
      ((FavoriteManager)localObject).toggleFavorite(getContext(), this.galleryName, this.galleryId);
    }
  }
  
  @OnClick({2131296669})
  protected void onPageClicked()
  {
    Object localObject = getContext();
    if ((localObject instanceof GalleryInfoActivity))
    {
      // Dropping the previous pick keeps only one subscription pending; a pick of 3 reaches
      // finishWithPage(3), while 0 or a negative value is ignored.
      DisposableUtils.unsubscribe(this.subscription);
      // only positive page numbers are passed on
      this.subscription = ToastUtils.pickPage((AppCompatActivity)localObject).filter(integer -> integer.intValue() > 0).subscribe(((GalleryInfoActivity)localObject)::finishWithPage);
    }
  }
  
  public void onFavoriteUpdated(@NonNull FavoriteManager paramFavoriteManager, @FavoriteManager.State int paramInt, @Nullable List<FavoriteItem> paramList)
  {
    // The passed manager is overwritten by the field, and state and list are not read; with no
    // manager the add action is shown.
    paramFavoriteManager = this.favoriteManager;
    if ((paramFavoriteManager != null) && (paramFavoriteManager.isFavorite(this.galleryId)))
    {
      this.mFavorite.setText(R.string.action_favor_remove);
      this.mFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bookmark_icon2, 0, 0, 0);
    }
    else
    {
      this.mFavorite.setText(R.string.action_favor_add);
      this.mFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bookmark_icon3, 0, 0, 0);
    }
  }
  
  public void setData(RelationData paramRelationData)
  {
    Context localContext = getContext();
    long l;
    try
    {
      // Any failure falls back to zero: an empty or null group list, a null or non-numeric count,
      // or a value beyond long range such as twenty digits.
      l = Long.parseLong(((RelationData.GalleryGroup)paramRelationData.getGalleryGroups().get(0)).getCount());
    }
    catch (Exception localException)
    {
      l = 0L;
    }
    // Formatted in the default locale, so 12345 shows as 12,345 in an English locale.
    String count = NumberFormat.getInstance().format(l);
    this.mCount.setText(localContext.getString(R.string.count, new Object[] { count }));
  }
}
