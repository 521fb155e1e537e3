package org.apache.sqoop.model.transformation;

/**
 * The token a login answers with.
 */
public class MLogin {

    private final String token;

    public MLogin(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
