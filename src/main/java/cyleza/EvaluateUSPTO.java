/*
 * Measures how often the two Predict rankings pick the same product type. Each line of the input
 * file is searched twice with extractProduct, once ranking by span length and once by end
 * position, and the top ngrams are compared. Material, color and stop words are removed from the
 * lemmatized dictionary first, so they cannot be reported as products. Lines whose two answers
 * differ are written to the output file, followed by the mismatch count and an agreement ratio.
 */
package cyleza;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class EvaluateUSPTO {
		
	public static void main(String[] arg) throws IOException
	{
		
		HashSet<String> dict  = new HashSet<String>();
		
		// Constructing with true turns lemmatizing on for the loaddict call and for load below,
		// since both read the shared static flag.
		CyleZa tt = new CyleZa("C:/opt/local/verticalConditionalProbability/file_properties.xml","C:/opt/local/verticalConditionalProbability/wordnet2",true);
		dict = tt.loaddict("ProductTypes.dat");
		
		CyleZa t = new CyleZa("C:/opt/local/verticalConditionalProbability/file_properties.xml","C:/opt/local/verticalConditionalProbability/wordnet2",true);
		
		String str = "t-shirt";
		System.out.println(t.sl.analyzeString(str));
		
		HashSet<String> exclusionList  = new HashSet<String>();
		exclusionList = load("C:/Workspaces/MATERIAL_LIST.dat","C:/Workspaces/COLOR_LIST.dat");
		
		
		exclusionList.add("and");
		exclusionList.add("are");
		exclusionList.add("is");
		exclusionList.add("in");
		exclusionList.add("by");
		exclusionList.add("x");
		exclusionList.add("c");
		exclusionList.add("sale");
		exclusionList.add("exclusive");
		exclusionList.add("on");
		exclusionList.add("the");
		exclusionList.add("an");
		exclusionList.add("a");
		// Done after loading, so exclusion entries are compared in the same lemmatized form as
		// dictionary entries.
		dict.removeAll(exclusionList);
		
		ArrayList<Predict> res = t.extractProduct("bread and buns jeans", dict, 5,true);
		System.out.println(res.get(0).ngram);
		
		ArrayList<Predict> res1 = t.extractProduct("bread and buns jeans", dict, 5,false);
		System.out.println(res1.get(0).ngram);
		
		BufferedReader br = new BufferedReader(new FileReader(arg[0]));
		BufferedWriter bw = new BufferedWriter(new FileWriter(arg[1]));
		
		String line = null;
		// Keyed by the input line, so a repeated line keeps only its last result here while
		// not_equal still counts every occurrence.
		HashMap<String,EvaluatorOutput> resultset = new HashMap<String,EvaluatorOutput>();
		int not_equal=0;
		int total=0;
		
		// compare ranking by length against ranking by position for every input line
		while((line=br.readLine())!=null)
		{
			
			total++;
			ArrayList<Predict> r_uspto = t.extractProduct(line, dict, 5,true);
			ArrayList<Predict> r_uspto1 = t.extractProduct(line, dict, 5, false);
			
			
			EvaluatorOutput e = new EvaluatorOutput();
			if(!r_uspto.get(0).ngram.equals(r_uspto1.get(0).ngram))
			{
				not_equal++;
				e.valid=false;
			}
			e.mloutput=r_uspto1.get(0).ngram;
			e.uspto_output=r_uspto.get(0).ngram;
			
			resultset.put(line, e);
			
			
		}
		
		System.out.println("Not matched "+not_equal);
		Set<String> keys = resultset.keySet();
		for(String phrase:keys)
		{
			EvaluatorOutput e = resultset.get(phrase);
			if(e.valid==false)
			{
				// Empty ngrams come from the no-match placeholder and are written as UNK.
				if(e.uspto_output.equals(""))
					e.uspto_output="UNK";
				if(e.mloutput.equals(""))
					e.mloutput="UNK";
				bw.write(phrase+"|"+e.uspto_output+"|"+e.mloutput+"\n");
			}
		}
		// For example 2 mismatches in 10 lines give 0.8; with an empty input file total is 0 and
		// the float division yields NaN.
		float avg_precision = 1-(float)not_equal/total;
		System.out.println("Avg precision "+avg_precision);
		bw.write("\nNot matched "+not_equal+"\n");
		bw.write("Avg precision "+avg_precision+"\n");
		bw.close();
		br.close();
	}
	
	/**
	 * Lines are lemmatized only if a CyleZa was constructed with lemmatize true before this
	 * call.
	 */
	public static HashSet<String> load(String path1,String path2) throws IOException
	{
		BufferedReader br = new BufferedReader(new FileReader(path1));
		BufferedReader br2 = new BufferedReader(new FileReader(path2));
		
		HashSet<String> dict = new HashSet<String>();
		
		String line=null;
		
		while((line=br.readLine())!=null)
		{
			if(CyleZa.doLemmatize)
				line = CyleZa.sl.analyzeString(line).trim();
			dict.add(line);
		}
		while((line=br2.readLine())!=null)
		{
			if(CyleZa.doLemmatize)
				line = CyleZa.sl.analyzeString(line).trim();
			dict.add(line);
		}
		br.close();
		br2.close();
		
		return dict;
		
	}
	

}
