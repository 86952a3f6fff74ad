/*
 * Keeps user settings and session data through SpUtils, exposed as one shared instance. Most
 * getters read SpUtils on every call, with a default for a missing key, and most setters write
 * straight through. The user and token are cached in fields: getUser and getToken load them only
 * while the cache is null. setUser and setToken write storage and then clear the cache, so the
 * next get reloads. The question type is held only in a field and never written through SpUtils.
 */
package unnamed;

import android.text.TextUtils;

import com.edu.dzxc.mvp.model.entity.Position;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.User;

/**
 * 用户数据 SP 持久化类
 */
public class UserPreferences {
    public static final String USER_KEY = "user";
    public static final String TOKEN_KEY = "token";
    public static final String IS_GUEST_KEY = "isGuest";
    public static final String IS_VALID_KEY = "isValid";
    public static final String IS_FIRST_RUN_KEY = "isFirstRun";
    public static final String IS_FIRST_SHOW_JINXUAN_KEY = "isFirstShowJinXuan";
    public static final String IS_FIRST_SHOW_SIMPLE_RULES_KEY = "isFirstShowSimpleRules";
    public static final String IS_SHOW_UNLOCK_SHARE_KEY = "isShowUnlockShare";
    public static final String POS1_KEY = "pos1";
    public static final String POS4_KEY = "pos4";
    public static final String IS_REMEMBER_PASSWORD_KEY = "isRememberPassword";
    public static final String IS_AUTO_CLEAR_MISTAKE_KEY = "isAutoClearMistake";
    public static final String CODE_KEY = "code";
    public static final String AVATAR_KEY = "avatar";
    public static final String SUBJECT_TYPE_KEY = "subject_type";
    public static final String NOTIFICATION_SWITCH_KEY = "notification_switch";
    public static final String FLOAT_SWITCH_KEY = "float_switch";
    public static final String SHOW_ICON_GUIDE_KEY = "show_icon_guide";
    public static final String SHOW_EXAM_GUIDE_KEY = "show_exam_guide";
    public static final String USER_TYPE_KEY = "user_type";
    public static final String AUTO_DELETE_SWITCH_KEY = "auto_delete_switch";
    public static final String AUTO_DELETE_NUM_KEY = "auto_delete_num";

    /**
     * Cache for the stored user; null means it has not been loaded yet or was just cleared by
     * setUser.
     */
    public User user;
    /**
     * Cache for the stored token; null means getToken will read storage again.
     */
    public String token;
    /**
     * Held in memory only, unlike the other settings.
     */
    public QuestionType questionType;

    public UserPreferences() {
    }

    /**
     * Returns the instance created when SingletonHolder is first used.
     */
    public static UserPreferences getInstance() {
        return SingletonHolder.getInstance();
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    /**
     * A missing key reads as true, so auto-clearing is on until it is explicitly turned off.
     */
    public boolean isAutoClearMistake() {
        return SpUtils.getBoolean(IS_AUTO_CLEAR_MISTAKE_KEY, true);
    }

    /**
     * A fresh install with nothing stored counts as a first run until setFirstRun(false) is
     * written.
     */
    public boolean isFirstRun() {
        return SpUtils.getBoolean(IS_FIRST_RUN_KEY, true);
    }

    public boolean isFirstShowJinXuan() {
        return SpUtils.getBoolean(IS_FIRST_SHOW_JINXUAN_KEY, true);
    }

    public boolean isFirstShowSimpleRules() {
        return SpUtils.getBoolean(IS_FIRST_SHOW_SIMPLE_RULES_KEY, true);
    }

    public boolean isRememberPassword() {
        return SpUtils.getBoolean(IS_REMEMBER_PASSWORD_KEY, true);
    }

    public boolean isShowUnlockShare() {
        return SpUtils.getBoolean(IS_SHOW_UNLOCK_SHARE_KEY, true);
    }

    /**
     * A missing key counts as guest, so before anything is stored the user is treated as a guest;
     * isNotLoggedIn relies on this.
     */
    public boolean isGuest() {
        return SpUtils.getBoolean(IS_GUEST_KEY, true);
    }

    /**
     * Uses SpUtils' own default for a missing key, unlike the flags above that pass true.
     */
    public boolean isValid() {
        return SpUtils.getBoolean(IS_VALID_KEY);
    }

    public void setAutoClearMistake(boolean value) {
        SpUtils.putBoolean(IS_AUTO_CLEAR_MISTAKE_KEY, value);
    }

    public void setAutoDeleteNum(int autoDeleteNum) {
        SpUtils.putInt(AUTO_DELETE_NUM_KEY, autoDeleteNum);
    }

    public void setAutoDeleteSwitch(boolean value) {
        SpUtils.putBoolean(AUTO_DELETE_SWITCH_KEY, value);
    }

    public void setAvatar(String avatar) {
        SpUtils.putString(AVATAR_KEY, avatar);
    }

    public void setFirstRun(boolean value) {
        SpUtils.putBoolean(IS_FIRST_RUN_KEY, value);
    }

    public void setFirstShowJinXuan(boolean value) {
        SpUtils.putBoolean(IS_FIRST_SHOW_JINXUAN_KEY, value);
    }

    public void setFirstShowSimpleRules(boolean value) {
        SpUtils.putBoolean(IS_FIRST_SHOW_SIMPLE_RULES_KEY, value);
    }

    public void setFloatSwitch(boolean value) {
        SpUtils.putBoolean(FLOAT_SWITCH_KEY, value);
    }

    public void setNotificationSwitch(boolean value) {
        SpUtils.putBoolean(NOTIFICATION_SWITCH_KEY, value);
    }

    /**
     * Only subject types "1" and "4" have keys; any other value, including null, stores nothing,
     * and the constant-first equals avoids a null dereference.
     */
    public void setPosition(Position position, String subjectType) {
        if ("1".equals(subjectType)) {
            SpUtils.putObject(POS1_KEY, position);
        } else if ("4".equals(subjectType)) {
            SpUtils.putObject(POS4_KEY, position);
        }
    }

    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    public void setRememberPassword(boolean value) {
        SpUtils.putBoolean(IS_REMEMBER_PASSWORD_KEY, value);
    }

    public void setShowExamGuide(boolean value) {
        SpUtils.putBoolean(SHOW_EXAM_GUIDE_KEY, value);
    }

    public void setShowIconGuide(boolean value) {
        SpUtils.putBoolean(SHOW_ICON_GUIDE_KEY, value);
    }

    public void setShowUnlockShare(boolean value) {
        SpUtils.putBoolean(IS_SHOW_UNLOCK_SHARE_KEY, value);
    }

    public void setToken(String token) {
        if (token == null) {
            SpUtils.remove(TOKEN_KEY);
        } else {
            SpUtils.putString(TOKEN_KEY, token);
        }
        // Clearing the cache makes the next getToken reread storage. A null token removes the key
        // instead of storing null.
        this.token = null;
    }

    public void setGuest(boolean isGuest) {
        SpUtils.putBoolean(IS_GUEST_KEY, isGuest);
    }

    public void setValid(boolean value) {
        SpUtils.putBoolean(IS_VALID_KEY, value);
    }

    public void setUser(User user) {
        if (user == null) {
            SpUtils.remove(USER_KEY);
        } else {
            SpUtils.putObject(USER_KEY, user);
        }
        // Clearing the cache makes the next getUser reread storage, so a replaced user is not
        // served stale.
        this.user = null;
    }

    public void setUserType(String userType) {
        SpUtils.putString(USER_TYPE_KEY, userType);
    }


    public void resetCode() {
        // Writes the fixed value 45; getCode returns 45 until something else writes this key.
        SpUtils.putInt(CODE_KEY, 45);
    }


    public int getAutoDeleteNum() {
        // Returns 3 when nothing has been stored.
        return SpUtils.getInt(AUTO_DELETE_NUM_KEY, 3);
    }

    public boolean isAutoDeleteSwitch() {
        // Defaults to false, unlike the notification and float switches, which default to true.
        return SpUtils.getBoolean(AUTO_DELETE_SWITCH_KEY, false);
    }

    public String getAvatar() {
        return SpUtils.getString(AVATAR_KEY);
    }


    public boolean isFloatSwitch() {
        return SpUtils.getBoolean(FLOAT_SWITCH_KEY, true);
    }

    public boolean isNotificationSwitch() {
        return SpUtils.getBoolean(NOTIFICATION_SWITCH_KEY, true);
    }

    /**
     * Mirrors setPosition: returns the position stored for "1" or "4", and null when none is
     * stored or for any other subject type.
     */
    public Position getPosition(String subjectType) {
        if ("1".equals(subjectType)) {
            return SpUtils.getObject(POS1_KEY, Position.class, null);
        } else if ("4".equals(subjectType)) {
            return SpUtils.getObject(POS4_KEY, Position.class, null);
        }
        return null;
    }

    public boolean isShowExamGuide() {
        return SpUtils.getBoolean(SHOW_EXAM_GUIDE_KEY, true);
    }

    public boolean isShowIconGuide() {
        return SpUtils.getBoolean(SHOW_ICON_GUIDE_KEY, true);
    }

    public String getToken() {
        // If storage holds no token either, the cache stays null and every call reads storage
        // again.
        if (token == null) {
            token = SpUtils.getString(TOKEN_KEY);
        }
        return token;
    }

    public User getUser() {
        // If no user is stored, the cache stays null and each call rereads storage.
        if (user == null) {
            user = SpUtils.getObject(USER_KEY, User.class, null);
        }
        return user;
    }

    public String getUserType() {
        // Returns "student" when no user type has been stored.
        return SpUtils.getString(USER_TYPE_KEY, "student");
    }

    public int getCode() {
        return SpUtils.getInt(CODE_KEY);
    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is initialized, the first time getInstance reaches it.
         */
        public static UserPreferences INSTANCE = new UserPreferences();

        public static UserPreferences getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Not logged in: no token stored, or only a guest session.
     */
    public boolean isNotLoggedIn() {
        // A logged-in state needs both a non-empty token and a guest flag stored as false; a
        // missing guest flag counts as guest.
        return TextUtils.isEmpty(getToken()) || isGuest();
    }
}
