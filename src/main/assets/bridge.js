/* The pages' side of the JS bridge (the app's BridgeWebView): handlers the app calls by name, and calls to the
   app's handlers, whose messages go out as a "yy://return/<json array>" address the app takes over. */
(function () {
  var handlers = {}, callbacks = {}, uid = 0, frame;
  function send(message) {
    if (!frame) {
      frame = document.createElement('iframe');
      frame.style.display = 'none';
      document.documentElement.appendChild(frame);
    }
    frame.src = 'yy://return/' + encodeURIComponent(JSON.stringify([message]));
  }
  window.WebViewJavascriptBridge = {
    registerHandler: function (name, fn) { handlers[name] = fn; },
    callHandler: function (name, data, callback) {
      var message = {handlerName: name, data: data};
      if (callback) {
        message.callbackId = 'cb_' + (++uid) + '_' + new Date().getTime();
        callbacks[message.callbackId] = callback;
      }
      send(message);
    },
    _handleMessageFromNative: function (json) {
      var message = typeof json === 'string' ? JSON.parse(json) : json;
      if (message.responseId) {
        var callback = callbacks[message.responseId];
        delete callbacks[message.responseId];
        if (callback) { callback(message.responseData); }
        return;
      }
      var handler = handlers[message.handlerName];
      var reply = function (data) {
        if (message.callbackId) { send({responseId: message.callbackId, responseData: data}); }
      };
      if (handler) { handler(message.data, reply); } else { reply(null); }
    }
  };
})();
