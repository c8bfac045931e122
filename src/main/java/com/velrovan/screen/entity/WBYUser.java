/*
 * User record with getters only. userId and sex are boxed and stay null when absent, while age and
 * height default to 0; city, nick and face can likewise be null.
 */
package com.velrovan.screen.entity;

public class WBYUser {

    private Long userId;
    private String nick;
    private String face;
    private Byte sex;
    private int age;
    private int height;
    private String city;

    public Long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public Byte getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public String getCity() {
        return city;
    }
}
