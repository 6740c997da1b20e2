/*
 * Holds the email and password fixed at construction and exposes no getters.
 */
package com.lannoren.appmakerstorenative.data.entity.login;

/**
 * Body of the sign-in request.
 */
public class LoginModel {

    private final String email;
    private final String password;

    public LoginModel(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
