/*
 * Immutable value holder for one license record, exposed through ILicenseInfo. All twelve values
 * are fixed by the constructor and returned by the getters as stored; nothing is validated or
 * derived, so int codes such as licenseType and counts such as maxUsersAll and maxUsersCur hold
 * whatever the caller supplied.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.ILicenseInfo;

/**
 * Information about a license.
 */
public final class LicenseInfo implements ILicenseInfo {

	private final String fullName;
	private final String fullPresentation;
	/**
	 * The two boolean fields, issuedByServer and net, are read through is-prefixed getters, while
	 * every other field uses a get-prefixed one, matching the interface methods they override.
	 */
	private final boolean issuedByServer;
	private final int licenseType;
	private final int maxUsersAll;
	private final int maxUsersCur;
	private final boolean net;
	/**
	 * rmngrAddress and rmngrPid are strings while rmngrPort is an int; keep these types when
	 * filling an instance from decoded data.
	 */
	private final String rmngrAddress;
	private final String rmngrPid;
	private final int rmngrPort;
	private final String series;
	private final String shortPresentation;

	/** Stores the arguments as given. */
	public LicenseInfo(String fullName, String fullPresentation, boolean issuedByServer, int licenseType,
			int maxUsersAll, int maxUsersCur, boolean net, String rmngrAddress, String rmngrPid,
			int rmngrPort, String series, String shortPresentation) {
		this.fullName = fullName;
		this.fullPresentation = fullPresentation;
		this.issuedByServer = issuedByServer;
		this.licenseType = licenseType;
		this.maxUsersAll = maxUsersAll;
		this.maxUsersCur = maxUsersCur;
		this.net = net;
		this.rmngrAddress = rmngrAddress;
		this.rmngrPid = rmngrPid;
		this.rmngrPort = rmngrPort;
		this.series = series;
		this.shortPresentation = shortPresentation;
	}

	@Override
	public String getFullName() {
		return fullName;
	}

	@Override
	public String getFullPresentation() {
		return fullPresentation;
	}

	@Override
	public boolean isIssuedByServer() {
		return issuedByServer;
	}

	@Override
	public int getLicenseType() {
		return licenseType;
	}

	@Override
	public int getMaxUsersAll() {
		return maxUsersAll;
	}

	@Override
	public int getMaxUsersCur() {
		return maxUsersCur;
	}

	@Override
	public boolean isNet() {
		return net;
	}

	@Override
	public String getRmngrAddress() {
		return rmngrAddress;
	}

	@Override
	public String getRmngrPid() {
		return rmngrPid;
	}

	@Override
	public int getRmngrPort() {
		return rmngrPort;
	}

	@Override
	public String getSeries() {
		return series;
	}

	@Override
	public String getShortPresentation() {
		return shortPresentation;
	}

	@Override
	public String toString() {
		// Prints all twelve fields in declaration order; null strings appear as null rather than
		// causing an exception.
		return "LicenseInfo [fullName=" + fullName + ", fullPresentation=" + fullPresentation
				+ ", issuedByServer=" + issuedByServer + ", licenseType=" + licenseType
				+ ", maxUsersAll=" + maxUsersAll + ", maxUsersCur=" + maxUsersCur + ", net=" + net
				+ ", rmngrAddress=" + rmngrAddress + ", rmngrPid=" + rmngrPid + ", rmngrPort=" + rmngrPort
				+ ", series=" + series + ", shortPresentation=" + shortPresentation + "]";
	}
}
