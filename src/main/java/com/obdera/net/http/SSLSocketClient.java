/*
 * Builds the TLS pieces for an OkHttp client: a socket factory from a TLS context whose only trust
 * manager is PLATFORM_TRUST, that same trust manager for the builder, and OkHttp's hostname
 * verifier. PLATFORM_TRUST hands server checks to the platform's default X509TrustManager, which
 * is looked up once under a lock and then cached.
 */
package com.obdera.net.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The TLS set-up of the app's OkHttp client: server certificates are checked against the platform's
 * trusted roots and host names with OkHttp's verifier. The app's HttpsURLConnection defaults use the
 * same checks (ModelApplication.handleSSLHandshake).
 */
public class SSLSocketClient {

    private static final X509TrustManager PLATFORM_TRUST = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Any CertificateException from the delegate, or from failing to find it, fails the
            // handshake.
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    public static X509TrustManager getTrustManager() {
        return PLATFORM_TRUST;
    }

    /** The platform's trust manager, looked up on the first handshake and kept. */
    private static X509TrustManager defaultTrustManager;

    /**
     * Synchronized so concurrent first handshakes do only one lookup. A null KeyStore makes the
     * factory use the platform's default CA store, and the first X509TrustManager it returns is
     * kept.
     */
    private static synchronized X509TrustManager defaultTrustManager() throws CertificateException {
        if (defaultTrustManager != null) {
            return defaultTrustManager;
        }
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) manager;
                    return defaultTrustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup errors are wrapped in CertificateException, so checkServerTrusted reports
            // them as a handshake failure.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered.
            context.init(null, new TrustManager[]{PLATFORM_TRUST}, new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            // A missing TLS provider or a failed init becomes an unchecked IllegalStateException
            // thrown to the caller.
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
