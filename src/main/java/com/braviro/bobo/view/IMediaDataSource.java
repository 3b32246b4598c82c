/*
 * Defines a random-access byte source that reads at a position into a buffer, reports its size and
 * can be closed.
 */
package com.braviro.bobo.view;

import java.io.IOException;

public interface IMediaDataSource {

    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;


}
