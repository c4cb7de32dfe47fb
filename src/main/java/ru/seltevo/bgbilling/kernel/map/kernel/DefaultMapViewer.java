/*
 * Presets a JXMapViewer with OpenStreetMap tiles, a 12-thread tile loader, an on-disk tile cache,
 * drag, key and wheel navigation, and a selection adapter for clicks on markers. It accepts only
 * DefaultTileFactory instances and keeps its own typed reference to the current one, which the
 * cache setter configures. It also stores a context-menu flag and a reference to the
 * MapViewerHelper that manages its overlay; the helper registers itself through setHelper.
 */
package ru.seltevo.bgbilling.kernel.map.kernel;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.OSMTileFactoryInfo;
import org.jxmapviewer.cache.FileBasedLocalCache;
import org.jxmapviewer.input.CenterMapListener;
import org.jxmapviewer.input.PanKeyListener;
import org.jxmapviewer.input.PanMouseInputListener;
import org.jxmapviewer.input.ZoomMouseWheelListenerCursor;
import org.jxmapviewer.viewer.DefaultTileFactory;
import org.jxmapviewer.viewer.TileFactory;

import ru.seltevo.common.Utils;

/**
 * Расширение стандартного JXMapViewer со своим TileFactory и стандартными
 * обработчиками событий.
 */
public class DefaultMapViewer extends JXMapViewer {

    /**
     * Applied to every factory the viewer receives, both in the constructor and in setTileFactory.
     */
    private static final int THREAD_POOL_SIZE = 12;

    /**
     * Используемый Factory.
     */
    private DefaultTileFactory tileFactory;

    /**
     * Используемый слушатель панели.
     */
    private SelectionAdapter selectionAdapter;

    private boolean popupMenuStatus = true;

    private MapViewerHelper helper;

    public DefaultMapViewer() {
        // The field must be set before setCacheDir, which configures the cache on the factory held
        // in this field.
        tileFactory = new BGTileFactory(new OSMTileFactoryInfo());
        tileFactory.setThreadPoolSize(THREAD_POOL_SIZE);
        setCacheDir(getDefaultCacheDirPath());

        setTileFactory(tileFactory);

        // With no layout manager, child components such as marker views keep whatever bounds are
        // set on them.
        setLayout(null);

        setSelectionAdapter(new SelectionAdapter(this));

        initMouseListeners();
    }

    public void setCacheDir(String cacheDirPath) {
        // A null or blank path falls back to the default directory; a missing directory is created
        // before the cache uses it.
        File cacheDir = new File(Utils.isBlankString(cacheDirPath) ? getDefaultCacheDirPath() : cacheDirPath);
        if (!Files.exists(cacheDir.toPath())) {
            cacheDir.mkdirs();
        }
        // Only the current factory gets this cache; a factory passed to setTileFactory later needs
        // another setCacheDir call.
        tileFactory.setLocalCache(new FileBasedLocalCache(cacheDir, false));
    }

    public String getDefaultCacheDirPath() {
        // For example, a home of /home/user gives /home/user/.bgmapviewer with Unix separators.
        return System.getProperty("user.home") + File.separator + ".bgmapviewer";
    }

    /** * Добавление стандартных слушателей события мыши. */
    protected void initMouseListeners() {
        // One listener handles both press and drag, so it is registered as a mouse listener and as
        // a motion listener.
        PanMouseInputListener listener = new PanMouseInputListener(this);
        addMouseListener(listener);
        addMouseMotionListener(listener);

        addMouseListener(new CenterMapListener(this));
        addMouseWheelListener(new ZoomMouseWheelListenerCursor(this));
        addKeyListener(new PanKeyListener(this));
    }

    /**
     * Возвращает слушатель событий мыши на панели.
     *
     * @return слушатель событий мыши на панели
     */
    public SelectionAdapter getSelectionAdapter() {
        return selectionAdapter;
    }

    /**
     * Задаёт стандартные обработчики событий мыши на панели.
     *
     * @param selectionAdapter - слушатель событий мыши на панели карты
     */
    public void setSelectionAdapter(SelectionAdapter selectionAdapter) {
        this.selectionAdapter = selectionAdapter;
        // A previously set adapter is not removed; it stays registered and keeps receiving events.
        addMouseListener(selectionAdapter);
        addMouseMotionListener(selectionAdapter);
    }

    /**
     * Добавляет слушателей при клике мыши на маркер объекта.
     *
     * @param clickListener Consumer для обработки клика мыши на маркер. Переданный в Consumer параметр - это
     * событие клика мыши.
     */
    public void setMouseClickListener(Consumer<MouseEvent> clickListener) {
        // Adds to the current adapter's listeners rather than replacing earlier ones, and reaches
        // only the adapter set at call time.
        selectionAdapter.addMouseClickListener(clickListener);
    }

    /**
     * Возвращает текущий используемый TileFactory для загрузки тайлов изображения.
     *
     * @return TileFactory, используемый для загрузки тайлов изображения.
     */
    @Override
    public DefaultTileFactory getTileFactory() {
        return tileFactory;
    }

    /**
     * Задает при создании TileFactory.
     * При загрузке тайлов данный TileFactory будет использоваться компонентом, если это
     * реализация DefaultTileFactory.
     *
     * @param tileFactory - Используемая фабрика. Указанное значение должно быть реализацией
     * DefaultTileFactory.
     */
    @Override
    public void setTileFactory(TileFactory tileFactory) {
        if (tileFactory == null) {
            throw new NullPointerException("TileFactory is null!");
        }
        if (!(tileFactory instanceof DefaultTileFactory)) {
            throw new IllegalArgumentException("Поддерживается только " + DefaultTileFactory.class.getName());
        }
        // The typed reference is updated first, then the pool size is applied and the factory is
        // handed to JXMapViewer.
        this.tileFactory = (DefaultTileFactory) tileFactory;
        this.tileFactory.setThreadPoolSize(THREAD_POOL_SIZE);
        super.setTileFactory(tileFactory);
    }

    /**
     * Устанавливает флаг вывода контекстного меню
     *
     * @param enable - если true, то у точек на карте будут появляться контекстные меню.
     */
    public void setPopupMenuStatus(boolean enable) {
        this.popupMenuStatus = enable;
    }

    /**
     * True by default; the flag is only stored here and changed through setPopupMenuStatus.
     */
    public boolean popupMenuIsEnable() {
        return this.popupMenuStatus;
    }

    public void setHelper(MapViewerHelper helper) {
        // Called by the MapViewerHelper constructor.
        this.helper = helper;
    }

    public MapViewerHelper getHelper() {
        return helper;
    }
}
