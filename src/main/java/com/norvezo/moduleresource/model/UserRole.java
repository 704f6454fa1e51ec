/*
 * Four roles a user can have, listed as plain enum constants.
 */
package com.norvezo.moduleresource.model;

public enum UserRole {

    /** 导购 */
    SALE_DELEGATE,
    CLIENT,
    DRIVER,
    MANAGER,
}
