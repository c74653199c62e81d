package puzzle;

import java.util.Random;

/*
random generate questions and solve the problem.

Given 4 number, make the expression equal to 24
 * 
 * only accepts int
 * only use + - * /
 *
 */
public class TwentyFour 
{
	public static void main(String[] args)
	{
		TwentyFour solver = new TwentyFour();
		
		int[] arrInput = solver.genQuestion();
		
		for(int i=0;i<4;i++)
			System.out.print(arrInput[i]+"\t");
		System.out.println(solver.solve(arrInput[0], arrInput[1], arrInput[2], arrInput[3]));
	}
	
	public int[] genQuestion()
	{
		int[] arrInput = new int[4];
		Random rand = new Random(); 
		
		// Each value is 1 to 10; the draw repeats until solve finds an expression.
		do
		{
			arrInput[0] = rand.nextInt(10) + 1;
			arrInput[1] = rand.nextInt(10) + 1;
			arrInput[2] = rand.nextInt(10) + 1;
			arrInput[3] = rand.nextInt(10) + 1;
		} 
		while(solve(arrInput[0], arrInput[1], arrInput[2], arrInput[3]) == null);		
		
		return arrInput;
	}
	
	public String solve(int a, int b, int c, int d)
	{
		double[] arrInput = {a,b,c,d};
		String[] arrExpr = new String[arrInput.length];	//array to record expression
	
		//Initialization
		for(int i=0;i<arrInput.length;i++)
			arrExpr[i] = String.valueOf((int)arrInput[i]);
		
		return solve(arrInput, arrExpr, 24);
	}
	
	/**
	 * 
	 * @param arrInput		Given numbers to make expression, eg. {1,2,3,4} may return (((1+2)*3)-4)
	 * @param arrExpr		Used by back tracing.  record the expression so far, eg currently part of solution may be ((1+2)*3) for {1,2,3,4}
	 * 						need this param because arrInput will be modified after at least on recursion, param arrExpr always stores the latest expression as String
	 * 						if arrInput stores {3,3,4}, then arrExpr should store {(1+2), 3, 4}
	 * @param goal			goal of the expression
	 * @return				string of expression
	 */
	public String solve(double[] arrInput, String[] arrExpr, double goal)
	{
		double eva;			//current evaluated value
		
		// Each pair i<j is replaced by one operation's result and the shorter array is solved
		// again; six operators cover both orders of - and /.
		for(int i=0;i < arrInput.length - 1; i ++)
		{	
			for(int j=i+1; j < arrInput.length; j ++)
			{	
				for(int k=0;k <6; k ++)		//loop evaluation, create new equation
				{
					eva = evaluate(arrInput[i],arrInput[j],k);
					
					// With two numbers left, the result is final and is compared with the goal.
					if(arrInput.length != 2)	//set k iterate through all six operators, then recursion
					{
						//recursive arr		size reduced by one
						String[] arrExprNew = new String[arrInput.length-1];
						double[] arrInputNew = new double[arrInput.length-1];
						
						// The result takes slot i and slot j is dropped, so arrExpr stays aligned
						// with arrInput.
						int count = 0;	//reset to 0 through each cycle of i j k
						for(int m=0;m<arrInput.length;m++)
						{
							if(m == j)
								continue;
							else if(m == i)
							{
								arrInputNew[count] = eva;
								arrExprNew[count] = getExpression(arrExpr[i],arrExpr[j],k);
								count ++;
							}
							else
							{
								arrInputNew[count] = arrInput[m];
								arrExprNew[count] = arrExpr[m];
								count ++;					
							}
						}						
							
						String expr = solve(arrInputNew, arrExprNew, goal);
						
						if(expr != null)
							return expr;
					}
					else	//reach the end of recursion
					{
						// Division leaves inexact doubles, e.g. 8/(3-8/3) is only near 24.
						if(Math.abs(goal - eva) <= 0.000001)
						{
							return getExpression(arrExpr[i],arrExpr[j],k);
						}
					}
				}
			}
		}
		
		return null;
	}
	
	private double evaluate(double a, double b, int operator)
	{ 
		switch(operator)
		{
		// Operator indexes must match getExpression; 3 and 5 are the reversed forms.
		case 0:	return a+b;
		case 1:	return a*b;
		case 2:	return a-b;
		case 3:	return b-a;
		// Division by zero evaluates to 0 rather than infinity.
		case 4:	if(b!=0) return a/b;	else return 0;
		case 5:	if(a!=0) return b/a;	else return 0;			
		}

		return 0;
	}
	
	private String getExpression(String a, String b, int operator)
	{
		switch(operator)
		{
		case 0:	return getExpression(a,b,"+");
		case 1:	return getExpression(a,b,"*");	
		case 2:	return getExpression(a,b,"-");
		case 3:	return getExpression(b,a,"-");
		case 4:	return getExpression(a,b,"/");
		case 5:	return getExpression(b,a,"/");
		}
		
		return null;
	}
	
	private String getExpression(String a, String b, String operator)
	{
		// Each step is fully parenthesised, so the result reads without precedence rules.
		return new StringBuffer("(").append(a).append(operator).append(b).append(")").toString();
	}
}
