/*
 * Static fields shared across the SDK; a reads ids and context here and records bind results in f,
 * g and e.
 */
package com.getui.gis.sdk.insight;

import android.content.Context;

public class c {

  public static Context a;
  public static String d;
  public static String c;
  public static boolean b;
  public static String h = "https://gi.getui.net|https://gi.gepush.com";
  public static boolean f;
  public static long e;
  public static boolean g;
}
