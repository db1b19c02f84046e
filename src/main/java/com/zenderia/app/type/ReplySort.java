/*
 * Plain constants with no data, each naming one reply order.
 */
package com.zenderia.app.type;

/**
 * Order of the replies: as posted, newest first, or by reply threads.
 */
public enum ReplySort {
    DEFAULT,
    NEW,
    REPLY
}
