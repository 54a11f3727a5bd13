// Stand-in for the game engine's config: reads the ini's key=value lines.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Loads the ini as Java properties; only CheckNetwork=0 clears m_bCheckNetwork.
 */
public class config {
    private static final config sInstance = new config();

    public boolean m_bCheckNetwork = true;
    private final Properties mProperties = new Properties();

    public static config GetInstance() {
        return sInstance;
    }

    public void init(InputStream inputStream) {
        mProperties.clear();
        try {
            mProperties.load(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = !"0".equals(getProperty("CheckNetwork", "1"));
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue);
    }
}
