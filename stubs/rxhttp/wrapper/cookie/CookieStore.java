// Replacement for RxHttp (rxhttp.wrapper): cookie jar keeping cookies in memory and persistent ones in a file of the given directory.
package rxhttp.wrapper.cookie;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;
    private Map<String, Cookie> cookies;

    public CookieStore(File directory) {
        file = new File(directory, "cookies");
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    private Map<String, Cookie> cookies() {
        if (cookies == null) {
            cookies = new LinkedHashMap<>();
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    // Each line is "key<TAB>Set-Cookie text"; the key's url restores the cookie's domain and path.
                    int tab = line.indexOf('\t');
                    HttpUrl url = tab < 0 ? null : HttpUrl.parse(line.substring(0, line.lastIndexOf('|', tab)));
                    Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                    if (cookie != null) {
                        cookies.put(key(cookie), cookie);
                    }
                }
            } catch (IOException | RuntimeException ignored) {
                // No file yet.
            }
        }
        return cookies;
    }

    private void save() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Cookie> entry : cookies.entrySet()) {
            if (entry.getValue().persistent()) {
                text.append(entry.getKey()).append('\t').append(entry.getValue()).append('\n');
            }
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // Cookies stay in memory.
        }
    }

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> list) {
        for (Cookie cookie : list) {
            cookies().put(key(cookie), cookie);
        }
        save();
    }

    @NonNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> valid = new ArrayList<>();
        boolean expired = false;
        for (Iterator<Cookie> it = cookies().values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
                expired = true;
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        if (expired) {
            save();
        }
        return valid;
    }
}
