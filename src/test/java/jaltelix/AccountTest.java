/*
 * Checks the account calls the script makes through JSBridge by reading back two logs: the SDK's
 * lines under the VivoUnionSDK tag and, through Engine.scripts, the scripts handed to the engine.
 * Each test starts MainActivity, makes its calls, then drains the main looper with Engine.idle so
 * posted answers have run before asserting. The real-name test polls instead, because its answer
 * can arrive after a single drain.
 */
package jaltelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vivo.unionsdk.open.VivoRoleInfo;

import jaltelix.vivo.VivoSDKHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The account SDK as the game's script drives it through JSBridge. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Log lines under the VivoUnionSDK tag, oldest first; tests read the last entries as the SDK's
     * latest calls.
     */
    private static List<ShadowLog.LogItem> sdkLogs() {
        return ShadowLog.getLogsForTag("VivoUnionSDK");
    }

    @Test
    public void loginTellsTheScriptTheOpenId() {
        Engine.startMain();
        JSBridge.login();
        Engine.idle();
        // The open id is not fixed, so it is taken from the SDK's last log line by stripping its
        // prefix: a line login, open id: X gives X, and the only script must then be onLoginSucc
        // with X quoted.
        String openId = sdkLogs().get(sdkLogs().size() - 1).msg.replace("login, open id: ", "");
        assertEquals(List.of("G_NativeUnionMgr.onLoginSucc(\"" + openId + "\")"), Engine.scripts());
    }

    @Test
    public void realNameBeforeLoginIsNotReal() {
        Engine.startMain();
        JSBridge.isUserRealName();
        Engine.idle();
        assertEquals(List.of("G_NativeUnionMgr.onUserNotRealName()"), Engine.scripts());
    }

    @Test
    public void realNameAfterLoginRunsTheFormFirst() throws Exception {
        Engine.startMain();
        JSBridge.login();
        JSBridge.isUserRealName();
        // Waits up to 100 rounds of one drain plus 20 ms, about 2 seconds, for onUserRealName; a
        // loop because the form's answer may be posted after the first drain.
        for (int i = 0; i < 100 && !Engine.scripts().contains("G_NativeUnionMgr.onUserRealName()"); i++) {
            Engine.idle();
            Thread.sleep(20);
        }
        // Index 1 because login's onLoginSucc script comes first; the SDK's last line must be the
        // form's, so the answer went through the real-name form.
        assertEquals("G_NativeUnionMgr.onUserRealName()", Engine.scripts().get(1));
        assertEquals("fillRealNameInfo: the user filled in the form", sdkLogs().get(sdkLogs().size() - 1).msg);
    }

    @Test
    public void exitFinishesTheGame() {
        MainActivity main = Engine.startMain();
        JSBridge.exitApp();
        Engine.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void roleInfoAndForumReachTheSdk() {
        VivoRoleInfo role = new VivoRoleInfo();
        VivoSDKHelper.reportRoleInfo(role);
        VivoSDKHelper.openForum();
        List<ShadowLog.LogItem> logs = sdkLogs();
        // The role report is second to last and the forum jump last, matching the call order; the
        // role's toString is part of the expected message.
        assertEquals("reportRoleInfo: " + role, logs.get(logs.size() - 2).msg);
        assertEquals("jumpTo: FORUM", logs.get(logs.size() - 1).msg);
    }
}
