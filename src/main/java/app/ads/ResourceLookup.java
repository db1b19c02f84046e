/*
 * Resolves styleable fields by reflection at run time, so names are plain strings checked only
 * when looked up. An unknown name or package throws IllegalArgumentException.
 */
package app.ads;

import android.content.Context;

/**
 * Finds the host app's styleable resources by name (the SDK's views read their XML attributes
 * with it), from the R class of the given package, or of the app when the package is "".
 */
public class ResourceLookup {
	private final String packageName;

	public ResourceLookup(String packageName, Context context) {
		this.packageName = "".equals(packageName) ? context.getPackageName() : packageName;
	}

	public int[] getStyleableArray(String name) {
		return (int[]) styleable(name);
	}

	/** The index of attr in the styleable, e.g. ("AdView", "mediaType") reads R.styleable.AdView_mediaType. */
	public int getStyleableIndex(String name, String attr) {
		// The field value is cast to Integer and unboxed; a field of another type throws
		// ClassCastException.
		return (Integer) styleable(name + "_" + attr);
	}

	private Object styleable(String field) {
		try {
			// The R fields are static, so get takes null as its object.
			return Class.forName(packageName + ".R$styleable").getField(field).get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no styleable " + field + " in " + packageName, e);
		}
	}
}
