/*
 * Outbound request that registers a cluster. It carries one IClusterInfo and tags itself
 * REG_CLUSTER_REQUEST. When formatted, it writes that info into the Netty buffer through
 * ServiceUtils.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * ({@code REG_CLUSTER_REQUEST}) Регистрация кластера.
 */
public final class RegClusterRequest implements IServiceMessage {

	private final IClusterInfo info;

	public RegClusterRequest(IClusterInfo info) {
		this.info = info;
	}

	@Override
	public MessageType getType() {
		return MessageType.REG_CLUSTER_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion) {
		// The payload is only the cluster info, with no leading identifier.
		ServiceUtils.formatClusterInfo(buf, encoder, info, protocolVersion);
	}
}
