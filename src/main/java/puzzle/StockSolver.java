package puzzle;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//For stock portfolio, given diff stocks with diferent sectors and industry groups, split into N group with minimized variance
public class StockSolver
{
	private String filename; 
	private ArrayList stockList;
	private SortedArray sectorList;
	private SortedArray indList;	
	private SortedArray subIndList;
	private int N2;
	private int N3;
	
	public static void main(String[] args)
	{
		StockSolver solver = new StockSolver(args.length > 0 ? args[0] : "c:\\industry.txt");	//one stock per line: id sector industry subindustry
		
		solver.getMaxVar();
	}
	
	public StockSolver(String filename)
	{
		try
		{
			this.stockList = new ArrayList();
			this.sectorList = new SortedArray();
			this.indList = new SortedArray();
			this.subIndList = new SortedArray();
			
			this.filename = filename;
			BufferedReader br = new BufferedReader(new FileReader(this.filename));
			String line;
			
			while ( (line=br.readLine()) != null)
			{
				// Lowercasing first lets sector names differing only in case count as one in the
				// case-sensitive SortedArray and in the equals check while grouping.
				line = line.toLowerCase();
				// A line with fewer than four space-separated fields throws here, which ends
				// loading at the catch below; stocks read before it stay loaded.
				String[] thisstock = line.split(" ");
				
				this.stockList.add(new Stock(thisstock[0], thisstock[1], thisstock[2], thisstock[3]));
				this.sectorList.add(thisstock[1]);
				this.indList.add(thisstock[2]);
				this.subIndList.add(thisstock[3]);
			}
			
			// These are counts of distinct industries and subindustries, because SortedArray.add
			// skips values already present.
			this.N2 = this.indList.size();
			this.N3 = this.subIndList.size();
		}
		catch (Exception e)
		{
			// On a read failure N2 and N3 keep their default 0.
			e.printStackTrace();
		}
	}
	
	//Given a data points (Stock), adopt a greedy algorithm. At first assign the given number of group, 
	//each group should contain least number of stocks from same industry. Then average out the number of stocks for each group.
	public void getMaxVar()
	{
		// This tries group counts from N2+1 up to N3-1; if N3 is at most N2+1, nothing runs and
		// nothing is printed.
		double min = Double.MAX_VALUE;
		double cur;
	
		//need to make sure each data point goes to one group?
		for(int i=N2+1;i<N3;i++)
		{
			cur = getMaxVar(stockList,i);
			
			// A line is printed only for a new minimum, so printed variances strictly decrease.
			if(cur < min)
			{
				min = cur;
				System.out.println("K="+i+" Max Variance: " + min);
			
				try
				{
					// The pause only paces the output; an interrupt is ignored.
					Thread.sleep(100);
				}catch(Exception e){}
			}
		}		
	}
	
	/**
	 * Greedy split keyed by sector: each stock joins the first group of its sector with room under
	 * the cap, opens a new group while slots remain, and otherwise raises the cap and retries.
	 * Returns the sample variance of group sizes.
	 */
	public double getMaxVar(ArrayList list, int group)
	{
		String [] arrSector = new String[group];
		
		int [] arrNum = new int[group];
		
		// The cap is the floor of size/group, e.g. 10 stocks in 3 groups gives (10-1)/3 = 3.
		int maxStock = (list.size()-list.size()%group)/group;
		
		// Each distinct sector takes one slot first, so group must be at least the number of
		// sectors or this index runs past the array.
		for(int j=0;j<sectorList.size();j++)
		{
			arrSector[j] = (String)sectorList.get(j);
		}
		
		// The seeded slots count as opened groups that start with zero stocks.
		int groupNum = sectorList.size();
		
		int i=0;
		while(i<list.size())
		{
			Stock stock = (Stock)list.get(i);
			
			// j is declared outside the loop so that j == groupNum afterwards means no existing
			// group took the stock.
			int j=0;
			for(j=0; j<groupNum; j++)
			{
				if(arrSector[j].equals(stock.getSector()))
				{
					if(arrNum[j] < maxStock)
					{
						arrNum[j] ++;
						i++;				//go to next stock
						break;				//break the inner for
					}	
				}
			}
			// Here i is not advanced when every slot is used; the cap grows instead and the same
			// stock is retried, so a later pass must place it. Sectors may repeat across groups.
			if(j>=groupNum)
			{	
				if(groupNum < group)
				{
					arrSector[groupNum] = stock.getSector();
					arrNum[groupNum]=1;
					groupNum++;
					i++;		//go to next stock
				}
				else
				{
					//let one stock's group to be composed of stock from different group? that is very improbable by math
					maxStock ++;
				}
			}
		}
	
		// Groups that got no stock count as size 0.
		return getVariance(arrNum);
	}
	
	/**
	 * Sample variance (divides by n-1), e.g. {3,3,4}: mean 3.333, squares sum 0.667, result 0.333.
	 */
	private static double getVariance(int[] data)
	{
		double mean=0;
		int i;
		
		for (i=0; i<data.length; i++)
			mean += ((double)data[i]/data.length);
		
		double sum=0;
		for (i=0;i<data.length; i++)
			sum += (data[i]-mean) * (data[i]-mean);
		
		// A single value would give 0/0, which is NaN, so it is reported as 0.
		if(data.length == 1)
			return 0;
		
		return sum/(data.length-1);
	}
	

	/**
	 * Fields are trimmed; the same* methods compare ignoring case.
	 */
	private static class Stock
	{
		private String id;
		private String sector;
		private String ind;
		private String subind;
				
		public Stock(String id, String sector, String ind, String subind)
		{
			this.id = id.trim();
			this.sector = sector.trim();
			this.ind = ind.trim();
			this.subind = subind.trim();
		}
		
		public String getID()
		{
			return id;
		}
		
		public String getSector()
		{
			return sector;
		}
		
		public String getInd()
		{
			return ind;
		}
		
		public String getSubInd()
		{
			return subind;
		}
		
		public boolean sameSector(Stock b)
		{
			if(sector.equalsIgnoreCase( b.getSector()))
				return true;
			else
				return false;
		}
		
		public boolean sameInd(Stock b)
		{
			if(ind.equalsIgnoreCase( b.getInd()))
				return true;
			else
				return false;
		}
		
		public boolean sameSubInd(Stock b)
		{
			if(subind.equalsIgnoreCase( b.getSubInd()))
				return true;
			else
				return false;
		}
	}
	
	/**
	 * Order is kept only through add(Object), which inserts at the binary-search point and rejects
	 * duplicates; other ArrayList inserts bypass the order.
	 */
	private static class SortedArray extends ArrayList
	{
		private static final long serialVersionUID = 1L;
		private Comparator comparator;
		/**
		 * This is set by every add, whether or not the key was inserted.
		 */
		private int insertedPos;
		
		/**
		 * Creates an empty SortedArray with the given comparator
		 * and an initial length of capacity
		 * @param capacity		the initial length of the array
		 * @param comparator	The comparator
		 */
		public SortedArray(int capacity, Comparator comparator)
		{
			super(capacity);
			
			this.comparator = comparator;
		}
		
		/**
		 * Create an empty SortedArray with an initial length of capacity
		 * @param capacity		The initial length of the array
		 */
		public SortedArray(int capacity)
		{
			super(capacity);
			this.comparator = null;
		}
		
		/**
		 * Create an empty SortedArray using the given comparator
		 * @param comparator	The comparator
		 */
		public SortedArray(Comparator comparator)
		{
			super();
			this.comparator = comparator;
		}
		
		/**
		 * create an empty SortedArray with the default comparator
		 */
		public SortedArray()
		{
			super();
			this.comparator = null;
		}
		
		/**
		 * Gets the position where the key was inserted. 
		 */
		public int insertedPos()
		{			
			return insertedPos;
		}
		
		/**
		 * Adds the given key to this object, places it in its
		 * correct place in the stored array. It returns true
		 * if it is successful, otherwise it returns false.
		 * 
		 * @param key	The key in the stored array
		 * @return		Return true if the insert is successful
		 * 				otherwise returns false
		 */
		public boolean add(Object key)
		{
			int pos;
			
			if (this.comparator == null)
				pos = Collections.binarySearch(this, key);
			else
				pos = Collections.binarySearch(this, key, this.comparator);
			
			if (pos<0)
			{
				// binarySearch returns -(insertion point)-1, e.g. -3 means insert at 2.
				insertedPos = (pos*-1)-1;
				super.add(insertedPos, key);
				return true;
			}
			else
			{
				// On a duplicate, this holds the existing element's index and the list is
				// unchanged.
				insertedPos = pos;
				return false;
			}
		}
		
		/**
		 * Searches the given key in the stored array using the stored
		 * comparator. Returns the found index of the stored array that
		 * contain the same key, otherwise the negative value of the
		 * insertion point minus 1 is returned.
		 * 
		 * @param key	The key to be searched
		 * @return		Returns the index of the stored array that contain
		 * 				the key
		 */
		public int binarySearch(Object key)
		{
			if (this.comparator == null)
				return Collections.binarySearch(this, key);
			
			return Collections.binarySearch(this, key, this.comparator);
		}
		
		/**
		 * Searches using binary search from the start position
		 * to the end of the collection with the given key using
		 * the stored comparator.
		 * 
		 * @param key			The key to be searched
		 * @param start			The starting position in the list
		 * @return				The index of the searched key
		 */
		public int binarySearch(Object key, int start)
		{			
		    return binarySearch(this, key, start, this.size()-1, this.comparator);
		}
		
		/**
		 * Searches using binary search from the start position to
		 * the end position with the given key using the stored comparator.
		 * 
		 * @param key			The key to be searched
		 * @param start			The starting position in the list
		 * @param end			The inclusive ending position in the list
		 * @return				The index of the searched key
		 */
		public int binarySearch(Object key, int start, int end)
		{
		    return binarySearch(this, key, start, end, this.comparator);
		}
		
		/**
		 * Determines whether the given key is contained in
		 * the stored object.
		 * 
		 * @param key 	The key to test
		 * @return		True if the given key is contained, otherwise false
		 */
		public boolean contains(Object key) 
		{ 
			int pos;
			
			if (this.comparator == null)
				pos = Collections.binarySearch(this, key);
			else
				pos = Collections.binarySearch(this, key, this.comparator);
			
			if (pos>=0)
				return true;
			else
				return false; 
			
		}

		/**
		 * Creates a shallow copy of the stored object
		 * using the given comparator.
		 * 
		 * @param comparator	The comparator used to sort the new object
		 * @return				The shallow copy
		 */
		public SortedArray copy(Comparator comparator)
		{
			SortedArray newList = new SortedArray();
			newList.addAll(this);
			// Re-sorting is needed because the copied order followed the old comparator.
			newList.setComparator(comparator);
			return newList;
		}
		
		/**
		 * Creates a shallow copy of the stored object
		 * using the default comparator. 
		 * 
		 * @return								The shallow copy
		 */
		public SortedArray copy()
		{
			return copy(null);
		}
		/**
		 * Gets the comparator used by the sorting method.
		 * 
		 * @return		Gets the comparator used to sort the data
		 */
		public Comparator getComparator()
		{
			return this.comparator;
		}
		
		/**
		 * Sets the comparator used by the sorting method.
		 * If comparator is null, default values are used.
		 * 
		 * @param comparator		The comparator used to set the list
		 */
		public void setComparator(Comparator comparator)
		{
			this.comparator = comparator;
			
			// With a null comparator, natural ordering is used, so elements must be Comparable.
			if (comparator == null)
				Collections.sort(this);
			else
				Collections.sort(this, comparator);
		}
		
		/**
		 * Performs a binary search, using the default comparator in the
		 * given input list.
		 *
		 * @param list  The List to be searched
		 * @param obj   The key to be searched
		 * @return      int, if successfully search the key, return the index that match the key
		 *              else, return that NEGATIVE INTEGER (- InsertionPoint - 1))
		 */
		public static int binarySearch(List list, Object obj)
		{
		    return binarySearch(list, obj, 0, list.size() - 1, null);
		}
		
		/**
		 * Performs a binary search in the given list from the start position
		 * to the end of the list with the given key using the specified
		 * comparator.
		 * 
		 * @param list			The list to be searched
		 * @param obj			The key to be searched
		 * @param comparator	The comparator used by the order of the list
		 * @return				The index of the searched item
		 */
		public static int binarySearch(List list, Object obj, Comparator comparator)
		{
		    return binarySearch(list, obj, 0, list.size() - 1, comparator);
		}
		
		/**
		 * Performs a binary search in the given list from the start position to
		 * the end position with the given key using the default comparator.
		 * 
		 * @param list			The list to be searched
		 * @param obj			The key to be searched
		 * @param start			The starting position in the array
		 * @param end			The ending position in the array
		 * @return				The index of the searched item
		 */
		public static int binarySearch(List list, Object obj, int start, int end)
		{
		    return binarySearch(list, obj, start, end, null);
		}
		
		/**
		 * Performs a binary search in the given list from the start position to
		 * the end position with the given key using the specified comparator.
		 * 
		 * @param list			The list to be searched
		 * @param obj			The key to be searched
		 * @param start			The starting position in the list
		 * @param end			The ending position in the list
		 * @param comparator	The comparator used
		 * @return				The index inside the list that contain the object
		 */
		public static int binarySearch(List list, Object obj, int start, int end, Comparator comparator)
		{
		    int retvalue;
		    int curindex;
		    // Here end is inclusive, so callers pass size()-1.
		    while (start <= end)
		    {
		        curindex = (start + end) / 2;
		                
		        if (comparator==null)
		            retvalue = ((Comparable)obj).compareTo(list.get(curindex)); 
		        else
		            retvalue = comparator.compare(obj, list.get(curindex)); 

		        if (retvalue == 0)
		            return curindex;
		        else if (retvalue > 0)
		            start = curindex + 1;
		        else
		            end = curindex - 1;   
		    }
		        
		    // This follows the Collections.binarySearch convention: even insertion point 0 gives
		    // -1, so negative always means absent.
		    return -(start + 1);
		}

	}
}
