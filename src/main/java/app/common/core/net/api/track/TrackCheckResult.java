/*
 * Only a constant holder; the private constructor keeps it from being instantiated.
 */
package app.common.core.net.api.track;

/**
 * The answer of an SSP click check (the interstitial's "chksspclick" extra): with
 * TRACK_CHECK_APP_DIRECT_FAIL the click is not reported to the SSP.
 */
public final class TrackCheckResult {
	public static final String TRACK_CHECK_APP_DIRECT_FAIL = "app_direct_fail";

	private TrackCheckResult() {
	}
}
