/*
 * Stand-in of the app's server for the coach and school side (not rebuilt here). It keeps, per user:
 * the role (appuser/choosePosition: the profile's "userType", student, coach or school); the coach's
 * school and licence class (updateCoachData: the profile's "schoolId"); the school the user runs
 * (updateSchoolData: the school's "agentUserId"); the coach's and the school's certification and the
 * request to become a school's agent by documents (the forms with their photos, each under review
 * ("0") until the operator approves it ("1"): approve, which only tests call);
 * and the photo of each face check with the request it belongs to. A code sent to a phone
 * (appsms/sendVerifyCode or sendChangeInfoCode) is checked by checkOldPhoneSmsCode, and makes the
 * user the agent of their school with that phone in changeAgentPhone. The schools are data "schools"
 * (schools.json: "id", "name", "fullName", "city", "agentUserId"), with those added by addSchool.
 * Face matching is a service not rebuilt here: app/school/faceCompare (a multipart photo, or a form
 * with the photo as base64) answers a match for a photo that decodes as an image
 * (javax.imageio.ImageIO.read != null) and a refusal for anything else.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import static backend.Backend.failure;
import static backend.Backend.loggedOut;
import static backend.Backend.ok;
import static backend.Backend.string;

public final class Certification implements Backend.Area {
    /** The photos each form must carry (the same the screens ask for). */
    static final String[] COACH_PHOTOS = {"identityCardA", "identityCardB", "drivingLicenceA", "drivingLicenceB",
            "vehicleLicenceA", "vehicleLicenceB", "businessLicense", "personalPhoto"};
    static final String[] SCHOOL_PHOTOS = {"identityCardA", "identityCardB", "businessLicense", "commitmentLetter",
            "businessCertificate", "authUserAvatar"};
    static final String[] AGENT_PHOTOS = {"identityCardA", "identityCardB", "businessLicense", "authUserAvatar"};

    final Backend backend;
    final AtomicInteger nextSchoolId = new AtomicInteger(1);

    Certification(Backend backend) {
        this.backend = backend;
    }

    /** This area of the server (for tests: the operator's acts). */
    public static Certification of(Backend backend) {
        return backend.area(Certification.class);
    }

    @Override
    public JsonObject answer(String path, JsonObject body, JsonObject user) {
        switch (path) {
            case "appuser/choosePosition":
                return user == null ? loggedOut() : choosePosition(user, body);
            case "app/school/querySchoolList":
                return user == null ? loggedOut() : ok(schoolList(body));
            case "app/school/addSchool":
                return user == null ? loggedOut() : addSchool(user, body);
            case "app/school/updateCoachData":
                return user == null ? loggedOut() : updateCoachData(user, body);
            case "app/school/querySchoolAgent":
                return user == null ? loggedOut() : querySchoolAgent(body);
            case "app/school/updateSchoolData":
                return user == null ? loggedOut() : updateSchoolData(user, body);
            case "app/school/addCoachAuthentication":
                return user == null ? loggedOut() : addCoachAuth(user, body);
            case "app/school/queryCoachAuth":
                return user == null ? loggedOut() : ok(coachAuth(user));
            case "app/school/checkCoachAuthStatus":
            case "app/school/checkCASt":
                return user == null ? loggedOut() : ok(new com.google.gson.JsonPrimitive(statusText(user.getAsJsonObject("coachAuth"))));
            case "app/school/addSchoolAuthentication":
                return user == null ? loggedOut() : addSchoolAuth(user, body);
            case "app/school/querySchoolAuth":
                return user == null ? loggedOut() : ok(schoolAuth(user));
            case "app/school/checkSchoolAuthStatus":
                return user == null ? loggedOut() : ok(new com.google.gson.JsonPrimitive(statusText(user.getAsJsonObject("schoolAuth"))));
            case "app/school/checkSASt":
                return user == null ? loggedOut() : checkSASt(body);
            case "app/school/checkSchoolAuth":
                return user == null ? loggedOut() : school(string(body, "id")) == null ? noSchool()
                        : ok(new com.google.gson.JsonPrimitive(approvedAuthOf(string(body, "id")) != null));
            case "app/school/addChangePhoneSchoolAuthentication":
                return user == null ? loggedOut() : addAgentAuth(user, body);
            case "app/school/checkOldPhoneSmsCode":
                return user == null ? loggedOut() : checkOldPhoneSmsCode(user, body);
            case "app/school/changeAgentPhone":
                return user == null ? loggedOut() : changeAgentPhone(user, body);
            case "app/school/faceCompare":
                return user == null ? loggedOut() : faceCompare(user, body);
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
        return ok(Backend.login(user, tokenOf(user), false));
    }

    /** A token the user holds (the session that asked). */
    String tokenOf(JsonObject user) {
        for (Map.Entry<String, JsonObject> each : backend.users.entrySet()) {
            if (each.getValue() == user) {
                return each.getKey();
            }
        }
        return null;
    }

    JsonObject userById(String id) {
        for (JsonObject each : backend.users.values()) {
            if (id != null && id.equals(string(each.getAsJsonObject("user"), "id"))) {
                return each;
            }
        }
        return null;
    }

    static JsonObject noSchool() {
        return failure("404", "驾校不存在");
    }

    JsonObject school(String id) {
        for (JsonElement each : backend.data.getAsJsonArray("schools")) {
            if (id != null && id.equals(string(each.getAsJsonObject(), "id"))) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    static String cityName(String city) {
        return city == null ? "" : city.trim().replace("市", "");
    }

    /** A school as the app reads it (ResultSchoolBean). */
    static JsonObject schoolView(JsonObject school) {
        JsonObject view = new JsonObject();
        view.add("schoolId", school.get("id"));
        view.add("shortName", school.get("name"));
        view.add("schoolName", school.get("fullName"));
        for (String key : new String[]{"city", "address", "location", "coordinates", "contact"}) {
            if (school.has(key)) {
                view.add(key, school.get(key));
            }
        }
        return view;
    }

    /** The schools of the city asked for ("市" or not). */
    JsonArray schoolList(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement each : backend.data.getAsJsonArray("schools")) {
            if (cityName(string(each.getAsJsonObject(), "city")).equals(cityName(string(body, "city")))) {
                list.add(schoolView(each.getAsJsonObject()));
            }
        }
        return list;
    }

    /** A new school of the city, with its short and full name, address and place; one name once a city. */
    JsonObject addSchool(JsonObject user, JsonObject body) {
        String city = string(body, "city"), name = string(body, "shortName"), fullName = string(body, "schoolName");
        if (cityName(city).isEmpty() || name == null || name.trim().isEmpty() || fullName == null || fullName.trim().isEmpty()) {
            return failure("400", "请填写驾校名称和所在城市");
        }
        for (JsonElement each : schoolList(body)) {
            if (name.trim().equals(string(each.getAsJsonObject(), "shortName"))) {
                return failure("400", "该驾校已存在");
            }
        }
        JsonObject school = new JsonObject();
        school.addProperty("id", "n" + nextSchoolId.getAndIncrement());
        school.addProperty("name", name.trim());
        school.addProperty("fullName", fullName.trim());
        school.addProperty("city", cityName(city));
        school.addProperty("address", string(body, "address"));
        school.addProperty("location", string(body, "location"));
        school.addProperty("coordinates", string(body, "coordinates"));
        school.add("agentUserId", null);
        school.add("addedBy", user.getAsJsonObject("user").get("id"));
        backend.data.getAsJsonArray("schools").add(school);
        return ok(schoolView(school));
    }

    /** The coach's school and licence class: the user is a coach of that school. */
    JsonObject updateCoachData(JsonObject user, JsonObject body) {
        if (school(string(body, "schoolId")) == null) {
            return failure("400", "请选择工作的驾校");
        }
        JsonObject profile = user.getAsJsonObject("user");
        profile.addProperty("userType", "coach");
        profile.addProperty("schoolId", string(body, "schoolId"));
        profile.addProperty("teachLicence", string(body, "teachLicence"));
        return ok(Backend.login(user, tokenOf(user), false));
    }

    /** The user who runs the school, with their phone; none (no data) while nobody does. */
    JsonObject querySchoolAgent(JsonObject body) {
        JsonObject school = school(string(body, "id"));
        if (school == null) {
            return noSchool();
        }
        JsonObject agent = userById(string(school, "agentUserId"));
        if (agent == null) {
            return ok(null);
        }
        JsonObject view = schoolView(school);
        JsonObject profile = agent.getAsJsonObject("user");
        view.add("id", profile.get("id"));
        view.add("userName", profile.get("userName"));
        view.add("phone", profile.get("phone"));
        view.add("phoneNumber", profile.get("phone"));
        view.add("userType", profile.get("userType"));
        return ok(view);
    }

    /** The user runs the school (its business licence kept): a school account. Another's school is refused. */
    JsonObject updateSchoolData(JsonObject user, JsonObject body) {
        JsonObject school = school(string(body, "schoolId"));
        if (school == null) {
            return failure("400", "请选择工作驾校");
        }
        if (string(body, "businessLicense") == null || !held(string(body, "businessLicense"))) {
            return failure("400", "请上传驾校营业执照");
        }
        JsonObject profile = user.getAsJsonObject("user");
        String agent = string(school, "agentUserId");
        if (agent != null && !agent.equals(string(profile, "id"))) {
            return failure("400", "该驾校已有经办人");
        }
        school.add("agentUserId", profile.get("id"));
        school.addProperty("businessLicense", string(body, "businessLicense"));
        profile.addProperty("userType", "school");
        profile.addProperty("schoolId", string(school, "id"));
        return ok(Backend.login(user, tokenOf(user), false));
    }

    /** Whether the address is a file this server keeps (an upload of app/oss/uploadImage or uploadBatch). */
    boolean held(String url) {
        int at = url == null ? -1 : url.indexOf("/oss/files/");
        return at >= 0 && backend.uploads.containsKey(url.substring(at + "/oss/files/".length()));
    }

    /** The first of the photos the form lacks (not sent, or not a file kept here); null if none. */
    String missing(JsonObject body, String[] photos) {
        for (String key : photos) {
            if (!held(string(body, key))) {
                return key;
            }
        }
        return null;
    }

    /** A form kept as sent (under review), replacing a refused one; one under review or approved stays. */
    JsonObject keep(JsonObject user, String key, JsonObject body) {
        JsonObject old = user.getAsJsonObject(key);
        if (old != null && ("0".equals(string(old, "status")) || "1".equals(string(old, "status")))) {
            return failure("400", "1".equals(string(old, "status")) ? "已认证" : "认证审核中，请耐心等待");
        }
        JsonObject kept = body.deepCopy();
        kept.addProperty("status", "0");
        kept.addProperty("createTime", System.currentTimeMillis());
        kept.addProperty("faceMatched", false);
        user.add(key, kept);
        return ok(null);
    }

    JsonObject addCoachAuth(JsonObject user, JsonObject body) {
        if (body == null || string(body, "userName") == null || string(body, "userName").trim().isEmpty()) {
            return failure("400", "姓名不能为空");
        }
        if (school(string(body, "schoolId")) == null) {
            return failure("400", "请选择工作的驾校");
        }
        if (missing(body, COACH_PHOTOS) != null) {
            return failure("400", "请上传" + missing(body, COACH_PHOTOS));
        }
        for (String each : new String[]{"A", "B", "C"}) {
            String phone = string(body, "phone" + each);
            if (string(body, "userName" + each) == null || string(body, "userName" + each).isEmpty()
                    || phone == null || !phone.matches("1\\d{10}") || string(body, "identityCardNumber" + each) == null) {
                return failure("400", "请补充本人近期所教3位成功领证学员信息");
            }
        }
        return keep(user, "coachAuth", body);
    }

    /** The school of the user's profile as the forms show it (its id, short and full name). */
    JsonObject withSchool(JsonObject form, String schoolId) {
        JsonObject school = school(schoolId);
        if (school != null) {
            form.add("drivingSchoolId", school.get("id"));
            form.add("shortName", school.get("name"));
            form.add("schoolName", school.get("fullName"));
        }
        return form;
    }

    /** The coach's certification as kept (with its students), or only the coach's school before one is sent. */
    JsonObject coachAuth(JsonObject user) {
        JsonObject kept = user.getAsJsonObject("coachAuth");
        if (kept == null) {
            return withSchool(new JsonObject(), string(user.getAsJsonObject("user"), "schoolId"));
        }
        JsonObject form = withSchool(kept.deepCopy(), string(kept, "schoolId"));
        JsonArray students = new JsonArray();
        for (String each : new String[]{"A", "B", "C"}) {
            JsonObject student = new JsonObject();
            student.add("userName", kept.get("userName" + each));
            student.add("phone", kept.get("phone" + each));
            student.add("identityCardNumber", kept.get("identityCardNumber" + each));
            students.add(student);
        }
        form.add("authStudents", students);
        return form;
    }

    /** The status as the status screens read it. */
    static String statusText(JsonObject kept) {
        String status = kept == null ? null : string(kept, "status");
        return status == null ? "未认证" : "0".equals(status) ? "审核中" : "1".equals(status) ? "审核成功" : "入驻失败";
    }

    JsonObject addSchoolAuth(JsonObject user, JsonObject body) {
        if (body == null || school(string(body, "schoolId")) == null) {
            return failure("400", "请选择工作的驾校");
        }
        if (string(body, "contact") == null || string(body, "contact").trim().isEmpty()) {
            return failure("400", "请填写驾校招生电话");
        }
        if (string(body, "authUserPhone") == null || string(body, "authUserPhone").trim().isEmpty()) {
            return failure("400", "请填写经办人电话");
        }
        if (missing(body, SCHOOL_PHOTOS) != null) {
            return failure("400", "请上传" + missing(body, SCHOOL_PHOTOS));
        }
        for (String key : new String[]{"schoolPic", "traingroundPic"}) {
            String[] urls = string(body, key) == null ? new String[0] : string(body, key).split(",");
            int held = 0;
            for (String url : urls) {
                held += held(url) ? 1 : 0;
            }
            if (held < 3) {
                return failure("400", "schoolPic".equals(key) ? "请上传三张教学环境图" : "请上传三张训练场地图");
            }
        }
        JsonObject approved = approvedAuthOf(string(body, "schoolId"));
        if (approved != null && approved != user.getAsJsonObject("schoolAuth")) {
            return failure("400", "该驾校已有认证");
        }
        return keep(user, "schoolAuth", body);
    }

    /** The school's certification as kept, or only the user's school before one is sent. */
    JsonObject schoolAuth(JsonObject user) {
        JsonObject kept = user.getAsJsonObject("schoolAuth");
        if (kept == null) {
            return withSchool(new JsonObject(), string(user.getAsJsonObject("user"), "schoolId"));
        }
        JsonObject form = withSchool(kept.deepCopy(), string(kept, "schoolId"));
        form.addProperty("authType", authUser(kept));
        return form;
    }

    /** Who certified: "other" when an agent did it with the authorisation letter, "self" otherwise. */
    static String authUser(JsonObject kept) {
        return string(kept, "commitmentLetter") != null ? "other" : "self";
    }

    /** The certification of the school (of whoever sent it): its status, and who certified. */
    JsonObject checkSASt(JsonObject body) {
        String id = string(body, "id");
        if (school(id) == null) {
            return noSchool();
        }
        JsonObject found = approvedAuthOf(id);
        for (JsonObject each : backend.users.values()) {
            JsonObject kept = each.getAsJsonObject("schoolAuth");
            if (found == null && kept != null && id.equals(string(kept, "schoolId"))) {
                found = kept;
            }
        }
        JsonObject check = new JsonObject();
        check.addProperty("authStatusSelf", statusText(found));
        check.addProperty("authUser", found == null ? null : authUser(found));
        return ok(check);
    }

    /** The approved certification of the school; null if it has none. */
    JsonObject approvedAuthOf(String schoolId) {
        for (JsonObject each : backend.users.values()) {
            JsonObject kept = each.getAsJsonObject("schoolAuth");
            if (kept != null && schoolId != null && schoolId.equals(string(kept, "schoolId")) && "1".equals(string(kept, "status"))) {
                return kept;
            }
        }
        return null;
    }

    /**
     * The request to become the school's agent (with the phone given) by documents; a certified
     * school also asks for the change letter and the road transport permit.
     */
    JsonObject addAgentAuth(JsonObject user, JsonObject body) {
        if (body == null || school(string(body, "drivingSchoolId")) == null) {
            return noSchool();
        }
        if (missing(body, AGENT_PHOTOS) != null) {
            return failure("400", "请上传" + missing(body, AGENT_PHOTOS));
        }
        if (approvedAuthOf(string(body, "drivingSchoolId")) != null && missing(body, new String[]{"commitmentLetter", "businessCertificate"}) != null) {
            return failure("400", "请上传" + missing(body, new String[]{"commitmentLetter", "businessCertificate"}));
        }
        String phone = string(body, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return failure("400", "手机号格式不正确");
        }
        return keep(user, "agentAuth", body);
    }

    /** The code last sent to the phone (appsms/sendVerifyCode or sendChangeInfoCode) checked and used up. */
    boolean useCode(String phone, String code) {
        String sent = phone == null ? null : backend.verifyCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        backend.verifyCodes.remove(phone);
        return true;
    }

    /** The code sent to the old phone of the user's school's agent. */
    JsonObject checkOldPhoneSmsCode(JsonObject user, JsonObject body) {
        return useCode(string(body, "phone"), string(body, "code")) ? ok(null) : failure("400", "验证码错误");
    }

    /**
     * With the code sent to the phone given ("oldPhone"), the user runs their school and that phone
     * becomes theirs (the school agent's phone).
     */
    JsonObject changeAgentPhone(JsonObject user, JsonObject body) {
        JsonObject profile = user.getAsJsonObject("user");
        JsonObject school = school(string(profile, "schoolId"));
        if (school == null) {
            return noSchool();
        }
        String phone = string(body, "oldPhone");
        if (backend.phoneUsers.containsKey(phone) && backend.phoneUsers.get(phone) != user) {
            return failure("400", "该手机号已被使用");
        }
        if (!useCode(phone, string(body, "code"))) {
            return failure("400", "验证码错误");
        }
        setPhone(user, phone);
        school.add("agentUserId", profile.get("id"));
        return ok(null);
    }

    void setPhone(JsonObject user, String phone) {
        JsonObject profile = user.getAsJsonObject("user");
        if (string(profile, "phone") != null) {
            backend.phoneUsers.remove(string(profile, "phone"));
        }
        profile.addProperty("phone", phone);
        backend.phoneUsers.put(phone, user);
    }

    /**
     * The face photo (a multipart file, or base64 in a form) kept with the user's request whose
     * photo ("avatar") it is compared with: a photo that decodes as an image is a match.
     */
    JsonObject faceCompare(JsonObject user, JsonObject body) {
        String avatar = string(body, "avatar");
        JsonObject request = null;
        for (String[] each : new String[][]{{"coachAuth", "personalPhoto"}, {"schoolAuth", "authUserAvatar"}, {"agentAuth", "authUserAvatar"}}) {
            JsonObject kept = user.getAsJsonObject(each[0]);
            if (kept != null && avatar != null && avatar.equals(string(kept, each[1]))) {
                request = kept;
            }
        }
        if (request == null) {
            return failure("404", "没有待比对的认证");
        }
        byte[] photo = null;
        JsonElement image = body.get("image");
        if (image != null && image.isJsonArray() && image.getAsJsonArray().size() > 0) {
            String url = image.getAsJsonArray().get(0).getAsString();
            photo = backend.uploads.get(url.substring(url.indexOf("/oss/files/") + "/oss/files/".length()));
            request.addProperty("facePhoto", url);
        } else if (image != null && image.isJsonPrimitive()) {
            try {
                photo = Base64.getMimeDecoder().decode(image.getAsString());
            } catch (IllegalArgumentException e) {
                photo = new byte[0];
            }
            String name = backend.nextUploadId.getAndIncrement() + "_face.jpg";
            backend.uploads.put(name, photo);
            request.addProperty("facePhoto", backend.base + "oss/files/" + name);
        }
        boolean matched;
        try {
            matched = photo != null && ImageIO.read(new ByteArrayInputStream(photo)) != null;
        } catch (IOException e) {
            matched = false;
        }
        request.addProperty("faceMatched", matched);
        return ok(new com.google.gson.JsonPrimitive(matched));
    }

    /**
     * The operator's approval of the user's request ("coachAuth", "schoolAuth" or "agentAuth"), which
     * the app has no screen for: a school's certification makes the user its agent; an agent request
     * makes the user the school's agent with the phone it gave. False if there is no such request
     * under review, or its face check did not match.
     */
    public boolean approve(String token, String kind) {
        JsonObject user = token == null ? null : backend.users.get(token);
        JsonObject kept = user == null ? null : user.getAsJsonObject(kind);
        if (kept == null || !"0".equals(string(kept, "status")) || !kept.get("faceMatched").getAsBoolean()) {
            return false;
        }
        kept.addProperty("status", "1");
        JsonObject profile = user.getAsJsonObject("user");
        if ("schoolAuth".equals(kind)) {
            school(string(kept, "schoolId")).add("agentUserId", profile.get("id"));
        } else if ("agentAuth".equals(kind)) {
            setPhone(user, string(kept, "phone"));
            school(string(kept, "drivingSchoolId")).add("agentUserId", profile.get("id"));
            profile.addProperty("userType", "school");
            profile.addProperty("schoolId", string(kept, "drivingSchoolId"));
        }
        return true;
    }
}
