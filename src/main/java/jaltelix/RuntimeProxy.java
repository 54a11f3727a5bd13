package jaltelix;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Handed to the engine in MainActivity.initEngine, so the engine can reach the activity it runs in.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }
}
