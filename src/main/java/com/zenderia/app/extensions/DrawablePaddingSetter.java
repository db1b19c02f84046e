/*
 * Second step of the compound drawable chain, setting the gap.
 */
package com.zenderia.app.extensions;

import androidx.annotation.IntRange;

public interface DrawablePaddingSetter {
   void setDrawablePadding(@IntRange(from = 0L) int padding);
}
