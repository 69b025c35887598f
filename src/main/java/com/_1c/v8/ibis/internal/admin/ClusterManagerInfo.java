/*
 * Holds one cluster manager's fields, fixed at construction: the constructor copies its six
 * arguments into final fields, the getters return them unchanged and toString prints them all.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IClusterManagerInfo;

import java.util.UUID;

/**
 * Information about a cluster manager.
 */
public final class ClusterManagerInfo implements IClusterManagerInfo {

	/**
	 * No argument is checked, so this id, descr, hostName and pid may be null, and toString then
	 * prints "null" for them.
	 */
	private final UUID clusterManagerId;
	private final String descr;
	private final String hostName;
	private final int mainManager;
	private final int mainPort;
	/**
	 * pid is kept as a String rather than a number, so it is returned exactly as received.
	 */
	private final String pid;

	/** Stores the arguments as given. */
	public ClusterManagerInfo(UUID clusterManagerId, String descr, String hostName, int mainManager,
			int mainPort, String pid) {
		this.clusterManagerId = clusterManagerId;
		this.descr = descr;
		this.hostName = hostName;
		this.mainManager = mainManager;
		this.mainPort = mainPort;
		this.pid = pid;
	}

	@Override
	public UUID getClusterManagerId() {
		return clusterManagerId;
	}

	@Override
	public String getDescr() {
		return descr;
	}

	@Override
	public String getHostName() {
		return hostName;
	}

	@Override
	public int getMainManager() {
		return mainManager;
	}

	@Override
	public int getMainPort() {
		return mainPort;
	}

	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public String toString() {
		return "ClusterManagerInfo [clusterManagerId=" + clusterManagerId + ", descr=" + descr
				+ ", hostName=" + hostName + ", mainManager=" + mainManager + ", mainPort=" + mainPort
				+ ", pid=" + pid + "]";
	}
}
