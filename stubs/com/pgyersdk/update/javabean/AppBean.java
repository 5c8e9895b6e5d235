// Stand-in for the Pgyer SDK's AppBean (com.pgyersdk.update.javabean): a new version offered by the update
// service.
package com.pgyersdk.update.javabean;

/**
 * Nothing here sets the fields, so every getter returns null, unlike the SDK's bean, whose setters
 * fill them.
 */
public class AppBean {
    private String versionCode;
    private String versionName;
    private String releaseNote;
    private String downloadURL;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
