/*
 * Holds one cluster service's name, description, mainOnly value and list of manager ids; every
 * field is final and set once by the constructor.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IClusterServiceInfo;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Information about a cluster service.
 */
public final class ClusterServiceInfo implements IClusterServiceInfo {

	private final String name;
	private final String descr;
	private final int mainOnly;
	private final List<UUID> clusterManagerIds;

	/** Stores the arguments as given. */
	public ClusterServiceInfo(String name, String descr, int mainOnly, List<UUID> clusterManagerIds) {
		this.name = name;
		this.descr = descr;
		this.mainOnly = mainOnly;
		// The list is stored, not copied, so later changes the caller makes to it show through
		// getClusterManagerIds and toString.
		this.clusterManagerIds = clusterManagerIds;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescr() {
		return descr;
	}

	@Override
	public int getMainOnly() {
		return mainOnly;
	}

	@Override
	public List<UUID> getClusterManagerIds() {
		// Returns a read-only view, so callers cannot modify the list through it; a null list
		// makes this throw NullPointerException.
		return Collections.unmodifiableList(clusterManagerIds);
	}

	@Override
	public String toString() {
		return "ClusterServiceInfo [name=" + name + ", descr=" + descr + ", mainOnly=" + mainOnly
				+ ", clusterManagerIds=" + clusterManagerIds + "]";
	}
}
