/*
 * Carries a verification result as a boolean flag plus a token string, mapped by Gson.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyDto implements Serializable {

    @SerializedName("isValidate")
    private boolean isValidate;
    @SerializedName("token")
    private String token;


    public String getToken() {
        return token;
    }

    public boolean isValidate() {
        return isValidate;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidate(boolean validate) {
        isValidate = validate;
    }
}
