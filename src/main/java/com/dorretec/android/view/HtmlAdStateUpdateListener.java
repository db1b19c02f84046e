/*
 * Identical in behaviour to HtmlAdStateListener; it adds no members and passes the view and bean
 * straight to super.
 */
package com.dorretec.android.view;

import app.constants.AdData;

/**
 * The HTML listener of a web banner reused for the next answer.
 */
class HtmlAdStateUpdateListener extends HtmlAdStateListener {
	HtmlAdStateUpdateListener(AdView view, AdData bean) {
		super(view, bean);
	}
}
