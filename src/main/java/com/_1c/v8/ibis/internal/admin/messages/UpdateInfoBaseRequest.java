/*
 * Outbound request that updates an infobase's settings in a cluster. formatMessage writes the
 * cluster UUID followed by the infobase description, encoded for the given protocol version, into
 * the Netty buffer.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * ({@code UPDATE_INFOBASE_REQUEST}) Обновление параметров информационной базы в кластере.
 */
public final class UpdateInfoBaseRequest implements IServiceMessage {

	private final UUID clusterId;
	private final IInfoBaseInfo info;

	public UpdateInfoBaseRequest(UUID clusterId, IInfoBaseInfo info) {
		this.clusterId = clusterId;
		this.info = info;
	}

	@Override
	public MessageType getType() {
		return MessageType.UPDATE_INFOBASE_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion) {
		// The cluster UUID comes before the infobase fields. Neither clusterId nor info is checked
		// for null here; both go straight to the encoder.
		encoder.encodeUuid(buf, clusterId);
		ServiceUtils.formatInfoBaseInfo(buf, encoder, info, protocolVersion);
	}
}
