/*
 * Computes by dynamic programming the fewest drops that find the breaking floor in the worst case
 * for given balls and floors, then prints it.
 */
package puzzle;

public class BrokenBall 
{
	public static void main(String[] args)
	{
		BrokenBall exp = new BrokenBall();
		exp.compute(3, 100);
		
	}
	
	public void compute(int balls, int floors)
	{
		// Cell [i][j] holds the answer for i+1 balls and j floors; floors must be at least 1 for
		// column 1 to exist.
		int[][] arrTestNum = new int[balls][floors+1];
		int i;
		
		for(i=0;i<=floors;i++)
		{
			arrTestNum[0][i] = i;
		}
		
		for(i=0;i<balls;i++)
		{
			arrTestNum[i][0]=0;
			arrTestNum[i][1]=1;
		}
		
		for(i=1;i<balls;i++)
		{
			for(int j=2;j<=floors;j++)
			{
				int minTestNum = Integer.MAX_VALUE;
				
				for(int k=0;k<j;k++)
				{
					int curTestNum;
					
					// One outcome spends a ball on j-k-1 floors, the other keeps it for k floors;
					// with 2 balls and 2 floors, both k give 2.
					curTestNum = Math.max(arrTestNum[i][k], arrTestNum[i-1][j-k-1]) + 1;
					if(curTestNum < minTestNum)
						minTestNum = curTestNum;					
				}
				
				arrTestNum[i][j] = minTestNum;
				
			}
		}
		
		System.out.println(arrTestNum[balls-1][floors]);
	}
}
