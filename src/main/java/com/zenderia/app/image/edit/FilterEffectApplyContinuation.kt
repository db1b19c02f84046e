/*
 * Sets the filter's effect on the view, then shows the loader's image.
 */
package com.zenderia.app.image.edit

import com.zenderia.app.image.editor.ImageFilterView

internal suspend fun applyFilterEffect(source: FilterType, target: FilterThumbnailLoader, view: ImageFilterView) {
    view.setFilterEffect(source.filterEffect())
    view.setImage(target.image)
}
