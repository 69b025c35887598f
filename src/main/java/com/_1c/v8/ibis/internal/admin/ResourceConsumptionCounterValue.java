/*
 * Holds one reading of resource-consumption counters for a named object, exposed through the
 * IResourceConsumptionCounterValue getters. Callers start with builder(object), chain setters on
 * the nested Builder, then call build(), which passes every Builder field to the private
 * constructor. Any counter left unset on the Builder comes out as 0, and time comes out as null.
 * No getter computes anything; each returns its field exactly as it was passed in.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IResourceConsumptionCounterValue;

import java.util.Date;

public final class ResourceConsumptionCounterValue implements IResourceConsumptionCounterValue {
	/**
	 * Assigned only by the private constructor below, from the Builder's values.
	 */
	String object;
	long collectionTime;
	long duration;
	long cpuTime;
	long memory;
	long readBytes;
	long writeBytes;
	long durationDbms;
	long dbmsBytes;
	long durationService;
	long calls;
	long activeSessionCount;
	long sessionCount;
	Date time;

	/**
	 * The object name is taken up front because Builder has no setter for it; every other value is
	 * optional.
	 */
	static Builder builder(String object) {
		return new Builder(object);
	}
	
	/**
	 * Private, so instances come only from Builder.build(). Twelve of the arguments are longs, so
	 * the compiler cannot catch two of them swapped; the order must match the call in build()
	 * exactly.
	 */
	private ResourceConsumptionCounterValue(String object, long collectionTime, long duration, long cpuTime, long memory,
			long readBytes, long writeBytes, long durationDbms, long dbmsBytes, long durationService, long calls,
			long activeSessionCount, long sessionCount, Date time) {
		this.object = object;
		this.collectionTime = collectionTime;
		this.duration = duration;
		this.cpuTime = cpuTime;
		this.memory = memory;
		this.readBytes = readBytes;
		this.writeBytes = writeBytes;
		this.durationDbms = durationDbms;
		this.dbmsBytes = dbmsBytes;
		this.durationService = durationService;
		this.calls = calls;
		this.activeSessionCount = activeSessionCount;
		this.sessionCount = sessionCount;
		this.time = time;
	}

	@Override
	public String toString() {
		// Lists every field; time prints as null when the builder never set it.
		return "ResourceConsumptionCounterValue [object=" + object + ", collectionTime=" + collectionTime + ", duration="
				+ duration + ", cpuTime=" + cpuTime + ", memory=" + memory + ", readBytes=" + readBytes + ", writeBytes="
				+ writeBytes + ", durationDbms=" + durationDbms + ", dbmsBytes=" + dbmsBytes + ", durationService="
				+ durationService + ", calls=" + calls + ", activeSessionCount=" + activeSessionCount
				+ ", sessionCount=" + sessionCount + ", time=" + time + "]";
	}

	@Override
	public String getObject() {
		return object;
	}

	@Override
	public long getCollectionTime() {
		return collectionTime;
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public long getCpuTime() {
		return cpuTime;
	}

	@Override
	public long getMemory() {
		return memory;
	}

	@Override
	public long getReadBytes() {
		return readBytes;
	}

	@Override
	public long getWriteBytes() {
		return writeBytes;
	}

	@Override
	public long getDurationDbms() {
		return durationDbms;
	}

	@Override
	public long getDbmsBytes() {
		return dbmsBytes;
	}

	@Override
	public long getDurationService() {
		return durationService;
	}

	@Override
	public long getCalls() {
		return calls;
	}

	@Override
	public long getActiveSessionCount() {
		return activeSessionCount;
	}

	@Override
	public long getSessionCount() {
		return sessionCount;
	}

	/**
	 * Returns the same Date instance that was passed to Builder.time, or null when it was never
	 * set.
	 */
	@Override
	public Date getTime() {
		return time;
	}

	/**
	 * Mutable and meant for chaining: each setter overwrites its field and returns this. Calling a
	 * setter twice keeps the last value.
	 */
	static final class Builder {
		
		private String object;
		private long collectionTime;
		private long duration;
		private long cpuTime;
		private long memory;
		private long readBytes;
		private long writeBytes;
		private long durationDbms;
		private long dbmsBytes;
		private long durationService;
		private long calls;
		private long activeSessionCount;
		private long sessionCount;
		private Date time;

		Builder(String object) {
			this.object = object;
		}
		
		/**
		 * Each call makes a new instance from the current field values, so one Builder can produce
		 * several readings, changing fields between builds. A Date passed to time is shared by
		 * every instance built afterwards.
		 */
		ResourceConsumptionCounterValue build() {
			return new ResourceConsumptionCounterValue(object, collectionTime, duration, cpuTime, memory, readBytes,
					writeBytes, durationDbms, dbmsBytes, durationService, calls, activeSessionCount, sessionCount, time);
		}
		
		Builder collectionTime(long collectionTime) {
			this.collectionTime = collectionTime;
			return this;
		}

		Builder duration(long duration) {
			this.duration = duration;
			return this;
		}

		Builder cpuTime(long cpuTime) {
			this.cpuTime = cpuTime;
			return this;
		}

		Builder memory(long memory) {
			this.memory = memory;
			return this;
		}

		Builder readBytes(long readBytes) {
			this.readBytes = readBytes;
			return this;
		}

		Builder writeBytes(long writeBytes) {
			this.writeBytes = writeBytes;
			return this;
		}

		Builder durationDbms(long durationDbms) {
			this.durationDbms = durationDbms;
			return this;
		}

		Builder dbmsBytes(long dbmsBytes) {
			this.dbmsBytes = dbmsBytes;
			return this;
		}

		Builder durationService(long durationService) {
			this.durationService = durationService;
			return this;
		}

		Builder calls(long calls) {
			this.calls = calls;
			return this;
		}

		Builder activeSessionCount(long activeSessionCount) {
			this.activeSessionCount = activeSessionCount;
			return this;
		}

		Builder sessionCount(long sessionCount) {
			this.sessionCount = sessionCount;
			return this;
		}

		/**
		 * Stores the reference as given, with no copy and no null check.
		 */
		Builder time(Date time) {
			this.time = time;
			return this;
		}
		
	}

}
