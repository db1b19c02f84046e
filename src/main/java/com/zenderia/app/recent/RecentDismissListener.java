/*
 * Click listener that dismisses the owning RecentView's popup window. If no popup window exists,
 * the click does nothing.
 */
package com.zenderia.app.recent;

import android.view.View;
import android.widget.PopupWindow;

final class RecentDismissListener implements View.OnClickListener {
   final RecentView recentView;

   @Override
   public final void onClick(View view) {
      PopupWindow window = RecentView.access$getPopupWindow$p(this.recentView);
      if(window != null) {
         window.dismiss();
      }

   }

   RecentDismissListener(RecentView recentView) {
      this.recentView = recentView;
   }
}
