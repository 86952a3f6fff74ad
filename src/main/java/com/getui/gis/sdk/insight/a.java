/*
 * Runs a device bind request and applies the server's answer to the shared static state in c.
 * a(Context) collects app and device values into a builder, sends the request through e.a with
 * callbacks that pack the body and unpack the reply, and passes the resulting text to a(Context,
 * String). That parser records the outcome in c.f, c.g and c.e, calls the registered listener when
 * b.c.d().i() allows, and broadcasts a returned giuid within the app. The single instance comes
 * from a().
 */
package com.getui.gis.sdk.insight;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.getui.gis.sdk.c.a_2;
import com.getui.gis.sdk.e.e;
import com.getui.gis.sdk.e.f;
import com.getui.gis.sdk.e.g;
import com.getui.gis.sdk.listener.IGInsightEventListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class a {


  private IGInsightEventListener b_3;
  private static a a;

  private a() {}

  /**
   * Double-checked lazy creation: the lock is taken only while the instance is still null, so
   * later calls skip locking.
   */
  public static a a() {
    if (a == null) {
      synchronized (a.class) {
        if (a == null) {
          a = new a();
        }
      }
    }
    return a;
  }

  /**
   * 获取版本号
   */
  private String a(String buildConfigClass) {
    // Any failure, including the class being absent, yields null, which is passed to the builder
    // as is.
    try {
      Class<?> clazz = Class.forName(buildConfigClass);
      Field field = clazz.getDeclaredField("VERSION_NAME");
      field.setAccessible(true);
      return (String) field.get(clazz);
    } catch (Throwable e) {
      return null;
    }

  }

  /**
   * A null response means the request returned nothing, so only the listener is told. A body
   * without error_info must hold data.result; when that is false nothing changes. JSON errors
   * propagate to a(Context), which catches them.
   */
  private void a(Context context, String resp) throws JSONException {
    if (resp != null) {
      JSONObject respObj = new JSONObject(resp);
      String giuid = f.a(c.d);
      if (!respObj.has("error_info")) {
        JSONObject dataObj = respObj.getJSONObject("data");
        if (dataObj.getBoolean("result")) {
          com.getui.gis.sdk.e.c.b("bind user success!");
          if (!TextUtils.isEmpty(giuid)) {
            // Listener calls are wrapped so an exception from app code cannot skip the state
            // updates that follow.
            if (b_3 != null && com.getui.gis.sdk.b.c.d().i()) {
              try {
                b_3.onSuccess(giuid);
              } catch (Throwable e) {
                e.printStackTrace();
              }
            }
            b(context, giuid);
          }
          c.f = true;
          c.g = false;
          c.e = System.currentTimeMillis();
          com.getui.gis.sdk.b.c.d().f();
          com.getui.gis.sdk.b.c.d().g();
          com.getui.gis.sdk.b.c.d().h();
        }

      } else {
        c.f = false;
        com.getui.gis.sdk.b.c.d().g();
        JSONObject error = respObj.getJSONObject("error_info");
        String msg = error.getString("error_msg");
        // Error code "250" sets g true and refreshes e as a success does, though f stays false;
        // any other code clears g.
        if (error.getString("error_code").equals("250")) {
          c.g = true;
          com.getui.gis.sdk.b.c.d().h();
          c.e = System.currentTimeMillis();
          com.getui.gis.sdk.b.c.d().f();
        } else {
          c.g = false;
          com.getui.gis.sdk.b.c.d().h();
        }
        if (b_3 != null && com.getui.gis.sdk.b.c.d().i()) {
          try {
            b_3.onError(msg);
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
        Log.e("GInsight", msg);
      }
    } else {
      if (b_3 != null && com.getui.gis.sdk.b.c.d().i()) {
        try {
          b_3.onError("网络请求异常");
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void b(Context context, String giuid) {
    if (TextUtils.isEmpty(giuid)) {
      return;
    }
    try {
      // setPackage limits delivery to c.a's package; a null c.a throws, and the catch below logs
      // it.
      Intent intent = new Intent("com.getui.gis.action." + c.c);
      intent.setPackage(c.a.getPackageName());
      intent.putExtra("action", "com.getui.gis.action.GIUID_GENERATED");
      intent.putExtra("giuid", giuid);
      com.getui.gis.sdk.e.c.b("sendBroadcast giuid = " + giuid);
      context.sendBroadcast(intent);
    } catch (Exception e) {
      com.getui.gis.sdk.e.c.a(e);
    }
  }

  /**
   * Synchronized so concurrent callers send one request at a time. giuid and device id are added
   * only when non-empty; oaid and vaid each have their own try so one failing lookup drops neither
   * the other nor the request.
   */
  public synchronized void a(final Context context) {
    try {
      com.getui.gis.sdk.e.c.b("thread id:" + Thread.currentThread().getId());
      com.getui.gis.sdk.e.a.a_2 builder = new com.getui.gis.sdk.e.a.a_2();
      builder.i(c.c).l(g.e()).m(g.f()).t(g.g()).n(g.b())
          .o(context.getPackageName()).r(g.c(context)).j(c.d)
          .k(f.a(c.d)).p(Build.VERSION.RELEASE)
          .a(Integer.valueOf(g.a(context))).a(0)
          .f(g.c()).g("GI-3.3.2.0")
          .h(a("com.getui.gtc.BuildConfig")).c(g.d(context))
          .a(g.b(context)).b(g.a());

      String giuid = g.d();
      if (!TextUtils.isEmpty(giuid)) {
        builder.s(giuid);
      }

      try {
        String oaid = com.getui.gis.sdk.e.b.a(context);
        builder.d(oaid);
      } catch (Exception e) {
        com.getui.gis.sdk.e.c.a(e);
      }
      try {
        String vaid = com.getui.gis.sdk.e.b.a();
        builder.e(vaid);
      } catch (Exception e) {
        com.getui.gis.sdk.e.c.a(e);
      }

      String deviceId = g.h();
      if (!TextUtils.isEmpty(deviceId)) {
        builder.q(deviceId);
      }

      com.getui.gis.sdk.e.a request = builder.a();
      HashMap<String, String> params = new HashMap<>();
      params.put("api_version", "2");

      final String resp = e.a("gi.as", "%s/bd", request.b().toString(), params,
          new e.b() {

            @Override
            public byte[] a(byte[] aesSecret, Map<String, String> headers) {
              com.getui.gis.sdk.c.b.a.a_2 packed =
                  com.getui.gis.sdk.c.b.a().a("0").a(aesSecret);
              headers.putAll(packed.a());
              return packed.b();
            }
          }, new e.a() {

            @Override
            public byte[] a(byte[] response, Map<String, String> headers) {
              return a_2.a().a("0").a(response, headers);
            }
          });
      a(context, resp);
    } catch (Throwable e) {
      com.getui.gis.sdk.e.c.a(e);
    }
  }

  public void a(IGInsightEventListener listener) {
    this.b_3 = listener;
  }

  public IGInsightEventListener b() {
    return b_3;
  }

}
