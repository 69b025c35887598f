// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.swp.codec;

/**
 * Encoder and decoder of one wire encoding.
 */
public interface IServiceWireCodec extends IServiceWireEncoder, IServiceWireDecoder {
}
