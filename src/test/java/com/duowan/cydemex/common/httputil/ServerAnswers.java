package com.duowan.cydemex.common.httputil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The servers the app's HTTP client (OkHttpUtil) asks, as a test plays them: each path (a config
 * path with its "id") answers the body given to it, any other path answers 500; every url asked is
 * kept. install() puts it in front of the client, uninstall() takes it away.
 */
public final class ServerAnswers implements Interceptor {

    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    public final List<HttpUrl> asked = new CopyOnWriteArrayList<>();
    private OkHttpClient original;

    public static ServerAnswers install() throws Exception {
        ServerAnswers answers = new ServerAnswers();
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        answers.original = (OkHttpClient) client.get(OkHttpUtil.getInstance());
        client.set(OkHttpUtil.getInstance(), answers.original.newBuilder().addInterceptor(answers).build());
        return answers;
    }

    public void uninstall() throws Exception {
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        client.set(OkHttpUtil.getInstance(), original);
    }

    /** The body that the path (for a config, the path and its id, e.g. "/xconfig/json?id=x") answers from now on; null stops answering it. */
    public ServerAnswers answer(String path, String body) {
        if (body == null) {
            bodies.remove(path);
        } else {
            bodies.put(path, body);
        }
        return this;
    }

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        asked.add(request.url());
        String id = request.url().queryParameter("id");
        String body = bodies.get(request.url().encodedPath() + (id == null ? "" : "?id=" + id));
        Response.Builder response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1);
        if (body == null) {
            return response.code(500).message("no answer").body(ResponseBody.create(null, "")).build();
        }
        return response.code(200).message("OK").body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }
}
