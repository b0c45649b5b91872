/*
 * Checks position ranking by sorting two Predicts with ScoreComparator, then prints a
 * StringLemmatizer result for a sample phrase.
 */
package cyleza;

import com.sears.cpanalyzer.StringLemmatizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class Test {
	
	public static void main(String arg[]) throws IOException
	{
		
		Predict p = new Predict(0,3,"adsf",false);
		Predict q = new Predict(0,5,"sfdg",false);
		
		p.setScore(0,3);
		q.setScore(0,5);
		
		
		ArrayList<Predict> list = new ArrayList<Predict>();
		list.add(p);
		list.add(q);
		
		// q scores 5006 and p scores 3004, so the loop prints sfdg5006 before adsf3004.
		Collections.sort(list, new ScoreComparator());
		
		for(Predict w:list)
		{
			System.out.println(w.ngram + w.score);
		}
		
		StringLemmatizer sl = StringLemmatizer.getInstance("C:/opt/local/verticalConditionalProbability/file_properties.xml","C:/opt/local/verticalConditionalProbability/wordnet2");
		
		System.out.println(sl.analyzeString("jeans shirts pancakes"));
	}
}
