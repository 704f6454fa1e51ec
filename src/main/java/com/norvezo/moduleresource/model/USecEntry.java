/*
 * Serializable holder for a user name and password pair, kept as plain strings.
 */
package com.norvezo.moduleresource.model;

import java.io.Serializable;

/** 用户授权 */
public class USecEntry implements Serializable {

    public String userName;
    public String password;
}
