/*
 * Server side of the number resource service, on the tables of sql/50-numbers.sql: categories
 * (a tree by parent_id), numbers (a category, a period and a reserve date with its comment) and
 * number uses (which contract held a number in which period). A number is busy on a date when a
 * use covers it, reserved when its reserve date is that date or later, and free otherwise.
 */
package ru.seltevo.bgbilling.kernel.resource.server.service;

import jakarta.jws.WebService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.BGIllegalArgumentException;
import ru.seltevo.bgbilling.common.BGMessageException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.resource.common.bean.NumberResourceItem;
import ru.seltevo.bgbilling.kernel.resource.common.bean.NumberResourceUseEntry;
import ru.seltevo.bgbilling.kernel.resource.common.bean.ResourceCategory;
import ru.seltevo.bgbilling.kernel.resource.common.service.NumberResourceService;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.Utils;
import ru.seltevo.common.model.Period;

/**
 * Status filters come from the STATUS map, and id lists such as "3,7" are checked and expanded by
 * ids and in before any statement runs.
 */
@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.resource.common.service.NumberResourceService")
public class NumberResourceServiceImpl
	extends AbstractService
	implements NumberResourceService
{
	/**
	 * Every date sent back as text (periods, reserve dates) uses day.month.year with a two-digit
	 * day and month.
	 */
	private static final String FORMAT = "dd.MM.yyyy";

	/**
	 * The condition of each status on a number r, its use u on the date (for lastuse its latest
	 * use) and the date as the ? parameters; "open" is the number's own period.
	 */
	private static final String OPEN = "(r.date1 IS NULL OR r.date1<=?) AND (r.date2 IS NULL OR r.date2>=?)";
	/**
	 * A NULL reserve_date makes this comparison NULL rather than false. That is why free and
	 * busy_reserve wrap it in IFNULL(..., FALSE).
	 */
	private static final String RESERVED = "r.reserve_date>=?";
	/**
	 * The keys are the only accepted status values. The number of ? in each condition decides how
	 * many date parameters resourceTable adds: busy has 2, free and reserved have 3, any and
	 * lastuse have none.
	 */
	private static final Map<String, String> STATUS = Map.of(
		"any", "TRUE",
		"lastuse", "u.id IS NOT NULL",
		"free", OPEN + " AND u.id IS NULL AND NOT IFNULL(" + RESERVED + ", FALSE)",
		"busy", OPEN + " AND u.id IS NOT NULL",
		"reserved", OPEN + " AND " + RESERVED,
		"free_reserve", OPEN + " AND u.id IS NULL",
		"busy_reserve", OPEN + " AND (u.id IS NOT NULL OR IFNULL(" + RESERVED + ", FALSE))" );

	@Override
	public void setReserveDate( int resourceId, Date date, String comment )
		throws BGException
	{
		// A null comment is stored as an empty string.
		tryCall( () -> execute( "UPDATE number_resource SET reserve_date=?, reserve_comment=? WHERE id=?",
			TimeUtils.convertDateToSqlDate( date ), comment == null ? "" : comment, resourceId ) );
	}

	@Override
	public void removeReserveDate( int resourceId )
		throws BGException
	{
		tryCall( () -> execute( "UPDATE number_resource SET reserve_date=NULL, reserve_comment='' WHERE id=?", resourceId ) );
	}

	@Override
	public ResourceCategory categoryGet( int id )
		throws BGException
	{
		// The id filter gives at most one row; when no row is found, BGIllegalArgumentException is
		// thrown.
		return tryReturn( () -> categories( "WHERE id=?", id ).stream().findFirst().orElseThrow( BGIllegalArgumentException::new ) );
	}

	@Override
	public List<ResourceCategory> categoryTree()
		throws BGException
	{
		return tryReturn( () -> {
			// A LinkedHashMap keeps the title order, so both roots and each children list come out
			// sorted by title.
			Map<Integer, ResourceCategory> byId = new LinkedHashMap<>();
			for( ResourceCategory category : categories( "ORDER BY title" ) )
			{
				// Every category, leaves included, gets a fresh empty children list before
				// linking, so getChildren is never null in the result.
				byId.put( category.getId(), category.setChildren( new ArrayList<>() ) );
			}
			List<ResourceCategory> roots = new ArrayList<>();
			for( ResourceCategory category : byId.values() )
			{
				// A category whose parent_id matches no row becomes a root. For example, parent_id
				// 0 gives byId.get(0) == null, and the category goes into roots.
				ResourceCategory parent = byId.get( category.getParentId() );
				(parent != null ? parent.getChildren() : roots).add( category );
			}
			return roots;
		} );
	}

	@Override
	public void categoryUpdate( int id, int parentId, String title, String comment )
		throws BGException
	{
		// A blank title is refused before any SQL runs.
		if( Utils.isBlankString( title ) )
		{
			throw new BGMessageException( "Введите название категории!" );
		}
		// The third parameter is the id when editing (id > 0) and parentId when inserting, to
		// match the placeholder order of each statement.
		String text = comment == null ? "" : comment;
		// The editor sends the parent it last created a category under, so an edit keeps the
		// stored parent.
		tryCall( () -> execute( id > 0 ? "UPDATE number_resource_category SET title=?, comment=? WHERE id=?"
			: "INSERT INTO number_resource_category (title, comment, parent_id) VALUES (?, ?, ?)", title, text, id > 0 ? id : parentId ) );
	}

	@Override
	public void categoryDelete( int id )
		throws BGException
	{
		tryCall( () -> {
			// One query covers both subcategories and numbers. Only emptiness matters, so a single
			// row from either side is enough to refuse the delete.
			if( !ServerContext.select( "SELECT id FROM number_resource_category WHERE parent_id=? UNION ALL SELECT id FROM number_resource WHERE category_id=? LIMIT 1",
				rs -> rs.getInt( 1 ), id, id ).isEmpty() )
			{
				throw new BGMessageException( "Категория не пуста: в ней есть подкатегории или номера" );
			}
			// The row is deleted only after the check, inside the same tryCall.
			execute( "DELETE FROM number_resource_category WHERE id=?", id );
		} );
	}

	@Override
	public List<NumberResourceItem> resourceTable( int categoryId, String status, Date onDate, String fromNumber, String toNumber )
		throws BGException
	{
		// The status text never reaches the SQL; only the mapped condition does, and an unknown
		// status is refused.
		String condition = STATUS.get( status );
		if( condition == null )
		{
			throw new BGIllegalArgumentException( "Неизвестный статус: " + status );
		}
		// Only "any" may be asked for without a date; in that case today's date fills the
		// placeholders.
		if( onDate == null && !"any".equals( status ) )
		{
			throw new BGMessageException( "Свободные или занятые номера можно получить только на дату!" );
		}
		java.sql.Date date = TimeUtils.convertDateToSqlDate( onDate != null ? onDate : new Date() );
		boolean last = "lastuse".equals( status );
		List<Object> params = new ArrayList<>();
		// Except for lastuse, the use subquery limits uses to those covering the date. Its two
		// date placeholders come first in the SQL, so their values are added first.
		if( !last )
		{
			Collections.addAll( params, date, date );
		}
		// Counts the ? by length difference. For "free", three characters are removed, so three
		// copies of the date are added after the subquery's two.
		params.addAll( Collections.nCopies( condition.length() - condition.replace( "?", "" ).length(), date ) );
		// numberFilter appends its own parameters while the string is built. It must therefore run
		// after the date parameters above, so the values line up with the placeholders. The
		// subquery picks one use per number, the latest-starting one, and the LEFT JOIN leaves u
		// NULL when there is none. Sorting by length and then text puts 99 before 100.
		String sql = "SELECT r.*, c.title, c.comment FROM number_resource r"
			+ " LEFT JOIN number_resource_use u ON u.id=(SELECT u2.id FROM number_resource_use u2 WHERE u2.resource_id=r.id"
			+ (last ? "" : " AND u2.date1<=? AND (u2.date2 IS NULL OR u2.date2>=?)") + " ORDER BY u2.date1 DESC LIMIT 1)"
			+ " LEFT JOIN contract c ON c.id=u.contract_id WHERE " + condition + numberFilter( categoryId, fromNumber, toNumber, params )
			+ " ORDER BY LENGTH(r.number), r.number";
		// When a number has no use, the contract title and comment are NULL and text() turns them
		// into empty strings.
		return tryReturn( () -> ServerContext.select( sql, rs -> new NumberResourceItem()
			.setId( rs.getInt( "id" ) )
			.setPeriod( period( rs ) )
			.setNumber( rs.getString( "number" ) )
			.setTitle( text( rs.getString( "title" ) ) )
			.setComment( text( rs.getString( "comment" ) ) )
			.setDateReserve( TimeUtils.format( rs.getDate( "reserve_date" ), FORMAT ) )
			.setReserveComment( rs.getString( "reserve_comment" ) ), params.toArray() ) );
	}

	/**
	 * The category (none or a negative one means all) and number range conditions; a number
	 * range compares by length first, so 99 comes before 100.
	 */
	private static String numberFilter( int categoryId, String fromNumber, String toNumber, List<Object> params )
	{
		// params is the caller's list. Each condition appends its values in the same order as its
		// placeholders.
		StringBuilder sql = new StringBuilder();
		// A category of 0 or below adds no category condition.
		if( categoryId > 0 )
		{
			sql.append( " AND r.category_id=?" );
			params.add( categoryId );
		}
		if( Utils.notBlankString( fromNumber ) )
		{
			// Compares (length, text) pairs. With fromNumber "100", "1000" passes because it is
			// longer, while "99" fails because it is shorter.
			sql.append( " AND (LENGTH(r.number), r.number)>=(LENGTH(?), ?)" );
			// The trimmed value is added twice, once for LENGTH(?) and once for the text
			// comparison.
			Collections.addAll( params, fromNumber.trim(), fromNumber.trim() );
		}
		if( Utils.notBlankString( toNumber ) )
		{
			sql.append( " AND (LENGTH(r.number), r.number)<=(LENGTH(?), ?)" );
			Collections.addAll( params, toNumber.trim(), toNumber.trim() );
		}
		return sql.toString();
	}

	/**
	 * numbers: single numbers and ranges "from-to", separated by commas, semicolons or spaces; a
	 * range keeps the digit count of its first number.
	 */
	@Override
	public void resourceAdd( int categoryId, Date date, String numbers )
		throws BGException
	{
		// A positive category and a start date are required before parsing.
		if( categoryId <= 0 || date == null )
		{
			throw new BGIllegalArgumentException();
		}
		List<String> list = new ArrayList<>();
		// Tokens are split on runs of commas, semicolons and whitespace, as in "100-102; 7". Blank
		// input gives no tokens and ends at the empty-list check.
		for( String token : Utils.isBlankString( numbers ) ? new String[0] : numbers.trim().split( "[,;\\s]+" ) )
		{
			// The pattern allows one or two runs of 1 to 18 digits, so every part fits in a long.
			String[] range = token.split( "-", -1 );
			if( range.length > 2 || !token.matches( "[0-9]{1,18}(-[0-9]{1,18})?" ) )
			{
				throw new BGMessageException( "Неверный номер или диапазон: " + token );
			}
			// For a single number both ends read the same part, so from equals to.
			long from = Long.parseLong( range[0] ), to = Long.parseLong( range[range.length - 1] );
			// Reversed ranges are refused. A range may span at most 100000 numbers: 0-99999 is
			// accepted, 0-100000 is not.
			if( to < from || to - from >= 100000 )
			{
				throw new BGMessageException( "Неверный диапазон: " + token );
			}
			for( long number = from; number <= to; number++ )
			{
				// Pads to the digit count of the first part. "0098-0101" gives 0098, 0099, 0100,
				// 0101, while "98-101" gives 98, 99, 100, 101, since padding never cuts digits.
				list.add( String.format( "%0" + range[0].length() + "d", number ) );
			}
		}
		if( list.isEmpty() )
		{
			throw new BGMessageException( "Не указаны номера!" );
		}
		tryCall( () -> {
			for( String number : list )
			{
				// Each number is checked just before its insert. A number listed twice is
				// therefore found by its own earlier insert and refused.
				if( !ServerContext.select( "SELECT id FROM number_resource WHERE number=?", rs -> rs.getInt( 1 ), number ).isEmpty() )
				{
					throw new BGMessageException( "Номер уже есть: " + number );
				}
				// Only category, number and start date are written; the end date and reserve
				// columns are left to the table.
				execute( "INSERT INTO number_resource (category_id, number, date1) VALUES (?, ?, ?)", categoryId, number,
					TimeUtils.convertDateToSqlDate( date ) );
			}
		} );
	}

	@Override
	public void resourceDelete( String ids )
		throws BGException
	{
		// in() parses the list first, so a blank or bad id list throws before any statement.
		String in = in( ids );
		tryCall( () -> {
			// Uses are deleted before their numbers. The list is parsed again for each statement,
			// giving the same values.
			execute( "DELETE FROM number_resource_use WHERE resource_id IN " + in, ids( ids ) );
			execute( "DELETE FROM number_resource WHERE id IN " + in, ids( ids ) );
		} );
	}

	@Override
	public void resourcePeriodChange( String ids, Period period )
		throws BGException
	{
		String in = in( ids );
		// A null period becomes an empty Period, so both dates are read from it.
		Period value = period != null ? period : new Period();
		// The order is date1, date2, then the ids, matching the SET placeholders followed by IN.
		List<Object> params = new ArrayList<>( Arrays.asList( TimeUtils.convertDateToSqlDate( value.getDateFrom() ),
			TimeUtils.convertDateToSqlDate( value.getDateTo() ) ) );
		Collections.addAll( params, ids( ids ) );
		tryCall( () -> execute( "UPDATE number_resource SET date1=?, date2=? WHERE id IN " + in, params.toArray() ) );
	}

	@Override
	public void resourceCategoryChange( String ids, int categoryId )
		throws BGException
	{
		// A category of 0 or below is refused with a message before the ids are parsed.
		if( categoryId <= 0 )
		{
			throw new BGMessageException( "Выберите категорию!" );
		}
		String in = in( ids );
		// The category comes first, then the ids, as in the SET ... WHERE id IN order.
		List<Object> params = new ArrayList<>( List.of( categoryId ) );
		Collections.addAll( params, ids( ids ) );
		tryCall( () -> execute( "UPDATE number_resource SET category_id=? WHERE id IN " + in, params.toArray() ) );
	}

	/**
	 * Brings the uses in line with the contracts: the uses of contracts that are gone are
	 * dropped, and a use ends at the latest when its contract ends.
	 */
	@Override
	public void synchronizeResources()
		throws BGException
	{
		tryCall( () -> {
			// Uses whose contract row is gone are dropped first, so the update below only meets
			// existing contracts.
			execute( "DELETE u FROM number_resource_use u LEFT JOIN contract c ON c.id=u.contract_id WHERE c.id IS NULL" );
			// This only shortens a use. Its end becomes the contract's end when the contract ends
			// and the use is open or ends later; an end is never moved forward.
			execute( "UPDATE number_resource_use u JOIN contract c ON c.id=u.contract_id SET u.date2=c.date2"
				+ " WHERE c.date2 IS NOT NULL AND (u.date2 IS NULL OR u.date2>c.date2)" );
		} );
	}

	@Override
	public List<String> freeNumberList( Date date, int categoryId, String fromNumber, String toNumber )
		throws BGException
	{
		List<String> result = new ArrayList<>();
		// Runs the same query as resourceTable with status "free", so a null date is refused
		// there.
		for( NumberResourceItem item : resourceTable( categoryId, "free", date, fromNumber, toNumber ) )
		{
			result.add( item.getNumber() );
		}
		return result;
	}

	@Override
	public List<NumberResourceUseEntry> resourceUseHistory( int resourceId )
		throws BGException
	{
		// Newest use first; the contract title and comment are empty when the contract row is
		// missing.
		return tryReturn( () -> ServerContext.select( "SELECT u.*, c.title, c.comment FROM number_resource_use u"
			+ " LEFT JOIN contract c ON c.id=u.contract_id WHERE u.resource_id=? ORDER BY u.date1 DESC", rs -> new NumberResourceUseEntry()
				.setContractId( rs.getInt( "contract_id" ) )
				.setContract( text( rs.getString( "title" ) ) )
				.setContractComment( text( rs.getString( "comment" ) ) )
				.setPeriod( period( rs ) )
				.setDateReserve( TimeUtils.format( rs.getDate( "reserve_date" ), FORMAT ) ), resourceId ) );
	}

	/**
	 * The where text goes straight into the SQL. Callers here pass fixed text and keep values in
	 * params.
	 */
	private static List<ResourceCategory> categories( String where, Object... params )
	{
		return ServerContext.select( "SELECT * FROM number_resource_category " + where, rs -> new ResourceCategory()
			.setId( rs.getInt( "id" ) )
			.setParentId( rs.getInt( "parent_id" ) )
			.setTitle( rs.getString( "title" ) )
			.setComment( rs.getString( "comment" ) ), params );
	}

	/**
	 * The numbers of a list of ids such as "3,7"; a blank list or a bad id is refused.
	 */
	private static Object[] ids( String ids )
		throws BGException
	{
		// Splits on commas and the spaces around them. A blank list gives zero parts and ends at
		// the empty check.
		String[] parts = Utils.isBlankString( ids ) ? new String[0] : ids.split( "\\s*,\\s*" );
		Object[] result = new Object[parts.length];
		for( int i = 0; i < parts.length; i++ )
		{
			// A part that is not a number becomes -1 and is refused along with zero and negatives,
			// so "3,x" fails.
			result[i] = Utils.parseInt( parts[i], -1 );
			if( (int)result[i] <= 0 )
			{
				throw new BGIllegalArgumentException( "Неверный список номеров: " + ids );
			}
		}
		if( result.length == 0 )
		{
			throw new BGMessageException( "Не выбран ресурс(ы)" );
		}
		return result;
	}

	private static String in( String ids )
		throws BGException
	{
		// One placeholder per id: "3,7" gives "(?, ?)".
		return "(" + String.join( ", ", Collections.nCopies( ids( ids ).length, "?" ) ) + ")";
	}

	private static String period( ResultSet rs )
		throws SQLException
	{
		return TimeUtils.format( rs.getDate( "date1" ), FORMAT ) + " - " + TimeUtils.format( rs.getDate( "date2" ), FORMAT );
	}

	private static String text( String value )
	{
		// Maps null to an empty string so the beans never get a null for a missing contract.
		return value == null ? "" : value;
	}
}
