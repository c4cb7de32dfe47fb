/*
 * Paints a set of map painters into one off-screen image covering the viewport plus a 256px margin
 * on each side, then just blits that image while the view stays within it. The cache is rebuilt on
 * a zoom change, a viewport size change, or a pan that leaves the covered area.
 */
package ru.seltevo.bgbilling.kernel.map.graphics;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.painter.Painter;

public class CachedRoutePainter
    implements Painter<JXMapViewer>
{
    private static final int CACHE_MARGIN = 256;
    private final List<Painter<JXMapViewer>> painters;
    private BufferedImage cacheImage;
    private Rectangle cacheCoverage;
    private int cacheZoom = -1;

    public CachedRoutePainter( List<Painter<JXMapViewer>> painters )
    {
        // The painter list is copied at construction; getWrappedPainters returns that copy, not
        // the caller's list.
        this.painters = new ArrayList<>( painters );
    }

    public List<Painter<JXMapViewer>> getWrappedPainters()
    {
        return painters;
    }

    @Override
    public void paint( Graphics2D graphics, JXMapViewer map, int width, int height )
    {
        Rectangle viewport = map.getViewportBounds();

        if( !isCacheValid( viewport, map.getZoom() ) )
        {
            buildCache( map, viewport );
        }

        graphics.drawImage( cacheImage,
                cacheCoverage.x - viewport.x,
                cacheCoverage.y - viewport.y,
                null );
    }

    private boolean isCacheValid( Rectangle viewport, int zoom )
    {
        // For an 800x600 viewport the coverage must be 1312x1112 at the same zoom and still
        // contain the whole viewport; any mismatch forces a rebuild.
        return cacheImage != null
                && cacheZoom == zoom
                && cacheCoverage.width == viewport.width + 2 * CACHE_MARGIN
                && cacheCoverage.height == viewport.height + 2 * CACHE_MARGIN
                && cacheCoverage.contains( viewport );
    }

    private void buildCache( JXMapViewer map, Rectangle viewport )
    {
        cacheCoverage = new Rectangle( viewport.x - CACHE_MARGIN,
                viewport.y - CACHE_MARGIN,
                viewport.width + 2 * CACHE_MARGIN,
                viewport.height + 2 * CACHE_MARGIN );

        cacheImage = new BufferedImage( cacheCoverage.width, cacheCoverage.height, BufferedImage.TYPE_INT_ARGB );
        cacheZoom = map.getZoom();

        Graphics2D graphics = cacheImage.createGraphics();
        // Wrapped painters draw in viewport coordinates, so shifting the origin by the margin puts
        // the viewport's top-left at (256, 256) in the image, and anything up to 256px outside the
        // view is kept for later pans.
        graphics.translate( CACHE_MARGIN, CACHE_MARGIN );

        for( Painter<JXMapViewer> painter : painters )
        {
            painter.paint( graphics, map, viewport.width, viewport.height );
        }

        graphics.dispose();
    }
}
