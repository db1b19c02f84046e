/*
 * Built only through EditorOptionsBuilder, whose setters return the builder for chaining.
 * PhotoEditor.render reads both sides, and a side that is never set stays 0.
 */
package com.zenderia.app.image.editor

/**
 * The size a saved picture is written at; 0 keeps the source's side.
 */
class EditorOptions private constructor(val width: Int, val height: Int) {

    class EditorOptionsBuilder {
        private var width = 0
        private var height = 0

        fun setWidth(width: Int) = apply { this.width = width }

        fun setHeight(height: Int) = apply { this.height = height }

        fun build() = EditorOptions(width, height)
    }
}
