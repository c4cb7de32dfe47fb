/*
 * Two map points joined by a straight segment (see PointPairsRoutePainter).
 */
package ru.seltevo.bgbilling.kernel.map.bean;

public class PointPair
{
    private final MapMarker firstPoint;
    private final MapMarker secondPoint;

    public PointPair( MapMarker firstPoint, MapMarker secondPoint )
    {
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
    }

    public MapMarker getFirstPoint()
    {
        return firstPoint;
    }

    public MapMarker getSecondPoint()
    {
        return secondPoint;
    }
}
