/*
 * Serializes an infobase-creation request in three parts: the cluster UUID, then the infobase
 * description written by ServiceUtils, then the integer mode.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class CreateInfoBaseRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final IInfoBaseInfo infoBase;
	private final int mode;

	public CreateInfoBaseRequest(UUID clusterId, IInfoBaseInfo infoBase, int mode)
	{
		this.clusterId = clusterId;
		this.infoBase = infoBase;
		this.mode = mode;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_INFOBASE_REQUEST;
	}

	@Override
    public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// Only this call receives protocolVersion, so any version-dependent layout comes from
		// ServiceUtils.formatInfoBaseInfo; the UUID before it and the int after it are written the
		// same way for every version.
		ServiceUtils.formatInfoBaseInfo(buf, encoder, infoBase, protocolVersion);
		encoder.encodeInt(buf, mode);
	}
}
