/*
 * Holds the target list's info text and its AdGroup list. Both start empty, and groups are added
 * through the returned list itself because there is no setter.
 */
package app.lib.core.net.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The package target list (UserParser): its info and groups.
 */
public class PackageData {
	private String packageInfo = "";
	private List<AdGroup> groups = new ArrayList<>();

	public String getPackageInfo() { return packageInfo; }
	public void setPackageInfo(String packageInfo) { this.packageInfo = packageInfo; }
	public List<AdGroup> getGroups() { return groups; }
}
