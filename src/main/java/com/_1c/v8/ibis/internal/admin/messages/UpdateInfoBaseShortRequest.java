/*
 * Encodes a request that updates an infobase's short description: the cluster UUID, then the
 * fields written by ServiceUtils.formatInfoBaseInfoShort.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to update the short description of an infobase.
 */
public final class UpdateInfoBaseShortRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final IInfoBaseInfoShort info;

	public UpdateInfoBaseShortRequest(UUID clusterId, IInfoBaseInfoShort info)
	{
		this.clusterId = clusterId;
		this.info = info;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.UPDATE_INFOBASE_SHORT_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// No separate infobase UUID is written, so everything after the cluster id comes from
		// formatInfoBaseInfoShort, which does not receive protocolVersion.
		ServiceUtils.formatInfoBaseInfoShort(buf, encoder, info);
	}
}
