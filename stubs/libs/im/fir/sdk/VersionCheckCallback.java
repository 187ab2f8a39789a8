// Stand-in for the fir.im SDK (im.fir.sdk), written for this project: only the members the app
// calls. Not the vendor's code.
package im.fir.sdk;

/**
 * Callbacks of {@link FIR#checkForUpdateInFIR}, all on the main thread: onStart, then onSuccess
 * or onFail, then onFinish. Subclasses override what they need.
 */
public class VersionCheckCallback {

    public void onStart() {
    }

    /**
     * @param versionJson the body of the latest-version answer (JSON with "version",
     *                    "install_url", ...)
     */
    public void onSuccess(String versionJson) {
    }

    public void onFail(Exception exception) {
    }

    public void onFinish() {
    }
}
