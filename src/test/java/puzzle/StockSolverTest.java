/*
 * Writes a small stock file into a JUnit temporary folder, runs StockSolver.getMaxVar on its path
 * and compares the captured output; a second case checks that a missing file prints nothing.
 */
package puzzle;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StockSolverTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	//one industry, five subindustries: K=2 gives groups 4,2 (variance 2), K=3 gives 2,2,2 (0), K=4 gives 2,2,1,1 (1/3, not lower)
	@Test
	public void printsEachKWithLowerVariance() throws Exception
	{
		Path file = tmp.newFile("stocks.txt").toPath();
		Files.write(file, ("1 S1 I1 X1\n2 S1 I1 X2\n3 S1 I1 X3\n4 S2 I1 X4\n5 S1 I1 X5\n6 S2 I1 X1\n").getBytes());
		String out = Capture.out(() -> new StockSolver(file.toString()).getMaxVar());
		assertEquals("K=2 Max Variance: 2.0\nK=3 Max Variance: 0.0\n", out);
	}

	@Test
	public void missingFilePrintsNoK()
	{
		// This name under the temporary root is never created, so the solver gets no input.
		String out = Capture.out(() -> new StockSolver(tmp.getRoot() + "/none.txt").getMaxVar());
		assertEquals("", out);
	}
}
