/*
 * Wraps the working-process descriptions decoded from a server working-processes response.
 * parseMessage hands the whole list to ServiceUtils.parseWorkingProcessInfos with the protocol
 * version; getResult returns the list by reference, and formatMessage refuses to encode.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingProcessInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetServerWorkingProcessesResponse implements IServiceMessage
{
	private final List<IWorkingProcessInfo> result;

	public GetServerWorkingProcessesResponse(List<IWorkingProcessInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_SERVER_WORKING_PROCESSES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Encoding is unsupported because this class only models a reply that is read, not
		// written.
		throw new UnsupportedOperationException();
	}

	public List<IWorkingProcessInfo> getResult()
	{
		return result;
	}

	public static GetServerWorkingProcessesResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder,
	        int protocolVersion) throws ServiceWireCodecException
	{
		// GetWorkingProcessInfoResponse decodes one element of this type through
		// parseWorkingProcessInfo, while the plural helper here reads a whole list.
		List<IWorkingProcessInfo> result = ServiceUtils.parseWorkingProcessInfos(buf, decoder, protocolVersion);
		return new GetServerWorkingProcessesResponse(result);
	}
}
