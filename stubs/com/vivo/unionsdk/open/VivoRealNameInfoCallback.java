// Stand-in for the account SDK's real-name query callback.
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean hasRealName, int age);

    void onGetRealNameInfoFailed();
}
