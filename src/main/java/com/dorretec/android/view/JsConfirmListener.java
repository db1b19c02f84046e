/*
 * Dialog button handler that confirms the JavaScript result held at construction. This releases
 * the WebView's waiting alert or confirm call as accepted.
 */
package com.dorretec.android.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener {
	final EndingAdView.JsDialogChromeClient dialogOwner;
	private final JsResult jsResult;

	JsConfirmListener(EndingAdView.JsDialogChromeClient client, JsResult result) {
		dialogOwner = client;
		jsResult = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		jsResult.confirm();
	}
}
