/*
 * Checks SPUtils round trips on the test application's shared preferences: each value type read
 * back by a default of the same type, then remove, contains, getAll and clear.
 */
package jaltelix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {
    /**
     * SPUtils takes any Context, so the application context is enough without starting an
     * activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachTypeIsReadBackByItsDefault() {
        SPUtils.put(context, "b", true);
        SPUtils.put(context, "f", 1.5f);
        SPUtils.put(context, "i", 7);
        SPUtils.put(context, "l", 8L);
        SPUtils.put(context, "s", "text");
        // The default's type picks what is read: false reads b as a boolean, 0f reads f as a
        // float, and so on.
        assertEquals(true, SPUtils.get(context, "b", false));
        assertEquals(1.5f, SPUtils.get(context, "f", 0f));
        assertEquals(7, SPUtils.get(context, "i", 0));
        assertEquals(8L, SPUtils.get(context, "l", 0L));
        assertEquals("text", SPUtils.get(context, "s", ""));
        // With a null default the stored text is not returned, so the read gives null even though
        // s holds a string.
        assertNull(SPUtils.get(context, "s", null));
    }

    @Test
    public void removeContainsGetAllAndClear() {
        SPUtils.put(context, "a", "1");
        SPUtils.put(context, "b", 2);
        assertTrue(SPUtils.contains(context, "a"));
        SPUtils.remove(context, "a");
        assertFalse(SPUtils.contains(context, "a"));
        // Only b is left after a is removed, so getAll holds one entry.
        assertEquals(1, SPUtils.getAll(context).size());
        SPUtils.clear(context);
        assertTrue(SPUtils.getAll(context).isEmpty());
    }
}
