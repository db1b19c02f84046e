/*
 * Dialog button handler that confirms the JavaScript result held at construction, so a page's
 * confirm() returns true. It behaves the same as JsConfirmListener.
 */
package com.dorretec.android.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmDialogListener2 implements DialogInterface.OnClickListener {
	final EndingAdView.JsDialogChromeClient dialogOwner;
	private final JsResult jsResult;

	JsConfirmDialogListener2(EndingAdView.JsDialogChromeClient client, JsResult result) {
		dialogOwner = client;
		jsResult = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		jsResult.confirm();
	}
}
