/*
 * Places waypoint panels over a JXMapViewer instead of drawing them: on each paint it moves every
 * visible marker's panel so that its center sits on the marker's pixel in the current viewport.
 * The waypoints come only from this class's own list, replaced as a whole through setWaypoints.
 */
package ru.seltevo.bgbilling.kernel.map.graphics;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.WaypointPainter;

public class BGWaypointPainter
    extends WaypointPainter<BGWaypoint>
{
    private final List<BGWaypoint> waypoints = new LinkedList<>();

    @Override
    protected void doPaint( Graphics2D g,
                            JXMapViewer jxMapViewer,
                            int width,
                            int height )
    {
        for( BGWaypoint waypoint : getWaypointList() )
        {
            // Hidden markers are skipped, so their panels are neither sized nor moved here.
            if( !waypoint.getMapMarker().isVisible() )
            {
                continue;
            }

            Point2D point = jxMapViewer.getTileFactory().geoToPixel( waypoint.getPosition(), jxMapViewer.getZoom() );
            Rectangle rectangle = jxMapViewer.getViewportBounds();

            int X = (int)( point.getX() - rectangle.getX() );
            int Y = (int)( point.getY() - rectangle.getY() );

            Component component = waypoint.getViewComponent();
            // A panel with no size yet is given its preferred size once; after that its existing
            // size is kept.
            if( component.getWidth() <= 0 || component.getHeight() <= 0 )
            {
                component.setSize( component.getPreferredSize() );
            }
            // Centering relies on the panel's geometric center being the icon or dot, as
            // WaypointPanel arranges.
            component.setLocation( X - component.getWidth() / 2, Y - component.getHeight() / 2 );
        }
    }

    public List<BGWaypoint> getWaypointList()
    {
        // Callers get a read-only view; changes go only through setWaypoints.
        return Collections.unmodifiableList( waypoints );
    }

    public void setWaypoints( List<BGWaypoint> waypoints )
    {
        this.waypoints.clear();
        // The given list is copied, so later changes to it do not affect what is painted.
        this.waypoints.addAll( waypoints );
    }
}
