/*
 * Declares a transport contract over OkHttp requests and responses, with operations that may throw
 * IOException, a TransportListener hook and a close step.
 */
package com.hy.shucn;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface Transport {

    public Response receive(final Request request) throws IOException;

    public void update(Response response, Response request);


    public ResponseSink send(Response request) throws IOException;

    public void discard(Request request) throws IOException;

    public void setListener(TransportListener listener);

    public void close();

}
