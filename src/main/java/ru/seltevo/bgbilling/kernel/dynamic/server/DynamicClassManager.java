/*
 * Finds and loads the script classes, the users' own code that the server runs: the classes of the
 * server's own code and those of the scripts directory named by the setting scripts.dir. There a
 * user puts .java files, which are compiled together with javax.tools on first use after a change
 * (against the server's classes and the directory), or compiled .class files under their package
 * folders. A change in the directory gives a new class loader, so an edited script runs without a
 * restart.
 */
package ru.seltevo.bgbilling.kernel.dynamic.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import javax.tools.ToolProvider;

import ru.seltevo.bgbilling.common.BGMessageException;
import ru.seltevo.bgbilling.kernel.container.Server;

public class DynamicClassManager
{
    private static final ClassLoader SERVER_LOADER = DynamicClassManager.class.getClassLoader();

    private static List<String> serverClasses;
    private static String scriptsState;
    private static ClassLoader loader = SERVER_LOADER;
    private static List<String> scriptClasses = List.of();

    /**
     * A new instance of the named script class, which must be of the given type.
     */
    public static <T> T newInstance( String className, Class<T> type )
        throws Exception
    {
        return Class.forName( className, true, getClassLoader() ).asSubclass( type ).getDeclaredConstructor().newInstance();
    }

    /**
     * The names of the concrete public classes that implement the interface or extend the
     * superclass (either name may be blank).
     */
    public static List<String> getClassList( String ifaceName, String superclassName )
        throws Exception
    {
        ClassLoader classLoader = getClassLoader();
        List<Class<?>> types = new ArrayList<>();
        for( String name : new String[] { ifaceName, superclassName } )
        {
            if( name != null && !name.isBlank() )
                types.add( Class.forName( name, false, classLoader ) );
        }
        TreeSet<String> names = new TreeSet<>( getServerClasses() );
        names.addAll( scriptClasses );
        List<String> result = new ArrayList<>();
        for( String name : names )
        {
            try
            {
                Class<?> type = Class.forName( name, false, classLoader );
                if( Modifier.isPublic( type.getModifiers() ) && !Modifier.isAbstract( type.getModifiers() )
                    && types.stream().anyMatch( t -> t.isAssignableFrom( type ) ) )
                    result.add( name );
            }
            catch( ClassNotFoundException | LinkageError e )
            {
                // a class that cannot be loaded is no script
            }
        }
        return result;
    }

    /**
     * The loader of the script classes, made anew (compiling the sources) when the scripts
     * directory has changed.
     */
    private static synchronized ClassLoader getClassLoader()
        throws Exception
    {
        String setting = Server.getSetting( "scripts.dir" );
        Path dir = setting == null || setting.isBlank() ? null : Path.of( setting ).toAbsolutePath();
        if( dir == null || !Files.isDirectory( dir ) )
        {
            scriptClasses = List.of();
            return loader = SERVER_LOADER;
        }
        List<Path> files;
        try( Stream<Path> walk = Files.walk( dir ) )
        {
            files = walk.filter( Files::isRegularFile ).sorted().toList();
        }
        StringBuilder state = new StringBuilder( dir.toString() );
        for( Path file : files )
            state.append( ';' ).append( file ).append( '@' ).append( Files.getLastModifiedTime( file ).toMillis() );
        if( state.toString().equals( scriptsState ) )
            return loader;

        Path out = Files.createTempDirectory( "scripts" );
        List<String> sources = files.stream().map( Path::toString ).filter( f -> f.endsWith( ".java" ) ).toList();
        if( !sources.isEmpty() )
        {
            List<String> args = new ArrayList<>( List.of( "-d", out.toString(), "-encoding", "UTF-8", "-proc:none", "-classpath",
                                                          dir + classPath() ) );
            args.addAll( sources );
            ByteArrayOutputStream errors = new ByteArrayOutputStream();
            if( ToolProvider.getSystemJavaCompiler().run( null, errors, errors, args.toArray( new String[0] ) ) != 0 )
                throw new BGMessageException( "Ошибка компиляции скриптов:\n" + errors.toString( StandardCharsets.UTF_8 ) );
        }
        List<String> names = classNames( out );
        names.addAll( classNames( dir ) );
        scriptClasses = names;
        loader = new URLClassLoader( new URL[] { out.toUri().toURL(), dir.toUri().toURL() }, SERVER_LOADER );
        scriptsState = state.toString();
        return loader;
    }

    private static synchronized List<String> getServerClasses()
        throws Exception
    {
        if( serverClasses == null )
        {
            Path location = Path.of( codeLocation() );
            if( Files.isDirectory( location ) )
                serverClasses = classNames( location );
            else
            {
                try( ZipFile jar = new ZipFile( location.toFile() ) )
                {
                    serverClasses = jar.stream().map( e -> e.getName() ).filter( n -> n.endsWith( ".class" ) && !n.contains( "$" ) )
                                       .map( n -> n.substring( 0, n.length() - 6 ).replace( '/', '.' ) ).toList();
                }
            }
        }
        return serverClasses;
    }

    /**
     * The top-level classes whose .class files lie under the directory.
     */
    private static List<String> classNames( Path dir )
        throws IOException
    {
        try( Stream<Path> walk = Files.walk( dir ) )
        {
            return new ArrayList<>( walk.map( f -> dir.relativize( f ).toString() ).filter( n -> n.endsWith( ".class" ) && !n.contains( "$" ) )
                                        .map( n -> n.substring( 0, n.length() - 6 ).replace( File.separatorChar, '.' ) ).toList() );
        }
    }

    /**
     * The class path of the JVM and the places that the class loaders of the server's classes load
     * from (under exec:java the JVM's class path holds only the launcher), each led by a separator.
     */
    private static String classPath()
        throws Exception
    {
        StringBuilder path = new StringBuilder( File.pathSeparator + System.getProperty( "java.class.path" ) );
        for( ClassLoader parent = SERVER_LOADER; parent != null; parent = parent.getParent() )
        {
            if( parent instanceof URLClassLoader urls )
            {
                for( URL url : urls.getURLs() )
                    path.append( File.pathSeparator ).append( Path.of( url.toURI() ) );
            }
        }
        return path.toString();
    }

    /**
     * The folder or jar that the server's classes are loaded from.
     */
    private static String codeLocation()
        throws Exception
    {
        return Path.of( Server.class.getProtectionDomain().getCodeSource().getLocation().toURI() ).toString();
    }
}
