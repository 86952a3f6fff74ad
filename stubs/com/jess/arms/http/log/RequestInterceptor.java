/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.http.log;

import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs requests and responses through the {@link FormatPrinter} at the chosen {@link Level}, and
 * hands each response with its body text to the {@link GlobalHttpHandler}.
 */
public class RequestInterceptor implements Interceptor {
    public enum Level {
        /** Print nothing. */
        NONE,
        /** Print requests only. */
        REQUEST,
        /** Print responses only. */
        RESPONSE,
        /** Print both. */
        ALL
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Nullable
    private final GlobalHttpHandler mHandler;
    private final FormatPrinter mPrinter;
    private final Level printLevel;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, FormatPrinter printer, Level printLevel) {
        this.mHandler = handler;
        this.mPrinter = printer;
        this.printLevel = printLevel == null ? Level.NONE : printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean logRequest = printLevel == Level.ALL || printLevel == Level.REQUEST;
        if (logRequest && mPrinter != null) {
            if (request.body() != null && isParseable(request.body().contentType())) {
                mPrinter.printJsonRequest(request, bodyToString(request.body()));
            } else {
                mPrinter.printFileRequest(request);
            }
        }

        boolean logResponse = printLevel == Level.ALL || printLevel == Level.RESPONSE;
        long t1 = logResponse ? System.nanoTime() : 0;
        // An exception from proceed passes up without being logged, whereas MVPArms logs it with
        // Timber before rethrowing.
        Response originalResponse = chain.proceed(request);
        long t2 = logResponse ? System.nanoTime() : 0;

        ResponseBody responseBody = originalResponse.body();
        String bodyString = null;
        if (responseBody != null && isParseable(responseBody.contentType())) {
            // Reads the bytes exactly as received, whereas MVPArms first decompresses gzip- or
            // zlib-encoded bodies, going by Content-Encoding.
            bodyString = peekBody(responseBody);
        }

        if (logResponse && mPrinter != null) {
            String url = originalResponse.request().url().toString();
            String headers = originalResponse.headers().toString();
            long chainMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
            if (responseBody != null && isParseable(responseBody.contentType())) {
                mPrinter.printJsonResponse(chainMs, originalResponse.isSuccessful(), originalResponse.code(), headers,
                        responseBody.contentType(), bodyString, request.url().encodedPathSegments(),
                        originalResponse.message(), url);
            } else {
                mPrinter.printFileResponse(chainMs, originalResponse.isSuccessful(), originalResponse.code(), headers,
                        request.url().encodedPathSegments(), originalResponse.message(), url);
            }
        }

        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
        }
        return originalResponse;
    }

    /** Reads the body text without consuming it for the caller. */
    private static String peekBody(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        MediaType contentType = responseBody.contentType();
        Charset charset = contentType == null ? UTF8 : contentType.charset(UTF8);
        return buffer.clone().readString(charset);
    }

    private static String bodyToString(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        MediaType contentType = body.contentType();
        Charset charset = contentType == null ? UTF8 : contentType.charset(UTF8);
        // Returns the body text as read, whereas MVPArms also URL-decodes encoded form text,
        // formats it as JSON and turns an IOException into an error string.
        return buffer.readString(charset);
    }

    /** Text bodies (json, xml, html, plain, form) are read; others (files, images) are not. */
    public static boolean isParseable(@Nullable MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return mediaType.type().equalsIgnoreCase("text") || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain");
    }
}
