/*
 * Loader utility that imports voice accounts: each row of the text holds tab-separated columns in
 * the layout of the account type (contract number, start date yyyy-MM-dd, then the phone, the line
 * count and the login and password where the type needs them, then an optional comment). For each
 * row it finds the contract by its number and creates the account in the module instance of the
 * config (moduleId, voiceAccountTypeId), or tells why the row was refused.
 */
package ru.seltevo.bgbilling.kernel.contract.loader.server.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import org.json.JSONObject;

import ru.seltevo.bgbilling.common.BGMessageException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.contract.loader.server.LoaderServUtil;
import ru.seltevo.bgbilling.modules.voice.common.bean.VoiceAccountType;
import ru.seltevo.bgbilling.modules.voice.common.service.VoiceAccountService;

public class LoaderImportVoiceServUtil
	implements LoaderServUtil
{
	@Override
	public String doUtil( ServerContext context, String data, JSONObject config )
		throws Exception
	{
		int moduleId = config.getInt( "moduleId" );
		VoiceAccountType type = context.getService( VoiceAccountService.class, moduleId ).voiceAccountTypeGet( config.getInt( "voiceAccountTypeId" ) );
		Connection con = context.getConnection();
		StringBuilder report = new StringBuilder();
		int created = 0, refused = 0;
		try( PreparedStatement find = con.prepareStatement( "SELECT id FROM contract WHERE title=?" );
			PreparedStatement insert = con.prepareStatement( "INSERT INTO voice_account (mid, cid, type_id, date1, phone, line_count, login, pswd, comment)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS ) )
		{
			String[] rows = data.split( "\r?\n" );
			for( int row = 0; row < rows.length; row++ )
			{
				if( rows[row].isBlank() )
				{
					continue;
				}
				report.append( "Строка " ).append( row + 1 ).append( ": " );
				try
				{
					report.append( createAccount( find, insert, moduleId, type, rows[row].split( "\t" ) ) );
					created++;
				}
				catch( BGMessageException e )
				{
					report.append( "отклонена, " ).append( e.getMessage() );
					refused++;
				}
				report.append( '\n' );
			}
		}
		return report.append( "Создано аккаунтов: " ).append( created ).append( ", отклонено строк: " ).append( refused ).toString();
	}

	/**
	 * Creates the account of one row; returns what was done.
	 */
	private static String createAccount( PreparedStatement find, PreparedStatement insert, int moduleId, VoiceAccountType type, String[] columns )
		throws Exception
	{
		String number = column( columns, 0, "НОМЕР_ДОГОВОРА" );
		LocalDate date;
		try
		{
			date = LocalDate.parse( column( columns, 1, "ДАТА_НАЧАЛА" ) );
		}
		catch( DateTimeParseException e )
		{
			throw new BGMessageException( "неверная дата " + columns[1].trim() );
		}
		int i = 2;
		String phone = type.isNeedPhone() ? column( columns, i++, "НОМЕР_ТЕЛЕФОНА" ) : null;
		int lines = 0;
		if( type.isNeedLines() )
		{
			String value = column( columns, i++, "КОЛИЧЕСТВО_ЛИНИЙ" );
			try
			{
				lines = Integer.parseInt( value );
			}
			catch( NumberFormatException e )
			{
				throw new BGMessageException( "неверное количество линий " + value );
			}
		}
		String login = type.isNeedLogin() ? column( columns, i++, "ЛОГИН" ) : null;
		String password = type.isNeedLogin() ? column( columns, i++, "ПАРОЛЬ" ) : null;

		find.setString( 1, number );
		int contractId;
		try( ResultSet rs = find.executeQuery() )
		{
			if( !rs.next() )
			{
				throw new BGMessageException( "договор " + number + " не найден" );
			}
			contractId = rs.getInt( 1 );
		}
		Object[] values = { moduleId, contractId, type.getId(), java.sql.Date.valueOf( date ), phone, lines, login, password,
			i < columns.length ? columns[i].trim() : "" };
		for( int v = 0; v < values.length; v++ )
		{
			insert.setObject( v + 1, values[v] );
		}
		insert.executeUpdate();
		try( ResultSet keys = insert.getGeneratedKeys() )
		{
			keys.next();
			return "договор " + number + ", создан аккаунт " + keys.getInt( 1 );
		}
	}

	/**
	 * The trimmed value of column i, which the row must have.
	 */
	private static String column( String[] columns, int i, String name )
		throws BGMessageException
	{
		if( i >= columns.length || columns[i].isBlank() )
		{
			throw new BGMessageException( "нет колонки " + name );
		}
		return columns[i].trim();
	}
}
