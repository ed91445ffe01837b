package app.idphoto.listener;

import m2.e_2;
import r5.c_2;

public final class RequestDispatcher {
    // Hands an error built from code, message and detail to the listener.
    public static void dispatch(int code, String message, String detail, c_2 listener) {
        // A null listener throws NullPointerException. Otherwise the listener is called on the
        // caller's thread.
        listener.a(new e_2(code, message, detail));
    }
}
