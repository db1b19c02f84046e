/*
 * Lists three scale constants for the GIF maker: ALL, QUAD, HALF.
 */
package com.zenderia.app.gif.maker;

public enum Scale {
	ALL,
	QUAD,
	HALF
}
