package com.zenderia.app.setting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmStatic;
import kotlin.Unit;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Utility that deletes file trees, recursively and in the background.
 */
public final class CacheCleaner {

	public final static CacheCleaner instance = new CacheCleaner();

	private CacheCleaner() {
		// no op
	}

	// Lets ClearCacheTask reach the private deleteRecursively.
	public static final boolean access$deleteRecursively(final CacheCleaner cleaner, final File dir) {
		return cleaner.deleteRecursively(dir);
	}

	/**
	 * Delete file tree recursively which contains given dir.
	 * Returns false if given dir is null.
	 *
	 * @param dir The file or directory to delete.
	 * @return true if given dir's file is delete properly. false otherwise.
	 */
	private boolean deleteRecursively(final File dir) {
		// Children go first, since File.delete fails on a non-empty directory.
		if (dir != null && dir.isDirectory()) {
			final String[] children = dir.list();
			// File.list returns null on an I/O or permission error. This path then throws instead
			// of returning false.
			if (children == null) {
				Intrinsics.throwNpe();
				throw null;
			}

			// Stops at the first failure, leaving the remaining siblings and this directory in
			// place.
			for (final String child : children)
				if (!deleteRecursively(new File(dir, child)))
					return false;

			// if the dir's remained files are all deleted.
			return dir.delete();

		} else if (dir != null && dir.isFile()) {
			// A null or missing path returns false.
			return dir.delete();

		} else return false;
	}

	/**
	 * Launches {@link ClearCacheTask} as a coroutine.
	 *
	 * @param complete operated on completion of cache cleanup.
	 * @return the launched job.
	 */
	@JvmStatic
	@NotNull
	public static Job clearCacheAsync(final boolean collectAll,
	                                 @NotNull final Function0<Unit> complete) {

		Intrinsics.checkParameterIsNotNull(complete, "complete");

		return BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCacheTask(collectAll,
				complete, null));
	}

}
