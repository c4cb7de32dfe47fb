/*
 * A directory screen of named items: the list under a titled border, and actions to refresh it,
 * add an item, rename the selected one and delete it. A subclass gives the border title, the
 * item's name for the prompts ("Ввод ...", "Изменение ...") and the three calls to its service.
 */
package ru.seltevo.bgbilling.kernel.directory.api.client;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.common.client.BGSwingUtilites;
import ru.seltevo.common.client.list.BGUList;
import ru.seltevo.common.model.IdTitle;

public abstract class SimpleEditor
    extends BGUPanel
{
    private final String title;
    private final String itemName;
    protected final BGUList<IdTitle> list = new BGUList<>();

    protected SimpleEditor( String title, String itemName )
    {
        super( new BorderLayout() );
        this.title = title;
        this.itemName = itemName;
    }

    protected abstract List<IdTitle> directoryItemList()
        throws Exception;

    protected abstract void directoryItemUpdate( IdTitle item )
        throws Exception;

    protected abstract void directoryItemDelete( int id )
        throws Exception;

    @Override
    protected void jbInit()
        throws Exception
    {
        list.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        BGSwingUtilites.handleLDMouseClicked( list, e -> editItem() );
        add( BGSwingUtilites.wrapBorder( new JScrollPane( list ), title ), BorderLayout.CENTER );
    }

    @Override
    protected void initActions()
    {
        new BGActionRefresh( e -> list.setData( directoryItemList() ) );
        new BGActionNew( e -> update( new IdTitle( 0, "" ), "Ввод " + itemName ) );
        new BGActionEdit( e -> {
            if( list.getSelectedValue() == null )
            {
                ClientUtils.showErrorMessageDialog( "Выберите элемент для изменения" );
                return;
            }
            update( list.getSelectedValue(), "Изменение " + itemName );
        } );
        new BGActionDelete( e -> {
            IdTitle item = list.getSelectedValue();
            if( item != null && ClientUtils.confirmDelete( "\"" + item.getTitle() + "\"" ) )
            {
                directoryItemDelete( item.getId() );
                refresh();
            }
        } );
    }

    /**
     * Asks for the title; a blank answer or cancel changes nothing.
     */
    private void update( IdTitle item, String prompt )
        throws Exception
    {
        String title = (String)JOptionPane.showInputDialog( this, "Название:", prompt, JOptionPane.QUESTION_MESSAGE, null, null, item.getTitle() );
        if( title != null && !title.isBlank() )
        {
            directoryItemUpdate( new IdTitle( item.getId(), title.trim() ) );
            refresh();
        }
    }
}
