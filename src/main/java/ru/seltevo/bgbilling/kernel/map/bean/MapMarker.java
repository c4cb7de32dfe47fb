/*
 * Holds a map point: a geographic position plus display data for one marker. Extending GeoPosition
 * lets a marker be passed wherever a position is expected, which is how BGWaypoint and
 * MapTrackRoutePainter use it. Mouse events on the marker's panel reach clickListener with the
 * marker as source.
 */
package ru.seltevo.bgbilling.kernel.map.bean;

import java.awt.Color;
import java.awt.event.MouseListener;

import org.jxmapviewer.viewer.GeoPosition;

public class MapMarker
    extends GeoPosition
{
    private int id;
    private String title;
    private MouseListener clickListener;
    /**
     * Defaults to true, so the title shows unless a constructor or setter turns it off; it also
     * needs a non-blank title.
     */
    private boolean showTitle = true;
    /**
     * Defaults to true; BGWaypointPainter skips markers where this is false when placing their
     * panels.
     */
    private boolean isVisible = true;
    /**
     * Read by BGWaypoint when no panel is supplied; a blank path or an icon of zero width falls
     * back to a plain dot.
     */
    private String imagePath;
    /**
     * A null color makes the default waypoint panel paint the dot gray; MapTrackRoutePainter uses
     * its own color instead.
     */
    private Color color;

    /**
     * Constructors without an id leave it at 0, and MapTrackRoutePainter draws entity dots only
     * for ids above 0.
     */
    public MapMarker( double latitude, double longitude )
    {
        super( latitude, longitude );
    }

    public MapMarker( MouseListener mouseListener, double latitude, double longitude )
    {
        super( latitude, longitude );
        this.clickListener = mouseListener;
    }

    public MapMarker( int id, String title, double latitude, double longitude, MouseListener mouseListener )
    {
        super( latitude, longitude );
        this.id = id;
        this.title = title;
        this.clickListener = mouseListener;
    }

    public MapMarker( int id, String title, double latitude, double longitude, MouseListener mouseListener, String imagePath )
    {
        super( latitude, longitude );
        this.id = id;
        this.title = title;
        this.clickListener = mouseListener;
        this.imagePath = imagePath;
    }

    public MapMarker( int id, String title, double latitude, double longitude )
    {
        super( latitude, longitude );
        this.id = id;
        this.title = title;
    }

    public MapMarker( int id, String title, boolean showTitle, double latitude, double longitude, MouseListener mouseListener )
    {
        super( latitude, longitude );
        this.id = id;
        this.title = title;
        this.showTitle = showTitle;
        this.clickListener = mouseListener;
    }

    public int getId()
    {
        return id;
    }

    public void setId( int id )
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    public MouseListener getClickListener()
    {
        return clickListener;
    }

    public void setClickListener( MouseListener clickListener )
    {
        this.clickListener = clickListener;
    }

    public boolean isShowTitle()
    {
        return showTitle;
    }

    public void setShowTitle( boolean showTitle )
    {
        this.showTitle = showTitle;
    }

    public boolean isVisible()
    {
        return isVisible;
    }

    public void setVisible( boolean visible )
    {
        isVisible = visible;
    }

    public String getImagePath()
    {
        return imagePath;
    }

    public void setImagePath( String imagePath )
    {
        this.imagePath = imagePath;
    }

    public Color getColor()
    {
        return color;
    }

    public void setColor( Color color )
    {
        this.color = color;
    }
}
