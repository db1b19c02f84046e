/*
 * RecyclerView adapter that shows up to nine post summaries as fixed-width cards, each with a
 * thumbnail and a title. setItems stores the list, caps the count and recomputes the card width
 * from the screen size. onCreateViewHolder applies that width to each inflated item, and
 * onBindViewHolder loads the image, using a bundled drawable when the thumbnail is empty.
 */
package com.zenderia.app.intro;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.model.PostSummary;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.tool.RecyclerViewUtils;

import java.util.List;

public final class HitListAdapter
  extends RecyclerView.Adapter<HitViewHolder>
{
  private List<PostSummary> items;
  /**
   * Kept apart from items.size() so that getItemCount never exceeds nine and is 0 while items is
   * null.
   */
  private int itemCount;
  private int itemWidth;
  
  @Override
  public HitViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
  {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_hit_item, viewGroup, false);
    // Views inflated before the first setItems call get the initial width of 0.
    RecyclerViewUtils.setWidth(view, this.itemWidth);
    return new HitViewHolder(view);
  }
  
  @Override
  public void onBindViewHolder(@NonNull HitViewHolder holder, int position)
  {
    PostSummary item = getItem(position);
    String tempFreeSub = item.getThumbnail();
    if (TextUtils.isEmpty(tempFreeSub)) {
      ImageLoader.load(holder.getImageView(), R.drawable.fly640).apply();
    } else {
      ImageLoader.load(holder.getImageView(), tempFreeSub).centerCrop().apply();
    }
    tempFreeSub = item.getTitle();
    holder.getSubjectView().setText(ToastUtils.toDisplayText(tempFreeSub));
  }
  
  public PostSummary getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public int getItemCount()
  {
    return this.itemCount;
  }
  
  public void setItems(List<PostSummary> list)
  {
    // Width is the shorter screen side divided by 2.7. For example, a 1080 by 1920 screen gives
    // 1080 / 2.7 = 400 pixels. It is recomputed on every call, even when the list is unchanged.
    this.itemWidth = ((int)(Math.min(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()) / 2.7F));
    if (list == null)
    {
      this.items = null;
      this.itemCount = 0;
      notifyDataSetChanged();
      return;
    }
    // Passing the same list instance skips the refresh, so edits made in place to that list show
    // only after a different list is passed.
    if (this.items != list)
    {
      this.items = list;
      // A list of 12 summaries shows 9; a list of 5 shows 5.
      this.itemCount = Math.min(this.items.size(), 9);
      notifyDataSetChanged();
    }
  }
}
