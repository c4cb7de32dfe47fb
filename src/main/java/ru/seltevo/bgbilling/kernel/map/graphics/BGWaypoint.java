/*
 * Turns a MapMarker into a waypoint whose on-screen form is a Swing panel rather than a painted
 * image. Unless a panel is given, a private WaypointPanel draws either the marker's icon or a
 * colored dot with a white ring, plus an optional shortened title above it. Mouse events on the
 * panel are forwarded to the marker's own listener with the marker as source. BGWaypointPainter
 * later sizes these panels and centers them on the marker's position.
 */
package ru.seltevo.bgbilling.kernel.map.graphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.jxmapviewer.viewer.DefaultWaypoint;

import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.kernel.map.bean.MapMarker;
import ru.seltevo.common.Utils;

public class BGWaypoint
    extends DefaultWaypoint
{
    private final MapMarker mapMarker;
    private final JPanel viewComponent;

    public BGWaypoint( MapMarker mapMarker )
    {
        this(mapMarker, null);
    }

    public BGWaypoint( MapMarker mapMarker,
                       JPanel component )
    {
        // The two-argument form uses the marker's own imagePath, so an icon set on the marker
        // applies without passing it again.
        this( mapMarker, component, mapMarker.getImagePath() );
    }

    public BGWaypoint( MapMarker mapMarker,
                       JPanel component,
                       String imagePath )
    {
        super( mapMarker );

        this.mapMarker = mapMarker;

        // A supplied panel is used as is; only the default panel is built from the marker and
        // image path.
        this.viewComponent = component == null ? createDefaultUIComponent( mapMarker, imagePath ) : component;

        // The listener is attached to whichever panel ended up in viewComponent, including a
        // supplied one.
        addMouseListener( mapMarker );
    }

    private JPanel createDefaultUIComponent( MapMarker mapMarker,
                                             String imagePath )
    {
        Image icon = null;
        if( Utils.notBlankString( imagePath ) )
        {
            ImageIcon imageIcon = ClientUtils.getIcon( imagePath );
            // Only an icon with positive width is used; a missing or unloaded image leaves icon
            // null and the panel draws a dot.
            if( imageIcon != null && imageIcon.getIconWidth() > 0 )
            {
                icon = imageIcon.getImage();
            }
        }
        return new WaypointPanel( mapMarker, icon );
    }

    private void addMouseListener( MapMarker mapMarker )
    {
        // The marker's listener is looked up on each event, so a listener set on the marker after
        // the waypoint is built still receives events; with none set, events are dropped.
        this.viewComponent.addMouseListener( new MouseAdapter()
        {
            @Override
            public void mouseClicked( MouseEvent e )
            {
                // источником события для слушателя маркера становится сам маркер
                e.setSource( mapMarker );

                if( mapMarker.getClickListener() != null )
                {
                    mapMarker.getClickListener().mouseClicked( e );
                }
            }

            @Override
            public void mousePressed( MouseEvent e )
            {
                e.setSource( mapMarker );

                if( mapMarker.getClickListener() != null )
                {
                    mapMarker.getClickListener().mousePressed( e );
                }
            }

            @Override
            public void mouseReleased( MouseEvent e )
            {
                e.setSource( mapMarker );

                if( mapMarker.getClickListener() != null )
                {
                    mapMarker.getClickListener().mouseReleased( e );
                }
            }

            @Override
            public void mouseEntered( MouseEvent e )
            {
                e.setSource( mapMarker );

                if( mapMarker.getClickListener() != null )
                {
                    mapMarker.getClickListener().mouseEntered( e );
                }
            }

            @Override
            public void mouseExited( MouseEvent e )
            {
                e.setSource( mapMarker );

                if( mapMarker.getClickListener() != null )
                {
                    mapMarker.getClickListener().mouseExited( e );
                }
            }
        } );
    }

    public JPanel getViewComponent()
    {
        return viewComponent;
    }

    public MapMarker getMapMarker()
    {
        return mapMarker;
    }

    private static final class WaypointPanel
        extends JPanel
    {
        /**
         * The dot is 12px across with a 2px white ring, drawn inside a 24px square that is the
         * element size when there is no icon.
         */
        private static final int DOT_SIZE = 12;
        private static final int DOT_RING_WIDTH = 2;
        private static final int DOT_AREA_SIZE = 24;
        private static final int ICON_AREA_PADDING = 6;
        private static final int MAX_TITLE_LENGTH = 20;
        private static final Font TITLE_FONT = new Font( Font.SANS_SERIF, Font.PLAIN, 11 );
        private static final Color TITLE_COLOR = new Color( 0x212121 );
        private static final Color TITLE_BACKGROUND = new Color( 242, 242, 242, 185 );

        private final MapMarker mapMarker;
        private final Image icon;
        /**
         * Computed once in the constructor, so a later change to the marker's title does not
         * affect what is drawn or measured.
         */
        private final String compactTitle;

        /**
         * @param mapMarker маркер точки
         * @param icon иконка точки или {@code null}.
         *          Если иконка не задана, точка рисуется как кружок с цветом маркера
         *          и белой окантовкой (см. {@link #paintComponent(Graphics)}).
         */
        private WaypointPanel( MapMarker mapMarker,
                               Image icon )
        {
            this.mapMarker = mapMarker;
            this.icon = icon;
            this.compactTitle = compactTitle( mapMarker.getTitle() );

            // фон не рисуем
            setOpaque( false );

            // The tooltip shows the full title, even when the drawn title is cut short or hidden
            // by showTitle.
            if( Utils.notBlankString( mapMarker.getTitle() ) )
            {
                setToolTipText( mapMarker.getTitle() );
            }
        }

        /**
         * Ограничивает длину заголовка.
         *
         * @param title исходный заголовок
         * @return сокращённый заголовок или {@code null}, если заголовок пуст
         */
        private static String compactTitle( String title )
        {
            if( Utils.isBlankString( title ) )
            {
                return null;
            }
            // Titles up to 20 characters are kept; longer ones keep the first 19 and add an
            // ellipsis, so a 25-character title becomes 20 characters.
            return title.length() <= MAX_TITLE_LENGTH
                    ? title
                    : title.substring( 0, MAX_TITLE_LENGTH - 1 ) + '\u2026';
        }

        private boolean isShowTitle()
        {
            return mapMarker.isShowTitle() && compactTitle != null;
        }

        private int elementWidth()
        {
            // An icon gets 6px padding on each side, so a 32px icon gives a 44px element; without
            // an icon the element is 24px.
            return icon != null ? icon.getWidth( null ) + ICON_AREA_PADDING * 2 : DOT_AREA_SIZE;
        }

        private int elementHeight()
        {
            return icon != null ? icon.getHeight( null ) + ICON_AREA_PADDING * 2 : DOT_AREA_SIZE;
        }

        @Override
        public Dimension getPreferredSize()
        {
            int width = elementWidth();
            int height = elementHeight();

            // The title adds two title rows of height, one above and one below, so a font 13px
            // high with the 4px gap gives 17px per row: a dot panel becomes 24 + 34 = 58px high,
            // with the dot at 29. Width grows to the text width plus 8 when that exceeds the
            // element.
            if( isShowTitle() )
            {
                FontMetrics metrics = getFontMetrics( TITLE_FONT );
                int titleHeight = metrics.getHeight() + 4;
                // высота добавляется дважды, чтобы изображение точки осталось в центре панели
                width = Math.max( width, metrics.stringWidth( compactTitle ) + 8 );
                height += titleHeight * 2;
            }

            return new Dimension( width, height );
        }

        @Override
        public Dimension getMinimumSize()
        {
            // Minimum and maximum equal the preferred size, so a layout cannot stretch or shrink
            // the panel away from the centering the painter relies on.
            return getPreferredSize();
        }

        @Override
        public Dimension getMaximumSize()
        {
            return getPreferredSize();
        }

        @Override
        protected void paintComponent( Graphics g )
        {
            super.paintComponent( g );

            Graphics2D graphics = (Graphics2D)g.create();
            graphics.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

            // геометрический центр панели совпадает с центром изображения точки
            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;

            if( icon != null )
            {
                graphics.drawImage( icon, centerX - icon.getWidth( null ) / 2, centerY - icon.getHeight( null ) / 2, null );
            }
            else
            {
                // кружок с цветом маркера и белой окантовкой
                int ringSize = DOT_SIZE + DOT_RING_WIDTH * 2;
                graphics.setColor( Color.WHITE );
                // The white circle is 16px (12 plus 2px each side), drawn first so the colored
                // 12px dot on top leaves a 2px ring.
                graphics.fillOval( centerX - ringSize / 2, centerY - ringSize / 2, ringSize, ringSize );
                graphics.setColor( mapMarker.getColor() != null ? mapMarker.getColor() : Color.GRAY );
                graphics.fillOval( centerX - DOT_SIZE / 2, centerY - DOT_SIZE / 2, DOT_SIZE, DOT_SIZE );
            }

            if( isShowTitle() )
            {
                graphics.setFont( TITLE_FONT );

                FontMetrics metrics = graphics.getFontMetrics();
                int textWidth = metrics.stringWidth( compactTitle );
                int x = centerX - textWidth / 2;
                // заголовок рисуется над изображением точки
                int elementTop = centerY - elementHeight() / 2;
                // The baseline sits the font descent plus 2px above the element's top edge, so
                // descenders stay clear of the icon or dot.
                int baseline = elementTop - metrics.getDescent() - 2;

                graphics.setColor( TITLE_BACKGROUND );
                // The backdrop extends 4px left and right and 1px above and below the text box,
                // with 8px rounded corners.
                graphics.fillRoundRect( x - 4, baseline - metrics.getAscent() - 1, textWidth + 8, metrics.getHeight() + 2, 8, 8 );
                graphics.setColor( TITLE_COLOR );
                graphics.drawString( compactTitle, x, baseline );
            }

            graphics.dispose();
        }
    }
}
