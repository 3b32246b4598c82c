// A stand-in for the JsBridge library (com.github.lzyzsd:jsbridge), for running here: the answer of a handler call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
