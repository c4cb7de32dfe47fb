/*
 * A track on the map: its points in drawing order, and the listener that a click on the drawn
 * route reaches (MapViewerHelper copies it to the track's route painter).
 */
package ru.seltevo.bgbilling.kernel.map.bean;

import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public class MapTrack
    implements Iterable<MapMarker>
{
    private final List<MapMarker> points;
    private final Consumer<MouseEvent> clickListener;

    /**
     * @param clickListener слушатель клика по трассе или {@code null}
     */
    public MapTrack( List<MapMarker> points, Consumer<MouseEvent> clickListener )
    {
        this.points = points;
        this.clickListener = clickListener;
    }

    public List<MapMarker> getPoints()
    {
        return points;
    }

    public Consumer<MouseEvent> getClickListener()
    {
        return clickListener;
    }

    @Override
    public Iterator<MapMarker> iterator()
    {
        return points.iterator();
    }
}
