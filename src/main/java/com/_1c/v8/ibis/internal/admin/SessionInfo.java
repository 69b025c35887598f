package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.ILicenseInfo;
import com._1c.v8.ibis.admin.ISessionInfo;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Информация о сессии.
 */
public final class SessionInfo implements ISessionInfo {
	/**
	 * UUID сессии
	 */
	private final UUID sid;

	/**
	 * Тип подключения.
	 */
	private final String appId;

	/**
	 * Величина времени изменения состояния сессии вследствие блокировки.
	 */
	private final int blockedByDbms;

	/**
	 * Величина времени блокировок менеджера кластера.
	 */
	private final int blockedByLs;

	/**
	 * Количество байт, полученных и посланных между 1С клиентом и сервером 1С.
	 */
	private final long bytesAll;

	/**
	 * Количество байт, полученных и посланных между 1С клиентом и сервером 1С, в
	 * последние пять минут.
	 */
	private final long bytesLast5Min;

	/**
	 * Количество вызовов сервис менеджера в сессии.
	 */
	private final int callsAll;

	/**
	 * Количество вызовов сервис менеджера в сессии за последние 5 минут.
	 */
	private final long callsLast5Min;

	/**
	 * UUID соединения с кластером.
	 */
	private final UUID connectionId;

	/**
	 * Количество байт, полученных и посланных между сервером 1С и сервером СУБД.
	 */
	private final long dbmsBytesAll;

	/**
	 * Количество байт, полученных и посланных между сервером 1С и сервером СУБД в
	 * последние пять минут.
	 */
	private final long dbmsBytesLast5Min;

	/**
	 * Информация об активном процессе на СУБД, принадлежащем данной сессии.
	 */
	private final String dbProcInfo;

	/**
	 * Продолжительность выполнения запроса СУБД, который закончился наиболее поздно
	 * среди запросов 1С сервера данной сессии.
	 */
	private final int dbProcTook;

	/**
	 * Время начала выполнения запроса СУБД, который закончился наиболее поздно среди
	 * запросов 1С сервера данной сессии.
	 */
	private final Date dbProcTookAt;

	/**
	 * Продолжительность всех вызовов.
	 */
	private final int durationAll;

	/**
	 * Продолжительность всех обращений к СУБД в данной сессии.
	 */
	private final int durationAllDbms;

	/**
	 * Продолжительность текущего вызова.
	 */
	private final int durationCurrent;

	/**
	 * Продолжительность текущего обращения к СУБД (если запрос выполняется).
	 */
	private final int durationCurrentDbms;

	/**
	 * Продолжительность вызовов, полученных в последние пять минут.
	 */
	private final long durationLast5Min;

	/**
	 * Продолжительность обращений к СУБД в данной сессии в последние пять минут.
	 */
	private final long durationLast5MinDbms;

	/**
	 * Имя компьютера клиента 1С.
	 */
	private final String host;

	/**
	 * UUID информационной базы.
	 */
	private final UUID infoBaseId;

	/**
	 * Время последнего вызова сервера 1С.
	 */
	private final Date lastActiveAt;

	/**
	 * Информация о лицензиях для данной сессии.
	 */
	private final List<ILicenseInfo> licenses;

	/**
	 * Код локализации сеанса.
	 */
	private final String locale;

	/**
	 * UUID рабочего процесса, на котором хранится сессия.
	 */
	private final UUID workingProcessId;

	/**
	 * Номер сессии.
	 */
	private final int sessionId;

	/**
	 * Время установки соединения.
	 */
	private final Date startedAt;

	/**
	 * Имя пользователя.
	 */
	private final String userName;

	/**
	 * Признак гибернации сессии.
	 */
	private final boolean hibernate;

	/**
	 * Время перевода пассивной сессии в гибернацию.
	 */
	private final int passiveSessionHibernateTime;

	/**
	 * Время завершения гибернированной сессии.
	 */
	private final int hibernateSessionTerminateTime;

	/**
	 * Текущий объем памяти, занятый сессией.
	 */
	private final long memoryCurrent;

	/**
	 * Объем памяти, требуемый для сессии, за последние 5 минут.
	 */
	private final long memoryLast5Min;

	/**
	 * Суммарный объем памяти, требуемый для сессии.
	 */
	private final long memoryTotal;

	/**
	 * Объем прочитанных данных в текущем вызове.
	 */
	private final long readBytesCurrent;

	/**
	 * Объем прочитанных данных за последние 5 минут.
	 */
	private final long readBytesLast5Min;

	/**
	 * Суммарный объем прочитанных данных.
	 */
	private final long readBytesTotal;

	/**
	 * Объем записанных данных в текущем вызове.
	 */
	private final long writeBytesCurrent;

	/**
	 * Объем записанных данных за последние 5 минут.
	 */
	private final long writeBytesLast5Min;

	/**
	 * Суммарный объем записанных данных.
	 */
	private final long writeBytesTotal;

	/**
	 * Время выполнения текущего вызова сервиса.
	 */
	private final int durationCurrentService;

	/**
	 * Время выполнения вызовов сервисов за последние 5 минут.
	 */
	private final long durationLast5MinService;

	/**
	 * Суммарное время выполнения вызовов сервисов.
	 */
	private final int durationAllService;

	/**
	 * Имя сервиса, выполняющего текущий вызов.
	 */
	private final String currentServiceName;

	/**
	 * Время процессора, потраченное сеансом на выполнение текущего вызова.
	 */
	private final long cpuTimeCurrent;

	/**
	 * Время процессора, потраченное сеансом за последние 5 минут.
	 */
	private final long cpuTimeLast5Min;

	/**
	 * Общее время процессора, потраченное сеансом.
	 */
	private final long cpuTimeAll;

	/**
	 * Значение разделителя, установленное для сеанса.
	 */
	private final String dataSeparation;

	/**
	 * IP-адрес компьютера клиента 1С.
	 */
	private final String clientIPAddress;

	/**
	 * Возвращает новый экземпляр SessionInfo builder'а с предопределённым session id.
	 *
	 * @param sid
	 *            идентификатор сессии
	 * @return новый экземпляр SessionInfo builder'а с проставленным полем session ID
	 */
	static Builder builder(final UUID sid) {
		// Sid is the only value fixed at builder creation and cannot be changed later. Everything
		// else is optional and may be set in any order; a later call to the same setter overwrites
		// the earlier value.
		return new Builder(sid);
	}

	/**
	 * The constructor is private so that instances come only from Builder. It stores every
	 * argument as given, with no validation, null checks or defensive copies. Date and List
	 * arguments stay shared with the caller, so the object is only as immutable as the caller
	 * keeps them.
	 */
	private SessionInfo(UUID sid, String appId, int blockedByDbms, int blockedByLs, long bytesAll, long bytesLast5Min,
			int callsAll, long callsLast5Min, UUID connectionId, long dbmsBytesAll, long dbmsBytesLast5Min,
			String dbProcInfo, int dbProcTook, Date dbProcTookAt, int durationAll, int durationAllDbms,
			int durationCurrent, int durationCurrentDbms, long durationLast5Min, long durationLast5MinDbms, String host,
			UUID infoBaseId, Date lastActiveAt, List<ILicenseInfo> licenses, String locale, UUID workingProcessId,
			int sessionId, Date startedAt, String userName, boolean hibernate, int passiveSessionHibernateTime,
			int hibernateSessionTerminateTime, long memoryCurrent, long memoryLast5Min, long memoryTotal,
			long readBytesCurrent, long readBytesLast5Min, long readBytesTotal, long writeBytesCurrent,
			long writeBytesLast5Min, long writeBytesTotal, int durationCurrentService, long durationLast5MinService,
			int durationAllService, String currentServiceName, long cpuTimeCurrent, long cpuTimeLast5Min,
			long cpuTimeAll, String dataSeparation, String clientIPAddress) {
		this.sid = sid;
		this.appId = appId;
		this.blockedByDbms = blockedByDbms;
		this.blockedByLs = blockedByLs;
		this.bytesAll = bytesAll;
		this.bytesLast5Min = bytesLast5Min;
		this.callsAll = callsAll;
		this.callsLast5Min = callsLast5Min;
		this.connectionId = connectionId;
		this.dbmsBytesAll = dbmsBytesAll;
		this.dbmsBytesLast5Min = dbmsBytesLast5Min;
		this.dbProcInfo = dbProcInfo;
		this.dbProcTook = dbProcTook;
		this.dbProcTookAt = dbProcTookAt;
		this.durationAll = durationAll;
		this.durationAllDbms = durationAllDbms;
		this.durationCurrent = durationCurrent;
		this.durationCurrentDbms = durationCurrentDbms;
		this.durationLast5Min = durationLast5Min;
		this.durationLast5MinDbms = durationLast5MinDbms;
		this.host = host;
		this.infoBaseId = infoBaseId;
		this.lastActiveAt = lastActiveAt;
		this.licenses = licenses;
		this.locale = locale;
		this.workingProcessId = workingProcessId;
		this.sessionId = sessionId;
		this.startedAt = startedAt;
		this.userName = userName;
		this.hibernate = hibernate;
		this.passiveSessionHibernateTime = passiveSessionHibernateTime;
		this.hibernateSessionTerminateTime = hibernateSessionTerminateTime;
		this.memoryCurrent = memoryCurrent;
		this.memoryLast5Min = memoryLast5Min;
		this.memoryTotal = memoryTotal;
		this.readBytesCurrent = readBytesCurrent;
		this.readBytesLast5Min = readBytesLast5Min;
		this.readBytesTotal = readBytesTotal;
		this.writeBytesCurrent = writeBytesCurrent;
		this.writeBytesLast5Min = writeBytesLast5Min;
		this.writeBytesTotal = writeBytesTotal;
		this.durationCurrentService = durationCurrentService;
		this.durationLast5MinService = durationLast5MinService;
		this.durationAllService = durationAllService;
		this.currentServiceName = currentServiceName;
		this.cpuTimeCurrent = cpuTimeCurrent;
		this.cpuTimeLast5Min = cpuTimeLast5Min;
		this.cpuTimeAll = cpuTimeAll;
		this.dataSeparation = dataSeparation;
		this.clientIPAddress = clientIPAddress;
	}

	@Override
	public String toString() {
		// Every field appears in declaration order, including licenses via the list's own
		// toString. Null references print as "null", so this method never throws for unset builder
		// fields. A new field must be added here by hand, or it will be missing from log output.
		return "SessionInfo [sid=" + sid + ", appId=" + appId + ", blockedByDbms=" + blockedByDbms + ", blockedByLs="
				+ blockedByLs + ", bytesAll=" + bytesAll + ", bytesLast5Min=" + bytesLast5Min + ", callsAll=" + callsAll
				+ ", callsLast5Min=" + callsLast5Min + ", connectionId=" + connectionId + ", dbmsBytesAll="
				+ dbmsBytesAll + ", dbmsBytesLast5Min=" + dbmsBytesLast5Min + ", dbProcInfo=" + dbProcInfo
				+ ", dbProcTook=" + dbProcTook + ", dbProcTookAt=" + dbProcTookAt + ", durationAll=" + durationAll
				+ ", durationAllDbms=" + durationAllDbms + ", durationCurrent=" + durationCurrent
				+ ", durationCurrentDbms=" + durationCurrentDbms + ", durationLast5Min=" + durationLast5Min
				+ ", durationLast5MinDbms=" + durationLast5MinDbms + ", host=" + host + ", infoBaseId=" + infoBaseId
				+ ", lastActiveAt=" + lastActiveAt + ", licenses=" + licenses + ", locale=" + locale
				+ ", workingProcessId=" + workingProcessId + ", sessionId=" + sessionId + ", startedAt=" + startedAt
				+ ", userName=" + userName + ", hibernate=" + hibernate + ", passiveSessionHibernateTime="
				+ passiveSessionHibernateTime + ", hibernateSessionTerminateTime=" + hibernateSessionTerminateTime
				+ ", memoryCurrent=" + memoryCurrent + ", memoryLast5Min=" + memoryLast5Min + ", memoryTotal="
				+ memoryTotal + ", readBytesCurrent=" + readBytesCurrent + ", readBytesLast5Min=" + readBytesLast5Min
				+ ", readBytesTotal=" + readBytesTotal + ", writeBytesCurrent=" + writeBytesCurrent
				+ ", writeBytesLast5Min=" + writeBytesLast5Min + ", writeBytesTotal=" + writeBytesTotal
				+ ", durationCurrentService=" + durationCurrentService + ", durationLast5MinService="
				+ durationLast5MinService + ", durationAllService=" + durationAllService + ", currentServiceName="
				+ currentServiceName + ", cpuTimeCurrent=" + cpuTimeCurrent + ", cpuTimeLast5Min=" + cpuTimeLast5Min
				+ ", cpuTimeAll=" + cpuTimeAll + ", dataSeparation=" + dataSeparation + ", clientIPAddress="
				+ clientIPAddress + "]";
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getSid()
	 */
	@Override
	public UUID getSid() {
		return sid;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getAppId()
	 */
	@Override
	public String getAppId() {
		return appId;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getBlockedByDbms()
	 */
	@Override
	public int getBlockedByDbms() {
		return blockedByDbms;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getBlockedByLs()
	 */
	@Override
	public int getBlockedByLs() {
		return blockedByLs;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getBytesAll()
	 */
	@Override
	public long getBytesAll() {
		return bytesAll;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getBytesLast5Min()
	 */
	@Override
	public long getBytesLast5Min() {
		return bytesLast5Min;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getCallsAll()
	 */
	@Override
	public int getCallsAll() {
		return callsAll;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getCallsLast5Min()
	 */
	@Override
	public long getCallsLast5Min() {
		// This counter is a long while callsAll is an int. Keep that in mind when comparing or
		// summing the two, since the int total can wrap before the five-minute figure does.
		return callsLast5Min;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getConnectionId()
	 */
	@Override
	public UUID getConnectionId() {
		return connectionId;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getDbmsBytesAll()
	 */
	@Override
	public long getDbmsBytesAll() {
		return dbmsBytesAll;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getDbmsBytesLast5Min()
	 */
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

	@Override
	public Date getDbProcTookAt() {
		// The same Date instance that was passed to the builder is returned. A caller that
		// modifies it changes what this object reports.
		return dbProcTookAt;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getDurationAll()
	 */
	@Override
	public int getDurationAll() {
		// This is an int, while the five-minute duration is a long. A large enough total wraps to
		// a negative value rather than widening.
		return durationAll;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getDurationAllDbms()
	 */
	@Override
	public int getDurationAllDbms() {
		return durationAllDbms;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getDurationCurrent()
	 */
	@Override
	public int getDurationCurrent() {
		return durationCurrent;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getDurationCurrentDbms()
	 */
	@Override
	public int getDurationCurrentDbms() {
		return durationCurrentDbms;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getDurationLast5Min()
	 */
	@Override
	public long getDurationLast5Min() {
		return durationLast5Min;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getDurationLast5MinDbms()
	 */
	@Override
	public long getDurationLast5MinDbms() {
		return durationLast5MinDbms;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getHost()
	 */
	@Override
	public String getHost() {
		return host;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getInfoBaseId()
	 */
	@Override
	public UUID getInfoBaseId() {
		return infoBaseId;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getLastActiveAt()
	 */
	@Override
	public Date getLastActiveAt() {
		// The stored Date is returned by reference. Null is returned when lastActiveAt() was never
		// called on the builder.
		return lastActiveAt;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getLicenses()
	 */
	@Override
	public List<ILicenseInfo> getLicenses() {
		// Collections.unmodifiableList wraps the stored list without copying it. Callers cannot
		// add or remove items through this view, but later changes made through the list passed to
		// the builder still show up here. The builder never defaults licenses, so if licenses()
		// was not called this line throws NullPointerException; toString prints "null" for it
		// instead.
		return Collections.unmodifiableList(licenses);
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getLocale()
	 */
	@Override
	public String getLocale() {
		return locale;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getWorkingProcessId()
	 */
	@Override
	public UUID getWorkingProcessId() {
		return workingProcessId;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getSessionId()
	 */
	@Override
	public int getSessionId() {
		return sessionId;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getStartedAt()
	 */
	@Override
	public Date getStartedAt() {
		// The stored Date is returned by reference, so changes made by a caller are visible to
		// every holder of this instance.
		return startedAt;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.ISessionInfo#getUserName()
	 */
	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public boolean getHibernate() {
		// False is returned both for a session that is not hibernated and for one whose builder
		// never had hibernate() called; the two cases cannot be told apart.
		return hibernate;
	}

	@Override
	public int getPassiveSessionHibernateTime() {
		return passiveSessionHibernateTime;
	}

	@Override
	public int getHibernateSessionTerminationTime() {
		// The getter name says "Termination" while the field says "Terminate"; both refer to the
		// same stored value set through hibernateSessionTerminateTime().
		return hibernateSessionTerminateTime;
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
	public int getDurationCurrentService() {
		return durationCurrentService;
	}

	@Override
	public long getDurationLast5MinService() {
		return durationLast5MinService;
	}

	@Override
	public int getDurationAllService() {
		// This is an int, while durationLast5MinService is a long. Keep the types aligned with
		// ISessionInfo when changing either one.
		return durationAllService;
	}

	@Override
	public String getCurrentServiceName() {
		return currentServiceName;
	}

	@Override
	public long getCpuTimeCurrent() {
		return cpuTimeCurrent;
	}

	@Override
	public long getCpuTimeLast5Min() {
		return cpuTimeLast5Min;
	}

	@Override
	public long getCpuTimeAll() {
		return cpuTimeAll;
	}

	@Override
	public String getDataSeparation() {
		// Null means dataSeparation() was never set on the builder. Nothing here distinguishes
		// that from an explicitly passed null.
		return dataSeparation;
	}

	@Override
	public String getClientIPAddress() {
		return clientIPAddress;
	}

	/**
	 * Билдер для {@link SessionInfo}.
	 */
	static final class Builder {
		/**
		 * Sid is final because it is fixed when the builder is created; all other builder fields
		 * stay mutable until build().
		 */
		private final UUID sid;
		private String appId;
		private int blockedByDbms;
		private int blockedByLs;
		private long bytesAll;
		private long bytesLast5Min;
		private int callsAll;
		private long callsLast5Min;
		private UUID connectionId;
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
		private String host;
		private UUID infoBaseId;
		private Date lastActiveAt;
		private List<ILicenseInfo> licenses;
		private String locale;
		private UUID workingProcessId;
		private int sessionId;
		private Date startedAt;
		private String userName;
		private boolean hibernate;
		private int passiveSessionHibernateTime;
		private int hibernateSessionTerminateTime;
		private long memoryCurrent;
		private long memoryLast5Min;
		private long memoryTotal;
		private long readBytesCurrent;
		private long readBytesLast5Min;
		private long readBytesTotal;
		private long writeBytesCurrent;
		private long writeBytesLast5Min;
		private long writeBytesTotal;
		private int durationCurrentService;
		private long durationLast5MinService;
		private int durationAllService;
		private String currentServiceName;
		private long cpuTimeCurrent;
		private long cpuTimeLast5Min;
		private long cpuTimeAll;
		private String dataSeparation;
		private String clientIPAddress;

		/**
		 * Sid may be null here; nothing checks it, and it is passed unchanged to the built object.
		 */
		Builder(UUID sid) {
			this.sid = sid;
		}

		/**
		 * Возвращает новый экземпляр SessionInfo, построенный на основе заданных в
		 * Builder параметров.
		 *
		 * @return новый экземпляр SessionInfo
		 */
		SessionInfo build() {
			// Arguments are positional and many neighbours share a type, such as the runs of long
			// byte and duration counters. Swapping two adjacent longs still compiles, so this
			// order must match the constructor parameter list exactly. Any field not set on the
			// builder keeps its Java default: 0 for numbers, false for hibernate, and null for
			// strings, UUIDs, dates and licenses. A second call to build() on the same builder
			// yields another instance that shares the same licenses list.
			return new SessionInfo(sid, appId, blockedByDbms, blockedByLs, bytesAll, bytesLast5Min, callsAll,
					callsLast5Min, connectionId, dbmsBytesAll, dbmsBytesLast5Min, dbProcInfo, dbProcTook, dbProcTookAt,
					durationAll, durationAllDbms, durationCurrent, durationCurrentDbms, durationLast5Min,
					durationLast5MinDbms, host, infoBaseId, lastActiveAt, licenses, locale, workingProcessId, sessionId,
					startedAt, userName, hibernate, passiveSessionHibernateTime, hibernateSessionTerminateTime,
					memoryCurrent, memoryLast5Min, memoryTotal, readBytesCurrent, readBytesLast5Min, readBytesTotal,
					writeBytesCurrent, writeBytesLast5Min, writeBytesTotal, durationCurrentService,
					durationLast5MinService, durationAllService, currentServiceName, cpuTimeCurrent, cpuTimeLast5Min,
					cpuTimeAll, dataSeparation, clientIPAddress);
		}

		/**
		 * Заполняет поле "Тип подключения"
		 *
		 * @param value
		 *            Тип подключения
		 * @return текущий Builder.
		 */
		Builder appId(String value) {
			appId = value;
			return this;
		}

		/**
		 * Заполняет поле "Величина времени изменения состояния сессии вследствие
		 * блокировки."
		 *
		 * @param value
		 *            Величина времени изменения состояния сессии вследствие
		 *            блокировки.
		 * @return текущий Builder.
		 */
		Builder blockedByDbms(int value) {
			blockedByDbms = value;
			return this;
		}

		/**
		 * Заполняет поле "Величина времени блокировок менеджера кластера."
		 *
		 * @param value
		 *            Величина времени блокировок менеджера кластера.
		 * @return текущий Builder.
		 */
		Builder blockedByLs(int value) {
			blockedByLs = value;
			return this;
		}

		/**
		 * Заполняет поле "Количество байт, полученных и посланных между 1С клиентом и
		 * сервером 1С."
		 *
		 * @param value
		 *            Количество байт, полученных и посланных между 1С клиентом и
		 *            сервером 1С.
		 * @return текущий Builder.
		 */
		Builder bytesAll(long value) {
			bytesAll = value;
			return this;
		}

		/**
		 * Заполняет поле "Количество байт, полученных и посланных между 1С клиентом и
		 * сервером 1С, в последние пять минут."
		 *
		 * @param value
		 *            Количество байт, полученных и посланных между 1С клиентом и
		 *            сервером 1С, в последние пять минут.
		 * @return текущий Builder.
		 */
		Builder bytesLast5Min(long value) {
			bytesLast5Min = value;
			return this;
		}

		/**
		 * Заполняет поле "Количество вызовов сервис менеджера в сессии."
		 *
		 * @param value
		 *            Количество вызовов сервис менеджера в сессии.
		 * @return текущий Builder.
		 */
		Builder callsAll(int value) {
			callsAll = value;
			return this;
		}

		/**
		 * Заполняет поле "Количество вызовов сервис менеджера в сессии за последние 5
		 * минут."
		 *
		 * @param value
		 *            Количество вызовов сервис менеджера в сессии за последние 5
		 *            минут.
		 * @return текущий Builder.
		 */
		Builder callsLast5Min(long value) {
			callsLast5Min = value;
			return this;
		}

		/**
		 * Заполняет поле "UUID соединения с кластером."
		 *
		 * @param value
		 *            UUID соединения с кластером.
		 * @return текущий Builder.
		 */
		Builder connectionId(UUID value) {
			// A null connectionId is accepted; no check is made here.
			connectionId = value;
			return this;
		}

		/**
		 * Заполняет поле "Количество байт, полученных и посланных между сервером 1С и
		 * сервером СУБД."
		 *
		 * @param value
		 *            Количество байт, полученных и посланных между сервером 1С и
		 *            сервером СУБД.
		 * @return текущий Builder.
		 */
		Builder dbmsBytesAll(long value) {
			dbmsBytesAll = value;
			return this;
		}

		/**
		 * Заполняет поле "Количество байт, полученных и посланных между сервером 1С и
		 * сервером СУБД в последние пять минут."
		 *
		 * @param value
		 *            Количество байт, полученных и посланных между сервером 1С и
		 *            сервером СУБД в последние пять минут.
		 * @return текущий Builder.
		 */
		Builder dbmsBytesLast5Min(long value) {
			dbmsBytesLast5Min = value;
			return this;
		}

		/**
		 * Заполняет поле "Информация об активном процессе на СУБД".
		 *
		 * @param value
		 *            Активный запрос к базе.
		 * @return текущий Builder.
		 */
		Builder dbProcInfo(String value) {
			// The string is stored unchanged; null is allowed and is reported as is by
			// getDbProcInfo().
			dbProcInfo = value;
			return this;
		}

		/**
		 * Заполняет поле "Продолжительность выполнения запроса СУБД".
		 *
		 * @param value
		 *            Продолжительность выполнения запроса СУБД, который закончился
		 *            наиболее поздно среди запросов 1С сервера данной сессии.
		 * @return текущий Builder.
		 */
		Builder dbProcTook(int value) {
			dbProcTook = value;
			return this;
		}

		/**
		 * Заполняет поле "Время начала выполнения запроса СУБД".
		 *
		 * @param value
		 *            Время начала выполнения запроса СУБД, который закончился наиболее
		 *            поздно среди запросов 1С сервера данной сессии.
		 * @return текущий Builder.
		 */
		Builder dbProcTookAt(Date value) {
			// The Date is kept by reference. A later change to it by the caller alters the built
			// SessionInfo.
			dbProcTookAt = value;
			return this;
		}

		/**
		 * Заполняет поле "Продолжительность всех вызовов."
		 *
		 * @param value
		 *            Продолжительность всех вызовов.
		 * @return текущий Builder.
		 */
		Builder durationAll(int value) {
			durationAll = value;
			return this;
		}

		/**
		 * Заполняет поле "Продолжительность всех обращений к СУБД в данной сессии."
		 *
		 * @param value
		 *            Продолжительность всех обращений к СУБД в данной сессии.
		 * @return текущий Builder.
		 */
		Builder durationAllDbms(int value) {
			durationAllDbms = value;
			return this;
		}

		/**
		 * Заполняет поле "Продолжительность текущего вызова."
		 *
		 * @param value
		 *            Продолжительность текущего вызова.
		 * @return текущий Builder.
		 */
		Builder durationCurrent(int value) {
			durationCurrent = value;
			return this;
		}

		/**
		 * Заполняет поле "Продолжительность текущего обращения к СУБД (если запрос
		 * выполняется)."
		 *
		 * @param value
		 *            Продолжительность текущего обращения к СУБД (если запрос
		 *            выполняется).
		 * @return текущий Builder.
		 */
		Builder durationCurrentDbms(int value) {
			durationCurrentDbms = value;
			return this;
		}

		/**
		 * Заполняет поле "Продолжительность вызовов, полученных в последние пять минут."
		 *
		 * @param value
		 *            Продолжительность вызовов, полученных в последние пять минут.
		 * @return текущий Builder.
		 */
		Builder durationLast5Min(long value) {
			durationLast5Min = value;
			return this;
		}

		/**
		 * Заполняет поле "Продолжительность обращений к СУБД в данной сессии в
		 * последние пять минут."
		 *
		 * @param value
		 *            Продолжительность обращений к СУБД в данной сессии в последние
		 *            пять минут.
		 * @return текущий Builder.
		 */
		Builder durationLast5MinDbms(long value) {
			durationLast5MinDbms = value;
			return this;
		}

		/**
		 * Заполняет поле "Имя компьютера клиента 1С."
		 *
		 * @param value
		 *            Имя компьютера клиента 1С.
		 * @return текущий Builder.
		 */
		Builder host(String value) {
			host = value;
			return this;
		}

		/**
		 * Заполняет поле "UUID информационной базы"
		 *
		 * @param value
		 *            UUID информационной базы.
		 * @return текущий Builder.
		 */
		Builder infoBaseId(UUID value) {
			// A null infoBaseId is accepted and returned unchanged by getInfoBaseId().
			infoBaseId = value;
			return this;
		}

		/**
		 * Заполняет поле "Время последнего вызова сервера 1С."
		 *
		 * @param value
		 *            Время последнего вызова сервера 1С.
		 * @return текущий Builder.
		 */
		Builder lastActiveAt(Date value) {
			lastActiveAt = value;
			return this;
		}

		/**
		 * Заполняет поле "Информация о лицензиях для данной сессии."
		 *
		 * @param value
		 *            Информация о лицензиях для данной сессии.
		 * @return текущий Builder.
		 */
		Builder licenses(List<ILicenseInfo> value) {
			// The list is kept by reference, not copied. The caller must not reuse or mutate it
			// after build() if the snapshot is meant to stay fixed.
			licenses = value;
			return this;
		}

		/**
		 * Заполняет поле "Код локализации сеанса."
		 *
		 * @param value
		 *            Код локализации сеанса.
		 * @return текущий Builder.
		 */
		Builder locale(String value) {
			locale = value;
			return this;
		}

		/**
		 * Заполняет поле "UUID рабочего процесса, на котором хранится сессия."
		 *
		 * @param value
		 *            UUID рабочего процесса, на котором хранится сессия.
		 * @return текущий Builder.
		 */
		Builder workingProcessId(UUID value) {
			// This UUID is stored unchanged; nothing links it to a WorkingProcessInfo instance.
			workingProcessId = value;
			return this;
		}

		/**
		 * Заполняет поле "Номер сессии."
		 *
		 * @param value
		 *            Номер сессии.
		 * @return текущий Builder.
		 */
		Builder sessionId(int value) {
			// The session number is independent of the UUID sid given to builder(); the two are
			// stored separately and not cross-checked.
			sessionId = value;
			return this;
		}

		/**
		 * Заполняет поле "Время установки соединения."
		 *
		 * @param value
		 *            Время установки соединения.
		 * @return текущий Builder.
		 */
		Builder startedAt(Date value) {
			startedAt = value;
			return this;
		}

		/**
		 * Заполняет поле "Имя пользователя."
		 *
		 * @param value
		 *            Имя пользователя.
		 * @return текущий Builder.
		 */
		Builder userName(String value) {
			userName = value;
			return this;
		}

		/**
		 * This and the following setters take the value as is and return this builder for
		 * chaining, like the documented setters above.
		 */
		Builder hibernate(boolean value) {
			this.hibernate = value;
			return this;
		}

		/**
		 * The value is stored unchanged; no range or sign check is applied.
		 */
		Builder passiveSessionHibernateTime(int value) {
			this.passiveSessionHibernateTime = value;
			return this;
		}

		Builder hibernateSessionTerminateTime(int value) {
			this.hibernateSessionTerminateTime = value;
			return this;
		}

		Builder memoryCurrent(long value) {
			this.memoryCurrent = value;
			return this;
		}

		Builder memoryLast5Min(long value) {
			this.memoryLast5Min = value;
			return this;
		}

		Builder memoryTotal(long value) {
			this.memoryTotal = value;
			return this;
		}

		/**
		 * Read and write byte counters are stored unchanged; their relations to each other, such
		 * as current ≤ total, are not checked here.
		 */
		Builder readBytesCurrent(long value) {
			this.readBytesCurrent = value;
			return this;
		}

		Builder readBytesLast5Min(long value) {
			this.readBytesLast5Min = value;
			return this;
		}

		Builder readBytesTotal(long value) {
			this.readBytesTotal = value;
			return this;
		}

		Builder writeBytesCurrent(long value) {
			this.writeBytesCurrent = value;
			return this;
		}

		Builder writeBytesLast5Min(long value) {
			this.writeBytesLast5Min = value;
			return this;
		}

		Builder writeBytesTotal(long value) {
			this.writeBytesTotal = value;
			return this;
		}

		Builder durationCurrentService(int value) {
			this.durationCurrentService = value;
			return this;
		}

		Builder durationLast5MinService(long value) {
			this.durationLast5MinService = value;
			return this;
		}

		Builder durationAllService(int value) {
			this.durationAllService = value;
			return this;
		}

		Builder currentServiceName(String value) {
			this.currentServiceName = value;
			return this;
		}

		/**
		 * CPU time values are stored unchanged; nothing checks that current is at most
		 * last-5-minutes or at most the total.
		 */
		Builder cpuTimeCurrent(long value) {
			this.cpuTimeCurrent = value;
			return this;
		}

		Builder cpuTimeLast5Min(long value) {
			this.cpuTimeLast5Min = value;
			return this;
		}

		Builder cpuTimeAll(long value) {
			this.cpuTimeAll = value;
			return this;
		}

		Builder dataSeparation(String value) {
			this.dataSeparation = value;
			return this;
		}

		Builder clientIPAddress(String value) {
			this.clientIPAddress = value;
			return this;
		}
	}
}
