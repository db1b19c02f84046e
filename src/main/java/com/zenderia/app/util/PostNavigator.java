package com.zenderia.app.util;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.MainActivity;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.list.PostListActivity;
import com.zenderia.app.list.PostSearchActivity;
import com.zenderia.app.read.ReadResult;

/**
 * A centralized utility class to handle navigation between the post reading(PostReadActivity) and
 * the post listing(PostListActivity).
 */
public final class PostNavigator {

	private PostNavigator() {
		// no op
	}

	/**
	 * Launch the main application.
	 *
	 * @param context the context to launch MainActivity
	 */
	public static void startMainActivity(final Context context) {
		// CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and finishes every activity
		// above it. NO_ANIMATION suppresses the transition.
		final Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(
			  Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_NO_ANIMATION
		);
		context.startActivity(intent);
	}

	/**
	 * Launch the post reading.
	 *
	 * @param context   The context to initiate reading
	 * @param mId       The gallery id to enter
	 * @param postNo    The number of post to read
	 */
	public static void openPostRead(final AppCompatActivity context, final String mId, final int postNo) {
		// Only a PostReadActivity has a ReadResult to pass on; other callers pass null. The result
		// is used only on the list branch, so it is dropped whenever postNo > 0.
		launchPostIntent(context, mId, postNo, false, (context instanceof PostReadActivity)
			  ? ((PostReadActivity) context).getReadResult() : null, true, false, false);
	}

	/**
	 * Launch the post reading.
	 */
	public static void openPostReadNoReturn(final AppCompatActivity context, final String mId,
											final int postNo) {
		// restart is true here and keepResult is false, the reverse of openPostRead.
		launchPostIntent(context, mId, postNo, false, (context instanceof PostReadActivity)
			  ? ((PostReadActivity) context).getReadResult() : null, false, false, true);
	}


	/**
	 * Launch the post reading.
	 *
	 * @param fromTotalSearch just pass the value, to identify the intent in PostReadActivity
	 */
	public static void openPostReadKeepTask(final AppCompatActivity context, final String mId, int postNo,
											boolean fromTotalSearch) {
		launchPostIntent(context, mId, postNo, false, (context instanceof PostReadActivity)
			  ? ((PostReadActivity) context).getReadResult() : null, false, fromTotalSearch,
			  false);
	}

	/**
	 * Launch the post reading.
	 */
	public static void openPostReadAt(final AppCompatActivity context, final String mId,
									  final int postNo) {
		launchPostIntent(context, mId, postNo, false, (context instanceof PostReadActivity)
			  ? ((PostReadActivity) context).getReadResult() : null, false, false,
			  false);
	}

	/**
	 * Launch the post reading, or the post list when postNo is 0.
	 */
	public static void open(final AppCompatActivity context, final String mId, final int postNo) {
		openPostReadAt(context, mId, postNo);
	}

	/**
	 * Shortcuts to open the post list from the post reading.
	 */
	public static void openPostList(final AppCompatActivity context,
									final String mId) {
		// postNo 0 always routes to PostListActivity. keepTask true leaves the back stack
		// untouched.
		launchPostIntent(context, mId, 0, true,
			  (context instanceof PostReadActivity) ? ((PostReadActivity) context)
					.getReadResult() : null, false, false, false);
	}

	/**
	 * A sole method used by all navigations.
	 */
	private static void launchPostIntent(final AppCompatActivity context, final String mId,
										 final int postNo, final boolean keepTask,
										 final ReadResult result, final boolean keepResult,
										 boolean fromTotalSearch, final boolean restart) {
		// Any postNo of 0 or below falls through to the post list instead of reading.
		if (postNo > 0) {
			final Intent intent = new Intent(context, PostReadActivity.class);
			intent.putExtra("gi", mId);
			intent.putExtra("p", postNo);
			intent.putExtra("fb", keepResult);
			intent.putExtra("r", restart);

			// Not in PostSearchActivity
			if (!(context instanceof PostSearchActivity)) {
				// From PostSearchActivity a new reader is stacked on top, so the search stays
				// below it. Elsewhere an existing reader is reused and the activities above it are
				// cleared.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					  | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			}

			// used for initiating from the total search function
			if (fromTotalSearch)
				intent.setAction("fromTotalSearch");

			// The reader's result comes back to the caller under request code 1006.
			context.startActivityForResult(intent, 1006);
			return;
		}

		final Intent intent = new Intent(context, PostListActivity.class)
			  .putExtra("prr", result)
			  .putExtra("gi", mId)
			  .putExtra("fb", keepResult);
		// Without keepTask, activities above an existing PostListActivity are finished.
		if (!keepTask) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
