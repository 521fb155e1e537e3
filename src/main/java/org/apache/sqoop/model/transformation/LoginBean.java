/*
 * Wraps an MLogin and converts it to and from a flat JSON object {"token":...}. extract reads the
 * token from the held MLogin, and restore replaces it with a new MLogin built from the token
 * value.
 */
package org.apache.sqoop.model.transformation;

import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONObject;

public class LoginBean implements JsonBean {

    private static final String TOKEN = "token";

    private MLogin mLogin;

    public LoginBean(MLogin mLogin) {
        this.mLogin = mLogin;
    }

    public LoginBean() {
        // for the restore();
    }

    public MLogin getMLogin() {
        return mLogin;
    }

    @Override
    public JSONObject extract(boolean skipSensitive) {
        JSONObject all = new JSONObject();
        all.put(TOKEN, mLogin.getToken());
        return all;
    }

    @Override
    public void restore(JSONObject jsonObject) {
        // A missing token key gives null here, which is passed on to the MLogin constructor as is.
        String token = (String) jsonObject.get(TOKEN);

        MLogin login = new MLogin(token);

        this.mLogin = login;
    }
}
