/*
 * Outgoing service message naming a cluster, a process and a connection by UUID; getType tags it
 * with DISCONNECT_REQUEST and formatMessage writes the three ids in a fixed order.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to break one connection of a working process.
 */
public final class DisconnectRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID processId;
	private final UUID connectionId;

	/**
	 * All three parameters are UUIDs, so the compiler cannot catch a caller that swaps them;
	 * argument order alone decides which id is which.
	 */
	public DisconnectRequest(UUID clusterId, UUID processId, UUID connectionId)
	{
		this.clusterId = clusterId;
		this.processId = processId;
		this.connectionId = connectionId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.DISCONNECT_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Written as cluster, process, connection; reordering these calls changes the byte
		// sequence in buf.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, processId);
		encoder.encodeUuid(buf, connectionId);
	}
}
