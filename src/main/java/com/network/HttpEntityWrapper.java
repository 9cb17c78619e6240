/*
 * Serves a byte array given through setHttpBuffer as an HTTP entity; before a buffer is set, it
 * reports itself chunked and streaming, with length 0 and no content.
 */
package com.network;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class HttpEntityWrapper implements HttpEntity{

    private byte[] buffer = null;

    /**
     * Keeps the given array itself, so later changes by the caller show up in the entity.
     */
    public void setHttpBuffer(byte[] buffer){
        this.buffer = buffer;
    }

    public boolean isChunked(){
        return buffer == null;
    }

    public long getContentLength(){
        if(buffer != null) return buffer.length;
        return 0;
    }

    public Header getContentEncoding(){
        return null;
    }

    public InputStream getContent() throws IOException,IllegalStateException{
        // Each call opens a new stream over the same bytes, which lets isRepeatable answer true.
        if(buffer != null) return new ByteArrayInputStream(buffer);
        return null;
    }

    public Header getContentType(){
        return null;
    }

    public boolean isStreaming(){
        return buffer == null;
    }

    public void writeTo(OutputStream outstream) throws IOException{
        // A null stream is rejected even when no buffer is set.
        if (outstream == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }

        if(buffer != null) outstream.write(buffer);
    }

    public void consumeContent() throws IOException{

    }

    public boolean isRepeatable() {
        return true;
    }

}
