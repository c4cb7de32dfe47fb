/*
 * Draws a straight segment between the two points of each pair; pairs with a missing point are
 * skipped, as MapViewerHelper skips them when it makes the markers.
 */
package ru.seltevo.bgbilling.kernel.map.graphics;

import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.List;

import org.jxmapviewer.JXMapViewer;

import ru.seltevo.bgbilling.kernel.map.bean.PointPair;

public class PointPairsRoutePainter
        extends AbstractRoutePainter
{
    private final List<PointPair> pairs;

    public PointPairsRoutePainter( List<PointPair> pairs )
    {
        this.pairs = pairs;
    }

    @Override
    protected Path2D createPath( JXMapViewer map )
    {
        Path2D path = null;
        for( PointPair pair : pairs )
        {
            if( pair.getFirstPoint() == null || pair.getSecondPoint() == null )
                continue;

            if( path == null )
                path = new Path2D.Double();
            Point2D from = toViewportPixel( pair.getFirstPoint(), map );
            Point2D to = toViewportPixel( pair.getSecondPoint(), map );
            path.moveTo( from.getX(), from.getY() );
            path.lineTo( to.getX(), to.getY() );
        }
        return path;
    }
}
