package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;

/**
 * Very simple logging class.
 */
@BA.Hide
public class Logger {

	/**
	 * Log the given message.
	 * 
	 * @param Msg the message
	 */
	public static void log(String Msg) {
		BA.Log(Msg);
	}

	/**
	 * Log the given debug message.
	 * 
	 * @param Msg the message
	 */
	public static void debug(String Msg) {
		// Same output as log; debug messages are not marked or filtered differently.
		BA.Log(Msg);
	}
	
	/**
	 * Log the given message as an error.
	 * 
	 * @param Msg the message
	 */
	public static void error(String Msg) {
		// Goes through BA.LogError, so the message is shown as an error.
		BA.LogError(Msg);
	}

	/**
	 * Log the given message as an error. The exception is not logged.
	 * 
	 * @param Msg the message
	 * @param Ex the exception
	 */
	public static void error(String Msg, Exception Ex) {
		error(Msg);
	}
	
}
