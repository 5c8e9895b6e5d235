// Stand-in for the Pgyer SDK's PgyUpdateManager (com.pgyersdk.update), which checks the Pgyer service for a newer
// build of the app and downloads and installs it. The service cannot be had: no update is ever available, and
// nothing can be downloaded or installed.
package com.pgyersdk.update;

import android.util.Log;

import java.io.File;

public class PgyUpdateManager {
    /** The download listener of the last registration, told about downLoadApk's outcome. */
    private static DownloadFileListener downloadFileListener;

    /** No update service: the download fails. */
    public static void downLoadApk(String url) {
        Log.w("pgyer", "no update service, cannot download " + url);
        if (downloadFileListener != null) {
            downloadFileListener.downloadFailed();
        }
    }

    /** No update service: there is nothing to install. */
    public static void installApk(File file) {
        Log.w("pgyer", "no update service, not installing " + file);
    }

    public static class Builder {
        /**
         * These three flags only reach the log line in register, and with no update ever offered
         * they change nothing, while the SDK uses them for forced updates, a retry after a failed
         * download and deleting old APKs.
         */
        private boolean forced;
        private boolean userCanRetry;
        private boolean deleteHistoryApk;
        private UpdateManagerListener updateManagerListener;
        private DownloadFileListener downloadFileListener;

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            this.userCanRetry = userCanRetry;
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            this.deleteHistoryApk = deleteHistoryApk;
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            updateManagerListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            downloadFileListener = listener;
            return this;
        }

        /** Checks for an update: there is none. */
        public void register() {
            Log.d("pgyer", "update check (forced " + forced + ", user can retry " + userCanRetry
                    + ", delete old apks " + deleteHistoryApk + "): no update available");
            PgyUpdateManager.downloadFileListener = downloadFileListener;
            if (updateManagerListener != null) {
                updateManagerListener.onNoUpdateAvailable();
            }
        }
    }
}
