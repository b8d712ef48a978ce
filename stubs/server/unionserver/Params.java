/*
 * Part of the stand-in of the app's backend server: the parameters of one request, from the query
 * string, a form body or a multipart body, merged.
 */
package unionserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class Params {

    final Map<String, String> values = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();

    static Params parse(String query, String contentType, InputStream body) throws IOException {
        Params p = new Params();
        p.addForm(query);
        byte[] bytes = readAll(body);
        if (contentType != null && contentType.startsWith("multipart/")) {
            p.addMultipart(bytes, contentType.substring(contentType.indexOf("boundary=") + 9));
        } else if (bytes.length > 0) {
            p.addForm(new String(bytes, StandardCharsets.UTF_8));
        }
        return p;
    }

    private void addForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void addMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(delimiter)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, data);
                fileNames.put(name, fileName);
            } else if (name != null) {
                values.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String attribute) {
        int at = headers.indexOf(" " + attribute + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + attribute + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + attribute.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The first of the keys that is present, or null. */
    String str(String... keys) {
        for (String key : keys) {
            if (values.containsKey(key)) {
                return values.get(key);
            }
        }
        return null;
    }

    /** The value as an int ("5" and "5.0" alike); absent or blank keys give the default. */
    int integer(int defaultValue, String... keys) {
        String value = str(keys);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        return (int) Double.parseDouble(value.trim());
    }

    /** A value the request must carry. */
    String required(String... keys) throws ApiError {
        String value = str(keys);
        if (value == null || value.isEmpty()) {
            throw new ApiError(500, "缺少参数 " + keys[0]);
        }
        return value;
    }
}
