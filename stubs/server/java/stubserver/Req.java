// Part of the stand-in shop API server: parses one request's parameters.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request's parameters: the query string, an application/x-www-form-urlencoded body, or a
 * multipart/form-data body (plain fields and files), parsed by hand.
 */
class Req {

    /** An uploaded file part. */
    static class Part {
        String name, filename;
        byte[] data;
    }

    final Map<String, String> fields = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();

    Req(String query, String contentType, byte[] body) {
        form(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            multipart(contentType, body);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The field's value, "" when absent. */
    String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    boolean has(String name) {
        return fields.containsKey(name);
    }

    int num(String name, int def) {
        try {
            return (int) Double.parseDouble(get(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // 按字节切分（ISO-8859-1 一字节一字符），文件内容原样保留
    private void multipart(String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "");
        if (boundary.contains(";")) boundary = boundary.substring(0, boundary.indexOf(';'));
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + boundary)) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = chunk.substring(0, head);
            String content = chunk.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name");
            if (name == null) continue;
            String filename = attr(headers, "filename");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename == null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Part p = new Part();
                p.name = name;
                p.filename = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                p.data = data;
                files.add(p);
            }
        }
    }

    private static String attr(String headers, String key) {
        String k = " " + key + "=\"";
        int i = headers.indexOf(k);
        if (i < 0) k = ";" + key + "=\"";
        i = headers.indexOf(k);
        if (i < 0) return null;
        int end = headers.indexOf('"', i + k.length());
        return end < 0 ? null : headers.substring(i + k.length(), end);
    }
}
