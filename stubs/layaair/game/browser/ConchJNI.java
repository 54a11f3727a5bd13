// Stand-in for the game engine's script runner: there is no script engine here, so it logs the
// script it was handed.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
