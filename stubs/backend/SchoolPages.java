/*
 * Answers the coach, school, points and map requests from state kept inside Backend's shared users
 * and data. `answer` routes each request by path, and most paths need a signed-in user. The lists
 * behind a page are reached through `page(user)`, which makes the page on first use: inside the
 * school object for a school's agent, inside the user for anyone else. `join` gives a user the
 * `userType` and `schoolId` that `page` and the school lookups read. Points are never stored as a
 * number: `points` rebuilds them on each call from the user's posts and unlock records. One
 * counter numbers every id made here, each kind with its own letter prefix.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A stand-in of the app's server for the coach and school pages (app/school/...), points
 * (app/ascore/...) and the map (app/student/...). It keeps each coach's page in the coach's user
 * ("coachPage") and each school's page in the school (data "schools", key "page"): contact,
 * introduction, tags (data "schoolTags"), pictures, class types, training grounds, team members and
 * the sparring service; each user's points ("aScore": the records, income and expense).
 */
public class SchoolPages implements Backend.Area {
    final Backend backend;
    final AtomicInteger nextId = new AtomicInteger(1);

    SchoolPages(Backend backend) {
        this.backend = backend;
    }

    /** The area of a running stand-in (tests reach its hooks through it). */
    public static SchoolPages of(Backend backend) {
        return backend.area(SchoolPages.class);
    }

    /**
     * What the certification does for a user (not here): makes them a "coach" of a school
     * or the agent of a "school" (a new school of data "schools": name, full name, city), with the
     * certification approved. Answers the school's id.
     */
    public String join(String token, String userType, String name, String fullName, String city) {
        JsonObject user = backend.users.get(token);
        JsonObject profile = user.getAsJsonObject("user");
        JsonObject school = new JsonObject();
        school.addProperty("id", "sp" + nextId.getAndIncrement());
        school.addProperty("name", name);
        school.addProperty("fullName", fullName);
        school.addProperty("city", city);
        JsonObject auth = new JsonObject();
        auth.add("schoolId", school.get("id"));
        auth.addProperty("status", "1");
        if ("school".equals(userType)) {
            school.addProperty("agentUserId", Backend.string(profile, "id"));
            auth.addProperty("commitmentLetter", "letter.jpg");
        }
        synchronized (backend.data) {
            if (!backend.data.has("schools")) {
                backend.data.add("schools", new JsonArray());
            }
            backend.data.getAsJsonArray("schools").add(school);
        }
        user.add("school".equals(userType) ? "schoolAuth" : "coachAuth", auth);
        profile.addProperty("userType", userType);
        profile.addProperty("schoolId", Backend.string(school, "id"));
        if ("coach".equals(userType)) {
            profile.addProperty("coachId", Backend.string(profile, "id"));
        }
        return Backend.string(school, "id");
    }

    /** The address the stand-in answers at (for a second device in tests). */
    public String base() {
        return backend.base;
    }

    /** The learners' demands kept (tests read them as the coaches would). */
    public JsonArray demands() {
        return backend.data.has("studentDemands") ? backend.data.getAsJsonArray("studentDemands") : new JsonArray();
    }

    /** The page a user keeps: the school's for its agent, the coach's own for a coach. */
    public JsonObject page(String token) {
        return page(backend.users.get(token));
    }

    JsonObject page(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("user");
        JsonObject owner = "school".equals(Backend.string(profile, "userType")) ? school(Backend.string(profile, "schoolId")) : user;
        // The owner decides the key: a school's page sits under "page" in the school, and every
        // other user's sits under "coachPage" in the user. Locking the owner keeps two first
        // requests from each adding a page.
        String key = owner == user ? "coachPage" : "page";
        synchronized (owner) {
            if (!owner.has(key)) {
                JsonObject page = new JsonObject();
                for (String list : new String[]{"tags", "schoolPics", "schoolShowPics", "schoolVideos", "classes", "traningGrounds", "teamMembers"}) {
                    page.add(list, new JsonArray());
                }
                owner.add(key, page);
            }
            return owner.getAsJsonObject(key);
        }
    }

    JsonObject school(String id) {
        JsonArray schools = backend.data.has("schools") ? backend.data.getAsJsonArray("schools") : new JsonArray();
        for (JsonElement school : schools) {
            if (school.getAsJsonObject().get("id").getAsString().equals(id)) {
                return school.getAsJsonObject();
            }
        }
        return null;
    }

    @Override
    public JsonObject answer(String path, JsonObject body, JsonObject user) {
        switch (path) {
            case "app/school/queryTags":
                return Backend.ok(backend.data.get("schoolTags"));
            case "app/school/forEnrollmentOfCoach":
            case "app/school/forEnrollmentOfSchool":
                return user == null ? Backend.loggedOut() : Backend.ok(enrollment(user));
            case "app/school/saveEnrollmentOfCoach":
            case "app/school/saveEnrollmentOfSchool":
                return user == null ? Backend.loggedOut() : saveEnrollment(user, body);
            case "app/school/querySchoolMemberPage":
                return user == null ? Backend.loggedOut() : Backend.ok(members(user, Backend.string(body, "post")));
            case "app/school/querySchoolMember":
                return user == null ? Backend.loggedOut() : member(user, Backend.string(body, "id"));
            case "app/school/addSchoolMember":
                return user == null ? Backend.loggedOut() : addMember(user, body);
            case "app/school/delSchoolMember":
                return user == null ? Backend.loggedOut() : removeFrom(list(user, "members"), Backend.string(body, "id"), "人员不存在");
            case "app/school/queryClassPage":
                return user == null ? Backend.loggedOut() : Backend.ok(pageOf(classes(user, body), body));
            case "app/school/queryClass":
                return user == null ? Backend.loggedOut() : found(byId(classes(user, null), Backend.string(body, "classId")), "班型不存在");
            case "app/school/addClass":
            case "app/school/editClass":
                return user == null ? Backend.loggedOut() : keepClass(user, body);
            case "app/school/delClassesByIds":
                return user == null ? Backend.loggedOut() : removeAll(list(user, "classes"), body.getAsJsonArray("ids"));
            case "app/school/getVehicleTypeList":
                return Backend.ok(backend.data.get("vehicleTypes"));
            case "app/school/addVehicleType":
                return user == null ? Backend.loggedOut() : addVehicleType(Backend.string(body, "vehicleType"));
            case "app/school/queryTrainingGroundPage":
                return user == null ? Backend.loggedOut() : Backend.ok(pageOf(grounds(user, body), body));
            case "app/school/queryTrainingGround":
                return user == null ? Backend.loggedOut() : found(byId(grounds(user, null), Backend.string(body, "tgId")), "训练场不存在");
            case "app/school/addTrainingGround":
            case "app/school/editTrainingGround":
                return user == null ? Backend.loggedOut() : keepGround(user, body);
            case "app/school/delTrainingGroundesByIds":
                return user == null ? Backend.loggedOut() : removeAll(list(user, "traningGrounds"), body.getAsJsonArray("ids"));
            case "app/Test/getLocation":
                return Backend.ok(place(body));
            case "app/school/queryPartnerTrainingService":
                return user == null ? Backend.loggedOut() : Backend.ok(page(user).get("partner"));
            case "app/school/openPartnerTrainingService":
                return user == null ? Backend.loggedOut() : openPartner(user, body);
            case "app/school/closePartnerTrainingService":
                if (user == null) {
                    return Backend.loggedOut();
                }
                if (page(user).has("partner")) {
                    page(user).getAsJsonObject("partner").addProperty("status", "0");
                }
                return Backend.ok(null);
            case "app/ascore/aScorePage":
                return user == null ? Backend.loggedOut() : Backend.ok(pageOf(points(user, Backend.string(body.getAsJsonObject("condition"), "model")), body));
            case "app/ascore/searchStudent":
                return user == null ? Backend.loggedOut() : Backend.ok(student(Backend.string(body, "phone")));
            case "app/ascore/unlockStudent":
                return user == null ? Backend.loggedOut() : unlock(user, Backend.string(body, "phone"));
            case "app/student/coachMap":
                return user == null ? Backend.loggedOut() : Backend.ok(coachMap(body));
            case "app/student/convenientContactTimeList":
                return Backend.ok(backend.data.get("contactTimes"));
            case "app/student/sutdentPositionList":
                return Backend.ok(backend.data.get("studentPositions"));
            case "app/student/studentDemands":
                return user == null ? Backend.loggedOut() : addDemand(user, body);
            case "app/school/addPics":
                return user == null ? Backend.loggedOut() : keepList(user, "SchoolShow".equals(Backend.string(body, "type")) ? "schoolShowPics" : "schoolPics", body.get("pics"));
            case "app/school/addVideos":
                return user == null ? Backend.loggedOut() : addVideos(user, body);
            default:
                return null;
        }
    }

    /** The page's pictures ("School": its environment, "SchoolShow": the school's publicity) as sent. */
    JsonObject keepList(JsonObject user, String name, JsonElement items) {
        if (items == null || !items.isJsonArray()) {
            return Backend.failure("400", "请上传图片");
        }
        page(user).add(name, items.deepCopy());
        return Backend.ok(null);
    }

    /** The page's teaching videos as sent: each video's address with its cover. */
    JsonObject addVideos(JsonObject user, JsonObject body) {
        JsonArray videos = body.has("videos") && body.get("videos").isJsonArray() ? body.getAsJsonArray("videos") : new JsonArray();
        JsonArray covers = body.has("videoCovers") && body.get("videoCovers").isJsonArray() ? body.getAsJsonArray("videoCovers") : new JsonArray();
        JsonArray kept = new JsonArray();
        for (int i = 0; i < videos.size(); i++) {
            JsonObject video = new JsonObject();
            video.add("videoUrl", videos.get(i));
            video.add("videoCover", i < covers.size() ? covers.get(i) : null);
            kept.add(video);
        }
        page(user).add("schoolVideos", kept);
        return Backend.ok(null);
    }

    /** A learner's demand kept (data "studentDemands") for coaches to see: contact time, position, place and licence. */
    JsonObject addDemand(JsonObject user, JsonObject body) {
        for (String key : new String[]{"convenientContactTime", "position", "expectPracticePlace", "licenseType"}) {
            if (Backend.string(body, key) == null || Backend.string(body, key).isEmpty()) {
                return Backend.failure("400", "请填写完整");
            }
        }
        JsonObject demand = body.deepCopy();
        demand.addProperty("id", "d" + nextId.getAndIncrement());
        demand.add("userId", user.getAsJsonObject("user").get("id"));
        synchronized (backend.data) {
            if (!backend.data.has("studentDemands")) {
                backend.data.add("studentDemands", new JsonArray());
            }
            backend.data.getAsJsonArray("studentDemands").add(demand);
        }
        JsonObject reply = Backend.ok(null);
        reply.addProperty("message", "提交成功");
        return reply;
    }

    static String text(JsonObject object, String key) {
        String value = Backend.string(object, key);
        return value == null || value.isEmpty() ? null : value;
    }

    /**
     * The coaches on the map: each coach with a training ground stands at their first ground, with
     * their sex, teaching years, licence and lowest price (of their class types); those the filters
     * leave (sex, licence, km from the point, years and price ranges), nearest first for "distance".
     */
    JsonArray coachMap(JsonObject body) {
        double lon = Double.parseDouble(Backend.string(body, "longitude"));
        double lat = Double.parseDouble(Backend.string(body, "latitude"));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject each : backend.users.values()) {
            JsonObject profile = each.getAsJsonObject("user");
            if (!"coach".equals(Backend.string(profile, "userType")) || !each.has("coachPage")
                    || each.getAsJsonObject("coachPage").getAsJsonArray("traningGrounds").size() == 0) {
                continue;
            }
            JsonObject page = each.getAsJsonObject("coachPage");
            String[] at = Backend.string(page.getAsJsonArray("traningGrounds").get(0).getAsJsonObject(), "coordinates").split(",");
            // Gives a flat-plane distance: the degree differences, with longitude scaled by the
            // cosine of the latitude, turned into radians and multiplied by 6371 km. For example,
            // points 0.01° of latitude apart come out about 6371 × 0.01 × π/180 ≈ 1.1 km.
            double km = 6371 * Math.toRadians(Math.hypot(Double.parseDouble(at[1]) - lat,
                    (Double.parseDouble(at[0]) - lon) * Math.cos(Math.toRadians(lat))));
            Integer price = null;
            JsonArray licences = new JsonArray();
            for (JsonElement kind : page.getAsJsonArray("classes")) {
                int p = (int) Double.parseDouble(Backend.string(kind.getAsJsonObject(), "price"));
                price = price == null ? p : Math.min(price, p);
                licences.add(kind.getAsJsonObject().get("licenseType"));
            }
            int years = text(page, "teachAge") == null ? 0 : Integer.parseInt(text(page, "teachAge"));
            // A filter that is missing or empty is ignored, and a distance of "0" sets no limit. A
            // coach with no class types has no price, so they fail any price filter that is set.
            if (text(body, "sex") != null && !text(body, "sex").equals(Backend.string(page, "sex"))
                    || text(body, "licenseType") != null && !licences.contains(body.get("licenseType"))
                    || text(body, "distance") != null && !"0".equals(text(body, "distance")) && km > Double.parseDouble(text(body, "distance"))
                    || text(body, "minTeachAge") != null && years < Integer.parseInt(text(body, "minTeachAge"))
                    || text(body, "maxTeachAge") != null && years > Integer.parseInt(text(body, "maxTeachAge"))
                    || text(body, "minPrice") != null && (price == null || price < Integer.parseInt(text(body, "minPrice")))
                    || text(body, "maxPrice") != null && (price == null || price > Integer.parseInt(text(body, "maxPrice")))) {
                continue;
            }
            JsonObject school = school(Backend.string(profile, "schoolId"));
            JsonObject coach = new JsonObject();
            coach.add("id", profile.get("id"));
            coach.addProperty("name", Backend.name(profile));
            coach.add("avatar", profile.get("avatar"));
            coach.add("phone", page.has("contact") ? page.get("contact") : profile.get("phone"));
            coach.addProperty("longitude", at[0]);
            coach.addProperty("latitude", at[1]);
            coach.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1f", km));
            coach.add("sex", page.get("sex"));
            coach.addProperty("teachAge", String.valueOf(years));
            coach.add("teachLicense", licences.size() > 0 ? licences.get(0) : null);
            coach.addProperty("classPrice", price == null ? null : String.valueOf(price));
            coach.add("organization", school == null ? null : school.get("name"));
            coach.add("residence", page.getAsJsonArray("traningGrounds").get(0).getAsJsonObject().get("location"));
            JsonArray labels = new JsonArray();
            for (JsonElement tag : backend.data.getAsJsonArray("schoolTags")) {
                if (page.getAsJsonArray("tags").contains(tag.getAsJsonObject().get("id"))) {
                    labels.add(tag.getAsJsonObject().get("value"));
                }
            }
            coach.add("labels", labels);
            found.add(coach);
        }
        if ("distance".equals(Backend.string(body, "sortMode"))) {
            found.sort(java.util.Comparator.comparingDouble(coach -> Double.parseDouble(Backend.string(coach, "distance"))));
        }
        JsonArray coaches = new JsonArray();
        found.forEach(coaches::add);
        return coaches;
    }

    /**
     * The user's points records, newest first: one earned per post published (data "blogs"), one
     * spent per student unlocked ("unlocked"); "income" or "expense" only, or "all".
     */
    JsonArray points(JsonObject user, String model) {
        java.util.List<JsonObject> records = new java.util.ArrayList<>();
        String me = Backend.userId(user);
        synchronized (backend.data) {
            for (JsonElement each : backend.data.getAsJsonArray("blogs")) {
                JsonObject blog = each.getAsJsonObject();
                if (me.equals(Backend.string(blog, "userId"))) {
                    JsonObject record = new JsonObject();
                    record.addProperty("id", "b" + Backend.string(blog, "id"));
                    record.addProperty("title", "发布动态");
                    record.addProperty("score", 1);
                    record.add("createTime", blog.get("createTime"));
                    records.add(record);
                }
            }
        }
        for (JsonElement each : user.has("unlocked") ? user.getAsJsonArray("unlocked") : new JsonArray()) {
            records.add(each.getAsJsonObject());
        }
        records.sort(java.util.Comparator.comparingLong((JsonObject record) -> record.get("createTime").getAsLong()).reversed());
        JsonArray chosen = new JsonArray();
        for (JsonObject record : records) {
            int score = record.get("score").getAsInt();
            // Income keeps records with a positive score. Any other model but "all" keeps records
            // with a zero or negative score. For example, "expense" with an unlock record of -1
            // gives false == false, so the record is kept.
            if ("all".equals(model) || "income".equals(model) == score > 0) {
                chosen.add(record);
            }
        }
        return chosen;
    }

    /** The points left: earned less spent. */
    public int balance(JsonObject user) {
        int balance = 0;
        for (JsonElement record : points(user, "all")) {
            balance += record.getAsJsonObject().get("score").getAsInt();
        }
        return balance;
    }

    /** The profile of the learner with this phone, subject 4 locked ("0") unless unlocked; null if none. */
    JsonObject student(String phone) {
        for (JsonObject each : backend.users.values()) {
            JsonObject profile = each.getAsJsonObject("user");
            if (phone != null && phone.equals(Backend.string(profile, "phone"))
                    && !"coach".equals(Backend.string(profile, "userType")) && !"school".equals(Backend.string(profile, "userType"))) {
                if (!profile.has("km4Lock")) {
                    profile.addProperty("km4Lock", "0");
                }
                return profile;
            }
        }
        return null;
    }

    /** Opens the learner's subject 4 for one of the user's points. */
    JsonObject unlock(JsonObject user, String phone) {
        // The balance check and the added spend record happen under the user's lock, so two
        // unlocks by the same user cannot both pass on one point. For example, a user with one
        // post has a balance of 1; one unlock brings it to 0, and the next unlock answers 积分不足.
        synchronized (user) {
            JsonObject student = student(phone);
            if (student == null) {
                return Backend.failure("404", "未找到该学员");
            }
            if (balance(user) < 1) {
                return Backend.failure("400", "积分不足");
            }
            if ("1".equals(Backend.string(student, "km4Lock"))) {
                return Backend.failure("400", "该学员已解锁");
            }
            student.addProperty("km4Lock", "1");
            if (!user.has("unlocked")) {
                user.add("unlocked", new JsonArray());
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", "u" + nextId.getAndIncrement());
            record.addProperty("title", "解锁学员" + phone + "科目四");
            record.addProperty("score", -1);
            record.addProperty("createTime", System.currentTimeMillis());
            user.getAsJsonArray("unlocked").add(record);
            JsonObject answer = new JsonObject();
            answer.add("user", student);
            return Backend.ok(answer);
        }
    }

    /** The coach's sparring service: its kind, price, hours, licence and vehicle, open ("1") or not. */
    JsonObject openPartner(JsonObject user, JsonObject body) {
        for (String key : new String[]{"price", "timeLength", "licenseType", "trainingVehicle"}) {
            if (Backend.string(body, key) == null || Backend.string(body, key).isEmpty()) {
                return Backend.failure("400", "请填写完整");
            }
        }
        JsonObject partner = new JsonObject();
        partner.add("coachId", user.getAsJsonObject("user").get("id"));
        for (String key : new String[]{"status", "type", "price", "vehicleSupport", "timeLength", "trainingVehicle", "remark"}) {
            partner.add(key, body.get(key));
        }
        partner.add("licenceType", body.get("licenseType"));
        page(user).add("partner", partner);
        return Backend.ok(null);
    }

    /** The training grounds shown: the school's (condition "school", of the coach's school for a coach) or the coach's own. */
    JsonArray grounds(JsonObject user, JsonObject body) {
        JsonObject condition = body == null ? null : body.getAsJsonObject("condition");
        // A school's agent never takes this branch. Its own list already is the school's, since
        // `list` goes through `page`, which uses the school for an agent.
        if ("school".equals(Backend.string(condition, "searchKey")) && !"school".equals(Backend.string(user.getAsJsonObject("user"), "userType"))) {
            JsonObject school = school(Backend.string(user.getAsJsonObject("user"), "schoolId"));
            return school != null && school.has("page") ? school.getAsJsonObject("page").getAsJsonArray("traningGrounds") : new JsonArray();
        }
        return list(user, "traningGrounds");
    }

    /** A new training ground of the user's page, or (with tgId) one changed; its first picture shows it. */
    JsonObject keepGround(JsonObject user, JsonObject body) {
        for (String key : new String[]{"name", "kskm", "location"}) {
            if (Backend.string(body, key) == null || Backend.string(body, key).isEmpty()) {
                return Backend.failure("400", "请填写完整");
            }
        }
        JsonArray grounds = list(user, "traningGrounds");
        synchronized (grounds) {
            JsonObject kept = body.has("tgId") ? byId(grounds, Backend.string(body, "tgId")) : new JsonObject();
            if (kept == null) {
                return Backend.failure("404", "训练场不存在");
            }
            if (!kept.has("id")) {
                kept.addProperty("id", "g" + nextId.getAndIncrement());
                kept.addProperty("status", "1");
                grounds.add(kept);
            }
            for (String key : new String[]{"name", "kskm", "location", "coordinates", "schoolId"}) {
                kept.add(key, body.get(key));
            }
            JsonArray images = body.has("pics") && body.get("pics").isJsonArray() ? body.getAsJsonArray("pics") : new JsonArray();
            kept.add("images", images);
            kept.add("pic", images.size() > 0 ? images.get(0) : null);
            return Backend.ok(kept);
        }
    }

    /** The place (data "places") nearest the point asked about: its address, county and position. */
    JsonObject place(JsonObject body) {
        double lat = Double.parseDouble(Backend.string(body, "latitude"));
        double lon = Double.parseDouble(Backend.string(body, "longitude"));
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement each : backend.data.getAsJsonArray("places")) {
            JsonObject place = each.getAsJsonObject();
            double d = Math.pow(place.get("lat").getAsDouble() - lat, 2) + Math.pow(place.get("lon").getAsDouble() - lon, 2);
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        JsonObject location = new JsonObject();
        location.add("lat", nearest.get("lat"));
        location.add("lon", nearest.get("lon"));
        JsonObject component = new JsonObject();
        for (String key : new String[]{"address", "city", "county", "county_code", "province", "poi"}) {
            component.add(key, nearest.get(key));
        }
        JsonObject result = new JsonObject();
        result.add("location", location);
        result.addProperty("formatted_address", Backend.string(nearest, "province") + Backend.string(nearest, "city") + Backend.string(nearest, "county") + Backend.string(nearest, "address"));
        result.add("addressComponent", component);
        JsonObject info = new JsonObject();
        info.addProperty("status", "0");
        info.addProperty("msg", "ok");
        info.add("result", result);
        return info;
    }

    static JsonObject found(JsonObject item, String missing) {
        return item == null ? Backend.failure("404", missing) : Backend.ok(item);
    }

    /** One page ("current" from 0, "size") of the items, with their total. */
    static JsonObject pageOf(JsonArray items, JsonObject body) {
        int size = body.has("size") ? body.get("size").getAsInt() : 10;
        int current = body.has("current") ? body.get("current").getAsInt() : 0;
        JsonArray records = new JsonArray();
        // Pages count from 0. With size 10 and current 2, this takes items 20 to 29, or fewer at
        // the end of the list. A page past the end gives no records but still the full total.
        for (int i = current * size; i < Math.min(items.size(), (current + 1) * size); i++) {
            records.add(items.get(i));
        }
        return Backend.page(records, current, size, items.size());
    }

    static JsonObject removeAll(JsonArray items, JsonArray ids) {
        synchronized (items) {
            for (JsonElement id : ids == null ? new JsonArray() : ids) {
                items.remove(byId(items, id.getAsString()));
            }
        }
        return Backend.ok(null);
    }

    /** The class types shown: the school's (condition "school", of the coach's school for a coach) or the coach's own. */
    JsonArray classes(JsonObject user, JsonObject body) {
        JsonObject condition = body == null ? null : body.getAsJsonObject("condition");
        if ("school".equals(Backend.string(condition, "searchKey")) && !"school".equals(Backend.string(user.getAsJsonObject("user"), "userType"))) {
            JsonObject school = school(Backend.string(user.getAsJsonObject("user"), "schoolId"));
            return school != null && school.has("page") && school.getAsJsonObject("page").has("classes") ? school.getAsJsonObject("page").getAsJsonArray("classes") : new JsonArray();
        }
        return list(user, "classes");
    }

    /** A new class type of the user's page (enabled), or (with classId) one changed. */
    JsonObject keepClass(JsonObject user, JsonObject body) {
        for (String key : new String[]{"name", "licenseType", "kskm", "price"}) {
            if (Backend.string(body, key) == null || Backend.string(body, key).isEmpty()) {
                return Backend.failure("400", "请填写完整");
            }
        }
        JsonArray classes = list(user, "classes");
        synchronized (classes) {
            JsonObject kept = body.has("classId") ? byId(classes, Backend.string(body, "classId")) : new JsonObject();
            if (kept == null) {
                return Backend.failure("404", "班型不存在");
            }
            if (!kept.has("id")) {
                kept.addProperty("id", "c" + nextId.getAndIncrement());
                kept.addProperty("state", "1");
                classes.add(kept);
            }
            for (String key : new String[]{"name", "licenseType", "inAWord", "vehicleType", "kskm", "price", "priceDetails", "transport",
                    "studentsNum", "trainingTime", "forLicence", "special", "suited", "description", "userId"}) {
                kept.add(key, body.get(key));
            }
            kept.add("className", body.get("name"));
            return Backend.ok(kept);
        }
    }

    JsonObject addVehicleType(String name) {
        if (name == null || name.trim().isEmpty()) {
            return Backend.failure("400", "请输入车型");
        }
        JsonArray types = backend.data.getAsJsonArray("vehicleTypes");
        synchronized (types) {
            JsonObject type = new JsonObject();
            type.addProperty("id", "v" + nextId.getAndIncrement());
            type.addProperty("vehicleType", name.trim());
            type.addProperty("state", "1");
            types.add(type);
        }
        return Backend.ok(null);
    }

    /** A list of the user's page, made on first use. */
    JsonArray list(JsonObject user, String name) {
        JsonObject page = page(user);
        synchronized (page) {
            if (!page.has(name)) {
                page.add(name, new JsonArray());
            }
            return page.getAsJsonArray(name);
        }
    }

    static JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject removeFrom(JsonArray items, String id, String missing) {
        synchronized (items) {
            JsonObject item = byId(items, id);
            if (item == null) {
                return Backend.failure("404", missing);
            }
            items.remove(item);
            return Backend.ok(null);
        }
    }

    /** The school's team: its coaches ("coach"), or everyone else ("other"). */
    JsonArray members(JsonObject user, String post) {
        JsonArray found = new JsonArray();
        for (JsonElement member : list(user, "members")) {
            // A post of "coach" keeps the members whose post is "coach". Any other post, or none,
            // keeps all the rest.
            if ("coach".equals(post) == "coach".equals(Backend.string(member.getAsJsonObject(), "post"))) {
                found.add(member);
            }
        }
        return found;
    }

    JsonObject member(JsonObject user, String id) {
        JsonObject member = byId(list(user, "members"), id);
        return member == null ? Backend.failure("404", "人员不存在") : Backend.ok(member);
    }

    /** A new member of the school's team, or (with coachId) a member changed. */
    JsonObject addMember(JsonObject user, JsonObject body) {
        String name = Backend.string(body, "name");
        if (name == null || name.trim().isEmpty()) {
            return Backend.failure("400", "请输入姓名");
        }
        JsonArray members = list(user, "members");
        synchronized (members) {
            JsonObject member = body.has("coachId") ? byId(members, Backend.string(body, "coachId")) : new JsonObject();
            if (member == null) {
                return Backend.failure("404", "人员不存在");
            }
            if (!member.has("id")) {
                member.addProperty("id", "m" + nextId.getAndIncrement());
                members.add(member);
            }
            for (String key : new String[]{"name", "post", "phone", "identityNumber", "sex", "teachAge", "teachLicense"}) {
                member.add(key, body.get(key));
            }
            member.add("photo", body.get("personPhoto"));
            return Backend.ok(null);
        }
    }

    /** The enrolment page: the school's names, what was saved, the tags (those chosen by value) and the lists. */
    JsonObject enrollment(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("user");
        JsonObject page = page(user).deepCopy();
        JsonObject school = school(Backend.string(profile, "schoolId"));
        if (school != null) {
            page.add("schoolName", school.get("fullName"));
            page.add("shortName", school.get("name"));
        }
        page.addProperty("enrollmentPhone", page.has("contact") ? Backend.string(page, "contact") : Backend.string(profile, "phone"));
        page.add("selfDescription", page.get("introduction"));
        JsonArray chosen = new JsonArray();
        JsonArray tags = backend.data.getAsJsonArray("schoolTags");
        for (JsonElement tag : tags) {
            if (page.getAsJsonArray("tags").contains(tag.getAsJsonObject().get("id"))) {
                chosen.add(tag.getAsJsonObject().get("value"));
            }
        }
        page.add("tags", tags);
        page.add("tagsChoose", chosen);
        page.addProperty("partnerTraining", page.has("partner") && "1".equals(Backend.string(page.getAsJsonObject("partner"), "status")));
        JsonArray team = new JsonArray();
        for (JsonElement each : page.has("members") ? page.getAsJsonArray("members") : new JsonArray()) {
            JsonObject member = each.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.add("coachId", member.get("id"));
            shown.add("userName", member.get("name"));
            shown.add("personPhoto", member.get("photo"));
            shown.add("teachLicence", member.get("teachLicense"));
            for (String key : new String[]{"teachAge", "phone", "post"}) {
                shown.add(key, member.get(key));
            }
            team.add(shown);
        }
        page.add("teamMembers", team);
        for (String list : new String[]{"schoolPics", "schoolShowPics", "schoolVideos", "traningGrounds", "teamMembers"}) {
            page.addProperty(list + "Num", page.getAsJsonArray(list).size());
        }
        return page;
    }

    /** Keeps the contact, introduction and tags (ids joined by "|"), and for a coach their teaching years, sex and transport. */
    JsonObject saveEnrollment(JsonObject user, JsonObject body) {
        JsonObject page = page(user);
        synchronized (page) {
            for (String key : new String[]{"contact", "introduction", "teachAge", "sex", "transport"}) {
                if (body.has(key)) {
                    page.add(key, body.get(key));
                }
            }
            JsonArray tags = new JsonArray();
            String chosen = Backend.string(body, "tags");
            // A tags field of "t1|t3" becomes ["t1","t3"]. The list is replaced whole, so a
            // missing or empty field clears the tags.
            for (String id : chosen == null || chosen.isEmpty() ? new String[0] : chosen.split("\\|")) {
                tags.add(id);
            }
            page.add("tags", tags);
        }
        return Backend.ok(null);
    }
}
