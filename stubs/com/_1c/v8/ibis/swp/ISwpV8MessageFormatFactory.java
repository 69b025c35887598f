// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.swp;

import com._1c.v8.ibis.service.V8UnsupportedServiceFormatException;
import com._1c.v8.ibis.transport.IV8MessageFormat;
import com._1c.v8.ibis.transport.IV8MessageFormatFactory;
import com._1c.v8.swp.codec.IServiceWireCodec;

/**
 * Creates the message format of a service for a codec and a negotiated version.
 */
public interface ISwpV8MessageFormatFactory extends IV8MessageFormatFactory {

    IV8MessageFormat createFormat(IServiceWireCodec codec, String version) throws V8UnsupportedServiceFormatException;
}
