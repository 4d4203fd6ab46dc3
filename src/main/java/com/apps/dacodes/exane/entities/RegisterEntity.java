package com.apps.dacodes.exane.entities;

/**
 * Holds the sign-up form fields in RegisterActivity before they are sent. It is never parsed from
 * JSON; gender is passed to signUp directly and is not kept here.
 */
public class RegisterEntity {

    private String name;
    private String email;
    private String city;
    private String university;
    private String username;
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
