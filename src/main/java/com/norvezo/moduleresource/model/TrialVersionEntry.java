/*
 * Holds a single VersionTypeEnum value, given through the constructor and left publicly writable.
 */
package com.norvezo.moduleresource.model;

public class TrialVersionEntry {

    public VersionTypeEnum versionType;

    public TrialVersionEntry(VersionTypeEnum versionType) {
        this.versionType = versionType;
    }
}
