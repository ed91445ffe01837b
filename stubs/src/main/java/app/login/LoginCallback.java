// Stand-in for QQ's sign-in SDK (not served by any registry): its listener, under the name the app
// gives it. Each sign-in step answers with its reply, an error, or the user's cancel.
package app.login;

import app.error.UiError;

public interface LoginCallback {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
