/*
 * Keeps cookies per host in a map held in memory and mirrored to SharedPreferences as one
 * newline-joined string per host. The constructor rebuilds the map from that store.
 * saveFromResponse merges incoming cookies and rewrites the host's entry. loadForRequest returns
 * the live cookies that match a URL, pruning expired ones and persisting the pruned list. Both
 * callbacks are synchronized on the instance, which guards the shared map and its lists.
 */
package com.pelretia.cbmall.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie管理: 按主机保存服务器下发的Cookie (内存 + SharedPreferences), 使验证码, 短信验证码,
 * 找回密码所依赖的会话在多次请求之间 (以及重启之后) 保持.
 */
public class CookiesManager implements CookieJar {

    private static final String PREFS_NAME = "Cookies";
    private static final String SEPARATOR = "\n";

    private final SharedPreferences prefs;
    /**
     * Maps a host name to its cookie list. Both callbacks mutate these lists in place.
     */
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookiesManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String host = entry.getKey();
            // Stored keys are bare host names, so a URL is rebuilt only as the context
            // Cookie.parse needs. A key that does not form a valid URL is skipped.
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            if (url == null || !(entry.getValue() instanceof String)) {
                continue;
            }
            List<Cookie> list = new ArrayList<>();
            for (String line : ((String) entry.getValue()).split(SEPARATOR)) {
                Cookie cookie = Cookie.parse(url, line);
                // Expired or unparseable lines are dropped here, but the stored string is not
                // rewritten until the next save for that host.
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    list.add(cookie);
                }
            }
            cookies.put(host, list);
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        String host = url.host();
        List<Cookie> list = cookies.get(host);
        if (list == null) {
            list = new ArrayList<>();
            cookies.put(host, list);
        }
        for (Cookie cookie : newCookies) {
            // 同名同路径的Cookie以新的为准
            Iterator<Cookie> it = list.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                // Matching ignores domain, so a new cookie with the same name and path replaces
                // every such entry kept for this host.
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // A cookie that arrives already expired removes the old copy above but is itself not
            // added, so an expired Set-Cookie deletes it.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                list.add(cookie);
            }
        }
        save(host, list);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> list = cookies.get(url.host());
        if (list == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        boolean expired = false;
        Iterator<Cookie> it = list.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            // Expired cookies are removed even when they would not match this URL.
            if (cookie.expiresAt() <= now) {
                it.remove();
                expired = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        // The list is written back only when something was pruned, so ordinary requests do not
        // touch preferences.
        if (expired) {
            save(url.host(), list);
        }
        return result;
    }

    private void save(String host, List<Cookie> list) {
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : list) {
            if (sb.length() > 0) {
                sb.append(SEPARATOR);
            }
            // Cookie.toString yields Set-Cookie syntax, which the constructor feeds back through
            // Cookie.parse.
            sb.append(cookie.toString());
        }
        // apply writes asynchronously. An empty list stores an empty string instead of removing
        // the key; on reload that parses to no cookies.
        prefs.edit().putString(host, sb.toString()).apply();
    }
}
