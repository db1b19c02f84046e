/*
 * Behaves exactly like DspAdStateListener; only the type differs, and the view and bean go to
 * super unchanged.
 */
package com.dorretec.android.view;

import app.constants.AdData;

/**
 * The DSP listener of a web banner reused for the next answer.
 */
class DspAdStateUpdateListener extends DspAdStateListener {
	DspAdStateUpdateListener(AdView view, AdData bean) {
		super(view, bean);
	}
}
