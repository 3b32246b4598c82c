/*
 * Random-access byte source: report the total size, copy bytes from a position into part of a
 * buffer, then close.
 */
package com.braviro.bobo.misc;

import java.io.IOException;

public interface IMediaDataSource {

    long getSize() throws IOException;

    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    void close() throws IOException;
}
