/*
 * Compares the dictionary lookup against a SolrQueryTagger on the same queries. For each line of
 * the input file it takes the top length-ranked Predict and the tagger's first result, lemmatizes
 * both and counts the lines where they differ. The dictionary is loaded without lemmatizing and
 * stripped of material, color and stop words before use. Mismatched lines go to the output file as
 * line|dictionary answer|tagger answer, followed by the mismatch count and an agreement ratio.
 */
package cyleza;

import com.shc.ml.querytagger.api.SolrQueryTagger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class Evaluator {
	
	public static void main(String[] arg) throws IOException
	{
		
		HashSet<String> dict  = new HashSet<String>();
		
		// Lemmatizing is off, but the constructor still builds the lemmatizer, which the
		// comparison below needs.
		CyleZa tt = new CyleZa("C:/opt/local/verticalConditionalProbability/file_properties.xml","C:/opt/local/verticalConditionalProbability/wordnet2",false);
		dict = tt.loaddict("ProductTypes.dat");
		
		String str = "t-shirt";
		System.out.println(tt.sl.analyzeString(str));
		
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
		dict.removeAll(exclusionList);
		
		
		
		SolrQueryTagger sqt = new SolrQueryTagger();
		ArrayList<String> result =  sqt.extractProduct(sqt.getPOSTagger(), "samsung tv");
		System.out.println(result.get(0));
		
		ArrayList<Predict> res = tt.extractProduct("samsung tv", dict, 5,false);
		System.out.println(res.get(0).ngram);
		
		BufferedReader br = new BufferedReader(new FileReader(arg[0]));
		BufferedWriter bw = new BufferedWriter(new FileWriter(arg[1]));
		
		String line = null;
		HashMap<String,EvaluatorOutput> resultset = new HashMap<String,EvaluatorOutput>();
		int not_equal=0;
		int total=0;
		
		while((line=br.readLine())!=null)
		{
			
			total++;
			ArrayList<Predict> r_uspto = tt.extractProduct(line, dict, 5,true);
			ArrayList<String> r_ml = sqt.extractProduct(sqt.getPOSTagger(), line);
			
			EvaluatorOutput e = new EvaluatorOutput();
			
			// the ML output and the dictionary match are both lemmatized before comparing them
			String lemm_op = tt.sl.analyzeString(r_ml.get(0)).trim();
			if(!tt.sl.analyzeString(r_uspto.get(0).ngram).trim().equals(lemm_op))
			{
				not_equal++;
				e.valid=false;
			}
			e.mloutput=r_ml.get(0);
			e.uspto_output=r_uspto.get(0).ngram;
			// A repeated input line overwrites its earlier entry, while not_equal counts each
			// occurrence.
			resultset.put(line, e);
			
			
		}
		
		System.out.println("Not matched "+not_equal);
		Set<String> keys = resultset.keySet();
		for(String phrase:keys)
		{
			EvaluatorOutput e = resultset.get(phrase);
			if(e.valid==false)
			{
				// UNK marks an empty answer, such as the no-match placeholder from extractProduct.
				if(e.uspto_output.equals(""))
					e.uspto_output="UNK";
				if(e.mloutput.equals(""))
					e.mloutput="UNK";
				bw.write(phrase+"|"+e.uspto_output+"|"+e.mloutput+"\n");
			}
		}
		// With 3 mismatches in 12 lines this is 1 - 0.25 = 0.75; an empty input file gives NaN.
		float avg_precision = 1-(float)not_equal/total;
		System.out.println("Avg precision "+avg_precision);
		bw.write("\nNot matched "+not_equal+"\n");
		bw.write("Avg precision "+avg_precision+"\n");
		bw.close();
		br.close();
	}
	
	/**
	 * Because the constructor above passed false, lines are stored as read, matching the
	 * unlemmatized dictionary they are removed from.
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
