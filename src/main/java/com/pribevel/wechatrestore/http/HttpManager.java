/*
 * Performs the login call: a GET to the manifest-configured server with URL-encoded credentials in
 * the query, whose JSON body Gson parses into a typed response.
 */
package com.pribevel.wechatrestore.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevel.wechatrestore.http.response.DataResponse;
import com.pribevel.wechatrestore.http.response.LoginData;
import com.pribevel.wechatrestore.utils.PublicUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;

public class HttpManager {

    public static DataResponse<LoginData> loginByUser(String userName, String password) {
        // Encoding keeps special characters from splitting the query, e.g. user name "a&b" becomes
        // "a%26b".
        String query = "login?userName=" + URLEncoder.encode(userName) + "&password=" + URLEncoder.encode(password);
        try (Reader reader = new InputStreamReader(new URL(PublicUtil.metadata("SERVER_URL") + query).openStream(), "UTF-8")) {
            // The TypeToken keeps the generic LoginData type at runtime so Gson can fill data.
            return new Gson().fromJson(reader, new TypeToken<DataResponse<LoginData>>() {}.getType());
        } catch (Exception e) {
            // Any failure, including a null SERVER_URL giving an unparseable "null..." URL,
            // becomes code -1, so isOk() is false.
            return new DataResponse<>(-1, "网络连接失败");
        }
    }
}
