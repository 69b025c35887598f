/*
 * Outbound request that registers a working server within a given cluster. formatMessage writes
 * the cluster UUID and then the server description into the Netty buffer.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * ({@code REG_WORKING_SERVER_REQUEST}) Регистрация рабочего сервера.
 */
public final class RegWorkingServerRequest implements IServiceMessage {

	private final UUID clusterId;
	private final IWorkingServerInfo info;

	public RegWorkingServerRequest(UUID clusterId, IWorkingServerInfo info) {
		this.clusterId = clusterId;
		this.info = info;
	}

	@Override
	public MessageType getType() {
		return MessageType.REG_WORKING_SERVER_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion) {
		// Order matters here: the UUID is written ahead of the server info, and swapping the two
		// calls changes the byte layout of the payload.
		encoder.encodeUuid(buf, clusterId);
		ServiceUtils.formatWorkingServerInfo(buf, encoder, info, protocolVersion);
	}
}
