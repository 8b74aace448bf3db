/*
 * Builds a log4j logger named com.tcs that writes to a rolling file and to standard output. Its
 * level comes from the FSDEBUG environment variable, which is read by running a shell command and
 * parsing its output.
 */
package com.tcs.common;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Properties;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

public class Debug {
	
	private final Level level=Level.DEBUG;
	private final String logFileName="./log/TSPClient.log";
	private final String pattern="%d{dd MMM yyyy HH:mm:ss} [%p] - %m\n";
	private Logger log=null;
	protected Debug()
	{
		Level l=this.level;
		RollingFileAppender appender=new RollingFileAppender();
		appender.setLayout(new PatternLayout(this.pattern));
		appender.setFile(this.logFileName);
		appender.activateOptions();
		appender.setMaxBackupIndex(3);
		// activateOptions opens the file first; rollOver then moves the current log into the
		// numbered backups, keeping at most three, so every construction starts a fresh file.
		appender.rollOver();
		log=Logger.getLogger("com.tcs");
		// getLogger returns the same logger for a given name, so old appenders are removed first,
		// or each new Debug would duplicate every message.
		log.removeAllAppenders();
		ConsoleAppender ca=new ConsoleAppender();
		ca.setLayout(new PatternLayout(this.pattern));
		ca.setTarget("System.out");
		ca.activateOptions();
		log.addAppender(appender);
		log.addAppender(ca);
		try {
			
			String debugProperty;
			Properties p=getEnvVars();
			// If FSDEBUG is unset, this is null and compareToIgnoreCase throws, which is caught
			// below and leaves DEBUG. Matching ignores case: "Warn" gives WARN, while an unknown
			// value such as "trace" gives FATAL.
			debugProperty=p.getProperty("FSDEBUG");
			if (debugProperty.compareToIgnoreCase("debug")==0)
			{
				l=Level.DEBUG;
			}
			else if (debugProperty.compareToIgnoreCase("info")==0)
			{
				l=Level.INFO;
			}
			else if (debugProperty.compareToIgnoreCase("warn")==0)
			{
				l=Level.WARN;
			}
			else if (debugProperty.compareToIgnoreCase("error")==0)
			{
				l=Level.ERROR;
			}
			else
			{
				l=Level.FATAL;
			}
				
			
		}
		catch(Exception e)
		{
			// the logger is already set up; keep the default level
		}
		catch(Throwable e)
		{
			// the logger is already set up; keep the default level
		}
		log.setLevel(l);
		
	}

	/**
	 * Each call builds a new Debug, which rolls the file over and resets the shared logger again.
	 */
	static public Logger getInstance(){
		return new Debug().log;
	}
	
	static public Properties getEnvVars() throws Throwable
	{
	    Process p = null;
	    Properties envVars = new Properties();

	    Runtime r = Runtime.getRuntime(  );
	    String OS = System.getProperty("os.name").toLowerCase();
	   
	    if (OS.indexOf("windows 9")>-1) 
	    {
	    	p = r.exec( "command.com /c set" );
	    }
	    else if( (OS.indexOf("nt")>-1) || (OS.indexOf("windows 2000")>-1) || (OS.indexOf("windows xp")>-1) ) 
	    {
	    	p = r.exec( "cmd.exe /c set" );
	    }
	    else 
	    {
	    	p = r.exec( "env" );
	    }

	    BufferedReader br = new BufferedReader(
	      new InputStreamReader(p.getInputStream()) );

	    String line;
	    while( (line = br.readLine()) != null ) 
	    {
	    	// Lines split at their first '=', so "A=b=c" gives key A and value "b=c"; a line
	    	// without '=' makes substring throw.
	    	int idx = line.indexOf('=');
	    	String key = line.substring(0,idx);
	    	String value = line.substring(idx+1);
	    	envVars.setProperty( key, value );
	    }

	    return envVars;
	  }

	
}
