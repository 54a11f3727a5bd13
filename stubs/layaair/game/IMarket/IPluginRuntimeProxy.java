// Stand-in for the game engine's runtime proxy interface, through which the engine reaches the app.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
