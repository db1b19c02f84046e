/*
 * Rx filter that lets a value through only while the owner coroutine's fragment is attached to an
 * activity that is not finishing. The Boolean it receives is never looked at.
 */
package com.zenderia.app.intro;

import android.app.Activity;

import rx.functions.Func1;

final class ActivityAliveFilter<T, R> implements Func1 {
   final IntroErrorDialogCoroutine owner;

   ActivityAliveFilter(IntroErrorDialogCoroutine owner) {
      this.owner = owner;
   }

   @Override
   public Object call(Object value) {
      return this.isActive((Boolean)value);
   }

   public final boolean isActive(Boolean value) {
      // getActivity() returns null once the fragment is detached, and that counts as inactive.
      Activity activity = this.owner.fragment.getActivity();
      boolean active;
      if (activity != null && !activity.isFinishing()) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }
}
