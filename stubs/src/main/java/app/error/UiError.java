// Stand-in for QQ's sign-in SDK (not served by any registry): a failed sign-in step, under the name
// the app gives it.
package app.error;

public final class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
