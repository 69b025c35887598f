/*
 * Tests ServiceMessageFormat directly with a ServiceWireCodec. The leading type byte is written
 * and read as unsigned, response codes decode to message objects, and request codes, unknown codes
 * and short bodies are refused with V8ServiceFormatException.
 */
package com._1c.v8.ibis.internal.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com._1c.v8.ibis.internal.admin.messages.GetAgentVersionRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAgentVersionResponse;
import com._1c.v8.ibis.service.V8ServiceFormatException;
import com._1c.v8.swp.codec.ServiceWireCodec;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.junit.Test;

/**
 * The type byte and the refusals of ServiceMessageFormat.
 */
public class ServiceMessageFormatTest {

    private final ServiceWireCodec codec = new ServiceWireCodec();

    private final ServiceMessageFormat format = new ServiceMessageFormat(codec, new AgentAdminThrowableResolver(), 10);

    @Test
    public void typeCodesAbove127SurviveTheTypeByte() throws Exception {
        ChannelBuffer request = format.formatMessage(new GetAgentVersionRequest());
        assertEquals(135, request.readUnsignedByte());

        ChannelBuffer reply = ChannelBuffers.dynamicBuffer();
        codec.encodeByte(reply, 136);
        codec.encodeString(reply, "8.3.16");
        assertEquals("8.3.16", ((GetAgentVersionResponse)format.parseMessage(reply)).getResult());
    }

    @Test
    public void requestTypesAndUnknownCodesAreRefused() {
        // parseMessage accepts only responses: a request code such as GET_CLUSTERS_REQUEST is
        // refused just like the unknown code 58.
        for (int code : new int[] { ServiceMessageFormat.GET_CLUSTERS_REQUEST, 58 }) {
            ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
            codec.encodeByte(buffer, code);
            assertThrows(V8ServiceFormatException.class, () -> format.parseMessage(buffer));
        }
    }

    @Test
    public void truncatedBodyIsAFormatError() {
        ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
        codec.encodeByte(buffer, ServiceMessageFormat.GET_CLUSTERS_RESPONSE);
        codec.encodeSize(buffer, 1);
        V8ServiceFormatException e = assertThrows(V8ServiceFormatException.class, () -> format.parseMessage(buffer));
        assertTrue(e.getCause() instanceof ServiceWireCodecException);
    }
}
