/*
 * The kinds of overlay PhotoEditor names to its callback when items are added, dragged or changed;
 * all brush strokes share one kind.
 */
package com.zenderia.app.image.editor

/**
 * The kinds of item the editor puts over the picture.
 */
enum class EditorItem {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
