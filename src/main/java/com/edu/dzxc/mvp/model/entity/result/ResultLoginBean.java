/*
 * Holds the login response: the token, the user, the user type and the newbie flag. getToken hides
 * which of the two token fields was filled.
 */
package com.edu.dzxc.mvp.model.entity.result;

import com.edu.dzxc.mvp.model.entity.User;

public class ResultLoginBean {
    /**
     * token : asdfaesgs
     * user : {}
     * userType : ROLE_USER
     */

    public String token;
    public String tokenNew;
    public User user;
    public String userType;
    public String newbie;

    public String getToken() {
        // Returns token when present. Otherwise it returns tokenNew, which may also be null.
        return token == null ? tokenNew : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }
}
