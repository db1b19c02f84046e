/*
 * View holder for one hit card. It looks up the image and subject views in the item layout once,
 * so binding does not search the tree again; the setters let those references be replaced.
 */
package com.zenderia.app.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;

import org.jetbrains.annotations.NotNull;

public final class HitViewHolder
  extends RecyclerView.ViewHolder
{
  @NotNull
  private ImageView imageView;
  @NotNull
  private TextView subjectView;
  
  public HitViewHolder(@NotNull View itemView)
  {
    super(itemView);
    // The casts assume hit_item_image is an ImageView and hit_item_subject a TextView. Any other
    // view type throws ClassCastException here.
    View image = itemView.findViewById(R.id.hit_item_image);
    this.imageView = ((ImageView)image);
    View subject = itemView.findViewById(R.id.hit_item_subject);
    this.subjectView = ((TextView)subject);
  }
  
  @NotNull
  public final ImageView getImageView()
  {
    return this.imageView;
  }
  
  @NotNull
  public final TextView getSubjectView()
  {
    return this.subjectView;
  }
  
  public final void setImageView(@NotNull ImageView imageView)
  {
    this.imageView = imageView;
  }
  
  public final void setSubjectView(@NotNull TextView subjectView)
  {
    this.subjectView = subjectView;
  }
}
