/*
 * Wraps one working-process description decoded from a working-process-info response. parseMessage
 * calls ServiceUtils.parseWorkingProcessInfo with the protocol version and stores the result,
 * which getResult returns; encoding throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingProcessInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetWorkingProcessInfoResponse implements IServiceMessage
{
	private final IWorkingProcessInfo result;

	public GetWorkingProcessInfoResponse(IWorkingProcessInfo result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_WORKING_PROCESS_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The message is decode-only, so any encode attempt throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public IWorkingProcessInfo getResult()
	{
		return result;
	}

	/**
	 * Returns the concrete class; a ServiceWireCodecException from the helper stops construction
	 * and reaches the caller.
	 */
	public static GetWorkingProcessInfoResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder,
	        int protocolVersion) throws ServiceWireCodecException
	{
		IWorkingProcessInfo result = ServiceUtils.parseWorkingProcessInfo(buf, decoder, protocolVersion);
		return new GetWorkingProcessInfoResponse(result);
	}
}
