package com.zenderia.app.read

/** What an ad row of the read list needs of the post: the writer's id and whether the reader blocked it. */
data class ItemOptions(val id: String?, val blocked: Boolean, val forced: Boolean)
