/*
 * Chooses an IconType from a manager's numeric type, or from whether a gallery has a stamp.
 */
package com.zenderia.app.type;

import com.zenderia.app.model.ManagerItem;
import com.zenderia.app.response.GalleryInfo;

/**
 * The IconType of a manager (by its type: 0 none, 1 resigning, 2 gone) or of a gallery (BASIC when
 * it carries no stamp).
 */
public final class ItemStatusResolver {
    private ItemStatusResolver() {
    }

    public static IconType resolve(ManagerItem item) {
        switch (item.getType()) {
            case 1:
                return IconType.RESIGN;
            case 2:
                return IconType.OUT;
            // Any other type, e.g. 0, 3 or -1, gives BASIC.
            default:
                return IconType.BASIC;
        }
    }

    public static IconType resolve(GalleryInfo info) {
        // Only a null stamp gives BASIC, and any other value gives RESIGN; a null info throws
        // NullPointerException.
        return info.getStamp() == null ? IconType.BASIC : IconType.RESIGN;
    }
}
