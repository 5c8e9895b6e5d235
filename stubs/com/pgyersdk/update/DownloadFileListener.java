// Stand-in for the Pgyer SDK's DownloadFileListener (com.pgyersdk.update): the outcome of downloading a new APK.
package com.pgyersdk.update;

import java.io.File;

public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(File file);

    void onProgressUpdate(Integer... progress);
}
