/*
 * Checks TwentyFour by parsing the expressions it returns rather than matching exact text: each
 * must use exactly the given numbers and evaluate to 24 within 1e-6.
 */
package puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class TwentyFourTest
{
	private final TwentyFour game = new TwentyFour();

	//evaluates a fully parenthesised expression such as ((1+2)*3), starting at pos[0]
	private static double eval(String e, int[] pos)
	{
		if (e.charAt(pos[0]) != '(')
		{
			int start = pos[0];
			while (pos[0] < e.length() && Character.isDigit(e.charAt(pos[0])))
				pos[0]++;
			return Integer.parseInt(e.substring(start, pos[0]));
		}
		// Skip '(', read left operand, operator and right operand, then skip ')'.
		pos[0]++;
		double a = eval(e, pos);
		char op = e.charAt(pos[0]++);
		double b = eval(e, pos);
		pos[0]++;
		switch (op)
		{
		case '+': return a + b;
		case '-': return a - b;
		case '*': return a * b;
		default: return a / b;
		}
	}

	private static void assertMakes24(String expr, int... numbers)
	{
		// Splitting on non-digit runs yields the numbers, e.g. ((3+3)*8) gives 3, 3, 8; the
		// leading empty piece is dropped and sorting ignores order.
		int[] used = Arrays.stream(expr.split("\\D+")).filter(s -> !s.isEmpty()).mapToInt(Integer::parseInt).sorted().toArray();
		assertEquals(Arrays.toString(Arrays.stream(numbers).sorted().toArray()), Arrays.toString(used));
		assertEquals(expr, 24, eval(expr, new int[1]), 1e-6);
	}

	@Test
	public void solvesWithFractions()
	{
		// 3, 3, 8, 8 needs a fractional step, as in 8/(3-8/3).
		assertMakes24(game.solve(3, 3, 8, 8), 3, 3, 8, 8);
	}

	@Test
	public void noAnswerGivesNull()
	{
		assertNull(game.solve(1, 1, 1, 1));
	}

	@Test
	public void drawnQuestionIsSolvable()
	{
		int[] q = game.genQuestion();
		assertEquals(4, q.length);
		for (int n : q)
			assertTrue(n >= 1 && n <= 10);
		assertMakes24(game.solve(q[0], q[1], q[2], q[3]), q);
	}
}
