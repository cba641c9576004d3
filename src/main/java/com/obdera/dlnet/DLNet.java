package com.obdera.dlnet;

import com.obdera.net.http.rx.RequestObserveClient;
import com.obdera.net.http.rx.RxRequestClientBuilder;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Builds a {@link RequestObserveClient}: {@code DLNet.builder().baseUrl(..).url(..).params(..)
 * .build().post()}. {@link Builder#keys} names the parameters to send (none named: all of them);
 * {@link Builder#prepare} drops the parameters left out and those without a value, which a form
 * or query cannot carry.
 */
public class DLNet {

    private DLNet() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final RxRequestClientBuilder builder = RequestObserveClient.builder();
        private final WeakHashMap<String, Object> params = new WeakHashMap<>();
        private String[] keys = new String[0];

        public Builder baseUrl(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Builder params(WeakHashMap<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        public Builder keys(String[] keys) {
            this.keys = keys;
            return this;
        }

        public Builder prepare() {
            Iterator<Map.Entry<String, Object>> entries = params.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                if (entry.getValue() == null || (keys.length > 0 && !java.util.Arrays.asList(keys).contains(entry.getKey()))) {
                    entries.remove();
                }
            }
            return this;
        }

        /** Sends the given JSON text as the request body instead of form parameters. */
        public Builder jsonBody(String json) {
            builder.raw(json);
            return this;
        }

        public RequestObserveClient build() {
            return builder.params(params).build();
        }
    }
}
