/*
 * Turns a plain message into an error state on the given StateLiveData.
 */
package app.idphoto.listener;

import com.priderix.idphoto.base.livedata.StateLiveData;

public final class ErrorPoster {

    public static void postError(String message, StateLiveData liveData) {
        liveData.setError(new Throwable(message));
    }
}
