// Stand-in for the MSA OAID SDK's device-ID answer (com.bun.miitmdid, not served by any registry).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
