/*
 * Holds one named group of target-list AdItem entries. The name starts empty, and the list starts
 * empty too; it is filled through its getter because there is no setter.
 */
package app.lib.core.net.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the package target list, named by its section.
 */
public class AdGroup {
	private String groupName = "";
	private List<AdItem> items = new ArrayList<>();

	public String getGroupName() { return groupName; }
	public void setGroupName(String groupName) { this.groupName = groupName; }
	public List<AdItem> getItems() { return items; }
}
