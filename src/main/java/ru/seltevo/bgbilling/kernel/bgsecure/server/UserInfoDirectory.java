/*
 * The directory of the program's users (table user), read in the current call's transaction.
 */
package ru.seltevo.bgbilling.kernel.bgsecure.server;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.bgsecure.common.bean.UserInfo;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.Directory;

public class UserInfoDirectory
	implements Directory<UserInfo>
{
	@Override
	public UserInfo getDirectoryItem( int id )
	{
		// The cast turns the result of the chain, which ends in the inherited setId and setTitle,
		// back into UserInfo; the user's name becomes the title.
		List<UserInfo> users = ServerContext.select( "SELECT id, login, name FROM user WHERE id=?",
			rs -> (UserInfo)new UserInfo().setLogin( rs.getString( "login" ) ).setId( rs.getInt( "id" ) ).setTitle( rs.getString( "name" ) ), id );
		// Null where no user has the id.
		return users.isEmpty() ? null : users.get( 0 );
	}

	@Override
	public void deleteDirectoryItem( int id )
		throws BGException
	{
		// Runs on the connection of the current ServerContext rather than opening a new one, so
		// the delete is part of that call's work.
		try( var ps = ServerContext.get().getConnection().prepareStatement( "DELETE FROM user WHERE id=?" ) )
		{
			ps.setInt( 1, id );
			ps.executeUpdate();
		}
		catch( java.sql.SQLException e )
		{
			// The SQLException is rethrown wrapped in a BGException, the only exception the method
			// declares.
			throw new BGException( e );
		}
	}
}
