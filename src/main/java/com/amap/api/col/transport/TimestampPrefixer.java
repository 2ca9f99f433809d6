/*
 * Prepends a "yyyyMMdd HHmmss" local timestamp and a random UUID, each followed by a space, to
 * every command passing through this processor in the chain.
 */
package com.amap.api.col.transport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class TimestampPrefixer extends ByteProcessor {

    public TimestampPrefixer(ByteProcessor byteProcessor) {
        super(byteProcessor);
    }

    @Override
    protected final byte[] process(byte[] command) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
        buffer.append(" ");
        buffer.append(UUID.randomUUID().toString());
        buffer.append(" ");
        // 15-char timestamp + space + 36-char UUID + space
        if (buffer.length() != 53) {
            // When the prefix is any length other than 53, the command is dropped entirely and an
            // empty array is returned, not the unprefixed data.
            return new byte[0];
        }
        byte[] data = CodecUtil.toBytes(buffer.toString());
        byte[] temp = new byte[data.length + command.length];
        System.arraycopy(data, 0, temp, 0, data.length);
        System.arraycopy(command, 0, temp, data.length, command.length);
        return temp;
    }

}
