/*
 * Dialog button handler that cancels the JavaScript result held at construction. This releases the
 * WebView's waiting dialog call, so a page's confirm() returns false.
 */
package com.dorretec.android.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelListener implements DialogInterface.OnClickListener {
	final EndingAdView.JsDialogChromeClient dialogOwner;
	private final JsResult jsResult;

	JsCancelListener(EndingAdView.JsDialogChromeClient client, JsResult result) {
		dialogOwner = client;
		jsResult = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		jsResult.cancel();
	}
}
