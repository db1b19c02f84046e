/*
 * Rx function that returns each Boolean unchanged, shared as one stateless singleton instance.
 */
package com.zenderia.app.recent;

import rx.functions.Func1;

final class RecentBooleanIdentityT implements Func1<Boolean, Boolean> {
   public static final RecentBooleanIdentityT INSTANCE = new RecentBooleanIdentityT();

   @Override
   public final Boolean call(Boolean value) {
      return value;
   }
}
