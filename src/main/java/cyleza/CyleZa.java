/*
 * Finds product-type phrases in a line of text by looking up every run of consecutive words in a
 * dictionary set, then ranks the hits with Predict scores and ScoreComparator. loaddict builds the
 * set from a pipe-separated resource, and extractProduct searches a line against it. Both read the
 * static lemmatizer and flag, so when lemmatizing is on a CyleZa must be constructed before either
 * is called. main reads lines from standard input and prints each match with its score.
 */
package cyleza;

import com.sears.cpanalyzer.SoftLemmatizer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Scanner;

public class CyleZa{
	
	
	/**
	 * Shared by every instance and by the static methods; each constructor call replaces it, so
	 * the last CyleZa built decides lemmatizing for all callers.
	 */
	public static SoftLemmatizer sl;
	public static Boolean doLemmatize=false;
	
	public CyleZa(String file_properties,String wordnetPath,Boolean lemmatize)
	{
		sl = SoftLemmatizer.getInstance(file_properties,wordnetPath);
		doLemmatize=lemmatize;
	}
	
	public static void main(String[] arg) throws IOException
	{

		CyleZa ic = new CyleZa("C:/opt/local/verticalConditionalProbability/file_properties.xml","C:/opt/local/verticalConditionalProbability/wordnet2",false);
		
		Scanner in  = new Scanner(System.in);
		
		HashSet<String> dict = new HashSet<String>();
		dict.add("hello");	
		dict.add("world");
		dict.add("hello world");
		dict = ic.loaddict("ProductTypes.dat");
		System.out.println("loaded dictionary");
		
		StringBuilder sbb = new StringBuilder();
		if(sbb.toString().equals(""))
			System.out.println("It is empty");
		if(dict.contains("shirt"))
			System.out.println("contains shirt");
		
		
		System.out.println("Enter a string");
		String s = null;
		while(in.hasNextLine())
		{
			s=in.nextLine();
			// Considers spans of up to three words and ranks them by length.
			ArrayList<Predict> result = ic.extractProduct(s,dict,3,true);
			
			for(Predict p:result)
			{
				System.out.println(p.ngram+" "+p.score);
			}
		}
		
	}
	
	
	/**
	 * Never returns an empty list: with no match it holds one Predict with start -1 and an empty
	 * ngram, so callers can read get(0).
	 */
	public static ArrayList<Predict> extractProduct(String line,HashSet<String> dict,int threshold,Boolean rank) throws IOException
	{
		ArrayList<Predict> resultset = new ArrayList<Predict>();
		String[] words = line.split(" ");
		StringBuilder sb = new StringBuilder();
		
		
		// collect every n-gram of up to threshold words that is in the dictionary
		for(int i=0;i<words.length;i++)
		{
			for(int j=words.length-1;j>=0;j--)
			{
				sb=new StringBuilder();
				if(j-i+1<=threshold && j-i+1>=0)
				{
					
					for(int p=i;p<=j;p++)
					{
						sb.append(words[p]+" ");
					}
					String checkword = sb.toString().trim();
					
					// The dictionary must have been loaded with the same setting, or lemmatized
					// phrases will not match raw entries.
					if(CyleZa.doLemmatize)
						checkword = CyleZa.sl.analyzeString(checkword).trim();
													
					if(dict.contains(checkword))
					{
						Predict p = new Predict(i,j,checkword,rank);
						p.setScore(i,j);
						
						resultset.add(p);
					}
				}
			}
			
			
		}
		
		// position of the last connecting word; matches starting before it are preferred
		int wpos = -1;
		for(int i=0;i<words.length;i++)
		{
			if(words[i].equals("with") || words[i].equals("without") || words[i].equals("for") || words[i].equals("w/o") || words[i].equals("w/"))
			{
				wpos = i;
			}
		}
		if(resultset.size()==0)
		{
			Predict p = new Predict(-1,-1,"",rank);
			resultset.add(p);
			return resultset;
		}
		ArrayList<Predict> finalresult = new ArrayList<Predict>(); 
		Collections.sort(resultset,new ScoreComparator());
		if(wpos == -1)
			return resultset;
		else
		{
			// For "case for iphone" wpos is 1, so a match on "case" (start 0) is kept and one on
			// "iphone" (start 2) is dropped.
			for(Predict t:resultset)
			{
				if(t.start<wpos)
				{
					finalresult.add(t);
				}
			}
			if(finalresult.isEmpty())
				return resultset;
			Collections.sort(finalresult,new ScoreComparator());
			return finalresult;
		}
	}
	
	public static HashSet<String> loaddict(String path) throws IOException
	{
		InputStream is = CyleZa.class.getClassLoader().getResourceAsStream(path);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		
		HashSet<String> dict = new HashSet<String>();
		
		String line=null;
		
		// each line is pipe-separated; the second field is the product type
		while((line=br.readLine())!=null)
		{
			String[] prd = line.split("\\|");
			if(CyleZa.doLemmatize)
				prd[1] = CyleZa.sl.analyzeString(prd[1]).trim();
			dict.add(prd[1]);
			
		}
		br.close();
		
		return dict;
		
	}
	
	
}
