// Stand-in for the ad SDK's log switch: logs what it got.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
    public static void setEnableLog(boolean enable) {
        Log.i("VOpenLog", "setEnableLog: " + enable);
    }
}
