/*
 * Swing panel for picking a free IP range. The user chooses a category in the tree, a date and one
 * of three size modes, and setData sends a FreeIPResourceList request. It fills the result list
 * with the returned ranges and shows their count. OK and Cancel go to the listener given to
 * setActionListener as an ActionEvent with command "ok" or "cancel", and the caller then reads the
 * choice through getIPs, getMask2 and getDate. init must run before a search, because it loads the
 * category tree and sets the module id sent with each request.
 */
package seltevo.billing.module.admin.resource;

import seltevo.billing.module.admin.TransferManager;
import seltevo.billing.module.common.BGComboBox;
import seltevo.billing.module.common.ComboBoxItem;
import seltevo.billing.module.common.IPField;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.time.LocalDate;
import java.util.Calendar;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.w3c.dom.Document;

import ru.seltevo.bgbilling.client.common.BGControlPanelDateNoB;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.field.BGIntTextField;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.common.bean.Request;
import ru.seltevo.bgbilling.common.model.BGUListItem;
import ru.seltevo.common.Utils;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.client.BGButtonPanelOkCancel;
import ru.seltevo.common.client.BGSwingUtilites;

public class IPResourceSelectPanel
    extends BGUPanel
{
    /**
     * Fixed module name for requests; the tree is initialised with the same name in init.
     */
    private String module = "admin.resource";
    /**
     * -1 until init supplies the module id.
     */
    private int moduleId = -1;

    private IPResourcePanel.IPResourceCategoriesTreePanel categoriesTree = new IPResourcePanel.IPResourceCategoriesTreePanel( false );
    private BGIntTextField rangeSize;
    private IPField netmask;
    private BGIntTextField prefixLength;
    private BGComboBox<ComboBoxItem> rangeCb;
    private BGControlPanelDateNoB date = new BGControlPanelDateNoB();
    private DefaultListModel<BGUListItem> resultModel = new DefaultListModel<BGUListItem>();
    private JList<BGUListItem> result = new JList<BGUListItem>( resultModel );
    private JLabel countLabel = new JLabel();
    private ActionListener actionListener;
    /**
     * When true, buildRangeCmb leaves out the "range" mode, so only the two subnet modes are
     * offered.
     */
    private boolean onlyNets = false;

    @Override
    protected void jbInit()
        throws Exception
    {
        setLayout( new GridBagLayout() );

        rangeSize = new BGIntTextField();
        netmask = new IPField();
        prefixLength = new BGIntTextField();
        rangeCb = new BGComboBox<ComboBoxItem>();
        // The combo is filled before its item listener is attached below, so this first fill
        // switches no card, and the card panel starts on its first card, "range".
        buildRangeCmb();

        final JPanel range = new JPanel( new GridBagLayout() );
        range.add( rangeSize, new GridBagConstraints( 0, 0, 1, 1, 1, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 0 ), 0, 0 ) );

        final JPanel mask1 = new JPanel( new GridBagLayout() );
        mask1.add( netmask, new GridBagConstraints( 2, 0, 1, 1, 1, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 0 ), 0, 0 ) );

        final JPanel mask2 = new JPanel( new GridBagLayout() );
        mask2.add( prefixLength, new GridBagConstraints( 0, 0, 1, 1, 1, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 0 ), 0, 0 ) );

        // Card names match the ComboBoxItem ids, so the listener shows the card named by the
        // selected item's object.
        final CardLayout cardLayout = new CardLayout();
        final JPanel panel = new JPanel( cardLayout );
        panel.add( range, "range" );
        panel.add( mask1, "mask1" );
        panel.add( mask2, "mask2" );
        rangeCb.addItemListener( e -> {
            // Only SELECTED events switch cards; the DESELECTED event for the previous item is
            // ignored.
            if( e.getStateChange() == ItemEvent.SELECTED )
            {
                cardLayout.show( panel, (String)((ComboBoxItem)e.getItem()).getObject() );
            }
        } );

        final JPanel numRangePanel = new JPanel( new GridBagLayout() );
        numRangePanel.add( panel, new GridBagConstraints( 0, 0, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 0 ), 0, 0 ) );
        numRangePanel.add( rangeCb, new GridBagConstraints( 1, 0, 1, 1, 1, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 0 ), 0, 0 ) );

        // A handled click on the tree and the Show button both reload the list through setData,
        // wrapped in tryCall because setData declares Exception.
        BGSwingUtilites.handleLDMouseClicked( categoriesTree.getTree(), e -> tryCall( () -> setData() ) );

        final JButton goButton = new JButton( "Вывести" );
        goButton.addActionListener( e -> tryCall( () -> setData() ) );
        final JPanel goPanel = new JPanel( new GridBagLayout() );
        goPanel.add( new JLabel( "На дату:" ), new GridBagConstraints( 0, 0, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 0, 5, 0, 0 ), 0, 0 ) );
        goPanel.add( date, new GridBagConstraints( 1, 0, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 0, 5, 0, 0 ), 0, 0 ) );
        goPanel.add( goButton, new GridBagConstraints( 2, 0, 1, 1, 1, 0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 5, 0, 5 ), 0, 0 ) );

        final Font font = new Font( "Dialog", Font.BOLD, 14 );
        final JPanel countPanel = new JPanel( new GridBagLayout() );
        final JLabel countText = new JLabel( "Доступно диапазонов: " );
        countText.setFont( font );
        countLabel.setFont( font );
        countPanel.add( countText, new GridBagConstraints( 0, 0, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 0, 5, 0, 0 ), 0, 0 ) );
        countPanel.add( countLabel, new GridBagConstraints( 1, 0, 1, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

        final BGButtonPanelOkCancel okCancel = new BGButtonPanelOkCancel();
        okCancel.addActionListener( e -> stopSelect( e.getActionCommand().equals( "ok" ) ) );

        categoriesTree.setMinimumSize( new Dimension( 200, 0 ) );
        // The date defaults to today, so an immediate search passes the date check.
        date.setLocalDate( LocalDate.now() );

        // The tree spans all five rows on the left. The right column stacks the size controls, the
        // date row, the result list (which takes the extra height), the count and the buttons.
        add( categoriesTree, new GridBagConstraints( 0, 0, 1, 5, 0, 1,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        add( numRangePanel, new GridBagConstraints( 1, 0, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 5, 0, 0, 5 ), 0, 0 ) );
        add( goPanel, new GridBagConstraints( 1, 1, 1, 1, 1, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 5, 0, 0, 0 ), 0, 0 ) );
        add( new JScrollPane( result ), new GridBagConstraints( 1, 2, 1, 1, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 5, 5, 0, 5 ), 0, 0 ) );
        add( countPanel, new GridBagConstraints( 1, 3, 1, 1, 1, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 5, 0, 0, 0 ), 0, 0 ) );
        add( okCancel, new GridBagConstraints( 1, 4, 1, 1, 1, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 5, 0, 5, 5 ), 0, 0 ) );
    }

    public void init( String module, int moduleId )
    {
        this.moduleId = moduleId;
        // The tree always loads from "admin.resource" with the given id, and setData fills it at
        // once.
        categoriesTree.init( "admin.resource", moduleId );
        categoriesTree.setData();
    }

    public void setData()
        throws Exception
    {
        final String date = this.date.getDateString();
        // Checks run in order, date first and then category; each failure shows a dialog and sends
        // nothing.
        if( Utils.isBlankString( date ) )
        {
            ClientUtils.showErrorMessageDialog( "Выберите дату" );
            return;
        }
        final String categoryId = categoriesTree.getSelectedId();
        if( Utils.isBlankString( categoryId ) )
        {
            ClientUtils.showErrorMessageDialog( "Выберите категорию" );
            return;
        }

        final Request request = new Request();
        request.setModule( module );
        request.setAction( "FreeIPResourceList" );
        request.setModuleId( moduleId );
        request.setAttribute( "date", date );
        request.setAttribute( "category_id", categoryId );
        // Only the selected mode adds its size attribute: "range" sends rangeSize, and both subnet
        // modes send "mask" as a prefix length.
        if( "range".equals( rangeCb.getSelectedId() ) )
        {
            request.setAttribute( "rangeSize", String.valueOf( rangeSize.getValue() ) );
            // Writing back the parsed value makes the field show exactly what was sent.
            rangeSize.setText( String.valueOf( rangeSize.getValue() ) );
        }
        else if( "mask1".equals( rangeCb.getSelectedId() ) )
        {
            // prefix length from the entered netmask
            int mask = 32 - Long.numberOfTrailingZeros( netmask.getIPValue() );
            request.setAttribute( "mask", String.valueOf( mask ) );
        }
        else if( "mask2".equals( rangeCb.getSelectedId() ) )
        {
            // In this mode the prefix length is typed directly, for example 24.
            request.setAttribute( "mask", String.valueOf( prefixLength.getValue() ) );
            prefixLength.setText( String.valueOf( prefixLength.getValue() ) );
        }

        final Document doc = TransferManager.getDocument( request );
        // On a bad status the previous list and count stay as they were.
        if( ClientUtils.checkStatus( doc ) )
        {
            // buildList rebuilds the model from the list element of the reply; the count label
            // then shows how many ranges came back.
            ClientUtils.buildList( result, resultModel, XMLUtils.selectElement( doc, "//list" ) );
            countLabel.setText( String.valueOf( resultModel.getSize() ) );
        }
    }

    public void setDate( Calendar date )
    {
        this.date.setDateCalendar( date );
    }

    public Calendar getDate()
    {
        return this.date.getDateCalendar();
    }

    public String[] getIPs()
    {
        final BGUListItem li = result.getSelectedValue();
        if( li != null )
        {
            // The selected row's hostMin and hostMax attributes give the first and last address of
            // the range.
            return new String[] { (String)li.getAttribute( "hostMin" ), (String)li.getAttribute( "hostMax" ) };
        }
        // Two empty strings rather than null when no row is selected.
        return new String[] { "", "" };
    }

    public void setActionListener( ActionListener value )
    {
        actionListener = value;
    }

    private void stopSelect( boolean ok )
    {
        if( ok )
        {
            // OK needs both a date and a selected row; missing either shows a dialog, notifies no
            // one and leaves the panel open.
            if( date.getDateCalendar() == null )
            {
                ClientUtils.showErrorMessageDialog( "Не указана дата" );
                return;
            }
            if( result.getSelectedIndex() < 0 )
            {
                ClientUtils.showErrorMessageDialog( "Не выбран адрес" );
                return;
            }
            // actionListener must be set before OK or Cancel is pressed, since it is called
            // without a null check.
            actionListener.actionPerformed( new ActionEvent( this, 0, "ok" ) );
        }
        else
        {
            actionListener.actionPerformed( new ActionEvent( this, 0, "cancel" ) );
        }
    }

    public int getMask2()
    {
        final BGUListItem li = result.getSelectedValue();
        if( li != null )
        {
            // The row's bitmask attribute is parsed as an int, so a missing or non-numeric value
            // throws NumberFormatException.
            return Integer.valueOf( (String)li.getAttribute( "bitmask" ) );
        }
        // 0 when no row is selected.
        return 0;
    }

    public void setOnlyNets( boolean onlyNets )
    {
        this.onlyNets = onlyNets;
        buildRangeCmb();
    }

    private void buildRangeCmb()
    {
        // Clearing first keeps repeated calls from duplicating items; with onlyNets the list
        // starts at "mask2".
        rangeCb.removeAllItems();
        if( !onlyNets )
        {
            rangeCb.addItem( new ComboBoxItem( "range", "Диапазон" ) );
        }
        rangeCb.addItem( new ComboBoxItem( "mask2", "Подсеть" ) );
        rangeCb.addItem( new ComboBoxItem( "mask1", "Подсеть (маска)" ) );
    }
}
