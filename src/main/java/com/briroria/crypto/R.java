package com.briroria.crypto;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131755086;

        private string() {}
    }
}
