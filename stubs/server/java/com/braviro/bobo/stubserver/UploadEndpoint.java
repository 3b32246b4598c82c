package com.braviro.bobo.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The replacement server's file store (a stand-in for the Qiniu storage the app uploads chat images, voice and photos
 * to, for running here), answering the requests of the Qiniu stand-in in stubs/java/com/qiniu. Mounted at
 * {@code /qiniu/} (system properties qiniu.upload.url and qiniu.rs.url = {@code <server>qiniu/}): a multipart form POST
 * (token, key, file) stores the file under its key and answers {@code {"key":"K"}}; {@code POST /qiniu/delete/<urlsafe
 * base64 of bucket:key>} drops it; {@code GET /qiniu/file/K} answers the stored bytes. A key with an image style's
 * suffix ({@code K-g.post.thumb.jpg}, ...) answers the stored image K scaled into the style's box, as JPEG; what is no
 * image is answered as stored (the styles' ignore-error).
 */
public class UploadEndpoint implements HttpHandler {

    /** An image style's suffix (QiniuImageSuffix): the stored key, the style's kind and its size. */
    private static final Pattern STYLE = Pattern.compile("(.+)-g\\.(\\w+)\\.(thumb|1080)\\.jpg");

    private final MessageStore data;

    public UploadEndpoint(StubServer server) {
        this.data = MessageStore.of(server.store);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        byte[] answer = null;
        int code = 404;
        if (path.startsWith("/qiniu/file/") && "GET".equals(exchange.getRequestMethod())) {
            String key = URLDecoder.decode(path.substring("/qiniu/file/".length()), "UTF-8");
            answer = data.uploads.get(key);
            Matcher style = STYLE.matcher(key);
            if (answer == null && style.matches() && data.uploads.containsKey(style.group(1))) {
                answer = scaled(data.uploads.get(style.group(1)), "1080".equals(style.group(3)) ? 1080
                        : "avatar".equals(style.group(2)) ? 200 : "chat".equals(style.group(2)) ? 500 : 230);
            }
            code = answer == null ? 404 : 200;
        } else if (path.startsWith("/qiniu/delete/")) {
            String entry = new String(Base64.getUrlDecoder().decode(path.substring("/qiniu/delete/".length())), StandardCharsets.UTF_8);
            code = data.uploads.remove(entry.substring(entry.indexOf(':') + 1)) == null ? 612 : 200;
        } else if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = form(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            String key = form.get("key");
            if (key == null || key.isEmpty() || !form.containsKey("file")) {
                code = 400;
            } else {
                data.uploads.put(key, form.get("file").getBytes(StandardCharsets.ISO_8859_1));
                answer = ("{\"key\":\"" + key + "\"}").getBytes(StandardCharsets.UTF_8);
                code = 200;
            }
        }
        exchange.sendResponseHeaders(code, answer == null ? -1 : answer.length);
        if (answer != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }

    /** The image scaled to fit a box of size x size (never enlarged), as JPEG; the bytes as they are if no image. */
    private static byte[] scaled(byte[] file, int size) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
        if (image == null) return file;
        double scale = Math.min(1, (double) size / Math.max(image.getWidth(), image.getHeight()));
        int w = Math.max(1, (int) Math.round(image.getWidth() * scale));
        int h = Math.max(1, (int) Math.round(image.getHeight() * scale));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        return bytes.toByteArray();
    }

    /** The fields of a multipart form, each value as ISO-8859-1 text (one char per byte; keys are UTF-8 decoded). */
    private static Map<String, String> form(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return fields;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + contentType.substring(b + 9))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headerEnd < 0 || name < 0 || name > headerEnd) continue;
            String value = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            fields.put(field, "file".equals(field) ? value
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
