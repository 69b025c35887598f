/*
 * Outgoing service message naming a cluster and an infobase by UUID plus an int mode; getType tags
 * it with DROP_INFOBASE_REQUEST and formatMessage writes the three values in order.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to delete an infobase, with an int mode.
 */
public final class DropInfoBaseRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID infobaseId;
	/**
	 * Passed through as given; no range check is made before encodeInt writes it.
	 */
	private final int mode;

	public DropInfoBaseRequest(UUID clusterId, UUID infobaseId, int mode)
	{
		this.clusterId = clusterId;
		this.infobaseId = infobaseId;
		this.mode = mode;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.DROP_INFOBASE_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Written as cluster UUID, infobase UUID, then mode; the two UUIDs share a type, so their
		// order must be kept by hand.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, infobaseId);
		encoder.encodeInt(buf, mode);
	}
}
