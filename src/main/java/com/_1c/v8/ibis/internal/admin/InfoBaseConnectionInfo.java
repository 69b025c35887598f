/*
 * Holds a snapshot of one infobase connection's counters, modes, timestamps and identity in final
 * fields. Instances are made only through the nested Builder: builder(id) seeds the id, chained
 * setters fill the rest, and build() passes the builder to the private constructor, which copies
 * every field across. Getters return the stored values unchanged and toString prints them all.
 * Because builder(), Builder and its methods are package-private and the constructor is private,
 * only code in this package can create instances.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IInfoBaseConnectionInfo;

import java.util.Date;
import java.util.UUID;

/**
 * Information about an infobase connection.
 */
public final class InfoBaseConnectionInfo implements IInfoBaseConnectionInfo {

	/**
	 * Set only by builder(UUID) and never checked, so it may be null.
	 */
	private final UUID infoBaseConnectionId;
	private final String appId;
	private final int blockedByDbms;
	private final long bytesAll;
	private final long bytesLast5Min;
	/**
	 * callsAll is an int while callsLast5Min is a long; the same int/long split holds between the
	 * durationAll or durationCurrent fields and the durationLast5Min ones, and the builder setters
	 * take the same types.
	 */
	private final int callsAll;
	private final long callsLast5Min;
	/**
	 * Date is mutable and is stored by reference, so the Date given to the builder, this field and
	 * the value getConnectedAt returns are one object; changing it changes this instance.
	 */
	private final Date connectedAt;
	private final int connId;
	private final int dbConnMode;
	private final long dbmsBytesAll;
	private final long dbmsBytesLast5Min;
	private final String dbProcInfo;
	private final int dbProcTook;
	private final Date dbProcTookAt;
	private final int durationAll;
	private final int durationAllDbms;
	private final int durationCurrent;
	private final int durationCurrentDbms;
	private final long durationLast5Min;
	private final long durationLast5MinDbms;
	private final String hostName;
	/**
	 * ibConnMode, threadMode, dbConnMode and blockedByDbms are plain ints with no range check
	 * here, holding whatever the builder was given.
	 */
	private final int ibConnMode;
	private final int threadMode;
	private final String userName;
	/**
	 * The Total, Current and Last5Min variants for memory, read bytes and write bytes are
	 * independent fields; none is derived from another here, so they need not agree.
	 */
	private final long memoryCurrent;
	private final long memoryLast5Min;
	private final long memoryTotal;
	private final long readBytesCurrent;
	private final long readBytesLast5Min;
	private final long readBytesTotal;
	private final long writeBytesCurrent;
	private final long writeBytesLast5Min;
	private final long writeBytesTotal;

	/** Starts a builder seeded with the connection id. */
	static Builder builder(UUID infoBaseConnectionId) {
		return new Builder(infoBaseConnectionId);
	}

	/**
	 * Copies the builder's current values; primitives are copied by value, so later setter calls
	 * on the same builder do not change this instance, though the two Date objects stay shared.
	 */
	private InfoBaseConnectionInfo(Builder b) {
		this.infoBaseConnectionId = b.infoBaseConnectionId;
		this.appId = b.appId;
		this.blockedByDbms = b.blockedByDbms;
		this.bytesAll = b.bytesAll;
		this.bytesLast5Min = b.bytesLast5Min;
		this.callsAll = b.callsAll;
		this.callsLast5Min = b.callsLast5Min;
		this.connectedAt = b.connectedAt;
		this.connId = b.connId;
		this.dbConnMode = b.dbConnMode;
		this.dbmsBytesAll = b.dbmsBytesAll;
		this.dbmsBytesLast5Min = b.dbmsBytesLast5Min;
		this.dbProcInfo = b.dbProcInfo;
		this.dbProcTook = b.dbProcTook;
		this.dbProcTookAt = b.dbProcTookAt;
		this.durationAll = b.durationAll;
		this.durationAllDbms = b.durationAllDbms;
		this.durationCurrent = b.durationCurrent;
		this.durationCurrentDbms = b.durationCurrentDbms;
		this.durationLast5Min = b.durationLast5Min;
		this.durationLast5MinDbms = b.durationLast5MinDbms;
		this.hostName = b.hostName;
		this.ibConnMode = b.ibConnMode;
		this.threadMode = b.threadMode;
		this.userName = b.userName;
		this.memoryCurrent = b.memoryCurrent;
		this.memoryLast5Min = b.memoryLast5Min;
		this.memoryTotal = b.memoryTotal;
		this.readBytesCurrent = b.readBytesCurrent;
		this.readBytesLast5Min = b.readBytesLast5Min;
		this.readBytesTotal = b.readBytesTotal;
		this.writeBytesCurrent = b.writeBytesCurrent;
		this.writeBytesLast5Min = b.writeBytesLast5Min;
		this.writeBytesTotal = b.writeBytesTotal;
	}

	/**
	 * The getters add no logic: each returns its field as stored, including null or 0 for anything
	 * the builder never set.
	 */
	@Override
	public UUID getInfoBaseConnectionId() {
		return infoBaseConnectionId;
	}

	@Override
	public String getAppId() {
		return appId;
	}

	@Override
	public int getBlockedByDbms() {
		return blockedByDbms;
	}

	@Override
	public long getBytesAll() {
		return bytesAll;
	}

	@Override
	public long getBytesLast5Min() {
		return bytesLast5Min;
	}

	@Override
	public int getCallsAll() {
		return callsAll;
	}

	@Override
	public long getCallsLast5Min() {
		return callsLast5Min;
	}

	/**
	 * Returns the stored Date itself rather than a copy, as described at the field.
	 */
	@Override
	public Date getConnectedAt() {
		return connectedAt;
	}

	@Override
	public int getConnId() {
		return connId;
	}

	@Override
	public int getDbConnMode() {
		return dbConnMode;
	}

	@Override
	public long getDbmsBytesAll() {
		return dbmsBytesAll;
	}

	@Override
	public long getDbmsBytesLast5Min() {
		return dbmsBytesLast5Min;
	}

	@Override
	public String getDbProcInfo() {
		return dbProcInfo;
	}

	@Override
	public int getDbProcTook() {
		return dbProcTook;
	}

	/**
	 * As with getConnectedAt, the caller receives the stored object, so any change to it shows in
	 * this instance and in toString.
	 */
	@Override
	public Date getDbProcTookAt() {
		return dbProcTookAt;
	}

	@Override
	public int getDurationAll() {
		return durationAll;
	}

	@Override
	public int getDurationAllDbms() {
		return durationAllDbms;
	}

	@Override
	public int getDurationCurrent() {
		return durationCurrent;
	}

	@Override
	public int getDurationCurrentDbms() {
		return durationCurrentDbms;
	}

	@Override
	public long getDurationLast5Min() {
		return durationLast5Min;
	}

	@Override
	public long getDurationLast5MinDbms() {
		return durationLast5MinDbms;
	}

	@Override
	public String getHostName() {
		return hostName;
	}

	@Override
	public int getIbConnMode() {
		return ibConnMode;
	}

	@Override
	public int getThreadMode() {
		return threadMode;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public long getMemoryCurrent() {
		return memoryCurrent;
	}

	@Override
	public long getMemoryLast5Min() {
		return memoryLast5Min;
	}

	@Override
	public long getMemoryTotal() {
		return memoryTotal;
	}

	@Override
	public long getReadBytesCurrent() {
		return readBytesCurrent;
	}

	@Override
	public long getReadBytesLast5Min() {
		return readBytesLast5Min;
	}

	@Override
	public long getReadBytesTotal() {
		return readBytesTotal;
	}

	@Override
	public long getWriteBytesCurrent() {
		return writeBytesCurrent;
	}

	@Override
	public long getWriteBytesLast5Min() {
		return writeBytesLast5Min;
	}

	@Override
	public long getWriteBytesTotal() {
		return writeBytesTotal;
	}

	@Override
	public String toString() {
		// Date fields print through Date.toString, which formats in the JVM's default time zone; a
		// null reference field prints as "null".
		return "InfoBaseConnectionInfo [infoBaseConnectionId=" + infoBaseConnectionId + ", appId=" + appId
				+ ", blockedByDbms=" + blockedByDbms + ", bytesAll=" + bytesAll + ", bytesLast5Min=" + bytesLast5Min
				+ ", callsAll=" + callsAll + ", callsLast5Min=" + callsLast5Min + ", connectedAt=" + connectedAt
				+ ", connId=" + connId + ", dbConnMode=" + dbConnMode + ", dbmsBytesAll=" + dbmsBytesAll
				+ ", dbmsBytesLast5Min=" + dbmsBytesLast5Min + ", dbProcInfo=" + dbProcInfo
				+ ", dbProcTook=" + dbProcTook + ", dbProcTookAt=" + dbProcTookAt + ", durationAll=" + durationAll
				+ ", durationAllDbms=" + durationAllDbms + ", durationCurrent=" + durationCurrent
				+ ", durationCurrentDbms=" + durationCurrentDbms + ", durationLast5Min=" + durationLast5Min
				+ ", durationLast5MinDbms=" + durationLast5MinDbms + ", hostName=" + hostName
				+ ", ibConnMode=" + ibConnMode + ", threadMode=" + threadMode + ", userName=" + userName
				+ ", memoryCurrent=" + memoryCurrent + ", memoryLast5Min=" + memoryLast5Min
				+ ", memoryTotal=" + memoryTotal + ", readBytesCurrent=" + readBytesCurrent
				+ ", readBytesLast5Min=" + readBytesLast5Min + ", readBytesTotal=" + readBytesTotal
				+ ", writeBytesCurrent=" + writeBytesCurrent + ", writeBytesLast5Min=" + writeBytesLast5Min
				+ ", writeBytesTotal=" + writeBytesTotal + "]";
	}

	/** Builder for {@link InfoBaseConnectionInfo}; each setter returns this. */
	static final class Builder {

		/**
		 * Final, so the id fixed by builder(UUID) stays the same for every instance this builder
		 * produces.
		 */
		private final UUID infoBaseConnectionId;
		/**
		 * Fields left unset keep Java defaults when build() runs: null for appId, the other
		 * strings and the Dates, and 0 for the numbers.
		 */
		private String appId;
		private int blockedByDbms;
		private long bytesAll;
		private long bytesLast5Min;
		private int callsAll;
		private long callsLast5Min;
		private Date connectedAt;
		private int connId;
		private int dbConnMode;
		private long dbmsBytesAll;
		private long dbmsBytesLast5Min;
		private String dbProcInfo;
		private int dbProcTook;
		private Date dbProcTookAt;
		private int durationAll;
		private int durationAllDbms;
		private int durationCurrent;
		private int durationCurrentDbms;
		private long durationLast5Min;
		private long durationLast5MinDbms;
		private String hostName;
		private int ibConnMode;
		private int threadMode;
		private String userName;
		private long memoryCurrent;
		private long memoryLast5Min;
		private long memoryTotal;
		private long readBytesCurrent;
		private long readBytesLast5Min;
		private long readBytesTotal;
		private long writeBytesCurrent;
		private long writeBytesLast5Min;
		private long writeBytesTotal;

		/**
		 * Package-private, as is builder(UUID), which is the usual way to get one.
		 */
		Builder(UUID infoBaseConnectionId) {
			this.infoBaseConnectionId = infoBaseConnectionId;
		}

		/**
		 * Can be called more than once; each call makes a new instance from the values set so far.
		 * Example: set connId(3), build A, set connId(4), build B; A still reports 3 and B reports
		 * 4.
		 */
		InfoBaseConnectionInfo build() {
			return new InfoBaseConnectionInfo(this);
		}

		/**
		 * Each setter overwrites its field and returns this builder, so calls chain and a repeated
		 * setter keeps the last value: appId("x").appId("y") leaves "y".
		 */
		Builder appId(String appId) {
			this.appId = appId;
			return this;
		}

		Builder blockedByDbms(int blockedByDbms) {
			this.blockedByDbms = blockedByDbms;
			return this;
		}

		Builder bytesAll(long bytesAll) {
			this.bytesAll = bytesAll;
			return this;
		}

		Builder bytesLast5Min(long bytesLast5Min) {
			this.bytesLast5Min = bytesLast5Min;
			return this;
		}

		/**
		 * Takes an int to match getCallsAll, so a long count must be narrowed by the caller before
		 * it can be passed.
		 */
		Builder callsAll(int callsAll) {
			this.callsAll = callsAll;
			return this;
		}

		/**
		 * Takes a long, unlike callsAll, matching getCallsLast5Min.
		 */
		Builder callsLast5Min(long callsLast5Min) {
			this.callsLast5Min = callsLast5Min;
			return this;
		}

		/**
		 * Stores the reference given, not a copy, so the built instance will share this Date.
		 */
		Builder connectedAt(Date connectedAt) {
			this.connectedAt = connectedAt;
			return this;
		}

		Builder connId(int connId) {
			this.connId = connId;
			return this;
		}

		Builder dbConnMode(int dbConnMode) {
			this.dbConnMode = dbConnMode;
			return this;
		}

		Builder dbmsBytesAll(long dbmsBytesAll) {
			this.dbmsBytesAll = dbmsBytesAll;
			return this;
		}

		Builder dbmsBytesLast5Min(long dbmsBytesLast5Min) {
			this.dbmsBytesLast5Min = dbmsBytesLast5Min;
			return this;
		}

		Builder dbProcInfo(String dbProcInfo) {
			this.dbProcInfo = dbProcInfo;
			return this;
		}

		Builder dbProcTook(int dbProcTook) {
			this.dbProcTook = dbProcTook;
			return this;
		}

		/**
		 * Also stored by reference, like connectedAt.
		 */
		Builder dbProcTookAt(Date dbProcTookAt) {
			this.dbProcTookAt = dbProcTookAt;
			return this;
		}

		/**
		 * The four durationAll and durationCurrent setters take int; the two Last5Min ones below
		 * take long.
		 */
		Builder durationAll(int durationAll) {
			this.durationAll = durationAll;
			return this;
		}

		Builder durationAllDbms(int durationAllDbms) {
			this.durationAllDbms = durationAllDbms;
			return this;
		}

		Builder durationCurrent(int durationCurrent) {
			this.durationCurrent = durationCurrent;
			return this;
		}

		Builder durationCurrentDbms(int durationCurrentDbms) {
			this.durationCurrentDbms = durationCurrentDbms;
			return this;
		}

		Builder durationLast5Min(long durationLast5Min) {
			this.durationLast5Min = durationLast5Min;
			return this;
		}

		Builder durationLast5MinDbms(long durationLast5MinDbms) {
			this.durationLast5MinDbms = durationLast5MinDbms;
			return this;
		}

		Builder hostName(String hostName) {
			this.hostName = hostName;
			return this;
		}

		Builder ibConnMode(int ibConnMode) {
			this.ibConnMode = ibConnMode;
			return this;
		}

		Builder threadMode(int threadMode) {
			this.threadMode = threadMode;
			return this;
		}

		Builder userName(String userName) {
			this.userName = userName;
			return this;
		}

		Builder memoryCurrent(long memoryCurrent) {
			this.memoryCurrent = memoryCurrent;
			return this;
		}

		Builder memoryLast5Min(long memoryLast5Min) {
			this.memoryLast5Min = memoryLast5Min;
			return this;
		}

		Builder memoryTotal(long memoryTotal) {
			this.memoryTotal = memoryTotal;
			return this;
		}

		Builder readBytesCurrent(long readBytesCurrent) {
			this.readBytesCurrent = readBytesCurrent;
			return this;
		}

		Builder readBytesLast5Min(long readBytesLast5Min) {
			this.readBytesLast5Min = readBytesLast5Min;
			return this;
		}

		Builder readBytesTotal(long readBytesTotal) {
			this.readBytesTotal = readBytesTotal;
			return this;
		}

		Builder writeBytesCurrent(long writeBytesCurrent) {
			this.writeBytesCurrent = writeBytesCurrent;
			return this;
		}

		Builder writeBytesLast5Min(long writeBytesLast5Min) {
			this.writeBytesLast5Min = writeBytesLast5Min;
			return this;
		}

		/**
		 * Like every other setter, this one does no range check, so negative values are accepted
		 * and reach build() unchanged.
		 */
		Builder writeBytesTotal(long writeBytesTotal) {
			this.writeBytesTotal = writeBytesTotal;
			return this;
		}
	}
}
