package puzzle;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

//Test helper: runs a call and returns what it printed to System.out
class Capture
{
	static String out(Runnable call)
	{
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try
		{
			call.run();
		}
		finally
		{
			// Restored in finally, even when the call throws.
			System.setOut(old);
		}
		// Makes CRLF output match expectations written with \n.
		return buf.toString().replace("\r\n", "\n");
	}
}
