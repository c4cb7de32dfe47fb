/*
 * Base for map painters that draw one route as a polyline over a JXMapViewer. Subclasses supply
 * the path in viewport pixels through createPath, usually built with toViewportPixel; paint and
 * onRoute both rebuild it on each call from the map's current zoom and viewport, so nothing is
 * cached here. A null path means nothing to draw and no hit.
 */
package ru.seltevo.bgbilling.kernel.map.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.function.Consumer;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.painter.Painter;
import org.jxmapviewer.viewer.GeoPosition;

public abstract class AbstractRoutePainter
        implements Painter<JXMapViewer>
{
    private Color color = Color.RED;
    private int lineWidth = 2;
    private Consumer<MouseEvent> clickListener;

    public void setColor( Color color )
    {
        this.color = color;
    }

    public Color getColor()
    {
        return color;
    }

    public void setLineWidth( int width )
    {
        this.lineWidth = width;
    }

    public void setClickListener( Consumer<MouseEvent> clickListener )
    {
        this.clickListener = clickListener;
    }

    public Consumer<MouseEvent> getClickListener()
    {
        return clickListener;
    }

    public boolean hasClickListener()
    {
        return clickListener != null;
    }

    @Override
    public void paint( Graphics2D graphics2D, JXMapViewer map, int width, int height )
    {
        Path2D path = createPath( map );
        if( path == null )
            return;

        // Works on a copy of the graphics so the stroke, color and antialiasing hint do not leak
        // to later painters.
        Graphics2D g = (Graphics2D)graphics2D.create();
        g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

        // background line
        g.setColor( Color.BLACK );
        // The black line is 4px wider than the colored one drawn over it, leaving a 2px dark edge
        // on each side; for lineWidth 2 that is 6px under 2px.
        g.setStroke( new BasicStroke( lineWidth + 4.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND ) );
        g.draw( path );

        // foreground line
        g.setColor( color );
        g.setStroke( new BasicStroke( lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND ) );
        g.draw( path );

        g.dispose();
    }

    public boolean onRoute( Point point, JXMapViewer map )
    {
        if( point == null )
            return false;

        Path2D path = createPath( map );
        if( path == null )
            return false;

        // Hit testing uses a band 8px wider than the line, so with lineWidth 2 the band is 10px
        // wide and a point within about 5px of the path counts as on the route.
        BasicStroke stroke = new BasicStroke( lineWidth + 8.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND );
        return stroke.createStrokedShape( path ).contains( point );
    }

    /**
     * Must return coordinates relative to the viewport, as paint draws them directly; return null
     * when there are no points.
     */
    protected abstract Path2D createPath( JXMapViewer map );

    /**
     * Converts a position to world pixels at the current zoom, then subtracts the viewport origin
     * to get coordinates inside the visible area.
     */
    protected final Point2D toViewportPixel( GeoPosition geoPosition, JXMapViewer map )
    {
        Point2D point = map.getTileFactory().geoToPixel( geoPosition, map.getZoom() );
        Rectangle rect = map.getViewportBounds();
        return new Point2D.Double( point.getX() - rect.x, point.getY() - rect.y );
    }
}
