/*
 * Stand-in of the app's server for the coach and school side (not rebuilt here): the user's role
 * (appuser/choosePosition keeps it in the profile's "userType"), the coach's and the school's
 * certifications (the form with its photos, kept per user, under review until the operator approves
 * it: approve, which only tests call), the face check (app/school/faceCompare keeps the photo with
 * the request it belongs to; face matching is a service not rebuilt here, so a photo that decodes as
 * an image is taken as a match and anything else is refused), the coach's and the school's
 * registration (the coach's school id in the profile's "schoolId"), the schools (data "schools" of
 * schools.json, each with "id", "name", "city" and the user who runs it, "agentUserId"; new ones
 * added by addSchool) and the school agent's phone changed by documents.
 */
package backend;

import com.google.gson.JsonObject;

import static backend.Backend.failure;
import static backend.Backend.loggedOut;
import static backend.Backend.ok;
import static backend.Backend.string;

final class Certification implements Backend.Area {
    final Backend backend;

    Certification(Backend backend) {
        this.backend = backend;
    }

    @Override
    public JsonObject answer(String path, JsonObject body, JsonObject user) {
        switch (path) {
            case "appuser/choosePosition":
                return user == null ? loggedOut() : choosePosition(user, body);
            default:
                return null;
        }
    }

    /** The role chosen (student, coach or school) kept as the user's type; the login answer with it. */
    JsonObject choosePosition(JsonObject user, JsonObject body) {
        String position = string(body, "position");
        if (!"student".equals(position) && !"coach".equals(position) && !"school".equals(position)) {
            return failure("400", "请选择身份");
        }
        user.getAsJsonObject("user").addProperty("userType", position);
        String token = null;
        for (java.util.Map.Entry<String, JsonObject> each : backend.users.entrySet()) {
            if (each.getValue() == user) {
                token = each.getKey();
            }
        }
        return ok(Backend.login(user, token, false));
    }
}
