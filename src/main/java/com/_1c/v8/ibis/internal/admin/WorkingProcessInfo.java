package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.ILicenseInfo;
import com._1c.v8.ibis.admin.IWorkingProcessInfo;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Информация о рабочем процессе.
 */
public final class WorkingProcessInfo implements IWorkingProcessInfo {

	/**
	 * UUID рабочего процесса.
	 */
	private final UUID processId;

	/**
	 * Среднее время обратного вызова.
	 */
	private final double avgBackCallTime;

	/**
	 * Средняя длительность вызовов на сервере 1С: Предприятие для всех ИБ, с которыми
	 * работал рабочий процесс.
	 */
	private final double avgCallTime;

	/**
	 * Средняя длительность запросов СУБД для всех ИБ, с которыми работал рабочий
	 * процесс.
	 */
	private final double avgDBCallTime;

	/**
	 * Среднее время ожидания блокировок.
	 */
	private final double avgLockCallTime;

	/**
	 * Среднее время вызова на сервере.
	 */
	private final double avgServerCallTime;

	/**
	 * Среднее количество потоков.
	 */
	private final double avgThreads;

	/**
	 * Емкость рабочего процесса.
	 */
	private final int capacity;

	/**
	 * Текущее количество соединений клиентов 1С: Предприятие.
	 */
	private final int connections;

	/**
	 * Имя компьютера, на котором был запущен рабочий процесс.
	 */
	private final String hostName;

	/**
	 * Признак включенности рабочего процесса.
	 */
	private final boolean enable;

	/**
	 * Информация о лицензиях в рабочем процессе.
	 */
	private final List<ILicenseInfo> licenses;

	/**
	 * Основной порт рабочего процесса.
	 */
	private final int mainPort;

	/**
	 * Время превышения допустимого объема памяти.
	 */
	private final long memoryExcessTime;

	/**
	 * Объем памяти, используемый рабочим процессом.
	 */
	private final int memorySize;

	/**
	 * Идентификатор процесса операционной системы.
	 */
	private final String pid;

	/**
	 * Поле running.
	 */
	private final int running;

	/**
	 * Размер выборки.
	 */
	private final int selectionSize;

	/**
	 * Время запуска рабочего процесса.
	 */
	private final Date startedAt;

	/**
	 * Поле use.
	 */
	private int use;

	/**
	 * Поле available perfomance.
	 */
	private final int availablePerformance;

	/**
	 * Поле reserve.
	 */
	private final boolean reserve;

	/**
	 * Every argument is stored as given, with no validation or copying. The licenses list and
	 * startedAt Date stay shared with the caller. The first parameter is kept in the field
	 * processId and returned by getWorkingProcessId().
	 */
	public WorkingProcessInfo(UUID workingProcessId, double avgBackCallTime, double avgCallTime, double avgDBCallTime,
			double avgLockCallTime, double avgServerCallTime, double avgThreads, int capacity, int connections,
			String hostName, boolean enable, List<ILicenseInfo> licenses, int mainPort, long memoryExcessTime,
			int memorySize, String pid, int running, int selectionSize, Date startedAt, int use,
			int availablePerformance, boolean reserve) {
		this.processId = workingProcessId;
		this.avgBackCallTime = avgBackCallTime;
		this.avgCallTime = avgCallTime;
		this.avgDBCallTime = avgDBCallTime;
		this.avgLockCallTime = avgLockCallTime;
		this.avgServerCallTime = avgServerCallTime;
		this.avgThreads = avgThreads;
		this.capacity = capacity;
		this.connections = connections;
		this.hostName = hostName;
		this.enable = enable;
		this.licenses = licenses;
		this.mainPort = mainPort;
		this.memoryExcessTime = memoryExcessTime;
		this.memorySize = memorySize;
		this.pid = pid;
		this.running = running;
		this.selectionSize = selectionSize;
		this.startedAt = startedAt;
		this.use = use;
		this.availablePerformance = availablePerformance;
		this.reserve = reserve;
	}

	@Override
	public String toString() {
		// Every field is listed in declaration order, and null references print as "null". Note
		// that the id prints under the name processId, not workingProcessId. A new field has to be
		// added here by hand.
		return "WorkingProcessInfo [processId=" + processId + ", avgBackCallTime=" + avgBackCallTime + ", avgCallTime="
				+ avgCallTime + ", avgDBCallTime=" + avgDBCallTime + ", avgLockCallTime=" + avgLockCallTime
				+ ", avgServerCallTime=" + avgServerCallTime + ", avgThreads=" + avgThreads + ", capacity=" + capacity
				+ ", connections=" + connections + ", hostName=" + hostName + ", enable=" + enable + ", licenses="
				+ licenses + ", mainPort=" + mainPort + ", memoryExcessTime=" + memoryExcessTime + ", memorySize="
				+ memorySize + ", pid=" + pid + ", running=" + running + ", selectionSize=" + selectionSize
				+ ", startedAt=" + startedAt + ", use=" + use + ", availablePerfomance=" + availablePerformance
				+ ", reserve=" + reserve + "]";
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getWorkingProcessId()
	 */
	@Override
	public UUID getWorkingProcessId() {
		return processId;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getAvgBackCallTime()
	 */
	@Override
	public double getAvgBackCallTime() {
		return avgBackCallTime;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getAvgCallTime()
	 */
	@Override
	public double getAvgCallTime() {
		return avgCallTime;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getAvgDBCallTime()
	 */
	@Override
	public double getAvgDBCallTime() {
		return avgDBCallTime;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getAvgLockCallTime()
	 */
	@Override
	public double getAvgLockCallTime() {
		return avgLockCallTime;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getAvgServerCallTime()
	 */
	@Override
	public double getAvgServerCallTime() {
		return avgServerCallTime;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getAvgThreads()
	 */
	@Override
	public double getAvgThreads() {
		return avgThreads;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getCapacity()
	 */
	@Override
	public int getCapacity() {
		return capacity;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getConnections()
	 */
	@Override
	public int getConnections() {
		return connections;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getHostName()
	 */
	@Override
	public String getHostName() {
		return hostName;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#isEnable()
	 */
	@Override
	public boolean isEnable() {
		return enable;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getLicense()
	 */
	@Override
	public List<ILicenseInfo> getLicense() {
		// Collections.unmodifiableList wraps the list passed to the constructor without copying
		// it. Callers cannot change it through this view, but changes made by whoever owns the
		// original list show through. If null was passed to the constructor, this call throws
		// NullPointerException.
		return Collections.unmodifiableList(licenses);
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getMainPort()
	 */
	@Override
	public int getMainPort() {
		return mainPort;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getMemoryExcessTime()
	 */
	@Override
	public long getMemoryExcessTime() {
		return memoryExcessTime;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getMemorySize()
	 */
	@Override
	public int getMemorySize() {
		// This is an int, while memoryExcessTime is a long; keep the types in step with
		// IWorkingProcessInfo when changing either one.
		return memorySize;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getPid()
	 */
	@Override
	public String getPid() {
		// The OS process identifier is kept as a String rather than a number and is returned
		// exactly as received.
		return pid;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getRunning()
	 */
	@Override
	public int getRunning() {
		return running;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getSelectionSize()
	 */
	@Override
	public int getSelectionSize() {
		return selectionSize;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getStartedAt()
	 */
	@Override
	public Date getStartedAt() {
		// The Date given to the constructor is returned by reference, so a caller that modifies it
		// changes this object's reported start time.
		return startedAt;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getUse()
	 */
	@Override
	public int getUse() {
		// This is returned exactly as passed to the constructor.
		return use;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#getAvailablePerfomance()
	 */
	@Override
	public int getAvailablePerfomance() {
		// The spelling "Perfomance" matches the interface method it overrides, so renaming it here
		// alone will not compile.
		return availablePerformance;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see com._1c.v8.ibis.admin.IWorkingProcessInfo#isReserve()
	 */
	@Override
	public boolean isReserve() {
		return reserve;
	}
}
