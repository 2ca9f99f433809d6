/*
 * Undoes a response's packing by first decompressing it with ZipUtil and then decoding the result
 * with CodecUtil.
 */
package com.amap.api.col.transport;

public final class ResponseDecoder extends ChainedTransform {

    public ResponseDecoder(ChainedTransform nextTransform) {
        super(nextTransform);
    }

    @Override
    protected final byte[] unpack(byte[] responseData) {
        return CodecUtil.decode(ZipUtil.decompress(responseData));
    }
}
