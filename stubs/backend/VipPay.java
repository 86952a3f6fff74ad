/*
 * Stand-in of the app's server for what a paid VIP order gives (it keeps, per user, the end of each VIP held):
 * the payment host's notice (app/pay/notify) marks the order paid and gives its user the VIP kind bought, for
 * each licence type the kind is sold for and each subject it covers (its own, or those of data
 * "vipProductSubjects": 科一科四 covers subjects 1 and 4), until the end its "effective" gives: "永久" to
 * data "vipForeverEnd", "N个月", "N年" or "N天" from the payment (or from the end still to come of that VIP).
 * A VIP counts until its end: appuser/query lists those held (vips: vipType licence|subject, vipTime the end),
 * appuser/queryUserVip and app/mnks/userCheck ask for the licence and subject sent, app/userData/firstView
 * answers hasVip for them and vipExpiredTime (the latest end of those held), app/pay/queryAllPayLog shows the
 * paid order's endTime. No payment host is here: only a test sends the notice.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class VipPay {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** Per licence|subject, the end (epoch ms) of the VIP the user holds or held. */
    static JsonObject ends(JsonObject user) {
        if (!user.has("vipEnds")) {
            user.add("vipEnds", new JsonObject());
        }
        return user.getAsJsonObject("vipEnds");
    }

    /** Gives the holder of the paid order the VIP kind it bought, until the end its product's "effective" gives. */
    static void grant(JsonObject data, JsonObject holder, JsonObject order) {
        JsonObject product = null;
        for (JsonElement each : data.getAsJsonArray("vipProducts")) {
            if (each.getAsJsonObject().get("id").getAsString().equals(Backend.string(order, "productId"))) {
                product = each.getAsJsonObject();
            }
        }
        JsonObject covers = data.getAsJsonObject("vipProductSubjects");
        JsonArray subjects = covers.has(Backend.string(order, "productId")) ? covers.getAsJsonArray(Backend.string(order, "productId")) : new JsonArray();
        if (subjects.size() == 0) {
            subjects.add(Backend.string(order, "kskm"));
        }
        long end = 0;
        for (String licenseType : Backend.string(order, "sycx").split(",")) {
            for (JsonElement kskm : subjects) {
                String kind = licenseType + "|" + kskm.getAsString();
                long from = Math.max(System.currentTimeMillis(), end(holder, kind));
                long until = end(data, product == null ? "永久" : Backend.string(product, "effective"), from);
                ends(holder).addProperty(kind, until);
                end = Math.max(end, until);
                if (!holder.getAsJsonArray("vips").contains(new JsonPrimitive(kind))) {
                    holder.getAsJsonArray("vips").add(kind);
                }
            }
        }
        order.addProperty("endTime", end);
    }

    /** The end of a VIP of that "effective" begun at `from`. */
    static long end(JsonObject data, String effective, long from) {
        if ("永久".equals(effective)) {
            try {
                return new SimpleDateFormat(TIME, Locale.CHINA).parse(data.get("vipForeverEnd").getAsString()).getTime();
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        Matcher m = Pattern.compile("(\\d+)(个月|年|天)").matcher(String.valueOf(effective));
        if (!m.matches()) {
            throw new IllegalStateException("effective: " + effective);
        }
        Calendar until = Calendar.getInstance();
        until.setTimeInMillis(from);
        until.add("个月".equals(m.group(2)) ? Calendar.MONTH : "年".equals(m.group(2)) ? Calendar.YEAR : Calendar.DATE, Integer.parseInt(m.group(1)));
        return until.getTimeInMillis();
    }

    /** The end of the user's VIP of that licence|subject; 0 if never held. */
    static long end(JsonObject user, String kind) {
        JsonElement end = ends(user).get(kind);
        return end == null ? 0 : end.getAsLong();
    }

    /** Whether the user holds the VIP of that licence|subject now. */
    static boolean holds(JsonObject user, String kind) {
        return end(user, kind) > System.currentTimeMillis();
    }

    /** The latest end of the VIPs the user holds now; 0 if none. */
    static long latestEnd(JsonObject user) {
        long latest = 0;
        for (String kind : ends(user).keySet()) {
            latest = holds(user, kind) ? Math.max(latest, end(user, kind)) : latest;
        }
        return latest;
    }

    /** A copy of the user's profile with the VIPs held now (vipType licence|subject, vipTime its end). */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("user").deepCopy();
        JsonArray vips = new JsonArray();
        for (String kind : ends(user).keySet()) {
            if (holds(user, kind)) {
                JsonObject vip = new JsonObject();
                vip.addProperty("vipType", kind);
                vip.addProperty("vipTime", new SimpleDateFormat(TIME, Locale.CHINA).format(end(user, kind)));
                vips.add(vip);
            }
        }
        profile.add("vips", vips);
        return profile;
    }
}
