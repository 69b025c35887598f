/*
 * Decodes the locks held by one session through ServiceUtils.parseObjectLocks, the same call the
 * cluster and infobase lock replies use, and keeps the list for getResult. The message is inbound
 * only; formatMessage throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IObjectLockInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the object locks held by one session.
 */
public final class GetSessionLocksResponse implements IServiceMessage
{
	private final List<IObjectLockInfo> result;

	public GetSessionLocksResponse(List<IObjectLockInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_SESSION_LOCKS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the stored list reference unchanged.
	 */
	public List<IObjectLockInfo> getResult()
	{
		return result;
	}

	/**
	 * No protocolVersion is taken, since the lock parser is not given one; failures propagate as
	 * ServiceWireCodecException.
	 */
	public static GetSessionLocksResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		List<IObjectLockInfo> result = ServiceUtils.parseObjectLocks(buf, decoder);
		return new GetSessionLocksResponse(result);
	}
}
