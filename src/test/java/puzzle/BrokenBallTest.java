/*
 * Captures what BrokenBall.compute prints for two ball and floor counts and compares each printed
 * drop count.
 */
package puzzle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BrokenBallTest
{
	@Test
	public void threeBallsHundredFloorsTakeNineDrops()
	{
		assertEquals("9\n", Capture.out(() -> new BrokenBall().compute(3, 100)));
	}

	@Test
	public void oneBallTestsFloorByFloor()
	{
		assertEquals("10\n", Capture.out(() -> new BrokenBall().compute(1, 10)));
	}
}
