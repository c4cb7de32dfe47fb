/*
 * Each test builds its subject in-process with no server, drives it through the public calls a
 * screen would use, then compares recorded or displayed state with the expected values.
 */
package ru.seltevo.common.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.common.model.IdTitle;

/**
 * The rules the screens rest on: a panel builds once, actions first, when first asked for an
 * action; a table keeps its selected row by id across setData; a combo box selects by key or id.
 */
class ClientFrameworkTest
{
	@Test
	void panelBuildsOnceWithActionsFirst()
	{
		// Records the order in which the two overridden hooks and the refresh action run.
		List<String> calls = new ArrayList<>();
		BGUPanel panel = new BGUPanel()
		{
			@Override
			protected void jbInit()
			{
				calls.add( "jbInit" );
				// Runs an action from inside jbInit, so the expected order shows the actions
				// already exist before jbInit is called.
				performAction( "refresh" );
			}

			@Override
			protected void initActions()
			{
				calls.add( "initActions" );
				// The test expects this action to be found later by the name "refresh" even though
				// the test keeps no reference to it.
				new BGActionRefresh( e -> calls.add( "refresh" ) );
			}
		};
		// Creating the panel alone runs neither hook.
		assertEquals( List.of(), calls );
		// The first request triggers the build: initActions, then jbInit (whose own refresh is the
		// first "refresh"), then the requested refresh. build() afterwards adds nothing, which
		// gives the four expected entries.
		panel.performAction( "refresh" );
		panel.build();
		assertEquals( List.of( "initActions", "jbInit", "refresh", "refresh" ), calls );
	}

	@Test
	void tableKeepsSelectionById()
	{
		BGTableModel<IdTitle> model = new BGTableModel<>( "test" )
		{
			@Override
			protected void initColumns()
			{
				addColumnId();
				addColumn( "Название", -1, -1, -1, "title" );
			}
		};
		BGUTable table = new BGUTable( model );
		model.setData( List.of( new IdTitle( 1, "a" ), new IdTitle( 2, "b" ), new IdTitle( 3, "c" ) ) );
		// The argument is an id, not a row index: id 2 is at row 1 here, while index 2 would be id
		// 3.
		model.setSelectedRow( 2 );
		model.setData( List.of( new IdTitle( 3, "c" ), new IdTitle( 2, "b2" ) ) );
		// After the new data, id 2 sits at row 1 and is still selected, and it is the new object
		// with title "b2".
		assertEquals( 1, table.getSelectedRow() );
		assertEquals( "b2", model.getValueAt( 1, 1 ) );
		assertEquals( "b2", model.getSelectedRow().getTitle() );
	}

	@Test
	void comboSelectsByKeyOrId()
	{
		BGUComboBox<KeyValue> keys = new BGUComboBox<>();
		keys.setData( List.of( new KeyValue( "a", "A" ), new KeyValue( "b", "B" ) ) );
		keys.setSelectedItem( "b" );
		assertEquals( "B", keys.getSelectedItem().getValue() );

		BGUComboBox<IdTitle> ids = new BGUComboBox<>();
		ids.setData( List.of( IdTitle.NO_SELECT, new IdTitle( 10000, "штука" ) ) );
		ids.setSelectedItem( 10000 );
		assertEquals( "штука", ids.getSelectedItem().getTitle() );
		// A different object with id 0 is expected to leave NO_SELECT selected rather than add the
		// other title.
		ids.setSelectedItem( new IdTitle( 0, "другое" ) );
		assertEquals( IdTitle.NO_SELECT, ids.getSelectedItem() );
	}
}
