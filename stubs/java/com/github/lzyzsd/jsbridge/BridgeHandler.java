// A stand-in for the JsBridge library (com.github.lzyzsd:jsbridge), for running here: a Java handler the page calls.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
