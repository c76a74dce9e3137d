/*
 * Sends form-encoded POST requests to the back end and hands each parsed JSON reply to a callback.
 * Each public call builds an ordered map of parameters, and post starts a new thread that runs
 * request. request encodes the map, posts it to baseUrl plus the call's path, and parses a 200
 * answer into a DSFAModel. deliver then moves the outcome to the main thread, where a non-null
 * model goes to success and anything else goes to error. publishNews builds its parameters on its
 * own thread, because it reads picture files, and then calls request directly.
 */
package com.apps.android.news.news.api.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.apps.android.news.news.R;
import com.apps.android.news.news.model.DSFAModel;
import com.apps.android.news.news.model.Image;
import com.apps.android.news.news.model.News;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls the back end over HTTP at the address of the api_base_url setting. Each request runs on a
 * background thread and reports on the main thread: success with the parsed reply, or error when
 * there is no answer or the answer is not 200.
 */
public class DSFAServiceManager {

    /**
     * Both methods are called on the main thread through deliver, so they may touch views.
     */
    public interface DSFACallback {
        void success(DSFAModel dsfaModel);

        void error(DSFAError error);
    }

    /**
     * No answer, an answer that is not 200, or a picture file that could not be read.
     */
    public static class DSFAError {
    }

    /**
     * One shared Gson both parses replies and turns News into parameters; a Gson instance can be
     * used from several request threads at once.
     */
    private static final Gson GSON = new Gson();
    /**
     * Set by init and read by every request. The path is appended with no separator added, so a
     * base ending in a slash plus location gives that base followed by location.
     */
    private static String baseUrl;

    /**
     * Must run before the first request. Otherwise baseUrl is null, the address becomes the text
     * null followed by the path, URL parsing fails and the caller gets error.
     */
    public static void init(Context context) {
        baseUrl = context.getString(R.string.api_base_url);
    }

    public static void getHotIndustry(String customerId, DSFACallback callback) {
        // These calls post only their ids. A null id is left out of the body by request rather
        // than sent as text.
        post("industry/hot", params("customerId", customerId), callback);
    }

    public static void getMoreChannels(String customerId, DSFACallback callback) {
        post("channels/more", params("customerId", customerId), callback);
    }

    public static void getLocation(String customerId, DSFACallback callback) {
        post("location", params("customerId", customerId), callback);
    }

    public static void addChannels(String customerId, String channelId, DSFACallback callback) {
        post("channels/add", params("customerId", customerId, "channelId", channelId), callback);
    }

    public static void cancelChannels(String customerId, String channelId, DSFACallback callback) {
        post("channels/cancel", params("customerId", customerId, "channelId", channelId), callback);
    }

    public static void getNewsImages(String newsId, DSFACallback callback) {
        post("news/images", params("newsId", newsId), callback);
    }

    public static void searchFirm(String name, DSFACallback callback) {
        post("firm/search", params("name", name), callback);
    }

    /**
     * Sends the news fields, the type ("0" news, "1" supply) and each picture's file content with
     * its description; a picture with an empty path sends its description only.
     */
    public static void publishNews(final News news, final List<Image> imgs, final String type, final DSFACallback callback) {
        // The whole build runs off the main thread because it reads and encodes picture files.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // imgCount matches the indexes used below: for two pictures it is 2, and the keys
                // are imgDesc0, img0, imgDesc1 and img1.
                Map<String, String> params = params("type", type, "imgCount", String.valueOf(imgs.size()));
                try {
                    // Gson leaves out null fields by default, so only the News fields that were
                    // set become parameters, each under the field's own name. A field with the
                    // same name as type or imgCount would replace the value put above.
                    for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(news).getAsJsonObject().entrySet()) {
                        params.put(field.getKey(), field.getValue().getAsString());
                    }
                    for (int i = 0; i < imgs.size(); i++) {
                        params.put("imgDesc" + i, imgs.get(i).getDesc());
                        String path = imgs.get(i).getImgUrl();
                        // A picture without a local path sends only its imgDesc entry. A picture
                        // with a path sends its whole file as Base64 without line breaks, which
                        // the form encoding then escapes, so + becomes %2B.
                        if (path != null && !path.isEmpty()) {
                            params.put("img" + i, Base64.encodeToString(read(new FileInputStream(new File(path))), Base64.NO_WRAP));
                        }
                    }
                } catch (IOException e) {
                    // A picture file that cannot be opened or read ends the publish here with
                    // error, and nothing is sent.
                    deliver(callback, null);
                    return;
                }
                // Called directly rather than through post, because this is already a background
                // thread.
                request("news/publish", params, callback);
            }
        }).start();
    }

    /**
     * Pairs up its arguments as key, value, key, value, keeping their order, so the count must be
     * even. For example, (customerId, 7, channelId, 3) gives two entries. A repeated key keeps its
     * first place and takes the later value. The map is mutable so publishNews can add to it.
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * Starts a new thread for each call, with no pool or queue. Calls made together therefore run
     * at the same time, and their callbacks may arrive in any order.
     */
    private static void post(final String path, final Map<String, String> params, final DSFACallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                request(path, params, callback);
            }
        }).start();
    }

    /**
     * Runs on a background thread. Any exception, whether from encoding, connecting, writing or
     * parsing, ends in error through the catch below.
     */
    private static void request(String path, Map<String, String> params, DSFACallback callback) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null value is skipped, so that parameter is absent from the body rather than
                // sent empty.
                if (param.getValue() == null) {
                    continue;
                }
                // Keys and values are form-encoded in map order with & between pairs. For example,
                // name a&b gives name=a%26b, and a space becomes +.
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            // Connecting gives up after 5 seconds and each read after 10 seconds; either timeout
            // throws and reaches error.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            // setDoOutput makes the connection send a body, and with it HttpURLConnection uses
            // POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // getResponseCode sends the request and waits for the status. Any code but 200,
            // including 204, is reported as error without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                deliver(callback, null);
                return;
            }
            InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            // Gson maps the reply's keys onto DSFAModel's fields. An empty body yields null, which
            // deliver reports as error.
            DSFAModel model = GSON.fromJson(reader, DSFAModel.class);
            reader.close();
            deliver(callback, model);
        } catch (Exception e) {
            deliver(callback, null);
        }
    }

    /**
     * Posts to the main looper, so callbacks run on the UI thread whichever thread called deliver;
     * the callback must not be null. A null model, whether it comes from a failure or an empty
     * reply, becomes error.
     */
    private static void deliver(final DSFACallback callback, final DSFAModel model) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (model != null) {
                    callback.success(model);
                } else {
                    callback.error(new DSFAError());
                }
            }
        });
    }

    /**
     * Reads the stream to its end in 8192-byte chunks and then closes it. For example, a
     * 20,000-byte file may take reads of 8192, 8192 and 3616 bytes.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end and, with a non-empty buffer, never returns 0, so the loop
        // stops only at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
