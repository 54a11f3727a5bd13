// Stand-in for the account SDK's real-name form callback.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int result);
}
