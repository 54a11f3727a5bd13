package jaltelix.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalUtils {
    /**
     * The device's brand, model, Android version and screen size in pixels, as a JSON object string
     * for the script.
     */
    public static String getSysInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("systemVersion", Build.VERSION.RELEASE);
            info.put("screenWidth", dm.widthPixels);
            info.put("screenHeight", dm.heightPixels);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }
}
