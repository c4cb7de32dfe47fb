/*
 * Batches tile-loaded notifications: each loaded tile is queued, and one non-repeating Swing
 * timer, started by the first tile of a batch, later passes every queued tile to the inherited
 * notification in arrival order.
 */
package ru.seltevo.bgbilling.kernel.map.kernel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.jxmapviewer.viewer.DefaultTileFactory;
import org.jxmapviewer.viewer.Tile;
import org.jxmapviewer.viewer.TileFactoryInfo;

public class BGTileFactory extends DefaultTileFactory {

    private static final int NOTIFY_DELAY = 40;

    private final List<Tile> pendingTiles;
    private final Timer notifyTimer;

    public BGTileFactory(TileFactoryInfo info) {
        super(info);
        this.pendingTiles = new ArrayList<>();
        this.notifyTimer = new Timer(NOTIFY_DELAY, e -> notifyPendingTiles());
        notifyTimer.setRepeats(false);
    }

    @Override
    protected void fireTileLoadedEvent(Tile tile) {
        // Tiles arriving while the timer runs join the current batch without restarting it; e.g.
        // tiles at 0, 10 and 30 ms are all announced together about 40 ms after the first.
        pendingTiles.add(tile);
        // Запускаем таймер, если он ещё не запущен; уведомления о тайлах рассылаются пачкой
        if (!notifyTimer.isRunning()) {
            notifyTimer.start();
        }
    }

    private void notifyPendingTiles() {
        // Snapshot, then clear, so tiles queued during notification start a fresh batch.
        List<Tile> tiles = new ArrayList<>(pendingTiles);
        pendingTiles.clear();
        for (Tile tile : tiles) {
            super.fireTileLoadedEvent(tile);
        }
    }

    @Override
    public void dispose() {
        // Tiles still queued when the timer stops stay unannounced unless another tile starts it
        // again.
        notifyTimer.stop();
        super.dispose();
    }
}
