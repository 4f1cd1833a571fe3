package com.garmebex.imsdk.request;

import android.content.Context;

import com.garmebex.imsdk.core.ServiceConnectCore;
import com.garmebex.imsdk.utils.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RequestUtils {
    //获取retrofit
    public static Retrofit getRetrofit(String baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(F2FGsonConverterFactory.create())
                .client(genericClient());
        return retrofitBuilder.build();
    }


    /**
     * The client uses a 15 s connect timeout, 20 s read and write timeouts, and retries on
     * connection failure.
     */
    private static OkHttpClient genericClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request oldR = chain.request();
                        Request newR;
                        // Form fields go into a TreeMap, so they are re-sent sorted by encoded
                        // name, a repeated name keeps only its last value, and a caller's own
                        // xToken field is replaced. Example: fields b=2, a=1 become a=1, b=2,
                        // xToken=….
                        if ("POST".equals(oldR.method()) && oldR.body() instanceof FormBody) {
                            FormBody oldBody = (FormBody) oldR.body();
                            Map<String, String> params = new TreeMap<>();
                            for (int i = 0; i < oldBody.size(); i++) {
                                // Encoded names and values are copied and re-added with addEncoded
                                // so they are not percent-encoded a second time.
                                params.put(oldBody.encodedName(i), oldBody.encodedValue(i));
                            }
                            params.put("xToken", ServiceConnectCore.getInstance().getToken());
                            FormBody.Builder builder = new FormBody.Builder();
                            for (Map.Entry entry : params.entrySet()) {
                                builder.addEncoded((String) entry.getKey(), (String) entry.getValue());
                            }
                            FormBody formBody = builder.build();

                            newR = oldR.newBuilder()
                                    .post(formBody)
                                    .build();
                        } else {
                            // Applies to GET and to any POST without a form body.
                            // addQueryParameter appends, so the token follows the existing query
                            // parameters.
                            HttpUrl.Builder urlBuilder = oldR.url().newBuilder()
                                    .scheme(oldR.url().scheme())
                                    .host(oldR.url().host())
                                    .addQueryParameter("xToken", ServiceConnectCore.getInstance().getToken());
                            HttpUrl oldURL = urlBuilder.build();

                            HttpUrl.Builder builder = new HttpUrl.Builder();
                            builder.scheme(oldR.url().scheme());
                            builder.host(oldR.url().host());
                            Set set = oldURL.queryParameterNames();
                            List<String> list = new ArrayList<>(set);
                            Collections.sort(list);
                            for (String s : list) {
                                builder.addQueryParameter(s, oldURL.queryParameter(s));
                            }
                            // The sent URL is the original one with xToken appended at the end of
                            // its query.
                            HttpUrl url = urlBuilder.build();
                            // The method and body are carried over unchanged; only the URL
                            // differs.
                            newR = oldR.newBuilder()
                                    .method(oldR.method(), oldR.body())
                                    .url(url)
                                    .build();
                        }

                        // Only POST requests are logged before sending; responses of every method
                        // are logged after.
                        if ("POST".equals(newR.method())) {
                            if (newR.body() instanceof FormBody) {
                                StringBuilder sb = new StringBuilder();
                                FormBody body = (FormBody) newR.body();
                                for (int i = 0; i < body.size(); i++) {
                                    // The token value is masked so it never appears in the log.
                                    String value = "xToken".equals(body.encodedName(i)) ? "***" : body.encodedValue(i);
                                    sb.append((body.encodedName(i) + "=" + value) + ",");
                                }
                                // The rebuilt body always holds at least the xToken field, so
                                // there is a trailing comma to drop.
                                sb.delete(sb.length() - 1, sb.length());
                                LogUtils.d(String.format("Request POST\n %s \n%s \nRequestParams:\n%s",
                                        maskToken(newR.url()),
                                        newR.headers(),
                                        URLDecoder.decode(sb.toString()), "UTF-8"));
                            } else {
                                // The body is written into a separate buffer only for logging; the
                                // request still carries its own body.
                                RequestBody requestBody = newR.body();
                                Buffer buffer = new Buffer();
                                requestBody.writeTo(buffer);
                                // The charset comes from the Content-Type when it names one,
                                // otherwise UTF-8.
                                Charset charset = Charset.forName("UTF-8");
                                MediaType contentType = requestBody.contentType();
                                if (contentType != null) {
                                    charset = contentType.charset(Charset.forName("UTF-8"));
                                }
                                if (isPlaintext(buffer)) {
                                    LogUtils.d(String.format("Request POST\n %s on %s \n%s \nRequestParams:%s",
                                            maskToken(newR.url()),
                                            chain.connection(),
                                            newR.headers(),
                                            decodeForLog(buffer.readString(charset)), "UTF-8"));
                                } else {
                                    // A body judged binary is logged only by its declared length.
                                    LogUtils.d(String.format("Request POST\n %s on %s \n%s \nRequestParams:{%s}",
                                            maskToken(newR.url()),
                                            chain.connection(),
                                            newR.headers(),
                                            " (binary " + requestBody.contentLength() + "-byte body omitted)"));
                                }

                            }
                        }
                        // Elapsed time is taken in nanoseconds and logged in milliseconds:
                        // 12,500,000 ns / 1e6 gives 12.5 ms.
                        long startTime1 = System.nanoTime();
                        okhttp3.Response response = chain.proceed(newR);
                        long endTime = System.nanoTime();
                        // peekBody copies up to 1024 × 1024 = 1,048,576 bytes without consuming
                        // the response, so the returned response stays readable; only the logged
                        // text is cut at that size.
                        final ResponseBody responseBody = response.peekBody(1024 * 1024);

                        LogUtils.d(String.format(Locale.getDefault(),
                                "response Code : " + response.code() + "\nResponseUrl:\n%s \n返回json:\n%s \n %fms \n%s",
                                maskToken(response.request().url()),
                                decodeUnicode(responseBody.string()),
                                (endTime - startTime1) / 1e6d,
                                response.headers()));
                        return response;
                    }
                })
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        return builder.build();
    }

    /**
     * A malformed % sequence makes URLDecoder throw IllegalArgumentException, and the raw text is
     * logged instead. URLDecoder also turns + into a space.
     */
    private static String decodeForLog(String text) {
        try {
            return URLDecoder.decode(text);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    // 日志中隐藏 xToken
    private static HttpUrl maskToken(HttpUrl url) {
        // A URL without xToken is returned as is, which saves building a new one.
        if (url.queryParameter("xToken") == null) {
            return url;
        }
        // setQueryParameter replaces every xToken value, so no copy of the token is left in the
        // logged URL.
        return url.newBuilder().setQueryParameter("xToken", "***").build();
    }

    /**
     * 泛型创建请求
     *
     * @param baseUrl 服务地址
     * @param service 网络请求信息配置类
     * @param <T>     service类型
     * @return 网络请求service
     */
    public static <T> T createApi(String baseUrl, Class<T> service) {
        Retrofit retrofit = getRetrofit(baseUrl);
        return retrofit.create(service);
    }

    /**
     * certificates holds raw resource ids, each stored in an empty keystore under its index as
     * alias ("0", "1", …). The resulting factory trusts only those certificates. A null context
     * throws, and any checked failure while loading returns null, which the caller must handle.
     */
    protected static SSLSocketFactory getSSLSocketFactory(Context context, int[] certificates) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }

        CertificateFactory certificateFactory;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
            // 创建一个证书库（密钥库），并用其证书初始化（构造访问密钥库）。
            // Create a Keystore containing our trusted CAs
            String KEY_STORE_TYPE = KeyStore.getDefaultType();
            KeyStore keystore = KeyStore.getInstance(KEY_STORE_TYPE);
            // Loading with null creates an empty keystore; setCertificateEntry throws on a
            // keystore that was never loaded.
            keystore.load(null, null);
            for (int i = 0; i < certificates.length; i++) {
                InputStream caInput = context.getResources().openRawResource(certificates[i]);
                // Load CAs from an InputStream (could be from a resource or ByteArrayInputStream)
                keystore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(caInput));
                if (caInput != null) {
                    caInput.close();
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // 使用已经构造好了访问证书库的Keystore来构造一个证书管理器，信任管理器。这里使用默认的格式。
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keystore);
            //用信任管理器初始化一个安全套接字协议（TLS
            // Create an SSLContext that uses our TrustManager
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | KeyManagementException | IOException e) {
            return null;
        }
    }

    /**
     * 取消请求
     */
    public void cancelRequest(Call<?> call) {
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }

    /**
     * Checks at most the first 64 bytes and 16 code points: a control character other than
     * whitespace marks the body as binary. Example: {"a":1} gives true, while bytes starting with
     * 0x00 give false.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    public static String decodeUnicode(String unicode) {
        final int retLen = unicode.length();
        StringBuffer retBuf = new StringBuffer(retLen);
        int idx = 0;
        int aChar;
        while (idx < retLen) {
            aChar = unicode.charAt(idx++);
            if (aChar == '\\' && idx < retLen) {
                aChar = unicode.charAt(idx++);
                if (aChar == 'u' && idx + 4 <= retLen) {
                    int value = 0;
                    for (int k = 0; k < 4; k++) {
                        aChar = unicode.charAt(idx++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            default:
                                // 非十六进制字符忽略
                                break;
                        }
                    }
                    retBuf.append((char) value);
                } else {
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    retBuf.append((char) aChar);
                }
            } else {
                retBuf.append((char) aChar);
            }
        }
        return retBuf.toString();
    }
}
