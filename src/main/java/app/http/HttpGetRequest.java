/*
 * Builds and sends an HTTPS GET request and returns its status code and body as an HttpResponse.
 * The caller gives a base URL and query parameters, can add headers through the chainable
 * addHeader, and then calls execute. execute runs appendQuery, which uses buildQuery, to form the
 * final URL, then opens the connection, applies the headers and reads the body with readStream.
 * The headers map is mutable state on the instance, so headers must be added before execute for
 * them to be sent.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import za.f;

public class HttpGetRequest {
    public final String url;
    public final Map<String, String> params; // 请求参数
    public final Map<String, String> headers; // 请求头

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins the entries as key=value pairs separated by & in the map's iteration order. Only the
     * values are URL-encoded as UTF-8; keys go in as given, and a null value gives key=. For
     * example, {a: "x y", b: null} gives a=x+y&b=, and an empty map gives an empty string. params
     * must not be null.
     */
    public final String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            query.append(entry.getKey())
                 .append("=")
                 .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
            while (iterator.hasNext()) {
                entry = iterator.next();
                query.append("&")
                     .append(entry.getKey())
                     .append("=")
                     .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
            }
        }
        return query.toString();
    }

    public final String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String query = buildQuery(params);
        if (query.isEmpty()) {
            return url;
        }

        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                query = "&" + query;
            }
        } else {
            query = "?" + query;
        }

        return url + query;
    }

    public HttpResponse execute() throws IOException {
        int responseCode = -1;
        String responseBody = null;
        InputStream inputStream = null;
        HttpsURLConnection connection = null;
        try {
            String finalUrl = appendQuery(url, params);
            f.f().i("GET Request URL: " + finalUrl);
            URL url = new URL(finalUrl);
            // The url must use https, because the result of openConnection is cast to
            // HttpsURLConnection.
            connection = (HttpsURLConnection) url.openConnection();
            // Both timeouts are 10000 ms, which is 10 seconds for connecting and 10 seconds for
            // each read.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            // 设置头信息
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            // For an error status, getInputStream throws an IOException, so execute propagates it
            // instead of returning an HttpResponse with that code.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                responseBody = readStream(inputStream);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResponse(responseCode, responseBody);
    }

    /**
     * Returns this so calls can be chained; putting the same key again replaces the earlier value.
     */
    public HttpGetRequest addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }

    @SuppressWarnings("CharsetObjectCanBeUsed")
    public final String readStream(InputStream inputStream) throws IOException {
        // Decodes as UTF-8 whatever charset the response declares, and reads 8192 chars at a time
        // until read returns -1.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[8192];
        int bytesRead;
        StringBuilder stringBuilder = new StringBuilder();

        while ((bytesRead = reader.read(buffer)) != -1) {
            stringBuilder.append(buffer, 0, bytesRead);
        }

        return stringBuilder.toString();
    }
}
