/* The app's local H5 pages in their plainest form: the route the app opens (after "#/", shown as "#!/" once read),
   and the texts the app passes through the bridge, shown as tables ("$$" sections, "!" records, "^" fields). */
var H5 = (function () {
  var bridge = window.WebViewJavascriptBridge;
  var lang = '';
  function el(tag, text) { var e = document.createElement(tag); if (text !== undefined) { e.textContent = text; } return e; }
  function route() { return location.hash.replace(/^#!?\//, ''); }
  function show(title, text, onRow) {
    var box = document.getElementById('content');
    box.innerHTML = '';
    box.appendChild(el('h3', title));
    String(text || '').split('$$').forEach(function (section) {
      var table = el('table');
      section.split('!').forEach(function (record) {
        if (!record) { return; }
        var fields = record.split('^'), row = el('tr');
        fields.forEach(function (f) { row.appendChild(el('td', f)); });
        if (onRow) { row.onclick = function () { onRow(fields); }; }
        table.appendChild(row);
      });
      box.appendChild(table);
    });
  }
  function data(handler, title, onRow) {
    bridge.registerHandler(handler, function (text, reply) { show(title, text, onRow); reply('ok'); });
  }
  function start(routes) {
    bridge.registerHandler('getLanguageType', function (value, reply) { lang = value; reply('ok'); });
    var r = route();
    document.getElementById('route').textContent = r;
    var name = r.split(/[\/?]/)[0];
    if (routes[name]) { routes[name](r.split('?')[0].split('/').slice(1), r); }
    if (location.hash.indexOf('#/') === 0) { location.replace(location.href.replace('#/', '#!/')); }
    bridge.callHandler('finshLoading', r);
  }
  window.go = function (r) { location.hash = '#/' + r; location.reload(); };
  return {start: start, data: data, show: show, bridge: bridge, language: function () { return lang; }};
})();
