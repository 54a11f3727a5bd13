// Stand-in for the game engine: keeps the proxy and options it is given, and after init its view
// is a plain placeholder showing the game URL instead of the rendered game.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Options are only stored until init, which reads the proxy's class name, so
 * game_plugin_set_runtime_proxy must come first; pause, resume and destroy only log.
 */
public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";

    private final Context mContext;
    private IPluginRuntimeProxy mProxy;
    private final Map<String, String> mOptions = new LinkedHashMap<String, String>();
    private TextView mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "init " + threadMode + ", proxy: " + mProxy.getClass().getName() + ", options: " + mOptions);
        mView = new TextView(mContext);
        mView.setBackgroundColor(Color.rgb(0x1b, 0x3a, 0x5c));
        mView.setTextColor(Color.WHITE);
        mView.setGravity(Gravity.CENTER);
        mView.setText(mOptions.get("gameUrl"));
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "onPause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestroy");
    }
}
