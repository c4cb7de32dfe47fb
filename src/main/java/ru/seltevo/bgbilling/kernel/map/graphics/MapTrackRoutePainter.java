/*
 * Draws a MapTrack as a route: the track's positions joined in iteration order form the path, and
 * the inherited paint draws it with a dark edge. When showEntityPoints is on, it then draws a
 * small ringed dot at each track point whose marker id is positive, in the route's color.
 */
package ru.seltevo.bgbilling.kernel.map.graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.seltevo.bgbilling.kernel.map.bean.MapMarker;
import ru.seltevo.bgbilling.kernel.map.bean.MapTrack;

public class MapTrackRoutePainter
        extends AbstractRoutePainter
{
    private static final int ENTITY_POINT_SIZE = 6;

    private final MapTrack track;
    private boolean showEntityPoints;

    public MapTrackRoutePainter( MapTrack track )
    {
        this.track = track;
    }

    public void setShowEntityPoints( boolean showEntityPoints )
    {
        this.showEntityPoints = showEntityPoints;
    }

    @Override
    public void paint( Graphics2D graphics2D, JXMapViewer map, int width, int height )
    {
        super.paint( graphics2D, map, width, height );

        if( !showEntityPoints )
            return;

        Graphics2D g = (Graphics2D)graphics2D.create();
        g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

        // Dots are drawn after the line, so they sit on top of it.
        for( MapMarker point : track )
        {
            // Points with id 0 or less, such as those built without an id, get no dot.
            if( point.getId() <= 0 )
                continue;

            Point2D pixel = toViewportPixel( point, map );
            // Rounding the shifted corner centers the 6px dot on the point.
            int x = (int)Math.round( pixel.getX() - ENTITY_POINT_SIZE / 2.0 );
            int y = (int)Math.round( pixel.getY() - ENTITY_POINT_SIZE / 2.0 );

            g.setColor( Color.WHITE );
            // The white disc is 1px larger on every side, 8px across, leaving a ring around the
            // colored dot.
            g.fillOval( x - 1, y - 1, ENTITY_POINT_SIZE + 2, ENTITY_POINT_SIZE + 2 );
            g.setColor( getColor() );
            g.fillOval( x, y, ENTITY_POINT_SIZE, ENTITY_POINT_SIZE );
        }

        g.dispose();
    }

    @Override
    protected Path2D createPath( JXMapViewer map )
    {
        Path2D path = new Path2D.Double();
        boolean first = true;
        for( GeoPosition gp : track )
        {
            Point2D pt = toViewportPixel( gp, map );
            if( first )
            {
                path.moveTo( pt.getX(), pt.getY() );
                first = false;
            }
            else
            {
                path.lineTo( pt.getX(), pt.getY() );
            }
        }
        // An empty track yields null, so the base class then neither paints nor reports clicks.
        return first ? null : path;
    }
}
