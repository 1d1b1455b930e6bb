/*
 * Holds a single token string, filled by Gson from the login response.
 */
package com.pribevel.wechatrestore.http.response;

public class LoginData {
    private String token;
}
